/*
 * Holds typed references to the three views of the activity_message_image_detail layout, which are
 * an error image, a progress indicator and a zoomable photo view under a RelativeLayout root. The
 * one-argument inflate delegates to the three-argument one. That one inflates without attaching,
 * adds the root to the parent only when asked, and then hands it to bind. bind looks up each child
 * by id and fails at once if any is absent, so every field of a returned binding is non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.rey.material.widget.ProgressView;
import com.evrodor.doctor.R;

public final class ActivityMessageImageDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView errorView;

  @NonNull
  public final ProgressView loadingProgressbar;

  @NonNull
  public final PhotoView msgImage;

  public ActivityMessageImageDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView errorView, @NonNull ProgressView loadingProgressbar,
      @NonNull PhotoView msgImage) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.loadingProgressbar = loadingProgressbar;
    this.msgImage = msgImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageImageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageImageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent supply layout parameters while attaching
    // stays under this method's control, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_message_image_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageImageDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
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

      id = R.id.msg_image;
      PhotoView msgImage = ViewBindings.findChildViewById(rootView, id);
      if (msgImage == null) {
        break missingId;
      }

      return new ActivityMessageImageDetailBinding((RelativeLayout) rootView, errorView,
          loadingProgressbar, msgImage);
    }
    // For example, if error_view is found but loading_progressbar is not, id still holds
    // R.id.loading_progressbar here, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
