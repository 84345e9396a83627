/*
 * Wraps the view_white_corner_button layout, whose single root is a TextView with no children to
 * look up. inflate creates it, attaches it to the parent only when asked, and returns bind's
 * result.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrodor.doctor.R;

public final class ViewWhiteCornerButtonBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public ViewWhiteCornerButtonBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWhiteCornerButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWhiteCornerButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the inflated TextView itself rather than the parent,
    // and that view is the one bind casts.
    View root = inflater.inflate(R.layout.view_white_corner_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWhiteCornerButtonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout's root element to be a TextView or a subclass; anything else
    // throws ClassCastException.
    return new ViewWhiteCornerButtonBinding((TextView) rootView);
  }
}
