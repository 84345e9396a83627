/*
 * Wraps the item_collect_task layout, whose RelativeLayout root holds a single TaskCardView under
 * tcv_task. inflate builds the tree and hands it to bind, which needs that one id, casts the root
 * and creates the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.doctor.R;
import com.evrodor.doctor.module.user.widget.TaskCardView;

public final class ItemCollectTaskBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TaskCardView tcvTask;

  public ItemCollectTaskBinding(@NonNull RelativeLayout rootView, @NonNull TaskCardView tcvTask) {
    this.rootView = rootView;
    this.tcvTask = tcvTask;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from its own layout_ attributes when
    // inflated this way.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_collect_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectTaskBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.tcv_task;
      // With a single lookup, a missing view is always reported as tcv_task. A view with this id
      // that is not a TaskCardView instead fails at this assignment with ClassCastException.
      TaskCardView tcvTask = ViewBindings.findChildViewById(rootView, id);
      if (tcvTask == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after the child was found, so a wrong root type shows up
      // here rather than as a missing id.
      return new ItemCollectTaskBinding((RelativeLayout) rootView, tcvTask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
