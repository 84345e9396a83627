package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.evrodor.doctor.R;

import j.o0_2;
import j.q0_2;
import k5.b_2;

/**
 * Binding with no child fields; it only exposes the LinearLayout root of view_type_group_bottom.
 */
public final class ViewTypeGroupBottomBinding implements b_2 {
  @o0_2
  public final LinearLayout rootView;

  public ViewTypeGroupBottomBinding(@o0_2 LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @o0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static ViewTypeGroupBottomBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static ViewTypeGroupBottomBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_type_group_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static ViewTypeGroupBottomBinding bind(@o0_2 View rootView) {
    // A null root fails here with message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException for a root other than LinearLayout.
    return new ViewTypeGroupBottomBinding((LinearLayout) rootView);
  }
}
