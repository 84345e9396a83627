package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.doctor.R;

import j.o0_2;
import j.q0_2;
import k5.b_2;
import k5.c_2;

/**
 * Binding for activity_permission_setting: two required RoundRectTextViews under a FrameLayout
 * root.
 */
public final class ActivityPermissionSettingBinding implements b_2 {
  @o0_2
  public final FrameLayout rootView;

  @o0_2
  public final RoundRectTextView tvPermissionManager;

  @o0_2
  public final RoundRectTextView tvPersonalInfoManager;

  public ActivityPermissionSettingBinding(@o0_2 FrameLayout rootView,
      @o0_2 RoundRectTextView tvPermissionManager,
      @o0_2 RoundRectTextView tvPersonalInfoManager) {
    this.rootView = rootView;
    this.tvPermissionManager = tvPermissionManager;
    this.tvPersonalInfoManager = tvPersonalInfoManager;
  }

  @Override
  @o0_2
  public FrameLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static ActivityPermissionSettingBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static ActivityPermissionSettingBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, so the parent supplies layout params only. With
    // attachToParent true and a null parent, the call fails at addView.
    View root = inflater.inflate(R.layout.activity_permission_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static ActivityPermissionSettingBinding bind(@o0_2 View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tv_permission_manager;
      RoundRectTextView tvPermissionManager = c_2.a(rootView, id);
      if (tvPermissionManager == null) {
        break missingId;
      }

      // This lookup runs only once tv_permission_manager was found. If both views are missing, the
      // error names tv_permission_manager.
      id = R.id.tv_personal_info_manager;
      RoundRectTextView tvPersonalInfoManager = c_2.a(rootView, id);
      if (tvPersonalInfoManager == null) {
        break missingId;
      }

      // Nothing is built until both lookups succeed, so the binding never holds a null view.
      return new ActivityPermissionSettingBinding((FrameLayout) rootView, tvPermissionManager,
          tvPersonalInfoManager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
