package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.evrodor.common.widget.EmptyView;
import com.evrodor.common.widget.list.LazyListView;
import com.evrodor.doctor.R;

import j.o0_2;
import j.q0_2;
import k5.b_2;
import k5.c_2;

public final class ActivityRuntimePermissionBinding implements b_2 {
  @o0_2
  public final NestedScrollView rootView;

  @o0_2
  public final EmptyView emptyView;

  @o0_2
  public final LazyListView rvPermission;

  @o0_2
  public final TextView title;

  public ActivityRuntimePermissionBinding(@o0_2 NestedScrollView rootView,
      @o0_2 EmptyView emptyView, @o0_2 LazyListView rvPermission, @o0_2 TextView title) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.rvPermission = rvPermission;
    this.title = title;
  }

  @Override
  @o0_2
  public NestedScrollView getRoot() {
    return rootView;
  }

  @o0_2
  public static ActivityRuntimePermissionBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static ActivityRuntimePermissionBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent only supplies layout params. A null parent with
    // attachToParent true throws in addView.
    View root = inflater.inflate(R.layout.activity_runtime_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static ActivityRuntimePermissionBinding bind(@o0_2 View rootView) {
    // Looks up every required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.empty_view;
      EmptyView emptyView = c_2.a(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.rv_permission;
      LazyListView rvPermission = c_2.a(rootView, id);
      if (rvPermission == null) {
        break missingId;
      }

      // This id comes from com.youth.banner.R, not the app's R. The title view in this layout must
      // carry that id, or the lookup returns null and bind throws.
      id = com.youth.banner.R.id.title;
      TextView title = c_2.a(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ActivityRuntimePermissionBinding((NestedScrollView) rootView, emptyView,
          rvPermission, title);
    }
    // For a missing title, the reported name comes from whichever resource table holds the
    // com.youth.banner id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
