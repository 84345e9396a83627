/*
 * Wraps the activity_bean_detail_list layout, whose root is itself a PtrLazyListView, so no child
 * lookup is needed. Both inflate overloads create the view and pass it to bind, which casts it and
 * stores the same instance as root and as list.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrodor.common.widget.list.PtrLazyListView;
import com.evrodor.doctor.R;

public final class ActivityBeanDetailListBinding implements ViewBinding {

  @NonNull
  public final PtrLazyListView root;

  /**
   * Same instance as root, since bind passes the one cast view twice.
   */
  @NonNull
  public final PtrLazyListView list;

  public ActivityBeanDetailListBinding(@NonNull PtrLazyListView root,
      @NonNull PtrLazyListView list) {
    this.root = root;
    this.list = list;
  }

  @NonNull
  @Override
  public PtrLazyListView getRoot() {
    return root;
  }

  @NonNull
  public static ActivityBeanDetailListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
       }

  @NonNull
  public static ActivityBeanDetailListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater only uses parent for layout params; attaching happens
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_bean_detail_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBeanDetailListBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    PtrLazyListView list = (PtrLazyListView) rootView;

    return new ActivityBeanDetailListBinding((PtrLazyListView) rootView, list);
  }

}
