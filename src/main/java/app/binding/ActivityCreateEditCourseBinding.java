/*
 * Holds typed references to the views of the activity_create_edit_course layout, so callers reach
 * them without repeated id lookups. Callers either use an inflate overload, and both overloads end
 * in bind, or pass an existing root straight to bind. bind checks every required child and builds
 * the holder only when all of them are present. The root RelativeLayout is both what getRoot
 * returns and the value of contentLayout.
 */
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ActivityCreateEditCourseBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomButtonLayout;

  @NonNull
  public final FrameLayout contentFrame;

  /**
   * Refers to the same object as rootView, because bind fills it by casting the root rather than
   * by looking up an id.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final GreenCircleStepView gsvStep;

  @NonNull
  public final Tip tip;

  @NonNull
  public final RoundRectTextView tvNext;

  @NonNull
  public final RoundRectTextView tvPrevious;

  @NonNull
  public final TextView tvSaveDraft;

  @NonNull
  public final TextView tvUploadMethod;

  @NonNull
  public final ImageView viewTriangle;

  public ActivityCreateEditCourseBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomButtonLayout, @NonNull FrameLayout contentFrame,
      @NonNull RelativeLayout contentLayout, @NonNull GreenCircleStepView gsvStep,
      @NonNull Tip tip, @NonNull RoundRectTextView tvNext, @NonNull RoundRectTextView tvPrevious,
      @NonNull TextView tvSaveDraft, @NonNull TextView tvUploadMethod,
      @NonNull ImageView viewTriangle) {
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
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateEditCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach request, so the inflated root is attached nowhere and gets no
    // container layout params; the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateEditCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root rather than
    // the parent, so bind always searches and casts the right view; the parent, if any, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_create_edit_course, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateEditCourseBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one breaks out with its id.
    int id;
    // Reaching the return inside this block means every lookup succeeded; any break skips to the
    // error code below with id still set to the view that was missing.
    missingId: {
      id = R.id.bottom_button_layout;
      LinearLayout bottomButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonLayout == null) {
        break missingId;
      }

      id = R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      // No lookup is needed because the root doubles as contentLayout; the cast throws
      // ClassCastException if the layout root is not a RelativeLayout.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.gsv_step;
      GreenCircleStepView gsvStep = ViewBindings.findChildViewById(rootView, id);
      if (gsvStep == null) {
        break missingId;
      }

      id = R.id.tip;
      Tip tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.tv_next;
      RoundRectTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_previous;
      RoundRectTextView tvPrevious = ViewBindings.findChildViewById(rootView, id);
      if (tvPrevious == null) {
        break missingId;
      }

      id = R.id.tv_save_draft;
      TextView tvSaveDraft = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveDraft == null) {
        break missingId;
      }

      id = R.id.tv_upload_method;
      TextView tvUploadMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadMethod == null) {
        break missingId;
      }

      id = R.id.view_triangle;
      ImageView viewTriangle = ViewBindings.findChildViewById(rootView, id);
      if (viewTriangle == null) {
        break missingId;
      }

      // The root is cast again for rootView, so rootView and contentLayout end up as the same
      // object, and all nine looked-up children are known to be non-null.
      return new ActivityCreateEditCourseBinding((RelativeLayout) rootView, bottomButtonLayout,
          contentFrame, contentLayout, gsvStep, tip, tvNext, tvPrevious, tvSaveDraft, tvUploadMethod,
          viewTriangle);
    }
    // getResourceName turns the numeric id into its full resource name; for example, a missing
    // tv_next gives a message ending in a name of the form package:id/tv_next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
