/*
 * Wraps the check-in success dialog layout, whose root is a FrameLayout, together with seven
 * descendants found by id. The inflate overloads build the view tree from the layout resource and
 * pass it to bind. bind resolves each child in turn and either builds the binding or throws,
 * naming the first id that is absent. Callers show getRoot and fill in text and images through the
 * public final fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.doctor.R;

public final class CheckInsSucceedDialogBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /**
     * This is the same object as rootView, because bind assigns the cast root to both fields. A
     * change made through either reference affects the one view.
     */
    @NonNull
    public final FrameLayout background;

    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final TextView continuousCheckInsTv;

    @NonNull
    public final ImageView doudouIcon;

    @NonNull
    public final ImageView flashIcon;

    @NonNull
    public final ImageView lightAndShadowBg;

    @NonNull
    public final TextView rewardPoints;

    @NonNull
    public final TextView tipsTv;

    public CheckInsSucceedDialogBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout background, @NonNull ConstraintLayout content,
            @NonNull TextView continuousCheckInsTv, @NonNull ImageView doudouIcon,
            @NonNull ImageView flashIcon, @NonNull ImageView lightAndShadowBg,
            @NonNull TextView rewardPoints, @NonNull TextView tipsTv) {
        this.rootView = rootView;
        this.background = background;
        this.content = content;
        this.continuousCheckInsTv = continuousCheckInsTv;
        this.doudouIcon = doudouIcon;
        this.flashIcon = flashIcon;
        this.lightAndShadowBg = lightAndShadowBg;
        this.rewardPoints = rewardPoints;
        this.tipsTv = tipsTv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CheckInsSucceedDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CheckInsSucceedDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is called with attach set to false even when attaching, so parent only
        // supplies layout parameters and the returned view stays the layout root rather than the
        // parent. Attaching is done separately by addView, so attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.check_ins_succeed_dialog_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CheckInsSucceedDialogBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first one missing is reported by its resource name.
        int id;
        // The labelled block lets any failed lookup jump straight to the error path while id still
        // holds the id just tried. Every break follows an assignment to id, which is what lets the
        // compiler accept its use after the block.
        missingId: {
            // A root that is not a FrameLayout throws ClassCastException here, before any lookup
            // runs, rather than the missing-view error.
            FrameLayout background = (FrameLayout) rootView;

            id = R.id.content;
            ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.continuous_check_ins_tv;
            TextView continuousCheckInsTv = ViewBindings.findChildViewById(rootView, id);
            if (continuousCheckInsTv == null) {
                break missingId;
            }

            id = R.id.doudou_icon;
            ImageView doudouIcon = ViewBindings.findChildViewById(rootView, id);
            if (doudouIcon == null) {
                break missingId;
            }

            id = R.id.flash_icon;
            ImageView flashIcon = ViewBindings.findChildViewById(rootView, id);
            if (flashIcon == null) {
                break missingId;
            }

            id = R.id.light_and_shadow_bg;
            ImageView lightAndShadowBg = ViewBindings.findChildViewById(rootView, id);
            if (lightAndShadowBg == null) {
                break missingId;
            }

            id = R.id.reward_points;
            TextView rewardPoints = ViewBindings.findChildViewById(rootView, id);
            if (rewardPoints == null) {
                break missingId;
            }

            id = R.id.tips_tv;
            TextView tipsTv = ViewBindings.findChildViewById(rootView, id);
            if (tipsTv == null) {
                break missingId;
            }

            return new CheckInsSucceedDialogBinding((FrameLayout) rootView, background, content,
                    continuousCheckInsTv, doudouIcon, flashIcon, lightAndShadowBg, rewardPoints,
                    tipsTv);
        }
        // getResourceName gives the full package:type/entry form. For example, a missing content
        // view yields "Missing required view with ID: <package>:id/content".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
