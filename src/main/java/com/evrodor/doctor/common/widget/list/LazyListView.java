/*
 * Hosts a vertical RecyclerView whose setAdapter picks one of four AdapterWrapper variants,
 * depending on whether the given ItemAdapter also implements StickyHeaderHandler,
 * SwipeableItemAdapter, both or neither. The wrapper adds an optional header row at position 0 and
 * an optional footer row at the end, and shifts inner positions by one when a header exists.
 * DataObserverProxy forwards inner data-change events to the wrapper with the same shift. Swipe
 * setups also wrap the wrapper in a RecyclerViewSwipeManager adapter and install a touch guard and
 * a dismiss animator, while sticky-header setups install a d_2 decoration. Scrolling by position
 * maps caller positions through the same header offset.
 */
package com.evrodor.doctor.common.widget.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.h.a.d_2;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.RecyclerViewSwipeManager;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.SwipeableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultAction;

import java.util.List;

public class LazyListView extends RecyclerView {

    /**
     * Sentinel positions accepted by scrollToPositionWithOffset: POSITION_FIRST maps to row 0 and
     * POSITION_LAST to the last wrapper row, with no header shift; both are negative, so they
     * cannot clash with real item positions.
     */
    public static final int POSITION_FIRST = -1;
    public static final int POSITION_LAST = -2;


    /**
     * Set by setAdapter; the scroll methods read its header flag and item count, so they depend on
     * setAdapter having been called first.
     */
    private AdapterWrapper adapterWrapper;
    private d_2 itemDecoration;

    public LazyListView(Context context) {
        super(context);
        initLayout(context, null);
    }

