/*
 * Wraps lazy_list_view, whose root is itself a LazyListView, so there are no children to find:
 * bind only checks the root for null and casts it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evrodor.common.widget.list.LazyListView;
import com.evrodor.doctor.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
public final class LazyListViewBinding implements ViewBinding {
  @NonNull
  public final LazyListView rootView;

  /**
   * Same object as rootView, because bind passes the root for both parameters.
   */
  @NonNull
  public final LazyListView recyclerView;

  public LazyListViewBinding(@NonNull LazyListView rootView, @NonNull LazyListView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LazyListView getRoot() {
    return rootView;
  }

  @NonNull
  public static LazyListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LazyListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lazy_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LazyListViewBinding bind(@NonNull View rootView) {
    // A null root throws a NullPointerException with the message rootView before any cast. A root
    // of another type fails the cast with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LazyListViewBinding((LazyListView) rootView, (LazyListView) rootView);
  }
}
