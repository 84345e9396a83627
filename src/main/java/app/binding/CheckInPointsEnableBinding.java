/*
 * Binds the item_check_in_points_enable_layout layout: a ShapeLinearLayout root holding a check-in
 * button and a Lottie animation view. The two inflate methods create the tree and delegate to
 * bind. bind resolves the two children in order and throws with the resource name of the first one
 * it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.doctor.R;

public final class CheckInPointsEnableBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the given root to ShapeLinearLayout, so the layout's root
     * must be that class.
     */
    @NonNull
    public final ShapeLinearLayout rootView;
    @NonNull
    public final RoundRectTextView checkInBtn;
    /**
     * Typed as LottieAnimationView, so the lookup result must be that class or a subclass, or the
     * assignment throws ClassCastException.
     */
    @NonNull
    public final LottieAnimationView icon;

    public CheckInPointsEnableBinding(@NonNull ShapeLinearLayout rootView, @NonNull RoundRectTextView checkInBtn, @NonNull LottieAnimationView icon) {
        this.rootView = rootView;
        this.checkInBtn = checkInBtn;
        this.icon = icon;
    }

    @NonNull
    @Override
    public ShapeLinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CheckInPointsEnableBinding bind(@NonNull View rootView) {
        // Holds whichever of the two IDs is being looked up when a miss sends control to the
        // throw.
        int id;
        missingId: {
            id = R.id.check_in_btn;
            RoundRectTextView checkInBtn = ViewBindings.findChildViewById(rootView, id);
            if (checkInBtn == null) {
                break missingId;
            }

            id = com.youth.banner.R.id.icon;
            LottieAnimationView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            // Only reached when both lookups returned views.
            return new CheckInPointsEnableBinding((ShapeLinearLayout) rootView, checkInBtn, icon);
        }
        // The message uses the full resource name of the ID that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CheckInPointsEnableBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static CheckInPointsEnableBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        // The view is built detached; addView below attaches it only when attachToRoot is true.
        View root = inflater.inflate(R.layout.item_check_in_points_enable_layout, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }

        return bind(root);
    }

}
