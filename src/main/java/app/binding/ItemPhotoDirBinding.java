/*
 * Binds the item_photo_dir layout: a LinearLayout root with a RemoteImageView and two TextViews
 * found by id. inflate creates the view and passes it to bind, which looks the three children up
 * in order and either builds the binding or throws naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.common.widget.RemoteImageView;
import com.evrodor.doctor.R;

public final class ItemPhotoDirBinding implements ViewBinding {

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RemoteImageView dirImage;

  @NonNull
  public final TextView dirName;

  @NonNull
  public final TextView photoCount;

  public ItemPhotoDirBinding(@NonNull LinearLayout root, @NonNull RemoteImageView dirImage,
      @NonNull TextView dirName, @NonNull TextView photoCount) {
    this.root = root;
    this.dirImage = dirImage;
    this.dirName = dirName;
    this.photoCount = photoCount;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemPhotoDirBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
       }

  @NonNull
  public static ItemPhotoDirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a non-null parent only provides layout params, and addView
    // below runs only on request.
    View root = inflater.inflate(R.layout.item_photo_dir, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoDirBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    missingId: {
      id = R.id.dir_image;
      RemoteImageView dirImage = ViewBindings.findChildViewById(rootView, id);
      if (dirImage == null) {
        break missingId;
      }

      id = R.id.dir_name;
      // Example: with dir_image present and dir_name missing, id is R.id.dir_name at the break and
      // photo_count is never searched.
      TextView dirName = ViewBindings.findChildViewById(rootView, id);
      if (dirName == null) {
        break missingId;
      }

      id = R.id.photo_count;
      TextView photoCount = ViewBindings.findChildViewById(rootView, id);
      if (photoCount == null) {
        break missingId;
      }

      // All three children were found; the root must be a LinearLayout or the cast throws
      // ClassCastException.
      return new ItemPhotoDirBinding((LinearLayout) rootView, dirImage, dirName, photoCount);
    }
    // id here is the lookup that failed, turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
