/*
 * Binds the view_img_text_toast layout, whose ShapeLinearLayout root holds one TextView. bind
 * finds it by the id tv_toast and exposes it as the toast field. Both inflate overloads end in
 * bind, which either returns the binding or throws with the missing id's name.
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

import com.hjq.shape.layout.ShapeLinearLayout;
import com.evrodor.doctor.R;

public final class ViewImgTextToastBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final TextView toast;

  public ViewImgTextToastBinding(@NonNull ShapeLinearLayout rootView, @NonNull TextView toast) {
    this.rootView = rootView;
    this.toast = toast;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewImgTextToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewImgTextToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params; when attachToParent is true, the addView below needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.view_img_text_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewImgTextToastBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The field name toast differs from the id tv_toast; this lookup is the only place the two
      // are linked.
      id = R.id.tv_toast;
      TextView toast = ViewBindings.findChildViewById(rootView, id);
      if (toast == null) {
        break missingId;
      }

      // The root is cast to ShapeLinearLayout only once tv_toast is found, so a different root
      // type throws ClassCastException here.
      return new ViewImgTextToastBinding((ShapeLinearLayout) rootView, toast);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
