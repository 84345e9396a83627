/*
 * Binds the item_layout_tools_icon layout: a ConstraintLayout root with a main icon, a second icon
 * and a title. inflate and inflateWithParent create the tree, then bind resolves iv_icon, sup_icon
 * and tv_title in that order. bind returns a holder only when all three are found; otherwise it
 * throws naming the first missing one.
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

import com.evrodor.common.widget.RemoteImageView;
import com.evrodor.doctor.R;

public final class LayoutToolsIconBinding implements ViewBinding {
    /**
     * The root passed to bind, cast to ConstraintLayout, and the value of getRoot.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final RemoteImageView ivIcon;
    /**
     * A second RemoteImageView, found under sup_icon; it must also be that class in the layout.
     */
    @NonNull
    public final RemoteImageView supIcon;
    @NonNull
    public final TextView tvTitle;

    public LayoutToolsIconBinding(@NonNull ConstraintLayout rootView, @NonNull RemoteImageView ivIcon, @NonNull RemoteImageView supIcon, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.supIcon = supIcon;
        this.tvTitle = tvTitle;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutToolsIconBinding bind(@NonNull View rootView) {
        // Updated before every lookup so the thrown message points at the exact failing view.
        int id;
        // A null from any lookup leaves the block. If sup_icon and tv_title were both missing, the
        // error would name sup_icon because it is looked up second.
        missingId: {
            id = R.id.iv_icon;
            RemoteImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.sup_icon;
            RemoteImageView supIcon = ViewBindings.findChildViewById(rootView, id);
            if (supIcon == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new LayoutToolsIconBinding((ConstraintLayout) rootView, ivIcon, supIcon, tvTitle);
        }
        // Resolves the failing ID to its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutToolsIconBinding inflate(@NonNull LayoutInflater inflater) {
        // Standalone inflation with no parent, so nothing is attached.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static LayoutToolsIconBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        // The parent shapes the root's layout parameters but is not attached here; addView below
        // does that only on request.
        View root = inflater.inflate(R.layout.item_layout_tools_icon, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }

        return bind(root);
    }

}
