/*
 * Binds a lottie_button layout: a LinearLayout root holding a LottieAnimationView icon and a
 * TextView label. bind looks up only these two children, and the fourth field is filled from the
 * root itself, so getRoot and mainMoreLayout return the same object. Both inflate overloads route
 * through bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.evrodor.doctor.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class LottieButtonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView lottieIconView;

  @NonNull
  public final TextView lottieTextView;

  /**
   * Once built through bind, this is the same object as rootView, so a change made through either
   * reference affects the one view.
   */
  @NonNull
  public final LinearLayout mainMoreLayout;

  public LottieButtonBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView lottieIconView, @NonNull TextView lottieTextView,
      @NonNull LinearLayout mainMoreLayout) {
    this.rootView = rootView;
    this.lottieIconView = lottieIconView;
    this.lottieTextView = lottieTextView;
    this.mainMoreLayout = mainMoreLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LottieButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LottieButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and only then added, so bind gets the new root and not the
    // parent. When attaching, the parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.lottie_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LottieButtonBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup. If lottie_icon_view is found but lottie_text_view is not, the
    // block exits with id naming the text view, and the exception reports it.
    missingId: {
      id = R.id.lottie_icon_view;
      LottieAnimationView lottieIconView = ViewBindings.findChildViewById(rootView, id);
      if (lottieIconView == null) {
        break missingId;
      }

      id = R.id.lottie_text_view;
      TextView lottieTextView = ViewBindings.findChildViewById(rootView, id);
      if (lottieTextView == null) {
        break missingId;
      }

      // The root view itself is the main_more_layout.
      return new LottieButtonBinding((LinearLayout) rootView, lottieIconView, lottieTextView,
          (LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
