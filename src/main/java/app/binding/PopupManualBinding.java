/*
 * Holds typed references to a popup whose ShapeLinearLayout root contains two AppCompatTextViews.
 * inflate creates the popup and passes its root to bind. bind treats the root itself as
 * sllFloatingFunc and then looks up the two text views, throwing on the first one that is missing.
 * root and sllFloatingFunc therefore always hold the same object.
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

import com.hjq.shape.layout.ShapeLinearLayout;
import com.evrodor.doctor.R;

public final class PopupManualBinding implements ViewBinding {
    @NonNull
    public final ShapeLinearLayout root;

    /**
     * Same object as root, assigned from the cast in bind rather than found by id.
     */
    @NonNull
    public final ShapeLinearLayout sllFloatingFunc;

    @NonNull
    public final AppCompatTextView tvCustomService;

    @NonNull
    public final AppCompatTextView tvHelpCenter;

    public PopupManualBinding(@NonNull ShapeLinearLayout root,
                              @NonNull ShapeLinearLayout sllFloatingFunc,
                              @NonNull AppCompatTextView tvCustomService,
                              @NonNull AppCompatTextView tvHelpCenter) {
        this.root = root;
        this.sllFloatingFunc = sllFloatingFunc;
        this.tvCustomService = tvCustomService;
        this.tvHelpCenter = tvHelpCenter;
    }

    @Override
    @NonNull
    public ShapeLinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static PopupManualBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates the popup content detached and with no parent layout params, which suits content
        // that is shown in a window rather than placed in an existing container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupManualBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater returns the popup root because attachToRoot is false, and any attaching
        // happens explicitly afterwards. This requires a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.popup_manual, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupManualBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing id is reported.
        int id;
        missingId:
        {
            // The cast comes before the lookups, so a root of another type throws
            // ClassCastException rather than the missing-view exception.
            ShapeLinearLayout sllFloatingFunc = (ShapeLinearLayout) rootView;

            // If tv_custom_service is present but tv_help_center is not, id holds
            // R.id.tv_help_center when the break leaves the block.
            id = R.id.tv_custom_service;
            AppCompatTextView tvCustomService = ViewBindings.findChildViewById(rootView, id);
            if (tvCustomService == null) {
                break missingId;
            }

            id = R.id.tv_help_center;
            AppCompatTextView tvHelpCenter = ViewBindings.findChildViewById(rootView, id);
            if (tvHelpCenter == null) {
                break missingId;
            }

            // The root is passed twice, once as root and once as sllFloatingFunc.
            return new PopupManualBinding((ShapeLinearLayout) rootView, sllFloatingFunc,
                    tvCustomService, tvHelpCenter);
        }
        // getResourceName maps the last id tried to its package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
