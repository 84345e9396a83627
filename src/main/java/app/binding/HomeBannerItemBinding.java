/*
 * Builds typed access to a home_banner_item view: the LinearLayout root plus an ad tag, an
 * advertisement image and a shadow FrameLayout found under it. bind works both on a tree made by
 * inflate and on one inflated elsewhere. In either case it validates all three children before
 * constructing the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.evrodor.common.widget.RemoteImageView;
import com.evrodor.doctor.R;

public final class HomeBannerItemBinding implements ViewBinding {
   // region 源码中的字段信息，对应XML中的节点
/**
 * home_banner_item
 */
    @NonNull
   public final LinearLayout rootView;
         /**
          * Found by R.id.ad_tag as a ShapeTextView from the com.hjq.shape library.
          */
         @NonNull
   public final ShapeTextView adTag;
         @NonNull
   public final RemoteImageView advertisementImg;
         /**
          * Found by R.id.shadow_layout. Each lookup searches under the root independently, so the
          * code does not depend on how these views are nested within each other.
          */
         @NonNull
   public final FrameLayout shadowLayout;
    // endregion 源码中的字段信息，对应XML中的节点

    public HomeBannerItemBinding(@NonNull LinearLayout rootView, @NonNull ShapeTextView adTag, @NonNull RemoteImageView advertisementImg, @NonNull FrameLayout shadowLayout) {
                      this.rootView = rootView;
                                        this.adTag = adTag;
                                        this.advertisementImg = advertisementImg;
                                        this.shadowLayout = shadowLayout;
                  }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
  public static HomeBannerItemBinding bind(@NonNull View rootView) {
     // region 源码中要绑定的ID信息
          int id;
          // Lookups run in the order ad_tag, advertisement_img, shadow_layout. A break from any of
          // them leaves id set to that lookup's id, for example R.id.advertisement_img when only
          // the image is absent.
          missingId: {
                      id = R.id.ad_tag;
                      ShapeTextView adTag = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
                        if (adTag == null) {
                                 break missingId;
                             }
                      id = R.id.advertisement_img;
                      RemoteImageView advertisementImg = (RemoteImageView) ViewBindings.findChildViewById(rootView, id);
                        if (advertisementImg == null) {
                                 break missingId;
                             }
                      id = R.id.shadow_layout;
                      FrameLayout shadowLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                        if (shadowLayout == null) {
                                 break missingId;
                             }
                  // endregion 源码中要绑定的ID信息

          return new HomeBannerItemBinding((LinearLayout) rootView, adTag, advertisementImg, shadowLayout);
                  }
          // Builds the exception message from the stored id's resource name, so a mismatch between
          // this class and the layout XML shows up as a readable view name.
          String missingId = rootView.getResources().getResourceName(id);
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
    @NonNull
  public static HomeBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
              return inflate(inflater, null, false);
      }
  @NonNull
  public static HomeBannerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
              // The root is inflated detached and added to the parent only when asked. With
              // attachToParent true, parent must not be null.
              View root = inflater.inflate(R.layout.home_banner_item, parent, false);
              if (attachToParent) {
                      parent.addView(root);
                  }
              return bind(root);
          }
}
