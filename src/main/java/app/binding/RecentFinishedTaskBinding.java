/*
 * Binds the item_recent_finished_task layout: a LinearLayout root with two TextViews, task_name
 * and task_num. bind looks up task_name first, then task_num, and breaks out of a labeled block at
 * the first missing one so the exception after the block names it. Only a root with both children
 * yields an instance.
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

import com.evrodor.doctor.R;

public final class RecentFinishedTaskBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView taskName;

  @NonNull
  public final TextView taskNum;

  public RecentFinishedTaskBinding(@NonNull LinearLayout rootView, @NonNull TextView taskName,
      @NonNull TextView taskNum) {
    this.rootView = rootView;
    this.taskName = taskName;
    this.taskNum = taskNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentFinishedTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecentFinishedTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. The parent argument serves only to derive the root's layout
    // params, and the addView below attaches the root when requested.
    View root = inflater.inflate(R.layout.item_recent_finished_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentFinishedTaskBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    missingId: {
      id = R.id.task_name;
      TextView taskName = ViewBindings.findChildViewById(rootView, id);
      if (taskName == null) {
        break missingId;
      }

      id = R.id.task_num;
      TextView taskNum = ViewBindings.findChildViewById(rootView, id);
      if (taskNum == null) {
        break missingId;
      }

      return new RecentFinishedTaskBinding((LinearLayout) rootView, taskName, taskNum);
    }
    // With task_name present and task_num absent, id equals the task_num id here, so the message
    // ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
