/*
 * Binds a layout whose root is itself a FunctionGridView; ryHospitalFunction and rootView both
 * refer to that root, so the view can be reached under either name and no child lookup is needed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrodor.doctor.R;
import com.evrodor.doctor.module.cynelin.widget.FunctionGridView;

public final class HomeDynamicFunctionBinding implements ViewBinding {
    @NonNull
    public final FunctionGridView ryHospitalFunction;

    @NonNull
    public final FunctionGridView rootView;

    public HomeDynamicFunctionBinding(@NonNull FunctionGridView rootView,
            @NonNull FunctionGridView ryHospitalFunction) {
        this.rootView = rootView;
        this.ryHospitalFunction = ryHospitalFunction;
    }

    @Override
    @NonNull
    public FunctionGridView getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeDynamicFunctionBinding bind(@NonNull View rootView) {
        // Rejects null up front; a cast of null would otherwise succeed and yield a binding whose
        // non-null fields are null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException unless the layout's root is a FunctionGridView or a subclass
        // of it.
        FunctionGridView ryHospitalFunction = (FunctionGridView) rootView;

        return new HomeDynamicFunctionBinding((FunctionGridView) rootView, ryHospitalFunction);
    }

    @NonNull
    public static HomeDynamicFunctionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeDynamicFunctionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so inflate returns the grid itself; parent only supplies layout
        // params until the addView below.
        View root = inflater.inflate(R.layout.home_dynamic_function, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
