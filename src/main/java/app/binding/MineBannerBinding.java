/*
 * Binds the item_mine_banner layout, whose root is itself an AdvertisementBannerView and has no
 * children looked up. bind casts the root and stores it in both fields, so rootView and banner are
 * the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.widget.AdvertisementBannerView;

public final class MineBannerBinding implements ViewBinding {
  @NonNull
  public final AdvertisementBannerView rootView;

  @NonNull
  public final AdvertisementBannerView banner;

  public MineBannerBinding(@NonNull AdvertisementBannerView rootView,
      @NonNull AdvertisementBannerView bannerView) {
    this.rootView = rootView;
    this.banner = bannerView;
  }

  @Override
  @NonNull
  public AdvertisementBannerView getRoot() {
    return rootView;
  }

  @NonNull
  public static MineBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mine_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineBannerBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would produce a binding
    // whose two fields are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here.
    AdvertisementBannerView banner = (AdvertisementBannerView) rootView;

    return new MineBannerBinding((AdvertisementBannerView) rootView, banner);
  }
}
