/*
 * Holds typed references to the ConstraintLayout root of the
 * fragment_upload_clinic_certifications_step2 layout and to ten views beneath it. One of them,
 * tip_group, is kept as a nested TipGroupBinding rather than as a view. Either inflate overload
 * builds the tree and calls bind, which finds each required id in order, binds tip_group through
 * TipGroupBinding.bind, casts the root and passes the results to the constructor. Callers then
 * reach the certificate items, the buttons, the scroll view and the empty view through final
 * fields that are set only once.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.common.widget.EmptyView;
import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.certificate.person.widget.OutpatientQualificationCertificationItemView;

public final class FragmentUploadClinicCertificationsStep2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundRectTextView backBtn;

  @NonNull
  public final LinearLayoutCompat bottomLayout;

  @NonNull
  public final EmptyView emptyView;

  /**
   * itemLicenseCert, itemPromotional and itemQualificationCert share one view class, so the type
   * check on lookup cannot tell them apart; only the id decides which view lands in which field.
   */
  @NonNull
  public final OutpatientQualificationCertificationItemView itemLicenseCert;

  @NonNull
  public final OutpatientQualificationCertificationItemView itemPromotional;

  @NonNull
  public final OutpatientQualificationCertificationItemView itemQualificationCert;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final RoundRectTextView submitBtn;

  @NonNull
  public final LinearLayoutCompat telContactGroup;

  /**
   * This field holds the TipGroupBinding built from the tip_group view, not the view itself, so
   * that subtree is reached through the binding's own members.
   */
  @NonNull
  public final TipGroupBinding tipGroup;

  public FragmentUploadClinicCertificationsStep2Binding(@NonNull ConstraintLayout rootView,
      @NonNull RoundRectTextView backBtn, @NonNull LinearLayoutCompat bottomLayout,
      @NonNull EmptyView emptyView, @NonNull OutpatientQualificationCertificationItemView itemLicenseCert,
      @NonNull OutpatientQualificationCertificationItemView itemPromotional,
      @NonNull OutpatientQualificationCertificationItemView itemQualificationCert,
      @NonNull ScrollView scrollView, @NonNull RoundRectTextView submitBtn,
      @NonNull LinearLayoutCompat telContactGroup, @NonNull TipGroupBinding tipGroup) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.bottomLayout = bottomLayout;
    this.emptyView = emptyView;
    this.itemLicenseCert = itemLicenseCert;
    this.itemPromotional = itemPromotional;
    this.itemQualificationCert = itemQualificationCert;
    this.scrollView = scrollView;
    this.submitBtn = submitBtn;
    this.telContactGroup = telContactGroup;
    this.tipGroup = tipGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUploadClinicCertificationsStep2Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUploadClinicCertificationsStep2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here; attaching, when asked, is done by the
    // addView call below. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_upload_clinic_certifications_step2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUploadClinicCertificationsStep2Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.back_btn;
      RoundRectTextView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayoutCompat bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.empty_view;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.item_license_cert;
      OutpatientQualificationCertificationItemView itemLicenseCert = ViewBindings.findChildViewById(rootView, id);
      if (itemLicenseCert == null) {
        break missingId;
      }

      id = R.id.item_promotional;
      OutpatientQualificationCertificationItemView itemPromotional = ViewBindings.findChildViewById(rootView, id);
      if (itemPromotional == null) {
        break missingId;
      }

      id = R.id.item_qualification_cert;
      OutpatientQualificationCertificationItemView itemQualificationCert = ViewBindings.findChildViewById(rootView, id);
      if (itemQualificationCert == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      RoundRectTextView submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.tel_contact_group;
      LinearLayoutCompat telContactGroup = ViewBindings.findChildViewById(rootView, id);
      if (telContactGroup == null) {
        break missingId;
      }

      id = R.id.tip_group;
      // tip_group is looked up as a plain View because only its presence is checked here; typed
      // access to its contents is left to TipGroupBinding.bind below.
      View tipGroup = ViewBindings.findChildViewById(rootView, id);
      if (tipGroup == null) {
        break missingId;
      }
      // This call runs inside the labeled block without any guard, so any exception it throws
      // passes straight out unchanged instead of going through the missing-id report below.
      TipGroupBinding binding_tipGroup = TipGroupBinding.bind(tipGroup);

      // The cast needs the inflated root to be a ConstraintLayout, and the View found for
      // tip_group is replaced here by its binding.
      return new FragmentUploadClinicCertificationsStep2Binding((ConstraintLayout) rootView,
          backBtn, bottomLayout, emptyView, itemLicenseCert, itemPromotional, itemQualificationCert,
          scrollView, submitBtn, telContactGroup, binding_tipGroup);
    }
    // Example: with every view present except submit_btn, the earlier checks pass and id is left
    // at R.id.submit_btn. tel_contact_group and tip_group are then never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
