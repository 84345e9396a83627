/*
 * Holds typed references to the item_home_layout_message layout: a ShapeConstraintLayout root with
 * a CarouselMessageView, a ShapeImageView and two TextViews for the title and the unread count.
 * Either inflate overload builds the tree and calls bind. bind looks up the four ids in order,
 * casts the root and passes the views to the constructor.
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

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeImageView;
import com.evrodor.common.widget.CarouselMessageView;
import com.evrodor.doctor.R;

public final class ItemHomeLayoutMessageBinding implements ViewBinding {
  /**
   * getRoot returns this field with its ShapeConstraintLayout type, so callers can use that
   * class's members without a cast.
   */
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final CarouselMessageView carouselView;

  @NonNull
  public final ShapeImageView iconArrowRight;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnreadCount;

  public ItemHomeLayoutMessageBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull CarouselMessageView carouselView, @NonNull ShapeImageView iconArrowRight,
      @NonNull TextView tvTitle, @NonNull TextView tvUnreadCount) {
    this.rootView = rootView;
    this.carouselView = carouselView;
    this.iconArrowRight = iconArrowRight;
    this.tvTitle = tvTitle;
    this.tvUnreadCount = tvUnreadCount;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeLayoutMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeLayoutMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_layout_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeLayoutMessageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // The order only affects reporting: carousel_view is checked first, so when it and tv_title
      // are both absent, only carousel_view is named.
      id = R.id.carousel_view;
      CarouselMessageView carouselView = ViewBindings.findChildViewById(rootView, id);
      if (carouselView == null) {
        break missingId;
      }

      id = R.id.icon_arrow_right;
      // The generic lookup casts to ShapeImageView, so a view under icon_arrow_right that is not a
      // ShapeImageView fails here with ClassCastException instead of being reported as missing.
      ShapeImageView iconArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (iconArrowRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unread_count;
      TextView tvUnreadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadCount == null) {
        break missingId;
      }

      // All four children are found before the root is cast, so a wrong root type surfaces only
      // after every lookup has succeeded.
      return new ItemHomeLayoutMessageBinding((ShapeConstraintLayout) rootView, carouselView,
          iconArrowRight, tvTitle, tvUnreadCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
