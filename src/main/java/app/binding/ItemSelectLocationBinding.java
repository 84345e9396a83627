package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rey.material.widget.TextView;
import com.evrodor.doctor.R;

import j.o0_2;
import j.q0_2;
import k5.b_2;

/**
 * The layout is a single TextView, so rootView and text always refer to the same object.
 */
public final class ItemSelectLocationBinding implements b_2 {
  @o0_2
  public final TextView rootView;

  @o0_2
  public final TextView text;

  public ItemSelectLocationBinding(@o0_2 TextView rootView, @o0_2 TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @o0_2
  public TextView getRoot() {
    return rootView;
  }

  @o0_2
  public static ItemSelectLocationBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static ItemSelectLocationBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_select_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static ItemSelectLocationBinding bind(@o0_2 View rootView) {
    // Needed because no child lookup happens here. A cast of null succeeds, so without this check
    // the binding would be built with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not this TextView type throws ClassCastException.
    TextView text = (TextView) rootView;

    return new ItemSelectLocationBinding((TextView) rootView, text);
  }
}
