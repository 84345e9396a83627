/*
 * Binds points_view_item, a ConstraintLayout-rooted item holding a TextView, a RoundRectTextView
 * and an AnimatorNumView. bind looks the three children up in order and stops at the first miss
 * with a NullPointerException naming that id; otherwise it returns them with the root. Both
 * inflate forms create the layout unattached, optionally add it to a parent, and then bind it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.beans.widget.AnimatorNumView;

public final class PointsViewItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView pointsTitle;
    @NonNull
    public final RoundRectTextView redeemGiftsBtn;
    @NonNull
    public final AnimatorNumView totalPoint;

    public PointsViewItemBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TextView textView, @NonNull RoundRectTextView roundRectTextView, @NonNull AnimatorNumView animatorNumView) {
        this.rootView = constraintLayout;
        this.pointsTitle = textView;
        this.redeemGiftsBtn = roundRectTextView;
        this.totalPoint = animatorNumView;
    }

    @NonNull
    public static PointsViewItemBinding bind(@NonNull View view) {
        // i moves forward before each lookup; if only total_point is absent, the first two lookups
        // succeed and the message names total_point.
        int i = R.id.points_title;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.points_title);
        if (textView != null) {
            i = R.id.redeem_gifts_btn;
            RoundRectTextView roundRectTextView = (RoundRectTextView) ViewBindings.findChildViewById(view, R.id.redeem_gifts_btn);
            if (roundRectTextView != null) {
                i = R.id.total_point;
                // Cast to AnimatorNumView, so the layout must declare that class or a subclass of
                // it at this id.
                AnimatorNumView animatorNumView = (AnimatorNumView) ViewBindings.findChildViewById(view, R.id.total_point);
                if (animatorNumView != null) {
                    // The root must be a ConstraintLayout; it is cast only after all three
                    // children are found.
                    return new PointsViewItemBinding((ConstraintLayout) view, textView, roundRectTextView, animatorNumView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static PointsViewItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Null parent and no attaching, so the root gets no layout params from a parent.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static PointsViewItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false so the inflated item root, not the parent, reaches bind.
        View inflate = layoutInflater.inflate(R.layout.points_view_item, viewGroup, false);
        if (attachToParent) {
            // Requires a non-null viewGroup when attachToParent is true; the view is added before
            // bind, so a bind failure leaves it attached.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
