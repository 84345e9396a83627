/*
 * Binds item_task_certifcate, whose root is a ShapeLinearLayout exposed both as rootView and as
 * content. bind casts the root for content before any lookup, then finds the single tv_certificate
 * RoundRectTextView. inflate always ends in bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.doctor.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ItemTaskCertificateBinding implements ViewBinding {
  @NonNull
  public final com.hjq.shape.layout.ShapeLinearLayout rootView;

  @NonNull
  public final com.hjq.shape.layout.ShapeLinearLayout content;

  @NonNull
  public final RoundRectTextView tvCertificate;

  public ItemTaskCertificateBinding(
      @NonNull com.hjq.shape.layout.ShapeLinearLayout rootView,
      @NonNull com.hjq.shape.layout.ShapeLinearLayout content,
      @NonNull RoundRectTextView tvCertificate) {
    this.rootView = rootView;
    this.content = content;
    this.tvCertificate = tvCertificate;
  }

  @Override
  @NonNull
  public com.hjq.shape.layout.ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskCertificateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only contributes layout params, and the returned view is the
    // item's own root, which bind casts.
    View root = inflater.inflate(R.layout.item_task_certifcate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskCertificateBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // content needs no lookup because it is the root view itself. A root of another type throws
      // ClassCastException here, before tv_certificate is searched, so that failure does not go
      // through the missing-ID path.
      com.hjq.shape.layout.ShapeLinearLayout content = (com.hjq.shape.layout.ShapeLinearLayout) rootView;

      id = R.id.tv_certificate;
      RoundRectTextView tvCertificate = ViewBindings.findChildViewById(rootView, id);
      if (tvCertificate == null) {
        break missingId;
      }

      // The same root object is passed twice, so rootView and content always refer to one view.
      return new ItemTaskCertificateBinding((com.hjq.shape.layout.ShapeLinearLayout) rootView,
          content, tvCertificate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
