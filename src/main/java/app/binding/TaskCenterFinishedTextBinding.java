package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evrodor.doctor.R;

import j.o0_2;
import j.q0_2;
import k5.b_2;

/**
 * Binding for task_center_finished_text, whose root is itself the TextView; rootView and
 * tvTaskFinishedText are one object.
 */
public final class TaskCenterFinishedTextBinding implements b_2 {
  @o0_2
  public final TextView rootView;

  @o0_2
  public final TextView tvTaskFinishedText;

  public TaskCenterFinishedTextBinding(@o0_2 TextView rootView,
      @o0_2 TextView tvTaskFinishedText) {
    this.rootView = rootView;
    this.tvTaskFinishedText = tvTaskFinishedText;
  }

  @Override
  @o0_2
  public TextView getRoot() {
    return rootView;
  }

  @o0_2
  public static TaskCenterFinishedTextBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static TaskCenterFinishedTextBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.task_center_finished_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static TaskCenterFinishedTextBinding bind(@o0_2 View rootView) {
    // A null root fails with message "rootView" instead of at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a TextView.
    TextView tvTaskFinishedText = (TextView) rootView;
    return new TaskCenterFinishedTextBinding((TextView) rootView, tvTaskFinishedText);
  }
}
