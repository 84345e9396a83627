/*
 * Wraps the bind_base_info_view layout, a LinearLayout with no child views that need references,
 * so the binding carries only its root; inflate builds the view and defers to bind, which just
 * checks and casts the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.evrodor.doctor.R;

public final class BindBaseInfoViewBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  public final LinearLayout rootView;

  public BindBaseInfoViewBinding(@androidx.annotation.NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static BindBaseInfoViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static BindBaseInfoViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bind_base_info_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static BindBaseInfoViewBinding bind(@androidx.annotation.NonNull View rootView) {
    // No child lookups happen here, so this check is the only guard against a null root. The cast
    // below throws ClassCastException if the root is not a LinearLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BindBaseInfoViewBinding((LinearLayout) rootView);
  }
}
