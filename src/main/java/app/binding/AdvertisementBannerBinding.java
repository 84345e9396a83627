/*
 * Gives typed access to the view_adv layout, whose root view is itself an AdvertisementBannerView.
 * inflate builds the layout and passes it to bind, and bind wraps an existing view; both return a
 * binding whose fields never change.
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

public final class AdvertisementBannerBinding implements ViewBinding {
  @NonNull
  public final AdvertisementBannerView rootView;

  /**
   * This is the same object as rootView, because bind casts the root once and passes the result
   * for both fields.
   */
  @NonNull
  public final AdvertisementBannerView bannerView;

  public AdvertisementBannerBinding(@NonNull AdvertisementBannerView rootView,
      @NonNull AdvertisementBannerView bannerView) {
    this.rootView = rootView;
    this.bannerView = bannerView;
  }

  @Override
  @NonNull
  public AdvertisementBannerView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvertisementBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvertisementBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_adv, parent, false);
    // The inflater never attaches the view itself. If the flag is true and parent is null, addView
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvertisementBannerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an AdvertisementBannerView throws ClassCastException here, before the
    // binding exists.
    AdvertisementBannerView bannerView = (AdvertisementBannerView) rootView;

    return new AdvertisementBannerBinding((AdvertisementBannerView) rootView, bannerView);
  }
}
