/*
 * Binds an item_layout_bean_banner layout, a ConstraintLayout root with one required
 * AdvertisementBannerView child, to typed fields. Both inflate overloads pass through bind, which
 * either returns the binding or throws naming the missing child.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.widget.AdvertisementBannerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class BeanBannerItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AdvertisementBannerView beanBanner;

  public BeanBannerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdvertisementBannerView beanBanner) {
    this.rootView = rootView;
    this.beanBanner = beanBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeanBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from the XML are not applied, so a caller that
    // adds the view later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeanBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_layout_bean_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeanBannerItemBinding bind(@NonNull View rootView) {
    int id;
    // If bean_banner is absent the block is left with id still holding it, and the thrown message
    // carries its resource name.
    missingId: {
      id = R.id.bean_banner;
      AdvertisementBannerView beanBanner = ViewBindings.findChildViewById(rootView, id);
      if (beanBanner == null) {
        break missingId;
      }

      // This cast throws ClassCastException when the root is not a ConstraintLayout.
      return new BeanBannerItemBinding((ConstraintLayout) rootView, beanBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
