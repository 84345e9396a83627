/*
 * Binds activity_system, whose root view is itself a PtrLazyListView, so there are no child
 * lookups. Both inflate overloads pass the inflated root straight to bind.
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

public final class SystemBinding implements ViewBinding {
   // region 源码中的字段信息，对应XML中的节点
    @NonNull
   public final PtrLazyListView rootView;
         /**
          * Holds the same object as rootView, because bind passes the root for both parameters.
          * The layout's single view is reachable under either name.
          */
         @NonNull
   public final PtrLazyListView lazyList;
    // endregion 源码中的字段信息，对应XML中的节点

    public SystemBinding(@NonNull PtrLazyListView rootView, @NonNull PtrLazyListView lazyList) {
                      this.rootView = rootView;
                                        this.lazyList = lazyList;
                  }

    @Override
    @NonNull
    public PtrLazyListView getRoot() {
        return this.rootView;
    }

    @NonNull
  public static SystemBinding bind(@NonNull View rootView) {
        // bind checks only for null and then casts. A non-null root that is not a PtrLazyListView
        // fails the cast with a ClassCastException.
        if (rootView == null) {
              throw new NullPointerException("rootView");
                }

          // The same view is cast twice, once for each field. No id is looked up, so there is no
          // missing-view error path here.
          return new SystemBinding((PtrLazyListView) rootView, (PtrLazyListView) rootView);
      }
    @NonNull
  public static SystemBinding inflate(@NonNull LayoutInflater inflater) {
              return inflate(inflater, null, false);
      }
  @NonNull
  public static SystemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
              View root = inflater.inflate(R.layout.activity_system, parent, false);
              if (attachToParent) {
                      parent.addView(root);
                  }
              return bind(root);
          }
}
