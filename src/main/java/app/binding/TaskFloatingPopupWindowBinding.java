/*
 * Binds task_floating_popup_window, whose ShapeConstraintLayout root is exposed twice, as rootView
 * and as expandTask. The other six fields are children found under the root: a RemoteImageView, a
 * LinearLayout, an AppCompatImageView, a ShapeTextView and two TextViews. inflate builds the tree
 * and calls bind. bind casts the root first and then resolves the six children by id in order. The
 * first child not found ends binding with a NullPointerException naming its resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.evrodor.common.widget.RemoteImageView;
import com.evrodor.doctor.R;

public final class TaskFloatingPopupWindowBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  /**
   * Holds the same object as rootView, because bind assigns the cast root to both fields.
   */
  @NonNull
  public final ShapeConstraintLayout expandTask;

  @NonNull
  public final RemoteImageView ivTaskIcon;

  @NonNull
  public final LinearLayout taskDateGroupView;

  /**
   * Typed AppCompatImageView, so the view with id tv_task_close must be that class or a subclass.
   */
  @NonNull
  public final AppCompatImageView tvTaskClose;

  @NonNull
  public final TextView tvTaskCount;

  @NonNull
  public final ShapeTextView tvTaskTag;

  @NonNull
  public final TextView tvTaskTitle;

  public TaskFloatingPopupWindowBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeConstraintLayout expandTask, @NonNull RemoteImageView ivTaskIcon,
      @NonNull LinearLayout taskDateGroupView, @NonNull AppCompatImageView tvTaskClose,
      @NonNull TextView tvTaskCount, @NonNull ShapeTextView tvTaskTag, @NonNull TextView tvTaskTitle) {
    this.rootView = rootView;
    this.expandTask = expandTask;
    this.ivTaskIcon = ivTaskIcon;
    this.taskDateGroupView = taskDateGroupView;
    this.tvTaskClose = tvTaskClose;
    this.tvTaskCount = tvTaskCount;
    this.tvTaskTag = tvTaskTag;
    this.tvTaskTitle = tvTaskTitle;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskFloatingPopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskFloatingPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching happens below, and a null parent
    // with attachToParent true throws there.
    View root = inflater.inflate(R.layout.task_floating_popup_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskFloatingPopupWindowBinding bind(@NonNull View rootView) {
    // The root view itself is the expandable task container.
    ShapeConstraintLayout expandTask = (ShapeConstraintLayout) rootView;

    // The cast above runs before any lookup, so a root of the wrong type fails with
    // ClassCastException even when every child exists. The root has to be taken directly because
    // ViewBindings.findChildViewById searches only the root's descendants and never returns the
    // root itself.
    int id;
    missingId: {
      id = R.id.iv_task_icon;
      RemoteImageView ivTaskIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTaskIcon == null) {
        break missingId;
      }

      id = R.id.task_date_group_view;
      LinearLayout taskDateGroupView = ViewBindings.findChildViewById(rootView, id);
      if (taskDateGroupView == null) {
        break missingId;
      }

      // The close view is an image view, so it is looked up as AppCompatImageView like the other
      // typed lookups.
      id = R.id.tv_task_close;
      AppCompatImageView tvTaskClose = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskClose == null) {
        break missingId;
      }

      id = R.id.tv_task_count;
      TextView tvTaskCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskCount == null) {
        break missingId;
      }

      id = R.id.tv_task_tag;
      ShapeTextView tvTaskTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTag == null) {
        break missingId;
      }

      id = R.id.tv_task_title;
      TextView tvTaskTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTitle == null) {
        break missingId;
      }

      // rootView and expandTask are the same object passed twice. This second cast repeats the
      // first one and cannot fail once that one has succeeded.
      return new TaskFloatingPopupWindowBinding((ShapeConstraintLayout) rootView, expandTask,
          ivTaskIcon, taskDateGroupView, tvTaskClose, tvTaskCount, tvTaskTag, tvTaskTitle);
    }
    // id holds the last id assigned; for example, R.id.tv_task_count when the count text is the
    // first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
