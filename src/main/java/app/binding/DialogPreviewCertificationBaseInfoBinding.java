package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrodor.common.widget.EmptyView;
import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.certificate.outpatient.ui.widget.ClinicCertificationBaseInfoView;

import j.o0_2;
import j.q0_2;
import k5.b_2;
import k5.c_2;

/**
 * Binding for dialog_preview_certification_base_info: nine required children under a FrameLayout
 * root.
 */
public final class DialogPreviewCertificationBaseInfoBinding implements b_2 {
  @o0_2
  public final FrameLayout rootView;

  @o0_2
  public final ClinicCertificationBaseInfoView clinicBaseInfoView;

  @o0_2
  public final EmptyView emptyView;

  @o0_2
  public final RoundRectTextView modifyBtn;

  @o0_2
  public final LinearLayout modifyContainer;

  @o0_2
  public final RoundRectTextView resendBtn;

  @o0_2
  public final RoundRectTextView submitBtn;

  @o0_2
  public final FrameLayout submitContainer;

  @o0_2
  public final TextView title;

  @o0_2
  public final ImageView titleTipsIv;

  public DialogPreviewCertificationBaseInfoBinding(@o0_2 FrameLayout rootView,
      @o0_2 ClinicCertificationBaseInfoView clinicBaseInfoView, @o0_2 EmptyView emptyView,
      @o0_2 RoundRectTextView modifyBtn, @o0_2 LinearLayout modifyContainer,
      @o0_2 RoundRectTextView resendBtn, @o0_2 RoundRectTextView submitBtn,
      @o0_2 FrameLayout submitContainer, @o0_2 TextView title,
      @o0_2 ImageView titleTipsIv) {
    this.rootView = rootView;
    this.clinicBaseInfoView = clinicBaseInfoView;
    this.emptyView = emptyView;
    this.modifyBtn = modifyBtn;
    this.modifyContainer = modifyContainer;
    this.resendBtn = resendBtn;
    this.submitBtn = submitBtn;
    this.submitContainer = submitContainer;
    this.title = title;
    this.titleTipsIv = titleTipsIv;
  }

  @Override
  @o0_2
  public FrameLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static DialogPreviewCertificationBaseInfoBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static DialogPreviewCertificationBaseInfoBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, so the parent gives only layout params. attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_preview_certification_base_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static DialogPreviewCertificationBaseInfoBinding bind(@o0_2 View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The nine lookups run in field order. With several views missing, only the earliest one is
      // reported.
      id = R.id.clinic_base_info_view;
      ClinicCertificationBaseInfoView clinicBaseInfoView = c_2.a(rootView, id);
      if (clinicBaseInfoView == null) {
        break missingId;
      }

      id = R.id.empty_view;
      EmptyView emptyView = c_2.a(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.modify_btn;
      RoundRectTextView modifyBtn = c_2.a(rootView, id);
      if (modifyBtn == null) {
        break missingId;
      }

      id = R.id.modify_container;
      LinearLayout modifyContainer = c_2.a(rootView, id);
      if (modifyContainer == null) {
        break missingId;
      }

      id = R.id.resend_btn;
      RoundRectTextView resendBtn = c_2.a(rootView, id);
      if (resendBtn == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      RoundRectTextView submitBtn = c_2.a(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.submit_container;
      FrameLayout submitContainer = c_2.a(rootView, id);
      if (submitContainer == null) {
        break missingId;
      }

      // This id comes from com.youth.banner.R, not the app's R. The layout's title view must carry
      // the id this constant resolves to, or this lookup fails and the error names it.
      id = com.youth.banner.R.id.title;
      TextView title = c_2.a(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_tips_iv;
      ImageView titleTipsIv = c_2.a(rootView, id);
      if (titleTipsIv == null) {
        break missingId;
      }

      // Every view is non-null here. A root that is not a FrameLayout still throws
      // ClassCastException.
      return new DialogPreviewCertificationBaseInfoBinding((FrameLayout) rootView,
          clinicBaseInfoView, emptyView, modifyBtn, modifyContainer, resendBtn, submitBtn,
          submitContainer, title, titleTipsIv);
    }
    // id is whichever lookup broke out of the block. getResourceName turns it into a
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
