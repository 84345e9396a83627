/*
 * Inflates or binds a layout whose ScrollView root holds one required image view, exposed as
 * ivImage. Both inflate overloads end in bind. bind either returns the binding or throws, naming
 * the iv_image id when that view cannot be found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.doctor.R;

public final class ItemGuidanceImageBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;
  @NonNull
  public final ImageView ivImage;
  public ItemGuidanceImageBinding(@NonNull ScrollView rootView, @NonNull ImageView ivImage) {
    this.rootView = rootView;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuidanceImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation; when attachToParent is true the root
   * is then added with addView, which needs a non-null parent.
   */
  @NonNull
  public static ItemGuidanceImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_guidance_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuidanceImageBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // With a single lookup, any break here means iv_image was not found, so the exception always
    // names that id.
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // The root is cast only after the image is found, so a non-ScrollView root throws
      // ClassCastException rather than the missing-view exception.
      return new ItemGuidanceImageBinding((ScrollView) rootView, ivImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
