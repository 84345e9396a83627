/*
 * Binds the reminder-rules layout, a NestedScrollView root containing three ViewStubs and an
 * EmptyView, to typed fields. inflate creates the tree from
 * R.layout.activity_reminder_rules_setting and hands it to bind. bind looks up the four children
 * in a fixed order and throws on the first one absent. The stubs are stored as they are; this
 * class never inflates them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.common.widget.EmptyView;
import com.evrodor.doctor.R;

public final class ActivityReminderRulesSettingBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  /**
   * Holds the ViewStub placeholder itself. Once a stub is inflated it removes itself from its
   * parent, so the field then refers to a view no longer in the hierarchy.
   */
  @NonNull
  public final ViewStub bottomLayoutStub;

  @NonNull
  public final EmptyView emptyLayout;

  @NonNull
  public final ViewStub middleLayoutStub;

  @NonNull
  public final ViewStub topLayoutStub;

  public ActivityReminderRulesSettingBinding(@NonNull NestedScrollView rootView,
      @NonNull ViewStub bottomLayoutStub, @NonNull EmptyView emptyLayout,
      @NonNull ViewStub middleLayoutStub, @NonNull ViewStub topLayoutStub) {
    this.rootView = rootView;
    this.bottomLayoutStub = bottomLayoutStub;
    this.emptyLayout = emptyLayout;
    this.middleLayoutStub = middleLayoutStub;
    this.topLayoutStub = topLayoutStub;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReminderRulesSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReminderRulesSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_reminder_rules_setting, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws NullPointerException.
    // Inflating with the parent but false still gives the root layout params derived from that
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReminderRulesSettingBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    missingId: {
      // Lookups run bottom, empty, middle, top. If several views are missing, only the first in
      // this order is named in the error.
      id = R.id.bottom_layout_stub;
      ViewStub bottomLayoutStub = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayoutStub == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      EmptyView emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.middle_layout_stub;
      ViewStub middleLayoutStub = ViewBindings.findChildViewById(rootView, id);
      if (middleLayoutStub == null) {
        break missingId;
      }

      id = R.id.top_layout_stub;
      ViewStub topLayoutStub = ViewBindings.findChildViewById(rootView, id);
      if (topLayoutStub == null) {
        break missingId;
      }

      // Even after every child is found, this cast throws ClassCastException unless the layout
      // root is a NestedScrollView.
      return new ActivityReminderRulesSettingBinding((NestedScrollView) rootView, bottomLayoutStub,
          emptyLayout, middleLayoutStub, topLayoutStub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
