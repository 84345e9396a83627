/*
 * Binds self_cert_item_layout, whose views are inflated straight into a caller's parent instead of
 * under a root of their own. The only inflate overload attaches the layout to the parent and then
 * binds the parent. As a result rootView is that parent and getRoot returns it. bind then requires
 * aiw_person and zjs_auth_tips among its descendants and throws naming the first missing one.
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
import com.evrodor.doctor.module.certificate.outpatient.ui.widget.ZJSAuthTipsWidget;

public final class SelfCertItemLayoutBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AdmissionItemWidget aiwPerson;

  @NonNull
  public final ZJSAuthTipsWidget zjsAuthTips;

  public SelfCertItemLayoutBinding(@NonNull View rootView, @NonNull AdmissionItemWidget aiwPerson,
      @NonNull ZJSAuthTipsWidget zjsAuthTips) {
    this.rootView = rootView;
    this.aiwPerson = aiwPerson;
    this.zjsAuthTips = zjsAuthTips;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SelfCertItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", before inflating, because the layout has
    // no root of its own to bind instead.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, since the check above
    // ensures parent is non-null; the return value is not needed because bind searches parent.
    inflater.inflate(R.layout.self_cert_item_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static SelfCertItemLayoutBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.aiw_person;
      AdmissionItemWidget aiwPerson = ViewBindings.findChildViewById(rootView, id);
      if (aiwPerson == null) {
        break missingId;
      }

      id = R.id.zjs_auth_tips;
      ZJSAuthTipsWidget zjsAuthTips = ViewBindings.findChildViewById(rootView, id);
      if (zjsAuthTips == null) {
        break missingId;
      }

      // rootView is kept as a plain View with no cast, so bind accepts any root type, and only the
      // two child lookups can fail.
      return new SelfCertItemLayoutBinding(rootView, aiwPerson, zjsAuthTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
