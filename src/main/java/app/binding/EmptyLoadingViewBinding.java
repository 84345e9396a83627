/*
 * Wraps a layout whose root is a LottieAnimationView with no bound children, so the binding is
 * just that typed root. inflate builds it and bind checks for null and casts it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.evrodor.doctor.R;

public final class EmptyLoadingViewBinding implements ViewBinding {
  @NonNull
  public final LottieAnimationView rootView;

  public EmptyLoadingViewBinding(@NonNull LottieAnimationView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public LottieAnimationView getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_loading_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyLoadingViewBinding bind(@NonNull View rootView) {
    // @NonNull is only an annotation, so this explicit check is what makes a null root fail, with
    // the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a LottieAnimationView.
    return new EmptyLoadingViewBinding((LottieAnimationView) rootView);
  }
}
