/*
 * Holds typed references to an item whose ConstraintLayout root contains two RemoteImageViews, a
 * RoundRectTextView and a TextView. inflate creates the item and hands its root to bind. bind
 * looks up the four children in a fixed order and stops at the first one that is absent, throwing
 * an exception that carries its resource name. Because every field is final, one instance serves
 * exactly one inflated view, so a recycled view must keep the binding it was first given.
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
import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.doctor.R;

public final class ItemFunctionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RemoteImageView ivIcon;

    @NonNull
    public final RemoteImageView supIcon;

    @NonNull
    public final RoundRectTextView supText;

    @NonNull
    public final TextView tvName;

    public ItemFunctionBinding(@NonNull ConstraintLayout root, @NonNull RemoteImageView ivIcon, @NonNull RemoteImageView supIcon, @NonNull RoundRectTextView supText, @NonNull TextView tvName) {
        this.root = root;
        this.ivIcon = ivIcon;
        this.supIcon = supIcon;
        this.supText = supText;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemFunctionBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces an item with no parent and no attachment; a list adapter or other caller is
        // expected to add it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFunctionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the item root rather than the parent.
        // Any attaching is done explicitly afterwards, which requires a non-null parent.
        View root = inflater.inflate(R.layout.item_function, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFunctionBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing id is reported.
        int id;
        missingId: {
            // The order of lookups decides which id is reported. If iv_icon and sup_icon both
            // exist but sup_text does not, id is R.id.sup_text at the break, and tv_name is never
            // checked.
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

            id = R.id.sup_text;
            RoundRectTextView supText = ViewBindings.findChildViewById(rootView, id);
            if (supText == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // Reached only when all four lookups succeeded. The cast throws ClassCastException if
            // the root is not a ConstraintLayout.
            return new ItemFunctionBinding((ConstraintLayout) rootView, ivIcon, supIcon, supText,
                    tvName);
        }
        // getResourceName maps the last id tried to its package:type/entry name for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
