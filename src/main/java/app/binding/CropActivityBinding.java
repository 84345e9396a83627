/*
 * Holds the views of the crop screen: a back control, a crop button container, the crop view and a
 * title, all under a RelativeLayout root. inflate creates the layout and hands it to bind, while
 * bind on its own wraps a tree that already exists. bind looks the four children up in a fixed
 * order and fails on the first one that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lyft.android.scissors.CropView;
import com.evrodor.doctor.R;

public final class CropActivityBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout back;

  @NonNull
  public final FrameLayout cropFab;

  @NonNull
  public final CropView cropView;

  @NonNull
  public final TextView title;

  public CropActivityBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout back,
      @NonNull FrameLayout cropFab, @NonNull CropView cropView, @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.cropFab = cropFab;
    this.cropView = cropView;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CropActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CropActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CropActivityBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order back, crop_fab, crop_view, title, and the first failure stops
    // the rest. If both crop_view and title are absent, only crop_view is reported.
    missingId: {
      id = R.id.back;
      FrameLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.crop_fab;
      FrameLayout cropFab = ViewBindings.findChildViewById(rootView, id);
      if (cropFab == null) {
        break missingId;
      }

      id = R.id.crop_view;
      CropView cropView = ViewBindings.findChildViewById(rootView, id);
      if (cropView == null) {
        break missingId;
      }

      // This ID comes from a separate library's R class rather than the app's own. The search
      // still runs over this layout's tree, and a failure reports that library's resource name.
      id = com.youth.banner.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the root view is a RelativeLayout. Any other root type throws
      // ClassCastException, and that happens only after all four lookups have succeeded.
      return new CropActivityBinding((RelativeLayout) rootView, back, cropFab, cropView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
