/*
 * Binds the inflated layout_task_card_view tree to typed fields for its LinearLayout root and four
 * children. inflate creates the tree and hands it to bind, attaching it to a parent first if
 * asked. bind looks up the children by id in a fixed order and either returns a full binding or
 * throws, naming the first id not found.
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
import com.evrodor.doctor.module.user.widget.TaskListView;

public final class TaskCardViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RemoteImageView rivTaskTopBg;

  @NonNull
  public final TaskListView taskListLayout;

  @NonNull
  public final TextView tvTaskDetail;

  @NonNull
  public final TextView tvTaskTitle;

  /**
   * Stores the given views as is; only bind checks that they exist.
   */
  public TaskCardViewBinding(@NonNull LinearLayout rootView,
      @NonNull RemoteImageView rivTaskTopBg, @NonNull TaskListView taskListLayout,
      @NonNull TextView tvTaskDetail, @NonNull TextView tvTaskTitle) {
    this.rootView = rootView;
    this.rivTaskTopBg = rivTaskTopBg;
    this.taskListLayout = taskListLayout;
    this.tvTaskDetail = tvTaskDetail;
    this.tvTaskTitle = tvTaskTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so root is the LinearLayout even when parent is
    // given; parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.layout_task_card_view, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskCardViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its name.
    int id;
    // id is reassigned before each lookup so that, when a null result breaks out of this block, it
    // identifies exactly the view that was missing.
    missingId: {
      id = R.id.riv_task_top_bg;
      RemoteImageView rivTaskTopBg = ViewBindings.findChildViewById(rootView, id);
      if (rivTaskTopBg == null) {
        break missingId;
      }

      id = R.id.task_list_layout;
      TaskListView taskListLayout = ViewBindings.findChildViewById(rootView, id);
      if (taskListLayout == null) {
        break missingId;
      }

      id = R.id.tv_task_detail;
      TextView tvTaskDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskDetail == null) {
        break missingId;
      }

      id = R.id.tv_task_title;
      TextView tvTaskTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTitle == null) {
        break missingId;
      }

      // The cast of rootView fails with ClassCastException if the root is not a LinearLayout.
      return new TaskCardViewBinding((LinearLayout) rootView, rivTaskTopBg, taskListLayout,
          tvTaskDetail, tvTaskTitle);
    }
    // For example, a tree missing only tv_task_detail passes the first two lookups, breaks on the
    // third, and reports the resource name of R.id.tv_task_detail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
