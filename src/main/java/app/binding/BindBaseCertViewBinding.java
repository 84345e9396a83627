/*
 * Binds the base certificate item layout. Its root is the imported LinearLayout subclass rather
 * than the framework class, and it holds a CheckBox, a label TextView and a RoundRectTextView
 * status view. inflate builds the tree from R.layout.bind_base_cert_view and passes it to bind.
 * bind reuses the root as the item layout and resolves the three children in order, throwing with
 * the resource name of the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rey.material.widget.CheckBox;
import com.rey.material.widget.LinearLayout;
import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.doctor.R;

public final class BindBaseCertViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, because bind assigns the cast root to both.
   */
  @NonNull
  public final LinearLayout bindCertItemLayout;

  @NonNull
  public final CheckBox ivPersonCertStatus;

  @NonNull
  public final TextView tvPersonCertLabel;

  @NonNull
  public final RoundRectTextView tvPersonCertStatus;

  public BindBaseCertViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bindCertItemLayout, @NonNull CheckBox ivPersonCertStatus,
      @NonNull TextView tvPersonCertLabel, @NonNull RoundRectTextView tvPersonCertStatus) {
    this.rootView = rootView;
    this.bindCertItemLayout = bindCertItemLayout;
    this.ivPersonCertStatus = ivPersonCertStatus;
    this.tvPersonCertLabel = tvPersonCertLabel;
    this.tvPersonCertStatus = tvPersonCertStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BindBaseCertViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BindBaseCertViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.bind_base_cert_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BindBaseCertViewBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    missingId: {
      // Requires the layout root to be the imported LinearLayout subclass. A plain
      // android.widget.LinearLayout root makes this cast throw ClassCastException.
      LinearLayout bindCertItemLayout = (LinearLayout) rootView;

      id = R.id.iv_person_cert_status;
      // The declared type is the imported CheckBox. A framework CheckBox under this id is not that
      // type, so the generic lookup throws ClassCastException.
      CheckBox ivPersonCertStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivPersonCertStatus == null) {
        break missingId;
      }

      id = R.id.tv_person_cert_label;
      TextView tvPersonCertLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonCertLabel == null) {
        break missingId;
      }

      id = R.id.tv_person_cert_status;
      RoundRectTextView tvPersonCertStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonCertStatus == null) {
        break missingId;
      }

      // rootView is cast again here, so both constructor arguments carry the identical root view.
      return new BindBaseCertViewBinding((LinearLayout) rootView, bindCertItemLayout,
          ivPersonCertStatus, tvPersonCertLabel, tvPersonCertStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
