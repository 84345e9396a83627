/*
 * Holds the views of the item_zjs_cert_image_confirm layout: a LinearLayout root with one
 * RemoteImageView child under id image. Inflation goes through the three-argument inflate, which
 * hands the inflated root to bind, and bind is also the entry point for a root inflated elsewhere.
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

public final class CertImageConfirmBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RemoteImageView image;

  public CertImageConfirmBinding(@NonNull LinearLayout rootView, @NonNull RemoteImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CertImageConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CertImageConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_zjs_cert_image_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CertImageConfirmBinding bind(@NonNull View rootView) {
    // findChildViewById searches below the root, so the root view itself is never matched; a null
    // here means the layout lacks the image id.
    RemoteImageView image = ViewBindings.findChildViewById(rootView, R.id.image);
    if (image == null) {
      String missingId = rootView.getResources().getResourceName(R.id.image);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast throws ClassCastException if the view passed to bind is not a LinearLayout.
    return new CertImageConfirmBinding((LinearLayout) rootView, image);
  }
}
