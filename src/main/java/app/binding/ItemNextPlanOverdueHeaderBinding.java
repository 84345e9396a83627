/*
 * Wraps the item_next_plan_overdue_header layout in a ViewBinding that holds only its root View.
 * bind resolves no children, so any layout root is accepted without a cast.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrodor.doctor.R;

public final class ItemNextPlanOverdueHeaderBinding implements ViewBinding {
    @NonNull
    public final View root;

    public ItemNextPlanOverdueHeaderBinding(@NonNull View rootView) {
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ItemNextPlanOverdueHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNextPlanOverdueHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment happens through addView, so parent must be non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.item_next_plan_overdue_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNextPlanOverdueHeaderBinding bind(@NonNull View rootView) {
        // The explicit check throws a NullPointerException naming rootView when a null slips past
        // the @NonNull annotation, before a binding with a null root could exist.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemNextPlanOverdueHeaderBinding(rootView);
    }
}
