/*
 * Holds the item_historical_threshold layout's LinearLayout root together with its content_layout
 * container and threshold_mask_tip text. inflate produces the tree and bind resolves the two
 * children in that order, throwing a NullPointerException that names the first id not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.doctor.R;

public final class ItemHistoricalThresholdBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final TextView thresholdMaskTip;

    /**
     * The constructor stores the views unchecked; only bind guarantees they come from one inflated
     * tree.
     */
    public ItemHistoricalThresholdBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout contentLayout, @NonNull TextView thresholdMaskTip) {
        this.root = rootView;
        this.contentLayout = contentLayout;
        this.thresholdMaskTip = thresholdMaskTip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemHistoricalThresholdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHistoricalThresholdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root parent's layout params while
        // returning the root itself; attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.item_historical_threshold, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHistoricalThresholdBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.content_layout;
            // A view under content_layout that is not a RelativeLayout throws ClassCastException
            // on this assignment rather than producing null.
            RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.threshold_mask_tip;
            TextView thresholdMaskTip = ViewBindings.findChildViewById(rootView, id);
            if (thresholdMaskTip == null) {
                break missingId;
            }

            // Reached only when both lookups succeeded; a root other than a LinearLayout throws
            // ClassCastException here.
            return new ItemHistoricalThresholdBinding((LinearLayout) rootView, contentLayout, thresholdMaskTip);
        }
        // Example: with content_layout present but threshold_mask_tip absent, id is
        // R.id.threshold_mask_tip at the break, and that name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
