/*
 * Binds the layout_task_card_view_new layout, whose root is a ShapeConstraintLayout exposed both
 * as root and as content. inflate creates the view and passes it to bind, which casts the root,
 * then finds five children by id in order and throws with the resource name of the first one
 * missing. The children include a TaskListViewNew, a GradientTextView and a RemoteImageView held
 * in the field cardTitle.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.evrodor.common.widget.RemoteImageView;
import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.widget.GradientTextView;
import com.evrodor.doctor.module.user.widget.TaskListViewNew;

public final class LayoutTaskCardViewNewBinding implements ViewBinding {

  @NonNull
  public final ShapeConstraintLayout root;

  /**
   * Same instance as root; bind casts rootView for this field instead of looking up an id.
   */
  @NonNull
  public final ShapeConstraintLayout content;

  /**
   * Typed as plain View, so any view class carrying the line id satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TaskListViewNew taskList;

  @NonNull
  public final GradientTextView cardDesc;

  @NonNull
  public final RemoteImageView cardTitle;

  @NonNull
  public final RoundRectTextView taskMore;

  public LayoutTaskCardViewNewBinding(@NonNull ShapeConstraintLayout root,
      @NonNull ShapeConstraintLayout content, @NonNull View line,
      @NonNull TaskListViewNew taskList, @NonNull GradientTextView cardDesc,
      @NonNull RemoteImageView cardTitle, @NonNull RoundRectTextView taskMore) {
    this.root = root;
    this.content = content;
    this.line = line;
    this.taskList = taskList;
    this.cardDesc = cardDesc;
    this.cardTitle = cardTitle;
    this.taskMore = taskMore;
  }

  @NonNull
  @Override
  public ShapeConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutTaskCardViewNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
       }

  @NonNull
  public static LayoutTaskCardViewNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; a non-null parent gives layout params, and addView below needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.layout_task_card_view_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTaskCardViewNewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another type throws ClassCastException
      // before any missing-id check runs.
      ShapeConstraintLayout content = (ShapeConstraintLayout) rootView;

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // Example: if line is found but task_list_layout is not, the break leaves id as
      // R.id.task_list_layout and the three remaining lookups are skipped.
      id = R.id.task_list_layout;
      TaskListViewNew taskList = ViewBindings.findChildViewById(rootView, id);
      if (taskList == null) {
        break missingId;
      }

      id = R.id.tv_task_card_desc;
      GradientTextView cardDesc = ViewBindings.findChildViewById(rootView, id);
      if (cardDesc == null) {
        break missingId;
      }

      id = R.id.tv_task_card_title;
      RemoteImageView cardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      id = R.id.tv_task_more;
      RoundRectTextView taskMore = ViewBindings.findChildViewById(rootView, id);
      if (taskMore == null) {
        break missingId;
      }

      // Passes the root twice, as root and as the already cast content.
      return new LayoutTaskCardViewNewBinding((ShapeConstraintLayout) rootView, content, line,
          taskList, cardDesc, cardTitle, taskMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
