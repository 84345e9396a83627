/*
 * Binds the inflated view_outpatient_join_upload_agreement layout to typed fields: its root plus
 * eight more, one of which is the root again. inflate inflates the layout and passes it to bind.
 * bind resolves the children by id in a fixed order and either returns a complete binding or
 * throws, naming the first id it could not find. agreementUpload is not searched for, because it
 * is the root view itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.certificate.person.widget.CertificateImgGridView;

public final class OutpatientJoinUploadAgreementBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  /**
   * Holds the same object as rootView; bind assigns both from the one root view.
   */
  @NonNull
  public final ShapeLinearLayout agreementUpload;

  @NonNull
  public final CertificateImgGridView gridView;

  @NonNull
  public final LinearLayout llUploadEmail;

  @NonNull
  public final LinearLayout llUploadTip;

  @NonNull
  public final ShapeTextView tvCheckExample;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvUploadHint;

  /**
   * Declared as plain View, so any view class under this id is accepted without a cast failure.
   */
  @NonNull
  public final View uploadLine;

  public OutpatientJoinUploadAgreementBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeLinearLayout agreementUpload, @NonNull CertificateImgGridView gridView,
      @NonNull LinearLayout llUploadEmail, @NonNull LinearLayout llUploadTip,
      @NonNull ShapeTextView tvCheckExample, @NonNull TextView tvEmail,
      @NonNull TextView tvUploadHint, @NonNull View uploadLine) {
    this.rootView = rootView;
    this.agreementUpload = agreementUpload;
    this.gridView = gridView;
    this.llUploadEmail = llUploadEmail;
    this.llUploadTip = llUploadTip;
    this.tvCheckExample = tvCheckExample;
    this.tvEmail = tvEmail;
    this.tvUploadHint = tvUploadHint;
    this.uploadLine = uploadLine;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OutpatientJoinUploadAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutpatientJoinUploadAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the result is the layout root even when a parent
    // is given; that parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.view_outpatient_join_upload_agreement, parent, false);
    // attachToParent true needs a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OutpatientJoinUploadAgreementBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its name.
    int id;
    missingId: {
      // Taken from the root directly, because findChildViewById searches below the root and would
      // never return the root itself; this cast throws if the root is not a ShapeLinearLayout.
      ShapeLinearLayout agreementUpload = (ShapeLinearLayout) rootView;

      // id is first set here; agreementUpload records none because it cannot be missing.
      id = R.id.grid_view;
      CertificateImgGridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.ll_upload_email;
      LinearLayout llUploadEmail = ViewBindings.findChildViewById(rootView, id);
      if (llUploadEmail == null) {
        break missingId;
      }

      id = R.id.ll_upload_tip;
      LinearLayout llUploadTip = ViewBindings.findChildViewById(rootView, id);
      if (llUploadTip == null) {
        break missingId;
      }

      id = R.id.tv_check_example;
      ShapeTextView tvCheckExample = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckExample == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_upload_hint;
      TextView tvUploadHint = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadHint == null) {
        break missingId;
      }

      id = R.id.upload_line;
      View uploadLine = ViewBindings.findChildViewById(rootView, id);
      if (uploadLine == null) {
        break missingId;
      }

      return new OutpatientJoinUploadAgreementBinding((ShapeLinearLayout) rootView,
          agreementUpload, gridView, llUploadEmail, llUploadTip, tvCheckExample, tvEmail,
          tvUploadHint, uploadLine);
    }
    // For example, with grid_view and ll_upload_email found but ll_upload_tip absent, id still
    // equals R.id.ll_upload_tip here and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
