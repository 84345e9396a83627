/*
 * Composite view that inflates a layout holding an empty view, a LazyListView and a
 * pull-to-refresh frame, exposes them through getters and forwards list operations to the
 * LazyListView. Setting an adapter installs it on the list and then hands it the refresh frame and
 * an empty view.
 */
package com.evrodor.doctor.common.widget.list;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.evrodor.doctor.R;
import com.evrodor.doctor.common.widget.EmptyView;
import com.evrodor.doctor.common.widget.ptr.PtrBaseFrameLayout;
import com.evrodor.doctor.common.widget.ptr.PtrClassicFrameLayout;

public class PtrLazyListView extends FrameLayout {

    private EmptyView emptyView;
    private LazyListView lazyListView;
    private PtrClassicFrameLayout ptrFrameLayout;

    public PtrLazyListView(Context context) {
        super(context);
        initViews();
    }

    public PtrLazyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public PtrLazyListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    private void initViews() {
        // Each constructor inflates R.layout.ic into this frame and looks up the children by
        // R.id.jl, R.id.pr and R.id.x8; a field stays null if its id is missing from the layout.
        inflate(getContext(), R.layout.ic, this);
        emptyView = this.findViewById(R.id.jl);
        lazyListView = this.findViewById(R.id.pr);
        ptrFrameLayout = this.findViewById(R.id.x8);
    }

    public EmptyView getEmptyView() {
        return emptyView;
    }

    public LazyListView getLazyListView() {
        return lazyListView;
    }

    public PtrBaseFrameLayout getPtrPtrFrameLayout() {
        return ptrFrameLayout;
    }

    public void addScrollListener(RecyclerView.OnScrollListener listener) {
        // Removing the listener first means repeated calls with the same listener leave a single
        // registration.
        lazyListView.removeOnScrollListener(listener);
        lazyListView.addOnScrollListener(listener);
    }

    public void addDecoration(RecyclerView.ItemDecoration decor) {
        lazyListView.addItemDecoration(decor);
    }

    public void scrollToPosition(int position) {
        // Goes through LazyListView's overridden smooth scroll, so its header shift and sentinel
        // positions apply.
        lazyListView.smoothScrollToPosition(position);
    }

    public void setAdapter(LazyAdapter adapter) {
        // A null adapter is ignored and the current one stays; otherwise the adapter receives the
        // frame and the inflated empty view.
        if (adapter != null) {
            lazyListView.setAdapter(adapter);
            adapter.setPtrFrameLayout(ptrFrameLayout);
            adapter.setEmptyView(emptyView);
        }
    }

    public void setAdapterWithEmptyView(LazyAdapter adapter, EmptyView emptyView) {
        // Same wiring as setAdapter, except the caller's empty view is passed in place of the
        // inflated one.
        lazyListView.setAdapter(adapter);
        adapter.setPtrFrameLayout(ptrFrameLayout);
        adapter.setEmptyView(emptyView);
    }

}
