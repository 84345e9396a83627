/*
 * Wraps the item_add_cert_btn layout, whose root ShapeLinearLayout is the only view it exposes,
 * under two fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.evrodor.doctor.R;

public final class AddCertBtnBinding implements ViewBinding {

    @NonNull
    public final ShapeLinearLayout rootView;

    /**
     * Same object as rootView; bind does no child lookup for it.
     */
    @NonNull
    public final ShapeLinearLayout addImageView;

    public AddCertBtnBinding(@NonNull ShapeLinearLayout rootView,
            @NonNull ShapeLinearLayout addImageView) {
        this.rootView = rootView;
        this.addImageView = addImageView;
    }

    @Override
    @NonNull
    public ShapeLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddCertBtnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddCertBtnBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the addView below, which needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_add_cert_btn, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddCertBtnBinding bind(@NonNull View rootView) {
        // This explicit guard runs despite the annotation, so a null root fails with a message
        // naming the parameter rather than at the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the inflated root is not a ShapeLinearLayout.
        ShapeLinearLayout addImageView = (ShapeLinearLayout) rootView;

        return new AddCertBtnBinding((ShapeLinearLayout) rootView, addImageView);
    }
}
