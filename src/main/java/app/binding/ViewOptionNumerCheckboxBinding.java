package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.rey.material.widget.CheckBox;
import com.evrodor.doctor.R;

import j.o0_2;
import j.q0_2;
import k5.b_2;
import k5.c_2;

/**
 * Binding for view_option_numer_checkbox. The root must be a FrameLayout that contains a CheckBox
 * with id checkbox.
 */
public final class ViewOptionNumerCheckboxBinding implements b_2 {
  @o0_2
  public final FrameLayout rootView;

  @o0_2
  public final CheckBox checkbox;

  public ViewOptionNumerCheckboxBinding(@o0_2 FrameLayout rootView, @o0_2 CheckBox checkbox) {
    this.rootView = rootView;
    this.checkbox = checkbox;
  }

  @Override
  @o0_2
  public FrameLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static ViewOptionNumerCheckboxBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static ViewOptionNumerCheckboxBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached. addView below attaches it only when asked, and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_option_numer_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static ViewOptionNumerCheckboxBinding bind(@o0_2 View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = c_2.a(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException if the layout's root type changes.
      return new ViewOptionNumerCheckboxBinding((FrameLayout) rootView, checkbox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
