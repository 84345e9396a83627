/*
 * Binds view_type_group_bottom, whose binding exposes only its LinearLayout root. bind performs no
 * lookups, just a null check and a cast.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.evrodor.doctor.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
public final class ViewTypeGroupBottomBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ViewTypeGroupBottomBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTypeGroupBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTypeGroupBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the LinearLayout root itself, which bind
    // expects. With attachToParent true, the parent must be non-null.
    View root = inflater.inflate(R.layout.view_type_group_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTypeGroupBottomBinding bind(@NonNull View rootView) {
    // The explicit null check takes the place of lookup failures, since there is nothing else to
    // find.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewTypeGroupBottomBinding((LinearLayout) rootView);
  }
}
