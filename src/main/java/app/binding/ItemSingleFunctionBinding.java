/*
 * Binds the item_single_function layout, exposing a ConstraintLayout root with two
 * RemoteImageViews, two RoundRectTextViews and two TextViews. inflate builds the view tree,
 * optionally attaches it, and hands the root to bind. bind resolves the six children by id in a
 * nested chain and constructs the binding only when all are present. Otherwise it throws a
 * NullPointerException that names the first missing id.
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

public final class ItemSingleFunctionBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RemoteImageView ivIcon;

    @NonNull
    public final RemoteImageView supIcon;

    @NonNull
    public final RoundRectTextView supText;

    @NonNull
    public final RoundRectTextView tvCheck;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvName;

    public ItemSingleFunctionBinding(@NonNull ConstraintLayout rootView, @NonNull RemoteImageView ivIcon, @NonNull RemoteImageView supIcon, @NonNull RoundRectTextView supText, @NonNull RoundRectTextView tvCheck, @NonNull TextView tvDesc, @NonNull TextView tvName) {
        this.root = rootView;
        this.ivIcon = ivIcon;
        this.supIcon = supIcon;
        this.supText = supText;
        this.tvCheck = tvCheck;
        this.tvDesc = tvDesc;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemSingleFunctionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSingleFunctionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is given to the inflater only for layout parameters. The explicit addView does
        // the attaching and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_single_function, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSingleFunctionBinding bind(@NonNull View rootView) {
        int id;
        // The lookup order is iv_icon, sup_icon, sup_text, tv_check, tv_desc, tv_name. Since id is
        // assigned just before each lookup, a layout lacking only tv_check ends the block with id
        // equal to tv_check.
        missingId: {
            id = R.id.iv_icon;
            // findChildViewById searches below the root rather than the root itself. The cast
            // throws ClassCastException if the view with this id is not a RemoteImageView.
            RemoteImageView ivIcon = (RemoteImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivIcon != null) {
                id = R.id.sup_icon;
                RemoteImageView supIcon = (RemoteImageView) ViewBindings.findChildViewById(rootView, id);
                if (supIcon != null) {
                    id = R.id.sup_text;
                    RoundRectTextView supText = (RoundRectTextView) ViewBindings.findChildViewById(rootView, id);
                    if (supText != null) {
                        id = R.id.tv_check;
                        RoundRectTextView tvCheck = (RoundRectTextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvCheck != null) {
                            id = R.id.tv_desc;
                            TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (tvDesc != null) {
                                id = R.id.tv_name;
                                TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (tvName != null) {
                                    // Every field is non-null at this point, and the root cast
                                    // requires a ConstraintLayout.
                                    return new ItemSingleFunctionBinding((ConstraintLayout) rootView, ivIcon, supIcon, supText, tvCheck, tvDesc, tvName);
                                }
                                // Every break leaves id at the last lookup tried, which is the one
                                // that returned null.
                                break missingId;
                            }
                            break missingId;
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
        }
        // The error message uses the resource name of id rather than its integer value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
