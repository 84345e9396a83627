/*
 * Binds the activity_runtime_permission layout, whose NestedScrollView root wraps an EmptyView, a
 * LazyListView and a title TextView. Both inflate overloads pass the new root to bind. bind
 * resolves the three children in turn and throws a NullPointerException naming the first id it
 * cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.evrodor.common.widget.EmptyView;
import com.evrodor.common.widget.list.LazyListView;
import com.evrodor.doctor.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ActivityRuntimePermissionBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final LazyListView rvPermission;

  @NonNull
  public final TextView title;

  public ActivityRuntimePermissionBinding(@NonNull NestedScrollView rootView,
      @NonNull EmptyView emptyView, @NonNull LazyListView rvPermission, @NonNull TextView title) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.rvPermission = rvPermission;
    this.title = title;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRuntimePermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRuntimePermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_runtime_permission, parent, false);
    // A true attachToParent needs a non-null parent; with a null parent, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRuntimePermissionBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.empty_view;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.rv_permission;
      LazyListView rvPermission = ViewBindings.findChildViewById(rootView, id);
      if (rvPermission == null) {
        break missingId;
      }

      // This id comes from the com.youth.banner library's R class rather than the app's, so the
      // lookup succeeds only if the layout's title text carries that same resource id.
      id = com.youth.banner.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casting to NestedScrollView throws ClassCastException if the root is another view type;
      // all three children are known to be non-null here.
      return new ActivityRuntimePermissionBinding((NestedScrollView) rootView, emptyView,
          rvPermission, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
