/*
 * Wraps the item_cert_sample_image_view layout so callers get its root and its one required child
 * as typed final fields. Both inflate overloads end in bind, which finds the image child, casts
 * the root and builds the binding, or throws instead of returning a binding with a null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evrodor.common.widget.RemoteImageView;
import com.evrodor.doctor.R;
import com.evrodor.widget.MaskableFrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class CertSampleImageBinding implements ViewBinding {
  @NonNull
  public final MaskableFrameLayout root;

  @NonNull
  public final RemoteImageView image;

  public CertSampleImageBinding(@NonNull MaskableFrameLayout rootView,
      @NonNull RemoteImageView image) {
    this.root = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public MaskableFrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static CertSampleImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CertSampleImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent supply layout params while the call still
    // returns this layout's own root for bind to cast.
    View root = inflater.inflate(R.layout.item_cert_sample_image_view, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly
    // once inflation is done.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CertSampleImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      RemoteImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      return new CertSampleImageBinding((MaskableFrameLayout) rootView, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
