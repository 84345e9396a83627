/*
 * Binds a tool grid item: a ConstraintLayout with a main icon, a second icon and a name label.
 * inflate builds the item layout and passes it to bind. bind finds the three children in a fixed
 * order and builds the binding only when all of them exist. Otherwise it throws with the resource
 * name of the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evrodor.common.widget.RemoteImageView;
import com.evrodor.doctor.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final RemoteImageView ivIcon;
    /**
     * A second RemoteImageView, separate from ivIcon, with its own id, so both icons can be set on
     * their own.
     */
    @NonNull
    public final RemoteImageView supIcon;
    @NonNull
    public final TextView tvName;

    /**
     * Assigns the views without checks; bind is the path that ensures each was found.
     */
    public ToolItemBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull RemoteImageView ivIcon,
        @NonNull RemoteImageView supIcon,
        @NonNull TextView tvName
    ) {
        this.root = rootView;
        this.ivIcon = ivIcon;
        this.supIcon = supIcon;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ToolItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's layout_ attributes are not applied until it is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolItemBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Always inflates unattached, so bind gets the item root and a given parent only supplies
        // LayoutParams.
        View root = inflater.inflate(R.layout.item_tool, parent, false);
        // A true attachToParent with a null parent throws, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolItemBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // Lookups run in the order iv_icon, sup_icon, tv_name. If iv_icon is found but sup_icon is
        // not, the break leaves id equal to R.id.sup_icon.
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

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // The cast requires the item root to be a ConstraintLayout; any other type throws
            // ClassCastException.
            return new ToolItemBinding((ConstraintLayout) rootView, ivIcon, supIcon, tvName);
        }
        // Turns the id left by the break into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
