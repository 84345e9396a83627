/*
 * Wraps the sample sheet's view tree in typed references. inflate builds the tree from the sheet
 * layout and passes it to bind. bind looks up four required children by id and stops with an
 * exception if any of them is absent. Callers keep the returned object and reach the close icon,
 * the sample container, the scroll view and the title through its final fields. getRoot gives the
 * top-level layout to display.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.widget.ContentTextView;
import com.evrodor.rating.widget.MaxHeightNestedScrollView;

public final class CertificateAgreementSampleSheetBinding implements ViewBinding {
  @NonNull
  public final ShapeRelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llSamples;

  @NonNull
  public final MaxHeightNestedScrollView svSample;

  @NonNull
  public final ContentTextView tvTitle;

  public CertificateAgreementSampleSheetBinding(@NonNull ShapeRelativeLayout rootView,
      @NonNull ImageView ivClose, @NonNull LinearLayout llSamples,
      @NonNull MaxHeightNestedScrollView svSample, @NonNull ContentTextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llSamples = llSamples;
    this.svSample = svSample;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShapeRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and is not attached
   * anywhere; the caller adds it to a container itself.
   */
  @NonNull
  public static CertificateAgreementSampleSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CertificateAgreementSampleSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params.
    // Attaching happens just below instead. With attachToParent true, parent must be non-null, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_certificate_agreement_sample_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CertificateAgreementSampleSheetBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching. When a lookup returns null, the break leaves id
    // pointing at the first missing child. For example, a layout lacking iv_close reports that id
    // even if the later children are also absent.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_samples;
      LinearLayout llSamples = ViewBindings.findChildViewById(rootView, id);
      if (llSamples == null) {
        break missingId;
      }

      id = R.id.sv_sample;
      MaxHeightNestedScrollView svSample = ViewBindings.findChildViewById(rootView, id);
      if (svSample == null) {
        break missingId;
      }

      id = R.id.tv_title;
      ContentTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all four children are found. A root that is not a
      // ShapeRelativeLayout therefore fails with a ClassCastException rather than the missing-view
      // error.
      return new CertificateAgreementSampleSheetBinding((ShapeRelativeLayout) rootView, ivClose,
          llSamples, svSample, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
