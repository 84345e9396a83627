/*
 * Wraps the action_button layout, whose root is an ActionButton, in a ViewBinding so callers get a
 * typed handle to it. Both inflate overloads funnel into bind. bind looks up no children and only
 * casts the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.widget.ActionButton;

public final class ActionButtonBinding implements ViewBinding {
    @NonNull
    public final ActionButton root;

    public ActionButtonBinding(@NonNull ActionButton rootView) {
        this.root = rootView;
    }

    @Override
    @NonNull
    public ActionButton getRoot() {
        return root;
    }

    @NonNull
    public static ActionButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActionButtonBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets its layout parameters. Attaching is done by
        // addView below, so parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.action_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActionButtonBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root view is not an ActionButton.
        return new ActionButtonBinding((ActionButton) rootView);
    }
}
