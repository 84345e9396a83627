/*
 * Binds the outpatient_admin_cert_item_layout content after it has been inflated straight into a
 * caller's parent, which then serves as rootView. inflate requires that parent and has no attach
 * flag. bind looks under the root for an AdmissionItemWidget and then a SelfCertItemView, and
 * throws for the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.doctor.R;
import com.evrodor.doctor.module.certificate.outpatient.ui.widget.AdmissionItemWidget;
import com.evrodor.doctor.module.certificate.person.widget.SelfCertItemView;

public final class OutpatientAdminCertItemBinding implements ViewBinding {
  /**
   * Typed as View because it holds whatever parent or view was given to bind, not a root taken
   * from this layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final AdmissionItemWidget aiwOutpatient;

  @NonNull
  public final SelfCertItemView selfCertItemView;

  public OutpatientAdminCertItemBinding(@NonNull View rootView,
      @NonNull AdmissionItemWidget aiwOutpatient, @NonNull SelfCertItemView selfCertItemView) {
    this.rootView = rootView;
    this.aiwOutpatient = aiwOutpatient;
    this.selfCertItemView = selfCertItemView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OutpatientAdminCertItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // aiw_outpatient is checked first, so when both views are missing, its ID is the one
      // reported.
      id = R.id.aiw_outpatient;
      AdmissionItemWidget aiwOutpatient = ViewBindings.findChildViewById(rootView, id);
      if (aiwOutpatient == null) {
        break missingId;
      }

      id = R.id.self_cert_item_view;
      SelfCertItemView selfCertItemView = ViewBindings.findChildViewById(rootView, id);
      if (selfCertItemView == null) {
        break missingId;
      }

      // rootView is passed uncast, so any View type is accepted as the root here.
      return new OutpatientAdminCertItemBinding(rootView, aiwOutpatient, selfCertItemView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static OutpatientAdminCertItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This explicit check makes a null parent fail with the message "parent" before any inflation
    // happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate adds the layout's views to parent, so their IDs can then be found
    // under parent. Each call adds another copy of the views.
    inflater.inflate(R.layout.outpatient_admin_cert_item_layout, parent);
    // bind receives the parent itself, because the content now lives inside it.
    return bind(parent);
  }
}
