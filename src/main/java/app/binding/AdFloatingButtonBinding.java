/*
 * Holds direct references to a floating ad button's image, its container and its close button.
 * inflate loads the layout and hands the root to bind. bind looks up each required child by id and
 * builds the binding only when all three are found; otherwise it throws an exception naming the
 * first missing id. getRoot returns the outer FrameLayout that holds these views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.common.widget.RemoteImageView;
import com.evrodor.doctor.R;

public final class AdFloatingButtonBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final RemoteImageView adImage;

    @NonNull
    public final RelativeLayout buttonContainer;

    @NonNull
    public final ImageView closeButton;

    public AdFloatingButtonBinding(@NonNull FrameLayout rootView, @NonNull RemoteImageView adIv,
            @NonNull RelativeLayout btnContainer, @NonNull ImageView closeBtn) {
        this.rootView = rootView;
        this.adImage = adIv;
        this.buttonContainer = btnContainer;
        this.closeButton = closeBtn;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdFloatingButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdFloatingButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params to the inflater; the view is added to it by the
        // explicit addView, and only when attachToParent is true.
        View root = inflater.inflate(R.layout.ad_operations_floating_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdFloatingButtonBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // The labeled block lets each failed lookup jump straight to the error path with id still
        // holding the failing resource; reaching the return means every lookup succeeded.
        missingId:
        {
            id = R.id.ad_iv;
            RemoteImageView adIv = ViewBindings.findChildViewById(rootView, id);
            if (adIv == null) {
                break missingId;
            }

            id = R.id.btn_container;
            RelativeLayout btnContainer = ViewBindings.findChildViewById(rootView, id);
            if (btnContainer == null) {
                break missingId;
            }

            id = R.id.close_btn;
            ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
            if (closeBtn == null) {
                break missingId;
            }

            // The root is cast only after the lookups, so a root that is not a FrameLayout throws
            // ClassCastException instead of the missing-view message.
            return new AdFloatingButtonBinding((FrameLayout) rootView, adIv, btnContainer, closeBtn);
        }
        // Example: if both btn_container and close_btn are absent, the block stops at
        // btn_container, so the message names only that id, in the package:type/entry form
        // getResourceName returns.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
