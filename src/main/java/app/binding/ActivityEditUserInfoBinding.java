/*
 * Builds a holder for the edit-user-info layout, either by inflating the layout resource or by
 * wrapping a root that is already inflated, and then finds the one required list view inside it.
 * inflate delegates to inflateAttached, which inflates the layout without attaching it and then
 * calls bind. bind is the only place that does the child lookup and raises the missing-view
 * failure, so every way of creating the holder ends in the same check.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrodor.doctor.R;

public final class ActivityEditUserInfoBinding implements ViewBinding {

    /**
     * 根布局
     */
    @NonNull
    public final RelativeLayout root;

    /**
     * 列表控件
     */
    @NonNull
    public final RecyclerView recyclerView;

    public ActivityEditUserInfoBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView recyclerView) {
        root = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityEditUserInfoBinding bind(@NonNull View rootView) {

        // A missing list view is fatal. The exception message carries the full resource name from
        // getResourceName, so the log shows which id the layout lacks.
        int id = R.id.recycler_view;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast assumes the top view of the bound hierarchy is a RelativeLayout; any other root
        // type throws ClassCastException here.
        return new ActivityEditUserInfoBinding(
                (RelativeLayout) rootView,
                recyclerView);
    }

    @NonNull
    public static ActivityEditUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    @NonNull
    public static ActivityEditUserInfoBinding inflateAttached(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent,
                                                              boolean attachToParent) {
        // Inflating with attachToRoot false still lets the parent supply matching layout params,
        // and the later addView keeps them. parent must be non-null whenever attachToParent is
        // true, because addView is called on it.
        View root = inflater.inflate(R.layout.activity_edit_user_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
