package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.evrodor.common.widget.EmptyView;
import com.evrodor.common.widget.list.LazyListView;
import com.evrodor.doctor.R;

import j.o0_2;
import j.q0_2;
import k5.b_2;
import k5.c_2;

/**
 * Binding for the overdue-notice records fragment: a FrameLayout holding an EmptyView and a
 * LazyListView, both required.
 */
public final class NextPlanOverdueNoticeRecordsBinding implements b_2 {
    @o0_2
    public final FrameLayout root;

    @o0_2
    public final EmptyView emptyView;

    @o0_2
    public final LazyListView lazyList;

    public NextPlanOverdueNoticeRecordsBinding(@o0_2 FrameLayout root,
            @o0_2 EmptyView emptyView, @o0_2 LazyListView lazyList) {
        this.root = root;
        this.emptyView = emptyView;
        this.lazyList = lazyList;
    }

    @Override
    @o0_2
    public FrameLayout getRoot() {
        return root;
    }

    @o0_2
    public static NextPlanOverdueNoticeRecordsBinding inflate(@o0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @o0_2
    public static NextPlanOverdueNoticeRecordsBinding inflate(@o0_2 LayoutInflater inflater,
            @q0_2 ViewGroup parent, boolean attachToParent) {
        // Inflates detached and attaches only when asked. If attachToParent is true, parent must
        // be non-null or addView throws.
        View root = inflater.inflate(R.layout.fragment_next_plan_overdue_notice_records, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @o0_2
    public static NextPlanOverdueNoticeRecordsBinding bind(@o0_2 View rootView) {
        // empty_view is checked first, so if both views are absent the exception names empty_view.
        int id;
        missingId: {
            id = R.id.empty_view;
            EmptyView emptyView = c_2.a(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.lazy_list;
            LazyListView lazyList = c_2.a(rootView, id);
            if (lazyList == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a FrameLayout.
            return new NextPlanOverdueNoticeRecordsBinding((FrameLayout) rootView, emptyView, lazyList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
