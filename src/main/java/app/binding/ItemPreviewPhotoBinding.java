/*
 * Binds item_preview_photo to a RelativeLayout root holding an error ImageView, a ProgressView and
 * a PhotoView, each kept as a typed final field. inflate produces the view tree and hands it to
 * bind. bind checks the three children in order, then constructs the instance or throws with the
 * resource name of the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.github.chrisbanes.photoview.PhotoView;
import com.rey.material.widget.ProgressView;
import com.evrodor.doctor.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ItemPreviewPhotoBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView errorView;

  @NonNull
  public final ProgressView loadingProgressbar;

  @NonNull
  public final PhotoView photoView;

  public ItemPreviewPhotoBinding(@NonNull RelativeLayout rootView,
                                  @NonNull ImageView errorView,
                                  @NonNull ProgressView loadingProgressbar,
                                  @NonNull PhotoView photoView) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.loadingProgressbar = loadingProgressbar;
    this.photoView = photoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreviewPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against the parent without attaching, so the root keeps the parent's layout
   * parameters, and calls addView only when attachToParent is true. A null parent is fine only
   * when that flag is false.
   */
  @NonNull
  public static ItemPreviewPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_preview_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreviewPhotoBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Lookups run error_view, loading_progressbar, photo_view, and each sets id first. A break
    // therefore leaves id on the view that was not found; for example, with only photo_view
    // missing, the message names photo_view.
    missingId: {
      id = R.id.error_view;
      ImageView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.loading_progressbar;
      ProgressView loadingProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressbar == null) {
        break missingId;
      }

      id = R.id.photo_view;
      PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      return new ItemPreviewPhotoBinding((RelativeLayout) rootView, errorView, loadingProgressbar,
          photoView);
    }
    // The NullPointerException carries the resource name, not the numeric id, and it is thrown
    // only after a lookup has returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
