/*
 * Binds task_center_finished_text, a layout made of a single TextView that serves as both rootView
 * and tvTaskFinishedText. bind only checks for null and casts.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evrodor.doctor.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
public final class TaskCenterFinishedTextBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView tvTaskFinishedText;

  public TaskCenterFinishedTextBinding(@NonNull TextView rootView,
      @NonNull TextView tvTaskFinishedText) {
    this.rootView = rootView;
    this.tvTaskFinishedText = tvTaskFinishedText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskCenterFinishedTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; placing the text inside a container takes the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskCenterFinishedTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.task_center_finished_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskCenterFinishedTextBinding bind(@NonNull View rootView) {
    // No child lookup happens, so there is no missing-view message path, and a null root is
    // rejected here instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields point to the same TextView. The cast fails with a ClassCastException if the root
    // is of another type.
    TextView tvTaskFinishedText = (TextView) rootView;
    return new TaskCenterFinishedTextBinding((TextView) rootView, tvTaskFinishedText);
  }
}
