/*
 * Gives typed access to the overdue notice records layout: a FrameLayout root holding an
 * empty-state view and a lazy list view. The inflate overloads load the layout and pass its root
 * to bind. bind finds the empty view and then the list by id, and builds the binding only if both
 * are present. A missing child makes bind throw a NullPointerException naming its resource, so
 * both fields are always set on a finished binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.evrodor.common.widget.EmptyView;
import com.evrodor.common.widget.list.LazyListView;
import com.evrodor.doctor.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class NextPlanOverdueNoticeRecordsBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final EmptyView emptyView;

    @NonNull
    public final LazyListView lazyList;

    public NextPlanOverdueNoticeRecordsBinding(@NonNull FrameLayout root,
            @NonNull EmptyView emptyView, @NonNull LazyListView lazyList) {
        this.root = root;
        this.emptyView = emptyView;
        this.lazyList = lazyList;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static NextPlanOverdueNoticeRecordsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching; the caller must add the root to a view tree.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NextPlanOverdueNoticeRecordsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent gives the root its layout params without attaching it; the later
        // addView attaches only when requested and fails if parent is null then.
        View root = inflater.inflate(R.layout.fragment_next_plan_overdue_notice_records, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NextPlanOverdueNoticeRecordsBinding bind(@NonNull View rootView) {
        int id;
        // Each id is stored before its lookup, so breaking out leaves the failing one; if
        // empty_view exists and lazy_list does not, the message names lazy_list.
        missingId: {
            id = R.id.empty_view;
            EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.lazy_list;
            LazyListView lazyList = ViewBindings.findChildViewById(rootView, id);
            if (lazyList == null) {
                break missingId;
            }

            // The cast assumes the root is a FrameLayout; another root type throws a
            // ClassCastException at this point.
            return new NextPlanOverdueNoticeRecordsBinding((FrameLayout) rootView, emptyView, lazyList);
        }
        // Only a break reaches this line, so id names the first child not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
