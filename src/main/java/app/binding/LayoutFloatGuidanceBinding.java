/*
 * Wraps the floating guidance layout. Its root and its inner manual block are both
 * ShapeRelativeLayout views from the hjq shape library, and it also holds a guidance text view.
 * bind finds srl_manual and then tv_guidance under the root, and fails with the missing resource
 * name if either is absent. inflate and inflateAttached inflate the layout without attaching it,
 * attach it on request and end in bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.evrodor.doctor.R;

public final class LayoutFloatGuidanceBinding implements ViewBinding {

    /**
     * 根布局
     */
    @NonNull
    public final ShapeRelativeLayout root;

    /**
     * manual布局
     */
    @NonNull
    public final ShapeRelativeLayout manualLayout;

    /**
     * 引导提示文案
     */
    @NonNull
    public final AppCompatTextView guidanceText;

    /**
     * root and manualLayout share a type but are different views: root is the view passed to bind,
     * and manualLayout is the child found under srl_manual.
     */
    public LayoutFloatGuidanceBinding(
            @NonNull ShapeRelativeLayout rootView,
            @NonNull ShapeRelativeLayout srlManual,
            @NonNull AppCompatTextView tvGuidance) {
        root = rootView;
        manualLayout = srlManual;
        guidanceText = tvGuidance;
    }

    @Override
    @NonNull
    public ShapeRelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static LayoutFloatGuidanceBinding bind(@NonNull View rootView) {
        int id = R.id.srl_manual;
        ShapeRelativeLayout srlManual = ViewBindings.findChildViewById(rootView, id);
        if (srlManual != null) {
            id = R.id.tv_guidance;
            AppCompatTextView tvGuidance = ViewBindings.findChildViewById(rootView, id);
            if (tvGuidance != null) {
                return new LayoutFloatGuidanceBinding(
                        (ShapeRelativeLayout) rootView,
                        srlManual,
                        tvGuidance);
            }
        }
        // id holds srl_manual if the first lookup failed, and tv_guidance if only the second did.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static LayoutFloatGuidanceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    @NonNull
    public static LayoutFloatGuidanceBinding inflateAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, when given, only shapes the layout params. It must be non-null if attachToParent
        // is true, because addView is called on it.
        View root = inflater.inflate(R.layout.layout_float_guidance, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
