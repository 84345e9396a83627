/*
 * Holds typed references to the two RoundRectTextView children of the activity_permission_setting
 * layout, which sit under its FrameLayout root. inflate creates the views, optionally adds them to
 * a parent, then hands the root to bind. bind checks each child in a fixed order and either builds
 * the holder or throws, naming the missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.doctor.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ActivityPermissionSettingBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RoundRectTextView tvPermissionManager;

  @NonNull
  public final RoundRectTextView tvPersonalInfoManager;

  public ActivityPermissionSettingBinding(@NonNull FrameLayout rootView,
      @NonNull RoundRectTextView tvPermissionManager,
      @NonNull RoundRectTextView tvPersonalInfoManager) {
    this.rootView = rootView;
    this.tvPermissionManager = tvPermissionManager;
    this.tvPersonalInfoManager = tvPersonalInfoManager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's own root, which bind needs. parent
    // only supplies layout params here. It is added to explicitly when attachToParent is true,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_permission_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionSettingBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tv_permission_manager;
      RoundRectTextView tvPermissionManager = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionManager == null) {
        break missingId;
      }

      id = R.id.tv_personal_info_manager;
      RoundRectTextView tvPersonalInfoManager = ViewBindings.findChildViewById(rootView, id);
      // This lookup is reached only after tv_permission_manager was found, so if both views are
      // absent the error names tv_permission_manager.
      if (tvPersonalInfoManager == null) {
        break missingId;
      }

      return new ActivityPermissionSettingBinding((FrameLayout) rootView, tvPermissionManager,
          tvPersonalInfoManager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
