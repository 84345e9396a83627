/*
 * Wraps view_type_suggest, whose only typed reference is its RelativeLayout root, so bind performs
 * no child lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.evrodor.doctor.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
public final class ViewTypeSuggestBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public ViewTypeSuggestBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTypeSuggestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root gets the parent's layout parameters without being attached, and is added only when
   * attachToParent is true, which requires a parent.
   */
  @NonNull
  public static ViewTypeSuggestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_type_suggest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTypeSuggestBinding bind(@NonNull View rootView) {
    // A null root throws a NullPointerException with the message rootView; otherwise the root must
    // be a RelativeLayout for the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewTypeSuggestBinding((RelativeLayout) rootView);
  }
}
