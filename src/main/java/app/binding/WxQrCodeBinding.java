/*
 * Binds the dialog_wx_qr_code layout, a LinearLayout root with two RemoteImageView children held
 * as closeImage and qrCodeImage. inflate builds the tree and passes it to bind, which requires
 * both children and throws NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.common.widget.RemoteImageView;
import com.evrodor.doctor.R;

public final class WxQrCodeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RemoteImageView closeImage;

  @NonNull
  public final RemoteImageView qrCodeImage;

  public WxQrCodeBinding(@NonNull LinearLayout rootView, @NonNull RemoteImageView closeImage,
      @NonNull RemoteImageView qrCodeImage) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.qrCodeImage = qrCodeImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WxQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WxQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView, since the parent is used without a
    // check.
    View root = inflater.inflate(R.layout.dialog_wx_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WxQrCodeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.iv_close;
      RemoteImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      RemoteImageView qrCodeImage = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImage == null) {
        break missingId;
      }

      // Reached only when both lookups found a view; the cast requires a LinearLayout root.
      return new WxQrCodeBinding((LinearLayout) rootView, closeImage, qrCodeImage);
    }
    // If iv_close is present but iv_qr_code is not, id still holds the iv_qr_code id, and its full
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
