/*
 * Inflates the list top holder layout and wraps its root view with no child references. bind has
 * nothing to look up and accepts a root of any View type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrodor.doctor.R;

public final class ListTopHolderViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public ListTopHolderViewBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ListTopHolderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListTopHolderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, because the inflated root is then
    // added to it below.
    View root = inflater.inflate(R.layout.list_top_holder_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListTopHolderViewBinding bind(@NonNull View rootView) {
    // The only check bind makes: it rejects a null root despite the annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ListTopHolderViewBinding(rootView);
  }
}
