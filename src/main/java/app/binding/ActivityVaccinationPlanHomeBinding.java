/*
 * Wraps the vaccination-plan home layout: a LinearLayout root holding a content frame and an empty
 * view. bind finds the content frame first and the empty view second, and throws with the resource
 * name of whichever lookup fails first. Both inflate methods inflate the layout without attaching
 * it, attach it on request and end in bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.common.widget.EmptyView;
import com.evrodor.doctor.R;

public final class ActivityVaccinationPlanHomeBinding implements ViewBinding {

    /**
     * 根布局
     */
    @NonNull
    public final LinearLayout root;

    /**
     * 内容布局
     */
    @NonNull
    public final FrameLayout contentFrame;

    /**
     * 空布局
     */
    @NonNull
    public final EmptyView emptyView;

    public ActivityVaccinationPlanHomeBinding(
            @NonNull LinearLayout rootView,
            @NonNull FrameLayout contentFrame,
            @NonNull EmptyView homeEmptyView) {
        root = rootView;
        this.contentFrame = contentFrame;
        // The home_empty_view child is exposed under the shorter field name emptyView.
        emptyView = homeEmptyView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityVaccinationPlanHomeBinding bind(@NonNull View rootView) {
        int id = R.id.content_frame;
        FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
        if (contentFrame != null) {
            id = R.id.home_empty_view;
            EmptyView homeEmptyView = ViewBindings.findChildViewById(rootView, id);
            if (homeEmptyView != null) {
                return new ActivityVaccinationPlanHomeBinding(
                        (LinearLayout) rootView,
                        contentFrame,
                        homeEmptyView);
            }
        }
        // The message uses the id from the last lookup tried: content_frame if the frame was
        // missing, otherwise home_empty_view.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ActivityVaccinationPlanHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    @NonNull
    public static ActivityVaccinationPlanHomeBinding inflateAttached(@NonNull LayoutInflater inflater,
                                                                     @Nullable ViewGroup parent,
                                                                     boolean attachToParent) {
        // With attachToParent true the parent must be non-null, because addView is called on it
        // after inflation.
        View root = inflater.inflate(R.layout.activity_vaccination_plan_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
