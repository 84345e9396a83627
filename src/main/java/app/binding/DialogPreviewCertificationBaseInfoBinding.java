/*
 * Binds the dialog_preview_certification_base_info layout. Its FrameLayout root holds a
 * ClinicCertificationBaseInfoView, an EmptyView, modify, resend and submit buttons with their
 * containers, and a title TextView and ImageView. inflate produces the tree and passes its root to
 * bind, which resolves nine children one after another and builds the holder only when every one
 * is found. The fields are final and set once in the constructor, so a binding always refers to
 * the view tree it was built from.
 */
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class DialogPreviewCertificationBaseInfoBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ClinicCertificationBaseInfoView clinicBaseInfoView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final RoundRectTextView modifyBtn;

  @NonNull
  public final LinearLayout modifyContainer;

  @NonNull
  public final RoundRectTextView resendBtn;

  @NonNull
  public final RoundRectTextView submitBtn;

  @NonNull
  public final FrameLayout submitContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView titleTipsIv;

  public DialogPreviewCertificationBaseInfoBinding(@NonNull FrameLayout rootView,
      @NonNull ClinicCertificationBaseInfoView clinicBaseInfoView, @NonNull EmptyView emptyView,
      @NonNull RoundRectTextView modifyBtn, @NonNull LinearLayout modifyContainer,
      @NonNull RoundRectTextView resendBtn, @NonNull RoundRectTextView submitBtn,
      @NonNull FrameLayout submitContainer, @NonNull TextView title,
      @NonNull ImageView titleTipsIv) {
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
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPreviewCertificationBaseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPreviewCertificationBaseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. With attachToRoot false the inflater returns the
    // FrameLayout root that bind expects, and the explicit addView does the attaching, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.dialog_preview_certification_base_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPreviewCertificationBaseInfoBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // The lookups run in the order the fields are declared. If, say, both resend_btn and
    // submit_btn are missing, the break at resend_btn leaves id set to it, and the thrown message
    // names only resend_btn.
    missingId: {
      id = R.id.clinic_base_info_view;
      ClinicCertificationBaseInfoView clinicBaseInfoView = ViewBindings.findChildViewById(rootView, id);
      if (clinicBaseInfoView == null) {
        break missingId;
      }

      id = R.id.empty_view;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.modify_btn;
      RoundRectTextView modifyBtn = ViewBindings.findChildViewById(rootView, id);
      if (modifyBtn == null) {
        break missingId;
      }

      id = R.id.modify_container;
      LinearLayout modifyContainer = ViewBindings.findChildViewById(rootView, id);
      if (modifyContainer == null) {
        break missingId;
      }

      id = R.id.resend_btn;
      RoundRectTextView resendBtn = ViewBindings.findChildViewById(rootView, id);
      if (resendBtn == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      RoundRectTextView submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.submit_container;
      FrameLayout submitContainer = ViewBindings.findChildViewById(rootView, id);
      if (submitContainer == null) {
        break missingId;
      }

      // The title ID comes from the com.youth.banner library's R class rather than the app's R. A
      // missing title is therefore reported under whatever resource name that constant resolves
      // to.
      id = com.youth.banner.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_tips_iv;
      ImageView titleTipsIv = ViewBindings.findChildViewById(rootView, id);
      if (titleTipsIv == null) {
        break missingId;
      }

      // All nine views are non-null here, matching the @NonNull fields; the cast requires the root
      // to be a FrameLayout.
      return new DialogPreviewCertificationBaseInfoBinding((FrameLayout) rootView,
          clinicBaseInfoView, emptyView, modifyBtn, modifyContainer, resendBtn, submitBtn,
          submitContainer, title, titleTipsIv);
    }
    // getResourceName turns the integer ID into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
