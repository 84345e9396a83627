package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evrodor.common.widget.GreenCircleStepView;
import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.widget.Tip;

import j.o0_2;
import j.q0_2;
import k5.b_2;
import k5.c_2;

/**
 * Binds activity_create_edit_course: nine looked-up children plus contentLayout, which is the root
 * itself.
 */
public final class ActivityCreateEditCourseBinding implements b_2 {
  @o0_2
  public final RelativeLayout rootView;

  @o0_2
  public final LinearLayout bottomButtonLayout;

  @o0_2
  public final FrameLayout contentFrame;

  /**
   * This is always the same object as rootView, because bind assigns the root here instead of
   * looking it up.
   */
  @o0_2
  public final RelativeLayout contentLayout;

  @o0_2
  public final GreenCircleStepView gsvStep;

  @o0_2
  public final Tip tip;

  @o0_2
  public final RoundRectTextView tvNext;

  @o0_2
  public final RoundRectTextView tvPrevious;

  @o0_2
  public final TextView tvSaveDraft;

  @o0_2
  public final TextView tvUploadMethod;

  @o0_2
  public final ImageView viewTriangle;

  public ActivityCreateEditCourseBinding(@o0_2 RelativeLayout rootView,
      @o0_2 LinearLayout bottomButtonLayout, @o0_2 FrameLayout contentFrame,
      @o0_2 RelativeLayout contentLayout, @o0_2 GreenCircleStepView gsvStep,
      @o0_2 Tip tip, @o0_2 RoundRectTextView tvNext, @o0_2 RoundRectTextView tvPrevious,
      @o0_2 TextView tvSaveDraft, @o0_2 TextView tvUploadMethod,
      @o0_2 ImageView viewTriangle) {
    this.rootView = rootView;
    this.bottomButtonLayout = bottomButtonLayout;
    this.contentFrame = contentFrame;
    this.contentLayout = contentLayout;
    this.gsvStep = gsvStep;
    this.tip = tip;
    this.tvNext = tvNext;
    this.tvPrevious = tvPrevious;
    this.tvSaveDraft = tvSaveDraft;
    this.tvUploadMethod = tvUploadMethod;
    this.viewTriangle = viewTriangle;
  }

  @Override
  @o0_2
  public RelativeLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static ActivityCreateEditCourseBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static ActivityCreateEditCourseBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent only supplies layout params. With attachToParent true, a
    // null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_create_edit_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static ActivityCreateEditCourseBinding bind(@o0_2 View rootView) {
    // Looks up every required child; the first missing one breaks out with its id.
    int id;
    // Children are looked up in the order below, and the first null ends the block. When several
    // are absent, the exception names only the earliest in this order.
    missingId: {
      id = R.id.bottom_button_layout;
      LinearLayout bottomButtonLayout = c_2.a(rootView, id);
      if (bottomButtonLayout == null) {
        break missingId;
      }

      id = R.id.content_frame;
      FrameLayout contentFrame = c_2.a(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      // No lookup is done for content_layout, so id still holds content_frame's value. This cast
      // throws ClassCastException, rather than the missing-view exception, if the root is not a
      // RelativeLayout.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.gsv_step;
      GreenCircleStepView gsvStep = c_2.a(rootView, id);
      if (gsvStep == null) {
        break missingId;
      }

      id = R.id.tip;
      Tip tip = c_2.a(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.tv_next;
      RoundRectTextView tvNext = c_2.a(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_previous;
      RoundRectTextView tvPrevious = c_2.a(rootView, id);
      if (tvPrevious == null) {
        break missingId;
      }

      id = R.id.tv_save_draft;
      TextView tvSaveDraft = c_2.a(rootView, id);
      if (tvSaveDraft == null) {
        break missingId;
      }

      id = R.id.tv_upload_method;
      TextView tvUploadMethod = c_2.a(rootView, id);
      if (tvUploadMethod == null) {
        break missingId;
      }

      id = R.id.view_triangle;
      ImageView viewTriangle = c_2.a(rootView, id);
      if (viewTriangle == null) {
        break missingId;
      }

      // The root is cast again here and passed both as rootView and as contentLayout.
      return new ActivityCreateEditCourseBinding((RelativeLayout) rootView, bottomButtonLayout,
          contentFrame, contentLayout, gsvStep, tip, tvNext, tvPrevious, tvSaveDraft, tvUploadMethod,
          viewTriangle);
    }
    // The resource name of the failing id makes the message identify the exact child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
