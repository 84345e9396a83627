/*
 * Binds the item_choose_certification_biz layout, a ShapeFrameLayout root with a CheckBox and an
 * option name text, to final fields. bind resolves checkbox and then option_name and builds the
 * holder only when both are present; otherwise it throws a NullPointerException with the resource
 * name of the missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeFrameLayout;
import com.rey.material.widget.CheckBox;
import com.evrodor.doctor.R;

public final class ItemChooseCertificationBizBinding implements ViewBinding {
    @NonNull
    public final ShapeFrameLayout root;

    /**
     * The CheckBox type is the one from com.rey.material.widget, not android.widget, so the view
     * under this id must be that class or a subclass, or bind throws ClassCastException.
     */
    @NonNull
    public final CheckBox checkbox;

    @NonNull
    public final TextView optionName;

    public ItemChooseCertificationBizBinding(@NonNull ShapeFrameLayout rootView,
            @NonNull CheckBox checkbox, @NonNull TextView optionName) {
        this.root = rootView;
        this.checkbox = checkbox;
        this.optionName = optionName;
    }

    @Override
    @NonNull
    public ShapeFrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemChooseCertificationBizBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChooseCertificationBizBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params at inflation; the root is added to it below and
        // only when attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.item_choose_certification_biz, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChooseCertificationBizBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.checkbox;
            CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
            if (checkbox == null) {
                break missingId;
            }

            id = R.id.option_name;
            TextView optionName = ViewBindings.findChildViewById(rootView, id);
            if (optionName == null) {
                break missingId;
            }

            // The root must be a ShapeFrameLayout, or this cast throws after both children were
            // found.
            return new ItemChooseCertificationBizBinding((ShapeFrameLayout) rootView, checkbox, optionName);
        }
        // If checkbox is absent, the message names checkbox whether or not option_name exists,
        // because the second lookup never runs.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
