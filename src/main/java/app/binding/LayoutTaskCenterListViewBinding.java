/*
 * Binds layout_task_center_list_view, a FrameLayout that holds an EmptyView and a LazyListView for
 * tasks. inflate builds the tree and bind collects both children by id, throwing on the first one
 * absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.common.widget.EmptyView;
import com.evrodor.common.widget.list.LazyListView;
import com.evrodor.doctor.R;

public final class LayoutTaskCenterListViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final EmptyView taskEmptyView;

  @NonNull
  public final LazyListView taskListView;

  public LayoutTaskCenterListViewBinding(@NonNull FrameLayout rootView,
      @NonNull EmptyView taskEmptyView, @NonNull LazyListView taskListView) {
    this.rootView = rootView;
    this.taskEmptyView = taskEmptyView;
    this.taskListView = taskListView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTaskCenterListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTaskCenterListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so parent only supplies layout params; the addView below attaches it and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_task_center_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTaskCenterListViewBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first missing view.
    int id;
    // id is set before each lookup, so the exception after the block names the one that failed.
    // With task_empty_view missing, the block exits at that check and task_list_view is never
    // searched.
    missingId: {
      id = R.id.task_empty_view;
      EmptyView taskEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (taskEmptyView == null) {
        break missingId;
      }

      id = R.id.task_list_view;
      LazyListView taskListView = ViewBindings.findChildViewById(rootView, id);
      if (taskListView == null) {
        break missingId;
      }

      // The root must be a FrameLayout; otherwise this cast throws ClassCastException even though
      // both children were found.
      return new LayoutTaskCenterListViewBinding((FrameLayout) rootView, taskEmptyView,
          taskListView);
    }
    // Converts the failing numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
