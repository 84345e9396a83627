/*
 * Wraps the single-view layout R.layout.view_white_gradient, which has no children to resolve.
 * bind only checks for null and keeps the root as a plain View.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrodor.doctor.R;

public final class ViewWhiteGradientBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public ViewWhiteGradientBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWhiteGradientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWhiteGradientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_white_gradient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWhiteGradientBinding bind(@NonNull View rootView) {
    // Runtime guard, since @NonNull is not enforced: a null root fails here with the parameter
    // name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No cast, so the layout root may be any view class.
    return new ViewWhiteGradientBinding(rootView);
  }
}
