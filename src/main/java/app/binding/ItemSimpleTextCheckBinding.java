/*
 * Wraps a simple text-with-checkbox row whose root is a RelativeLayout holding a checkbox and an
 * AppCompat text view. bind looks up cb_check and then tv_check, and throws with the resource name
 * of the first one missing. inflate and inflateAttached inflate the layout without attaching it,
 * add it to the parent when asked, and return bind's result.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rey.material.widget.CheckBox;
import com.evrodor.doctor.R;

public final class ItemSimpleTextCheckBinding implements ViewBinding {

    /**
     * 根布局
     */
    @NonNull
    public final RelativeLayout root;

    /**
     * 复选框
     */
    @NonNull
    public final CheckBox checkBox;

    /**
     * check文本
     */
    @NonNull
    public final AppCompatTextView checkText;

    public ItemSimpleTextCheckBinding(
            @NonNull RelativeLayout rootView,
            @NonNull CheckBox cb,
            @NonNull AppCompatTextView tvCheck
    ) {
        this.root = rootView;
        this.checkBox = cb;
        this.checkText = tvCheck;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemSimpleTextCheckBinding bind(@NonNull View rootView) {
        // The checkbox id here is cb_check, not the cb id used by the other item layouts in this
        // package.
        int id = R.id.cb_check;
        CheckBox cb = ViewBindings.findChildViewById(rootView, id);
        if (cb != null) {
            id = R.id.tv_check;
            AppCompatTextView tvCheck = ViewBindings.findChildViewById(rootView, id);
            if (tvCheck != null) {
                // The cast requires the bound root to be a RelativeLayout. A root of another class
                // fails with ClassCastException rather than the missing-view message.
                return new ItemSimpleTextCheckBinding(
                        (RelativeLayout) rootView,
                        cb,
                        tvCheck);
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ItemSimpleTextCheckBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    @NonNull
    public static ItemSimpleTextCheckBinding inflateAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching happens only through the addView below, so parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_simple_text_check, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
