/*
 * Binds the dynamic_immunization_moments layout, whose FrameLayout root holds two custom views
 * found by R.id.im_moment and R.id.im_moment_bind. The field names differ from the ids: im_moment
 * is stored as immunizationMoment and im_moment_bind as immunizationMomentBind. The constructor
 * takes them as imMoment and imMomentBind. bind resolves both views, throws if either is missing,
 * and then constructs the binding.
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

import com.evrodor.doctor.R;
import com.evrodor.doctor.module.main.module.home.widget.HomeImmunizationBindZjsView;
import com.evrodor.doctor.module.main.module.home.widget.HomeImmunizationMomentView;

public final class ImmunizationMomentsBinding implements ViewBinding {
   // region 源码中的字段信息，对应XML中的节点
    @NonNull
   public final FrameLayout rootView;
         @NonNull
   public final HomeImmunizationMomentView immunizationMoment;
         /**
          * Receives the constructor's third argument. The two child parameters have different
          * types, so passing them in swapped order fails to compile instead of silently mixing
          * them up.
          */
         @NonNull
   public final HomeImmunizationBindZjsView immunizationMomentBind;
    // endregion 源码中的字段信息，对应XML中的节点

    public ImmunizationMomentsBinding(@NonNull FrameLayout rootView, @NonNull HomeImmunizationMomentView imMoment, @NonNull HomeImmunizationBindZjsView imMomentBind) {
                      this.rootView = rootView;
                                        this.immunizationMoment = imMoment;
                                        this.immunizationMomentBind = imMomentBind;
                  }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
  public static ImmunizationMomentsBinding bind(@NonNull View rootView) {
     // region 源码中要绑定的ID信息
          int id;
          // Lookup order is im_moment, then im_moment_bind. With both absent, the exception names
          // im_moment.
          missingId: {
                      id = R.id.im_moment;
                      HomeImmunizationMomentView immunizationMoment = (HomeImmunizationMomentView) ViewBindings.findChildViewById(rootView, id);
                        if (immunizationMoment == null) {
                                 break missingId;
                             }
                      id = R.id.im_moment_bind;
                      HomeImmunizationBindZjsView immunizationMomentBind = (HomeImmunizationBindZjsView) ViewBindings.findChildViewById(rootView, id);
                        if (immunizationMomentBind == null) {
                                 break missingId;
                             }
                  // endregion 源码中要绑定的ID信息

          return new ImmunizationMomentsBinding((FrameLayout) rootView, immunizationMoment, immunizationMomentBind);
                  }
          // Reached only by a break from the block above. The resource name of the unfound id
          // becomes part of the exception message.
          String missingId = rootView.getResources().getResourceName(id);
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
    @NonNull
  public static ImmunizationMomentsBinding inflate(@NonNull LayoutInflater inflater) {
              return inflate(inflater, null, false);
      }
  @NonNull
  public static ImmunizationMomentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
              // Inflates detached even when attaching is requested; the explicit addView that
              // follows does the attaching.
              View root = inflater.inflate(R.layout.dynamic_immunization_moments, parent, false);
              if (attachToParent) {
                      parent.addView(root);
                  }
              return bind(root);
          }
}
