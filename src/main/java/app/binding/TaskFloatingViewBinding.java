/*
 * Binds task_floating_view, a RelativeLayout root with one required RemoteImageView. inflate
 * builds the tree and hands it to bind, which returns the instance or throws, naming the missing
 * id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.evrodor.common.widget.RemoteImageView;
import com.evrodor.doctor.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class TaskFloatingViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RemoteImageView iconTask;

  public TaskFloatingViewBinding(@NonNull RelativeLayout rootView,
                                  @NonNull RemoteImageView iconTask) {
    this.rootView = rootView;
    this.iconTask = iconTask;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskFloatingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with the parent for layout parameters but without attaching. The root is added to the
   * parent only when attachToParent is true, and then the parent must be non-null.
   */
  @NonNull
  public static TaskFloatingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.task_floating_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskFloatingViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Only icon_task is looked up, so when the exception is thrown it always names icon_task. The
    // root must also be a RelativeLayout for the cast below.
    missingId: {
      id = R.id.icon_task;
      RemoteImageView iconTask = ViewBindings.findChildViewById(rootView, id);
      if (iconTask == null) {
        break missingId;
      }

      return new TaskFloatingViewBinding((RelativeLayout) rootView, iconTask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
