/*
 * Binds activity_upload_clinic_certifications: a RelativeLayout root containing a StepView and a
 * FrameLayout with id step_content. bind finds step_content first and step_view second, so when
 * both are absent the exception names step_content. Callers get either a fully filled binding or
 * an exception, and no field is ever null on a returned instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.widget.StepView;

public final class UploadClinicCertificationsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout stepContent;

  @NonNull
  public final StepView stepView;

  public UploadClinicCertificationsBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout stepContent, @NonNull StepView stepView) {
    this.rootView = rootView;
    this.stepContent = stepContent;
    this.stepView = stepView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UploadClinicCertificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UploadClinicCertificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. With attachToParent true and a null parent, the
    // call fails at addView.
    View root = inflater.inflate(R.layout.activity_upload_clinic_certifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UploadClinicCertificationsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.step_content;
      FrameLayout stepContent = ViewBindings.findChildViewById(rootView, id);
      if (stepContent == null) {
        break missingId;
      }

      id = R.id.step_view;
      // The generic lookup is narrowed to StepView at this assignment. A view with this id that is
      // not a StepView throws ClassCastException here instead of giving the missing-id message.
      StepView stepView = ViewBindings.findChildViewById(rootView, id);
      if (stepView == null) {
        break missingId;
      }

      // The root cast comes last. A root that is not a RelativeLayout fails even though both
      // children were found.
      return new UploadClinicCertificationsBinding((RelativeLayout) rootView, stepContent,
          stepView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
