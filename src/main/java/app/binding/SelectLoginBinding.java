/*
 * Holds typed references to the seven children of a layout under a FrameLayout root: a CheckBox,
 * an ImageView, a ShapeView, two TextViews and two ShapeTextViews. Both inflate overloads pass the
 * inflated root to bind. bind resolves the IDs in a fixed order and builds the binding only when
 * all seven exist; otherwise it throws a NullPointerException carrying the resource name of the
 * first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.rey.material.widget.CheckBox;
import com.evrodor.doctor.R;

public final class SelectLoginBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * This is the CheckBox from the imported material widget library, not android.widget.CheckBox;
   * the view under cb_agree must be that class, or bind fails with ClassCastException.
   */
  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ShapeView shapeView;

  @NonNull
  public final TextView switchServerBtn;

  @NonNull
  public final ShapeTextView tvPhoneLogin;

  @NonNull
  public final TextView tvPrivacyAgreement;

  @NonNull
  public final ShapeTextView tvWxAuthLogin;

  public SelectLoginBinding(@NonNull FrameLayout rootView, @NonNull CheckBox cbAgree,
      @NonNull ImageView ivLogo, @NonNull ShapeView shapeView, @NonNull TextView switchServerBtn,
      @NonNull ShapeTextView tvPhoneLogin, @NonNull TextView tvPrivacyAgreement,
      @NonNull ShapeTextView tvWxAuthLogin) {
    this.rootView = rootView;
    this.cbAgree = cbAgree;
    this.ivLogo = ivLogo;
    this.shapeView = shapeView;
    this.switchServerBtn = switchServerBtn;
    this.tvPhoneLogin = tvPhoneLogin;
    this.tvPrivacyAgreement = tvPrivacyAgreement;
    this.tvWxAuthLogin = tvWxAuthLogin;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment, so the root is detached and gets no layout params from
   * a container.
   */
  @NonNull
  public static SelectLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout's root, which bind needs; attaching, when
    // requested, is a separate addView on a parent that must then be non-null.
    View root = inflater.inflate(R.layout.activity_select_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectLoginBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out with id left at that ID, so only the first missing child is
    // reported, even if several are missing.
    missingId: {
      id = R.id.cb_agree;
      CheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.shape_view;
      ShapeView shapeView = ViewBindings.findChildViewById(rootView, id);
      if (shapeView == null) {
        break missingId;
      }

      id = R.id.switch_server_btn;
      TextView switchServerBtn = ViewBindings.findChildViewById(rootView, id);
      if (switchServerBtn == null) {
        break missingId;
      }

      id = R.id.tv_phone_login;
      ShapeTextView tvPhoneLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneLogin == null) {
        break missingId;
      }

      id = R.id.tv_privacy_agreement;
      TextView tvPrivacyAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyAgreement == null) {
        break missingId;
      }

      id = R.id.tv_wx_auth_login;
      ShapeTextView tvWxAuthLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvWxAuthLogin == null) {
        break missingId;
      }

      // The argument order matches the constructor; tvPhoneLogin and tvWxAuthLogin share a type,
      // as do switchServerBtn and tvPrivacyAgreement, so swapping either pair would compile but
      // bind the wrong views.
      return new SelectLoginBinding((FrameLayout) rootView, cbAgree, ivLogo, shapeView,
          switchServerBtn, tvPhoneLogin, tvPrivacyAgreement, tvWxAuthLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