    public LazyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout(context, attrs);
    }

    public LazyListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initLayout(context, attrs);
    }

    private void initLayout(Context context, AttributeSet attrs) {
        // Each constructor installs the exception-catching linear layout manager, so the list lays
        // out as a vertical linear list unless a caller replaces it.
        setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(context));
    }

    public void setAdapter(ItemAdapter adapter) {
        // The header-and-swipe case must be tested before either single capability, because an
        // adapter that has both would otherwise fall into a single-capability branch.
        boolean header = adapter instanceof app.stickyheader.StickyHeaderHandler;
        //配置了滑动delete的逻辑
        if (header && adapter instanceof SwipeableItemAdapter) {
            // The decoration is built from this header wrapper itself, since it is the object that
            // implements StickyHeaderHandler; configureSwipe turns on stable ids before the swipe
            // manager wraps it.
            adapterWrapper = new SwipeableHeaderAdapterWrapper(adapter);
            //配置头吸顶
            setDecoration(adapterWrapper);
            //配置滑动的支持
            configureSwipe(adapterWrapper);
            RecyclerViewSwipeManager recyclerViewSwipeManager = new RecyclerViewSwipeManager();
            // RecyclerView receives the swipe manager's adapter, so calls flow from that adapter
            // to AdapterWrapper and then to the ItemAdapter.
            RecyclerView.Adapter adapter1 = recyclerViewSwipeManager.createWrappedAdapter(adapterWrapper);
            super.setAdapter(adapter1);
            recyclerViewSwipeManager.attachRecyclerView(this);
        } else if (adapter instanceof SwipeableItemAdapter) {
            adapterWrapper = new SwipeableAdapterWrapper(adapter);
            configureSwipe(adapterWrapper);
            RecyclerViewSwipeManager recyclerViewSwipeManager = new RecyclerViewSwipeManager();
            RecyclerView.Adapter adapter1 = recyclerViewSwipeManager.createWrappedAdapter(adapterWrapper);

            super.setAdapter(adapter1);
            recyclerViewSwipeManager.attachRecyclerView(this);
        } else if (header) {
            adapterWrapper = new HeaderAdapterWrapper(adapter);
            setDecoration(adapterWrapper);
            super.setAdapter(adapterWrapper);
        } else {
            // Plain case: only the header and footer position mapping is added, with no decoration
            // and no swipe support.
            adapterWrapper = new AdapterWrapper(adapter);
            super.setAdapter(adapterWrapper);
        }
    }

    /**
     * 支持滑动删除配置
     */
    private void configureSwipe(AdapterWrapper adapterWrapper) {
        com.h6ah4i.android.widget.advrecyclerview.touchguard.RecyclerViewTouchActionGuardManager recyclerViewTouchActionGuardManager
                = new com.h6ah4i.android.widget.advrecyclerview.touchguard.RecyclerViewTouchActionGuardManager();
        // The touch guard intercepts vertical scrolling while an animation runs and is attached to
        // this view.
        recyclerViewTouchActionGuardManager.setInterceptVerticalScrollingWhileAnimationRunning(true);
        recyclerViewTouchActionGuardManager.setEnabled(true);
        recyclerViewTouchActionGuardManager.attachRecyclerView(this);

        com.h6ah4i.android.widget.advrecyclerview.animator.GeneralItemAnimator swipeItemAnimator
                = new com.h6ah4i.android.widget.advrecyclerview.animator.SwipeDismissItemAnimator();
        // Change animations are turned off on the dismiss animator before it becomes this view's
        // item animator.
        swipeItemAnimator.setSupportsChangeAnimations(false);
        setItemAnimator(swipeItemAnimator);
        // Stable ids are enabled on both the inner adapter and the wrapper; the wrapper's
        // getItemId gives header and footer rows their type constants as ids and delegates every
        // other row.
        adapterWrapper.adapter.setHasStableIds(true);
        adapterWrapper.setHasStableIds(true);
    }


    /**
     * Inner position equals wrapper position minus one when hasHeader is true. For example, with a
     * header, 5 inner items and a footer, getItemCount is 7, row 0 is the header, row 6 is the
     * footer, and row 3 binds inner item 2.
     */
    public static class AdapterWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder>
            implements WrapperCallbacks {
        /**
         * Reserved view types for the header and footer rows; onCreateViewHolder routes these
         * values to the header and footer factories, so inner view types must not use them.
         */
        public static final int TYPE_HEADER = -100;
        public static final int TYPE_FOOTER = -200;
        ItemAdapter adapter;
        private RecyclerView recyclerView;
        /**
         * Cached by getItemCount; getItemViewType compares against it to find the footer row, so
         * it is current only after getItemCount has run on the present data.
         */
        int itemCount = 0;
        /**
         * A single observer registered on the inner adapter, which turns the inner adapter's
         * change events into wrapper positions.
         */
        DataObserverProxy dataObserver = new DataObserverProxy();
        /**
         * The header view taken from the footer row's ListViewHolder at bind time;
         * onHeaderPositionChanged and the scroll listener rebind it.
         */
        private StickyHeaderView stickyHeader;
        /**
         * Decides when the last visible child, if it is a StickyHeaderView, must be rebound
         * through clearStickyHeader and bindStickyHeader as scrolling changes its visibility.
         */
        private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
            private int scrollOffset;
            private boolean needsRefresh;
            private boolean tracking;
            // Measured height of that footer child; it stays -1 until the child is first seen,
            // which keeps the distance check in onScrolled switched off.
            private int headerHeight = -1;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Acts only when the inner adapter reports a footer, and it inspects the last
                // laid-out child rather than a position.
                if (adapter.hasFooter()) {
                    View child = findLastChild(recyclerView);
                    if (child instanceof StickyHeaderView) {
                        //footer为StickyHeaderView类型（footer固定在底部的场景）
                        headerHeight = child.getMeasuredHeight();
                        // At the start of a drag, the offset and the refresh flag reset and
                        // distance tracking begins; on any other state change, a pending refresh
                        // rebinds the footer.
                        if (newState == SCROLL_STATE_DRAGGING) {
                            //手指接触屏幕一次滑动行为只执行一次，scrollOffset,needsRefresh完成重置
                            //底部footer已经完成刷新的场景
                            tracking = true;
                            scrollOffset = 0;
                            needsRefresh = false;
                        } else if (needsRefresh) {
                            adapter.clearStickyHeader();
                            adapter.bindStickyHeader((StickyHeaderView) child);
                        }
                    } else {
                        // If the last child is not a StickyHeaderView, the footer is not laid out,
                        // so a rebind is queued for when it reappears.
                        needsRefresh = true;
                    }

                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (tracking) {
                    //滑动过程中的非正常情况：
                    //下一次滑动行为，由于onScrollStateChanged未被回调，这里需要根据滑动距离重置needsRefresh
                    scrollOffset += dy;
                    // Once the drag has moved farther than the footer height, the footer may have
                    // left the screen and come back, so a refresh is queued and tracking stops
                    // until the next drag. For example, with a 120px footer, a scrollOffset of
                    // -130 triggers this.
                    if (headerHeight != -1 && Math.abs(scrollOffset) > headerHeight) {
                        needsRefresh = true;
                        tracking = false;
                    }
                } else if (stickyHeader != null && dy == 0 && stickyHeader.getTop() > 0) {
                    //footer已经离开了屏幕底部，但是footer未绑定为stickHeader（下拉刷新，刷新完成数据较少的场景）
                    needsRefresh = true;
                }
                if (needsRefresh) {
                    View child = findLastChild(recyclerView);
                    // Rebinds only when the footer child's top lies inside the view's measured
                    // height, then clears the flag so the rebind happens once per queued refresh.
                    if (child instanceof StickyHeaderView
                            && child.getTop() < recyclerView.getMeasuredHeight()) {
                        //这里重置needsRefresh
                        needsRefresh = false;
                        adapter.clearStickyHeader();
                        adapter.bindStickyHeader((StickyHeaderView) child);
                    }
                }
            }

            /**
             * 获取scrollview最后一个元素
             */
            private View findLastChild(RecyclerView scrollView) {
                // Returns null when there is no view, no layout manager or no child; the callers'
                // instanceof checks then fail, so nothing is bound.
                if (scrollView == null) {
                    return null;
                }
                RecyclerView.LayoutManager layoutManager = scrollView.getLayoutManager();
                if (layoutManager == null) {
                    return null;
                }
                int count = layoutManager.getChildCount();
                if (count <= 0) {
                    return null;
                }
                return layoutManager.getChildAt(count - 1);
            }
        };

        AdapterWrapper(ItemAdapter adapter) {
            this.adapter = adapter;
            // Registers this wrapper as the inner adapter's callback target, which is how
            // onHeaderPositionChanged gets called.
            this.adapter.setWrapperCallbacks(this);
        }

        @Override
        public void registerAdapterDataObserver(@androidx.annotation.NonNull AdapterDataObserver observer) {
            // Each outer registration also registers the shared proxy on the inner adapter, and
            // the unregister override removes it, so inner events are forwarded while the wrapper
            // is observed.
            super.registerAdapterDataObserver(observer);
            if (this.adapter != null) {
                this.adapter.registerAdapterDataObserver(dataObserver);
            }
        }

        @Override
        public void unregisterAdapterDataObserver(@androidx.annotation.NonNull AdapterDataObserver observer) {
            super.unregisterAdapterDataObserver(observer);
            if (this.adapter != null) {
                this.adapter.unregisterAdapterDataObserver(dataObserver);
            }
        }

        @Override
        public void onAttachedToRecyclerView(@androidx.annotation.NonNull RecyclerView recyclerView) {
            // The scroll listener is added on attach and removed on detach, so it runs only while
            // the wrapper is attached to a view.
            this.recyclerView = recyclerView;
            recyclerView.addOnScrollListener(scrollListener);
            adapter.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public void onDetachedFromRecyclerView(@androidx.annotation.NonNull RecyclerView recyclerView) {
            this.recyclerView = null;
            recyclerView.removeOnScrollListener(scrollListener);
            adapter.onDetachedFromRecyclerView(recyclerView);
        }

        @Override
        public void onViewRecycled(@androidx.annotation.NonNull ViewHolder holder) {
            super.onViewRecycled(holder);
            adapter.onViewRecycled(holder);
        }

        public ItemAdapter getAdapter() {
            return adapter;
        }

        @androidx.annotation.NonNull
        @Override
        public ViewHolder onCreateViewHolder(@androidx.annotation.NonNull ViewGroup parent, int viewType) {
            ViewHolder holder;
            switch (viewType) {
                case TYPE_FOOTER:
                    holder = adapter.createFooterViewHolder(parent);
                    break;
                case TYPE_HEADER:
                    holder = adapter.createHeaderViewHolder(parent);
                    break;
                default:
                    holder = adapter.createViewHolder(parent, viewType);
                    break;
            }
            return holder;
        }

        /**
         * Left empty because RecyclerView calls the payload overload below, whose default would
         * call this one; all binding happens in that overload.
         */
        @Override
        public void onBindViewHolder(@androidx.annotation.NonNull ViewHolder holder, int position) {
            //no-imp
        }

        @Override
        public void onBindViewHolder(@androidx.annotation.NonNull ViewHolder holder, int position, @androidx.annotation.NonNull List<Object> payloads) {
            int viewType = getItemViewType(position);
            switch (viewType) {
                case TYPE_HEADER:
                    adapter.bindViewHolder(holder, adapter.footerPosition);
                    break;
                case TYPE_FOOTER:
                    // Footer holders are cast to ListViewHolder, and the holder's headerView is
                    // kept in stickyHeader for later rebinding.
                    ListViewHolder listViewHolder = (ListViewHolder) holder;
                    stickyHeader = listViewHolder.headerView;
                    adapter.bindHeaderHolder(listViewHolder);
                    break;
                default:
                    // Content rows shift back by one when a header exists, and a null or empty
                    // payload list selects the full bind instead of the partial one.
                    if (adapter.hasHeader()) {
                        position--;
                    }
                    if (payloads == null || payloads.isEmpty()) {
                        adapter.bindViewHolder(holder, position);
                    } else {
                        adapter.bindViewHolder(holder, position, payloads);
                    }
                    break;
            }
        }

        @Override
        public void onHeaderPositionChanged(int position) {
            if (stickyHeader != null) {
                adapter.bindStickyHeader(stickyHeader);
            }
        }

        @Override
        public int getItemCount() {
            // The header and the footer each add one row, so 10 items with both give 12; the
            // result is also cached in itemCount.
            if (adapter == null) {
                itemCount = 0;
            } else {
                itemCount = adapter.getItemCount();
                if (adapter.hasHeader()) {
                    itemCount = itemCount + 1;
                }
                if (adapter.hasFooter()) {
                    itemCount = itemCount + 1;
                }
            }
            return itemCount;
        }

        @Override
        public int getItemViewType(int position) {
            // The header check comes first at position 0, then the footer at itemCount - 1; every
            // other row asks the inner adapter using the header-shifted index.
            if (adapter == null) {
                return 0;
            } else if (adapter.hasHeader() && position == 0) {
                return TYPE_HEADER;
            } else if (adapter.hasFooter() && position == itemCount - 1) {
                return TYPE_FOOTER;
            } else {
                int type;
                if (adapter.hasHeader()) {
                    type = adapter.getItemViewType(position - 1);
                } else {
                    type = adapter.getItemViewType(position);
                }
                return type;
            }
        }

        /**
         * Header and footer rows use their view type as id; other rows use the inner adapter's id.
         */
        @Override
        public long getItemId(int position) {
            int viewType = getItemViewType(position);
            if (viewType == TYPE_HEADER || viewType == TYPE_FOOTER) {
                return viewType;
            }
            return adapter.getItemId(adapter.hasHeader() ? position - 1 : position);
        }

        /**
         * Re-publishes inner adapter events on the wrapper, adding one to start positions when a
         * header occupies row 0, while counts stay unchanged. For example, an inner insert at 3
         * becomes a wrapper insert at 4.
         */
        private class DataObserverProxy extends AdapterDataObserver {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                if (adapter.hasHeader()) {
                    positionStart++;
                }
                notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                if (adapter.hasHeader()) {
                    positionStart++;
                }
                notifyItemRangeChanged(positionStart, itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                if (adapter.hasHeader()) {
                    positionStart++;
                }
                notifyItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                if (adapter.hasHeader()) {
                    positionStart++;
                }
                notifyItemRangeRemoved(positionStart, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                if (adapter.hasHeader()) {
                    fromPosition++;
                    toPosition++;
                }
                notifyItemMoved(fromPosition, toPosition);
            }

        }
    }

    /**
     * Implements StickyHeaderHandler by delegating to HeaderDelegates with inner positions; the
     * header and footer rows report header id -1.
     */
    public static class HeaderAdapterWrapper extends AdapterWrapper implements app.stickyheader.StickyHeaderHandler {

        HeaderAdapterWrapper(ItemAdapter adapter) {
            super(adapter);
        }

        @Override
        public long getHeaderId(int position) {
            int itemViewType = getItemViewType(position);
            if (itemViewType == TYPE_HEADER || itemViewType == TYPE_FOOTER) {
                return -1;
            }
            if (adapter.hasHeader()) {
                return HeaderDelegates.getHeaderId(this, position - 1);
            }
            return HeaderDelegates.getHeaderId(this, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, long headerId) {
            return HeaderDelegates.onCreateHeaderViewHolder(this, parent, headerId);
        }

        @Override
        public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int headerId) {
            // When a header exists, the headerId argument is shifted down by one, the same mapping
            // applied to positions.
            if (adapter.hasHeader()) {
                HeaderDelegates.onBindHeaderViewHolder(this, holder, headerId - 1);
            } else {
                HeaderDelegates.onBindHeaderViewHolder(this, holder, headerId);
            }

        }
    }


    /**
     * Forwards the three swipe callbacks to SwipeDelegates with wrapper positions unchanged; no
     * header shift is applied here.
     */
    public static class SwipeableAdapterWrapper extends AdapterWrapper implements SwipeableItemAdapter<ViewHolder> {
        SwipeableAdapterWrapper(ItemAdapter adapter) {
            super(adapter);
        }

        @Override
        public SwipeResultAction onSwipeItem(ViewHolder holder, int position, int result) {
            return SwipeDelegates.onSwipeItem(this, holder, position, result);
        }

        @Override
        public int onGetSwipeReactionType(ViewHolder holder, int position, int x, int y) {
            return SwipeDelegates.onGetSwipeReactionType(this, holder, position, x, y);
        }

        @Override
        public void onSetSwipeBackground(ViewHolder holder, int position, int type) {
            SwipeDelegates.onSetSwipeBackground(this, holder, position, type);
        }
    }

    /**
     * The same swipe forwarding on top of the sticky-header wrapper, used when the inner adapter
     * supports both capabilities.
     */
    public static class SwipeableHeaderAdapterWrapper extends HeaderAdapterWrapper implements SwipeableItemAdapter<ViewHolder> {

        SwipeableHeaderAdapterWrapper(ItemAdapter adapter) {
            super(adapter);
        }

        @Override
        public SwipeResultAction onSwipeItem(ViewHolder holder, int position, int result) {
            return SwipeDelegates.onSwipeItem(this, holder, position, result);
        }

        @Override
        public int onGetSwipeReactionType(ViewHolder holder, int position, int x, int y) {
            return SwipeDelegates.onGetSwipeReactionType(this, holder, position, x, y);
        }

        @Override
        public void onSetSwipeBackground(ViewHolder holder, int position, int type) {
            SwipeDelegates.onSetSwipeBackground(this, holder, position, type);
        }
    }

    private void setDecoration(AdapterWrapper adapterWrapper) {
        // Removing the previous d_2 first means repeated setAdapter calls keep only one; the new
        // one takes the wrapper cast to StickyHeaderHandler, so only header-capable wrappers may
        // be passed in.
        if (itemDecoration != null) {
            removeItemDecoration(itemDecoration);
        }
        itemDecoration = new d_2((app.stickyheader.StickyHeaderHandler) adapterWrapper);
        addItemDecoration(itemDecoration);
    }

    /**
     * A linear layout manager whose layout pass catches IndexOutOfBoundsException and prints its
     * stack trace instead of letting it propagate.
     */
    public static class RecyclerViewNoBugLinearLayoutManager extends LinearLayoutManager {
        RecyclerViewNoBugLinearLayoutManager(Context context) {
            super(context);
        }

        @Override
        public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
            try {
                super.onLayoutChildren(recycler, state);
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 滚动到指定位置
     */
    @Override
    public void smoothScrollToPosition(int position) {
        // Routes through the offset variant with offset 0, so caller positions go through the
        // sentinel and header mapping instead of being used as raw rows.
        scrollToPositionWithOffset(position, 0);
    }

    /**
     * 滑动到指定位置
     */
    public void scrollToPositionWithOffset(int position, final int offset) {
        // Sentinels map directly to wrapper rows, while ordinary positions are inner indices that
        // gain one when a header exists; for example, inner 4 with a header scrolls to row 5.
        if (position == POSITION_FIRST) {
            position = 0;
        } else if (position == POSITION_LAST) {
            position = adapterWrapper.getItemCount() - 1;
        } else if (adapterWrapper != null) {
            boolean hasHeader = adapterWrapper.adapter.hasHeader();
            if (hasHeader) {
                position = position + 1;
            }
        }
        final int finalPosition = position;
        LayoutManager layoutManager = getLayoutManager();
        // If the target row is already laid out, the view scrolls by its top minus the offset, so
        // a top of 300 with offset 50 scrolls by 250, and a distance of zero is skipped. Otherwise
        // it falls back to RecyclerView's smooth scroll, which ignores the offset.
        View viewItem = layoutManager.findViewByPosition(finalPosition);
        if (null != viewItem) {
            int scrollY = viewItem.getTop();//滚动目标位置
            scrollY = scrollY - offset;
            if (scrollY != 0) {
                smoothScrollBy(0, scrollY);
            }

        } else {
            super.smoothScrollToPosition(position);
        }
    }

    public AdapterWrapper getAdapterWrapper() {
        return adapterWrapper;
    }
}
