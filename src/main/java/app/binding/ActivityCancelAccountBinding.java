package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.widget.StepView;

import j.o0_2;
import j.q0_2;
import k5.b_2;
import k5.c_2;

/**
 * Binding for activity_cancel_account; its root must be a LinearLayout holding content_layout and
 * step_view.
 */
public final class ActivityCancelAccountBinding implements b_2 {
  @o0_2
  public final LinearLayout rootView;

  @o0_2
  public final FrameLayout contentLayout;

  @o0_2
  public final StepView stepView;

  public ActivityCancelAccountBinding(@o0_2 LinearLayout rootView,
      @o0_2 FrameLayout contentLayout, @o0_2 StepView stepView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.stepView = stepView;
  }

  @Override
  @o0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static ActivityCancelAccountBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static ActivityCancelAccountBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_cancel_account, parent, false);
    // attachToParent true needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static ActivityCancelAccountBinding bind(@o0_2 View rootView) {
    // A missing view leaves the block with its id in id.
    int id;
    missingId: {
      id = R.id.content_layout;
      FrameLayout contentLayout = c_2.a(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.step_view;
      StepView stepView = c_2.a(rootView, id);
      if (stepView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityCancelAccountBinding((LinearLayout) rootView, contentLayout, stepView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
