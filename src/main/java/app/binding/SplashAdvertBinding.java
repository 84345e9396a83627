/*
 * Binds the activity_splash_advert layout: an advert image, a skip text button and a plain View
 * under a ConstraintLayout root. inflate creates the tree and passes it to bind, which resolves
 * the three ids in order and either returns a full binding or throws. Since the binding is built
 * only after all three lookups succeed, callers can wire the skip and click views straight away.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.common.widget.RemoteImageView;
import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.doctor.R;

public final class SplashAdvertBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RemoteImageView advertImage;

  @NonNull
  public final RoundRectTextView skipAdvertText;

  @NonNull
  public final View adClickable;

  public SplashAdvertBinding(@NonNull ConstraintLayout rootView,
      @NonNull RemoteImageView advertImage, @NonNull RoundRectTextView skipAdvertText,
      @NonNull View adClickable) {
    this.rootView = rootView;
    this.advertImage = advertImage;
    this.skipAdvertText = skipAdvertText;
    this.adClickable = adClickable;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashAdvertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashAdvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; the parent, when given, only shapes the root's layout params,
    // and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_splash_advert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashAdvertBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.iv_advert;
      RemoteImageView advertImage = ViewBindings.findChildViewById(rootView, id);
      if (advertImage == null) {
        break missingId;
      }

      id = R.id.tv_skip_advert;
      RoundRectTextView skipAdvertText = ViewBindings.findChildViewById(rootView, id);
      if (skipAdvertText == null) {
        break missingId;
      }

      // adClickable is typed only as View, so any view class placed under this id is accepted.
      id = R.id.view_ad_clickable;
      View adClickable = ViewBindings.findChildViewById(rootView, id);
      if (adClickable == null) {
        break missingId;
      }

      // The root cast needs a ConstraintLayout at the top of the layout, else ClassCastException.
      return new SplashAdvertBinding((ConstraintLayout) rootView, advertImage, skipAdvertText,
          adClickable);
    }
    // id still holds the lookup that failed, so the message names that view, e.g.
    // "com.evrodor.doctor:id/tv_skip_advert" when only the skip text is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
