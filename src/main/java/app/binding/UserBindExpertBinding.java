/*
 * Gives typed access to the activity_user_bind_expert layout, whose root FrameLayout is itself the
 * fragmentContainer, so both fields refer to one object. inflate creates the tree, optionally
 * attaches it, and defers to bind, which performs no child lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrodor.doctor.R;

public final class UserBindExpertBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * This is the same instance as rootView, because bind casts the root once and stores it in both
   * fields.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  public UserBindExpertBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserBindExpertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserBindExpertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters, since attachToRoot is false.
    View root = inflater.inflate(R.layout.activity_user_bind_expert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserBindExpertBinding bind(@NonNull View rootView) {
    // The null check gives a clear "rootView" message before the cast below can run.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException before any binding is built.
    FrameLayout fragmentContainer = (FrameLayout) rootView;

    return new UserBindExpertBinding((FrameLayout) rootView, fragmentContainer);
  }
}
