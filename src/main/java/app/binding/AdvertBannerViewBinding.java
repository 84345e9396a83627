/*
 * Binds the advert_banner_view layout and exposes its FrameLayout root, a ColorIndicator and a
 * LoopViewPager as final fields. Both inflate overloads inflate the layout and pass its root to
 * bind. bind looks up each child by id in a fixed order and either builds the binding or throws,
 * naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.common.widget.ColorIndicator;
import com.evrodor.common.widget.LoopViewPager;
import com.evrodor.doctor.R;

public final class AdvertBannerViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ColorIndicator indicator;

  @NonNull
  public final LoopViewPager viewPager;

  public AdvertBannerViewBinding(@NonNull FrameLayout rootView, @NonNull ColorIndicator indicator,
      @NonNull LoopViewPager lvp) {
    this.rootView = rootView;
    this.indicator = indicator;
    // The viewPager field is filled from the view whose id is lvp, not from an id that matches the
    // field name.
    this.viewPager = lvp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvertBannerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvertBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes inflate return the layout's own root instead of parent,
    // so bind gets the FrameLayout it expects. Parent still supplies the layout parameters.
    View root = inflater.inflate(R.layout.advert_banner_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvertBannerViewBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block and skips the return, and id still holds the id
    // that was not found. For example, if indicator is found but lvp is not, the exception names
    // lvp.
    missingId: {
      id = R.id.indicator;
      ColorIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.lvp;
      LoopViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new AdvertBannerViewBinding((FrameLayout) rootView, indicator, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
