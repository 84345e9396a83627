/*
 * Inflates the item_task_certifcate layout, whose root is a ShapeLinearLayout, and keeps a typed
 * reference to its one required RoundRectTextView. Both inflate methods go through bind, which
 * throws a NullPointerException naming the id if that view is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evrodor.doctor.R;
public final class ItemTaskCertifcateBinding implements ViewBinding {
  @NonNull
  private final com.hjq.shape.layout.ShapeLinearLayout rootView;
  @NonNull
  public final com.evrodor.common.widget.RoundRectTextView tvCertificate;
  private ItemTaskCertifcateBinding(@NonNull com.hjq.shape.layout.ShapeLinearLayout rootView, @NonNull com.evrodor.common.widget.RoundRectTextView tvCertificate) {
    this.rootView = rootView;
    this.tvCertificate = tvCertificate;
  }

  @Override
  @NonNull
  public com.hjq.shape.layout.ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskCertifcateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskCertifcateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind receives the new root rather than the parent. A parent,
    // when given, still supplies the layout params, and attaching is left to the step below.
    View root = inflater.inflate(R.layout.item_task_certifcate, parent, false);
    // attachToParent true needs a non-null parent or addView throws. The one-argument inflate
    // passes null with false, so it never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskCertifcateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_certificate;
      com.evrodor.common.widget.RoundRectTextView tvCertificate = ViewBindings.findChildViewById(rootView, id);
      if (tvCertificate == null) {
        break missingId;
      }

      // A root that is not a ShapeLinearLayout fails here with a ClassCastException, after the
      // child lookup has already succeeded.
      return new ItemTaskCertifcateBinding((com.hjq.shape.layout.ShapeLinearLayout) rootView, tvCertificate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
