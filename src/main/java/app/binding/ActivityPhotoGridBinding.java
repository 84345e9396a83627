/*
 * Binds the activity_photo_grid layout: two text buttons and two RecyclerViews, one for photo
 * directories and one for the photo grid. inflate builds the tree and bind collects the four
 * children by id into final fields, failing at the first one that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.doctor.R;

public final class ActivityPhotoGridBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView photoDirButton;

  @NonNull
  public final RecyclerView photoDirList;

  @NonNull
  public final RecyclerView photoGrid;

  @NonNull
  public final TextView previewButton;

  public ActivityPhotoGridBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView photoDirButton, @NonNull RecyclerView photoDirList,
      @NonNull RecyclerView photoGrid, @NonNull TextView previewButton) {
    this.rootView = rootView;
    this.photoDirButton = photoDirButton;
    this.photoDirList = photoDirList;
    this.photoGrid = photoGrid;
    this.previewButton = previewButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so parent only supplies layout params; the addView below attaches instead
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_photo_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoGridBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first missing view.
    int id;
    // id is updated before each lookup, so on a break it still names the view that was not found.
    // For example, with photo_dir_button and photo_dir_list present but photo_grid absent, the
    // message names photo_grid.
    missingId: {
      id = R.id.photo_dir_button;
      TextView photoDirButton = ViewBindings.findChildViewById(rootView, id);
      if (photoDirButton == null) {
        break missingId;
      }

      id = R.id.photo_dir_list;
      RecyclerView photoDirList = ViewBindings.findChildViewById(rootView, id);
      if (photoDirList == null) {
        break missingId;
      }

      id = R.id.photo_grid;
      RecyclerView photoGrid = ViewBindings.findChildViewById(rootView, id);
      if (photoGrid == null) {
        break missingId;
      }

      id = R.id.preview_button;
      TextView previewButton = ViewBindings.findChildViewById(rootView, id);
      if (previewButton == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout; any other root type throws ClassCastException
      // even after all four children are found.
      return new ActivityPhotoGridBinding((RelativeLayout) rootView, photoDirButton, photoDirList,
          photoGrid, previewButton);
    }
    // Only reached through a break; the id becomes its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
