/*
 * Inflates or binds a certificate-category list item and keeps typed references to its root, four
 * text views and an arrow image. Both inflate overloads go through bind, which looks up five child
 * ids in a fixed order and throws naming the first one missing. The root itself doubles as
 * practicingCertificateBtn, so that field and rootView always hold the same LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.doctor.R;

public final class ItemCertificateCategoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;
  @NonNull
  public final ImageView arrow;
  @NonNull
  public final TextView certificateName;
  @NonNull
  public final TextView certificateRecomTag;
  @NonNull
  public final TextView certificateTagPoint;
  @NonNull
  public final TextView certificateTagView;
  /**
   * Assigned from the root view in bind rather than found by a child lookup, so it is identical to
   * rootView and never causes a missing-id error.
   */
  @NonNull
  public final LinearLayout practicingCertificateBtn;
  public ItemCertificateCategoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrow,
      @NonNull TextView certificateName, @NonNull TextView certificateRecomTag,
      @NonNull TextView certificateTagPoint, @NonNull TextView certificateTagView,
      @NonNull LinearLayout practicingCertificateBtn) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.certificateName = certificateName;
    this.certificateRecomTag = certificateRecomTag;
    this.certificateTagPoint = certificateTagPoint;
    this.certificateTagView = certificateTagView;
    this.practicingCertificateBtn = practicingCertificateBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCertificateCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the view is added to the parent after inflation, which needs a
   * non-null parent; either way bind runs on the new root.
   */
  @NonNull
  public static ItemCertificateCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_certifcate_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCertificateCategoryBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // A break leaves id at the failed lookup. If arrow and certificate_name are found but
    // certificate_recom_tag is not, the message names certificate_recom_tag.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.certificate_name;
      TextView certificateName = ViewBindings.findChildViewById(rootView, id);
      if (certificateName == null) {
        break missingId;
      }

      id = R.id.certificate_recom_tag;
      TextView certificateRecomTag = ViewBindings.findChildViewById(rootView, id);
      if (certificateRecomTag == null) {
        break missingId;
      }

      id = R.id.certificate_tag_point;
      TextView certificateTagPoint = ViewBindings.findChildViewById(rootView, id);
      if (certificateTagPoint == null) {
        break missingId;
      }

      id = R.id.certificate_tag_view;
      TextView certificateTagView = ViewBindings.findChildViewById(rootView, id);
      if (certificateTagView == null) {
        break missingId;
      }

      // The cast runs only after all five lookups succeed, so a root that is not a LinearLayout
      // throws ClassCastException rather than the missing-view exception.
      LinearLayout practicingCertificateBtn = (LinearLayout) rootView;

      return new ItemCertificateCategoryBinding((LinearLayout) rootView, arrow, certificateName,
          certificateRecomTag, certificateTagPoint, certificateTagView, practicingCertificateBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
