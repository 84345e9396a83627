/*
 * Wraps the fragment_grow_equity_service layout, a FrameLayout root with two required children, in
 * a binding object. inflate builds the tree and calls bind. bind resolves emptyView and
 * ivDescription by id and throws if either is absent, so callers receive both views or an
 * exception, never a partial binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.common.widget.EmptyView;
import com.evrodor.common.widget.RemoteImageView;
import com.evrodor.doctor.R;

public final class GrowEquityServiceBinding implements ViewBinding {
   // region 源码中的字段信息，对应XML中的节点
       @NonNull
   public final FrameLayout rootView;
         /**
          * Found by R.id.empty_view. EmptyView and RemoteImageView come from the common widget
          * package, so bind's casts hold only if the layout declares exactly those classes.
          */
         @NonNull
   public final EmptyView emptyView;
         @NonNull
   public final RemoteImageView ivDescription;
    // endregion 源码中的字段信息，对应XML中的节点

    public GrowEquityServiceBinding(@NonNull FrameLayout rootView, @NonNull EmptyView emptyView, @NonNull RemoteImageView ivDescription) {
                      this.rootView = rootView;
                                        this.emptyView = emptyView;
                                        this.ivDescription = ivDescription;
                  }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
  public static GrowEquityServiceBinding bind(@NonNull View rootView) {
     // region 源码中要绑定的ID信息
          int id;
          // emptyView is looked up first, so when both views are missing the exception names
          // empty_view.
          missingId: {
                      id = R.id.empty_view;
                      EmptyView emptyView = (EmptyView) ViewBindings.findChildViewById(rootView, id);
                        if (emptyView == null) {
                                 break missingId;
                             }
                      id = R.id.iv_description;
                      RemoteImageView ivDescription = (RemoteImageView) ViewBindings.findChildViewById(rootView, id);
                        if (ivDescription == null) {
                                 break missingId;
                             }
                  // endregion 源码中要绑定的ID信息

          return new GrowEquityServiceBinding((FrameLayout) rootView, emptyView, ivDescription);
                  }
          // Runs only after a break, with id still set to the lookup that returned null.
          String missingId = rootView.getResources().getResourceName(id);
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
    @NonNull
  public static GrowEquityServiceBinding inflate(@NonNull LayoutInflater inflater) {
              return inflate(inflater, null, false);
      }
  @NonNull
  public static GrowEquityServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
              // The root is cast to FrameLayout in bind. A layout with a different root class
              // fails at that cast, after both child lookups have succeeded.
              View root = inflater.inflate(R.layout.fragment_grow_equity_service, parent, false);
              if (attachToParent) {
                      parent.addView(root);
                  }
              return bind(root);
          }
}
