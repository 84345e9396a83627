/*
 * Gives typed access to the outpatient certificate upload screen. It has a RelativeLayout root
 * with a failure-reason container and text, two CertificateImgGridView grids, call, template,
 * example and preview views, a submit view and two title views. inflate builds the tree from
 * R.layout.activity_upload_certificate_outpatient and hands it to bind. bind looks up all twelve
 * children by id, stopping at the first missing one. The constructor only stores references;
 * nothing here sets listeners, text or visibility.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.certificate.person.widget.CertificateImgGridView;

public final class ActivityUploadCertificateOutpatientBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Like every other child, it is looked up from the root rather than through an intermediate
   * container, so bind does not depend on how views are nested.
   */
  @NonNull
  public final LinearLayout failedReasonTips;

  @NonNull
  public final TextView failedReasonTv;

  /**
   * Both grids share a type and are told apart only by id. Swapping the two ids in the layout
   * would silently swap these fields.
   */
  @NonNull
  public final CertificateImgGridView imgGridViewApply;

  @NonNull
  public final CertificateImgGridView imgGridViewQualifications;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final TextView previewSubmittedMaterialsBtn;

  @NonNull
  public final TextView tvCall;

  @NonNull
  public final TextView tvDownloadTemplate;

  @NonNull
  public final RoundRectTextView tvSubmit;

  @NonNull
  public final TextView tvViewExamples;

  /**
   * Typed as plain View, so the layout may use any view class under this id without the lookup
   * failing.
   */
  @NonNull
  public final View viewApplyTitle;

  @NonNull
  public final View viewQualificationsTitle;

  /**
   * Stores the views as given. Calling it directly skips bind's presence checks, so the caller is
   * responsible for passing non-null views.
   */
  public ActivityUploadCertificateOutpatientBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout failedReasonTips, @NonNull TextView failedReasonTv,
      @NonNull CertificateImgGridView imgGridViewApply,
      @NonNull CertificateImgGridView imgGridViewQualifications, @NonNull ImageView ivCall,
      @NonNull TextView previewSubmittedMaterialsBtn, @NonNull TextView tvCall,
      @NonNull TextView tvDownloadTemplate, @NonNull RoundRectTextView tvSubmit,
      @NonNull TextView tvViewExamples, @NonNull View viewApplyTitle,
      @NonNull View viewQualificationsTitle) {
    this.rootView = rootView;
    this.failedReasonTips = failedReasonTips;
    this.failedReasonTv = failedReasonTv;
    this.imgGridViewApply = imgGridViewApply;
    this.imgGridViewQualifications = imgGridViewQualifications;
    this.ivCall = ivCall;
    this.previewSubmittedMaterialsBtn = previewSubmittedMaterialsBtn;
    this.tvCall = tvCall;
    this.tvDownloadTemplate = tvDownloadTemplate;
    this.tvSubmit = tvSubmit;
    this.tvViewExamples = tvViewExamples;
    this.viewApplyTitle = viewApplyTitle;
    this.viewQualificationsTitle = viewQualificationsTitle;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUploadCertificateOutpatientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUploadCertificateOutpatientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, or addView throws
    // NullPointerException. Passing the parent with false still gives the root parent-based layout
    // params before it is attached.
    View root = inflater.inflate(R.layout.activity_upload_certificate_outpatient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUploadCertificateOutpatientBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    missingId: {
      // The generic lookup casts to the declared type. A view of an unrelated class under this id
      // throws ClassCastException here instead of returning null.
      id = R.id.failed_reason_tips;
      LinearLayout failedReasonTips = ViewBindings.findChildViewById(rootView, id);
      if (failedReasonTips == null) {
        break missingId;
      }

      // Lookups follow field order, and only the first missing id reached is reported. For
      // example, if both failed_reason_tips and tv_submit are absent, the message names
      // failed_reason_tips.
      id = R.id.failed_reason_tv;
      TextView failedReasonTv = ViewBindings.findChildViewById(rootView, id);
      if (failedReasonTv == null) {
        break missingId;
      }

      id = R.id.img_grid_view_apply;
      CertificateImgGridView imgGridViewApply = ViewBindings.findChildViewById(rootView, id);
      if (imgGridViewApply == null) {
        break missingId;
      }

      id = R.id.img_grid_view_qualifications;
      CertificateImgGridView imgGridViewQualifications = ViewBindings.findChildViewById(rootView, id);
      if (imgGridViewQualifications == null) {
        break missingId;
      }

      id = R.id.iv_call;
      ImageView ivCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.preview_submitted_materials_btn;
      TextView previewSubmittedMaterialsBtn = ViewBindings.findChildViewById(rootView, id);
      if (previewSubmittedMaterialsBtn == null) {
        break missingId;
      }

      id = R.id.tv_call;
      TextView tvCall = ViewBindings.findChildViewById(rootView, id);
      if (tvCall == null) {
        break missingId;
      }

      id = R.id.tv_download_template;
      TextView tvDownloadTemplate = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadTemplate == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      RoundRectTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_view_examples;
      TextView tvViewExamples = ViewBindings.findChildViewById(rootView, id);
      if (tvViewExamples == null) {
        break missingId;
      }

      id = R.id.view_apply_title;
      View viewApplyTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewApplyTitle == null) {
        break missingId;
      }

      id = R.id.view_qualifications_title;
      View viewQualificationsTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewQualificationsTitle == null) {
        break missingId;
      }

      // Even after all twelve lookups succeed, this throws ClassCastException if the layout root
      // is not a RelativeLayout.
      return new ActivityUploadCertificateOutpatientBinding((RelativeLayout) rootView,
          failedReasonTips, failedReasonTv, imgGridViewApply, imgGridViewQualifications, ivCall,
          previewSubmittedMaterialsBtn, tvCall, tvDownloadTemplate, tvSubmit, tvViewExamples,
          viewApplyTitle, viewQualificationsTitle);
    }
    // getResourceName turns the int id into its package:type/entry name, so the error points at
    // the id used in the layout rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
