/*
 * Binds one row of a growth-value list: a LinearLayout root with a state icon, a state label, a
 * title and a shaped raise label. inflate builds the row layout and passes it to bind. bind finds
 * the four children in a fixed order and builds the binding only when all of them exist; otherwise
 * it throws with the first missing id's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hjq.shape.view.ShapeTextView;
import com.evrodor.doctor.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GrowthValueItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ImageView ivState;
    /**
     * A ShapeTextView from the shape library rather than a plain TextView, so the layout entry
     * with this id must be of that type.
     */
    @NonNull
    public final ShapeTextView tvRaise;
    @NonNull
    public final TextView tvState;
    @NonNull
    public final TextView tvTitle;

    /**
     * Stores the given views unchecked; bind is what guarantees each one was found.
     */
    public GrowthValueItemBinding(
        @NonNull LinearLayout rootView,
        @NonNull ImageView ivState,
        @NonNull ShapeTextView tvRaise,
        @NonNull TextView tvState,
        @NonNull TextView tvTitle
    ) {
        this.root = rootView;
        this.ivState = ivState;
        this.tvRaise = tvRaise;
        this.tvState = tvState;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static GrowthValueItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating without a parent leaves the root without LayoutParams until it is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GrowthValueItemBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Always inflates unattached, so the parent only provides LayoutParams and bind gets the
        // row's own root.
        View root = inflater.inflate(R.layout.item_collect_growth_value_item, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GrowthValueItemBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // Because id is set before each lookup, a missing tv_state, with iv_state and tv_raise
        // found, breaks out with id equal to R.id.tv_state.
        missingId: {
            id = R.id.iv_state;
            ImageView ivState = ViewBindings.findChildViewById(rootView, id);
            if (ivState == null) {
                break missingId;
            }

            id = R.id.tv_raise;
            ShapeTextView tvRaise = ViewBindings.findChildViewById(rootView, id);
            if (tvRaise == null) {
                break missingId;
            }

            id = R.id.tv_state;
            TextView tvState = ViewBindings.findChildViewById(rootView, id);
            if (tvState == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires the row root to be a LinearLayout; any other root type throws
            // ClassCastException.
            return new GrowthValueItemBinding((LinearLayout) rootView, ivState, tvRaise, tvState,
                tvTitle);
        }
        // Resolves the id left by the break into a readable name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
