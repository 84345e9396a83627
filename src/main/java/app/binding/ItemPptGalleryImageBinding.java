/*
 * Binds the item_ppt_gallery_image layout: a RelativeLayout root holding a nested RelativeLayout,
 * currentLayout, and two RemoteImageViews, rivCurrentImage and rivImage. Creation runs inflate and
 * then bind. bind finds current_layout, riv_current_image and riv_image in that order and throws
 * with the resource name of the first it cannot find. A returned holder therefore has every field
 * set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.common.widget.RemoteImageView;
import com.evrodor.doctor.R;

public final class ItemPptGalleryImageBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout currentLayout;

  @NonNull
  public final RemoteImageView rivCurrentImage;

  @NonNull
  public final RemoteImageView rivImage;

  public ItemPptGalleryImageBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout currentLayout, @NonNull RemoteImageView rivCurrentImage,
      @NonNull RemoteImageView rivImage) {
    this.rootView = rootView;
    this.currentLayout = currentLayout;
    this.rivCurrentImage = rivCurrentImage;
    this.rivImage = rivImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPptGalleryImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPptGalleryImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached and added only if attachToParent is true, so each call adds it
    // to parent at most once.
    View root = inflater.inflate(R.layout.item_ppt_gallery_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPptGalleryImageBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so the error can name the missing view.
    int id;
    // If current_layout is missing, the block breaks before either image is searched, so the error
    // names current_layout even when the images are absent too.
    missingId: {
      id = R.id.current_layout;
      RelativeLayout currentLayout = ViewBindings.findChildViewById(rootView, id);
      if (currentLayout == null) {
        break missingId;
      }

      // rivCurrentImage is searched from rootView, not from currentLayout, so it is found wherever
      // it sits beneath the root.
      id = R.id.riv_current_image;
      RemoteImageView rivCurrentImage = ViewBindings.findChildViewById(rootView, id);
      if (rivCurrentImage == null) {
        break missingId;
      }

      id = R.id.riv_image;
      RemoteImageView rivImage = ViewBindings.findChildViewById(rootView, id);
      if (rivImage == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a RelativeLayout; otherwise this throws
      // ClassCastException after all three lookups succeeded.
      return new ItemPptGalleryImageBinding((RelativeLayout) rootView, currentLayout,
          rivCurrentImage, rivImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
