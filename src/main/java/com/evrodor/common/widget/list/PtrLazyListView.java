/*
 * Holds a LazyListView, a PtrFrameLayout and an empty view inside one FrameLayout. The child
 * layout comes from the contentLayout attribute and is inflated during construction. The three
 * children are then found by id, so that layout must contain empty_view, lazy_list_view and
 * ptr_frame_layout. Attaching an adapter sets it on the list, then gives it the refresh layout and
 * an empty view.
 */
package com.evrodor.common.widget.list;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.evrodor.doctor.R;
import com.evrodor.common.widget.AbstractEmptyView;
import com.evrodor.common.widget.ptr.PtrFrameLayout;

public class PtrLazyListView extends FrameLayout {

    public LazyListView listView;

    public PtrFrameLayout refreshLayout;

    public AbstractEmptyView emptyView;

    public PtrLazyListView(Context context) {
        this(context, null);
    }

    public PtrLazyListView(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.ptrLazyListViewStyle);
    }

    public PtrLazyListView(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration itemDecoration){
        listView.addItemDecoration(itemDecoration);
    }

    public void addScrollListener(RecyclerView.OnScrollListener l){
        // Removing first means adding the same listener twice leaves it registered once.
        listView.removeOnScrollListener(l);
        listView.addOnScrollListener(l);
    }

    public final void initView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PtrLazyListView, defStyleAttr, 0);
        // With no contentLayout in the attributes or the default style, the id stays -1 and the
        // inflate below gets no layout.
        int viewId = typedArray.getResourceId(R.styleable.PtrLazyListView_contentLayout, -1);
        typedArray.recycle();
        View.inflate(getContext(), viewId, this);
        emptyView = findViewById(R.id.empty_view);
        listView = findViewById(R.id.lazy_list_view);
        refreshLayout = findViewById(R.id.ptr_frame_layout);
    }

    public void bindAdapter(PtrLazyListAdapter adapter, AbstractEmptyView emptyView) {
        listView.setAdapter(adapter);
        adapter.setPtrLayout(refreshLayout);
        // Uses the empty view passed in, not the one found in the content layout. setAdapter below
        // uses the found one and skips a null adapter.
        adapter.setEmptyView(emptyView);
    }

    public void setAdapter(PtrLazyListAdapter adapter) {
        if (adapter != null) {
            this.listView.setAdapter(adapter);
            adapter.setPtrLayout(refreshLayout);
            adapter.setEmptyView(emptyView);
        }
    }

    public void scrollToPosition(int position) {
        // Goes through LazyListView.smoothScrollToPosition, so position is an item index or a
        // POSITION_ constant, shifted past the spacer and header rows.
        listView.smoothScrollToPosition(position);
    }

    public AbstractEmptyView getEmptyView() {
        return emptyView;
    }

    public LazyListView getLazyListView() {
        return listView;
    }

    public PtrFrameLayout getPtrPtrFrameLayout() {
        return refreshLayout;
    }

}
