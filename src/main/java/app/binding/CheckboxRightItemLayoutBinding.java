/*
 * Wraps the checkbox-right list item layout, exposing its checkbox, divider line and name label
 * beneath a FrameLayout root. bind resolves cb, item_divider and name_tv in that order and builds
 * the holder only when all three are found. inflate and inflateAttached inflate the layout without
 * attaching it, attach it on request and pass the root to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rey.material.widget.CheckBox;
import com.evrodor.doctor.R;

public final class CheckboxRightItemLayoutBinding implements ViewBinding {

    /**
     * The same object as the view given to bind, cast to FrameLayout; getRoot returns it.
     */
    @NonNull
    public final FrameLayout root;

    /**
     * A checkbox from the Rey material widget library, found by the id cb.
     */
    @NonNull
    public final CheckBox checkBox;

    /**
     * Typed as a plain View, so any view class may back item_divider in the layout.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final TextView nameText;

    public CheckboxRightItemLayoutBinding(
            @NonNull FrameLayout rootView,
            @NonNull CheckBox cb,
            @NonNull View itemDivider, @NonNull TextView nameTv) {
        this.root = rootView;
        this.checkBox = cb;
        this.divider = itemDivider;
        this.nameText = nameTv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static CheckboxRightItemLayoutBinding bind(@NonNull View rootView) {
        int id = R.id.cb;
        CheckBox cb = ViewBindings.findChildViewById(rootView, id);
        if (cb != null) {
            id = R.id.item_divider;
            View itemDivider = ViewBindings.findChildViewById(rootView, id);
            if (itemDivider != null) {
                id = R.id.name_tv;
                TextView nameTv = ViewBindings.findChildViewById(rootView, id);
                if (nameTv != null) {
                    return new CheckboxRightItemLayoutBinding(
                            (FrameLayout) rootView,
                            cb,
                            itemDivider,
                            nameTv);
                }
            }
        }
        // Only reached when a lookup fails, and id then names the first missing child; for
        // example, item_divider when cb exists but the divider does not.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static CheckboxRightItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    @NonNull
    public static CheckboxRightItemLayoutBinding inflateAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // If attachToParent is true the parent must not be null, because the explicit addView
        // below does the attaching.
        View root = inflater.inflate(R.layout.checkbox_right_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
