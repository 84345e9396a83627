/*
 * A RecyclerView that shows a BaseLazyListAdapter through an AdapterWrapper. The wrapper adds rows
 * around the wrapped items: an optional one-pixel leading spacer, an optional header and an
 * optional trailing footer. setAdapter picks the wrapper subclass from the interfaces the adapter
 * implements, adding a sticky-header decoration, a swipe manager or both. The wrapper maps
 * positions both ways: bind and id calls subtract the spacer and header offset, and changes from
 * the wrapped adapter are shifted forward before being passed on. Scrolling onto the footer asks
 * the wrapped adapter to load and refresh the footer.
 */
package com.evrodor.common.widget.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import java.util.List;

public class LazyListView extends RecyclerView {
    /**
     * Sentinels for toAdapterPosition. POSITION_FIRST targets the row after the spacer, and
     * POSITION_LAST targets the last wrapper row.
     */
    public static final int POSITION_FIRST = -1;
    public static final int POSITION_LAST = -2;
    /**
     * The scroll helpers call findViewByPosition on this field, so a replacement manager should go
     * through setLinearLayoutManager to keep it current.
     */
    public LinearLayoutManager layoutManager;
    public AdapterWrapper wrapper;
    public app.stickyheader.SpaceItemDecoration stickyDecoration;
    /**
     * Kept so the next setAdapter can release the old manager before it creates another.
     */
    private com.h6ah4i.android.widget.advrecyclerview.swipeable.RecyclerViewSwipeManager swipeManager;
    /**
     * Released at the start of each configureAdapter call, so only one touch guard stays attached.
     */
    private com.h6ah4i.android.widget.advrecyclerview.touchguard.RecyclerViewTouchActionGuardManager touchGuard;

    public void initLayoutManager(Context context, AttributeSet attrs) {
        // Called from every constructor, so the list always starts with a
        // RecyclerViewNoBugLinearLayoutManager.
        layoutManager = new RecyclerViewNoBugLinearLayoutManager(context);
        setLayoutManager(layoutManager);
    }

    public AdapterWrapper getAdapterWrapper() {
        return wrapper;
    }

    /**
     * The old decoration is removed first so repeated setAdapter calls do not stack decorations.
     * The cast means this accepts only wrappers that implement app.stickyheader.StickyHeaderHandler.
     */
    public final void replaceDecoration(AdapterWrapper wrapper) {
        if (this.stickyDecoration != null) {
            removeItemDecoration(this.stickyDecoration);
        }
        this.stickyDecoration = new app.stickyheader.SpaceItemDecoration((app.stickyheader.StickyHeaderHandler) wrapper);
        addItemDecoration(this.stickyDecoration);
    }

    /**
     * Runs before the wrapper is set on the list, because RecyclerView throws from setHasStableIds
     * once an adapter has observers. The new guard blocks vertical scrolling while item animations
     * run.
     */
    public final void configureAdapter(AdapterWrapper wrapper) {
        if (touchGuard != null) {
            touchGuard.release();
        }
        com.h6ah4i.android.widget.advrecyclerview.touchguard.RecyclerViewTouchActionGuardManager stickyHeaderTouchListener = new com.h6ah4i.android.widget.advrecyclerview.touchguard.RecyclerViewTouchActionGuardManager();
        touchGuard = stickyHeaderTouchListener;
        stickyHeaderTouchListener.setInterceptVerticalScrollingWhileAnimationRunning(true);
        stickyHeaderTouchListener.setEnabled(true);
        stickyHeaderTouchListener.attachRecyclerView(this);

        SimpleItemAnimator itemAnimator = new com.h6ah4i.android.widget.advrecyclerview.animator.SwipeDismissItemAnimator();
        itemAnimator.setSupportsChangeAnimations(false);
        setItemAnimator(itemAnimator);

        // Stable ids make RecyclerView track rows by getItemId, which for item rows delegates to
        // the wrapped adapter. The wrapped adapter gets the flag too.
        wrapper.adapter.setHasStableIds(true);
        wrapper.setHasStableIds(true);
    }

    /**
     * Converts an item index to a wrapper position by adding one each for the spacer and the
     * header. For example, index 3 with both present becomes 5. POSITION_FIRST becomes 1 with a
     * spacer, else 0. POSITION_LAST becomes the last wrapper row, which is the footer when it is
     * shown.
     */
    public final int toAdapterPosition(int position) {
        if (position == POSITION_FIRST) {
            if (wrapper != null && wrapper.hasLeadingSpacer()) {
                position = 1;
            } else {
                position = 0;
            }
        } else if (position == POSITION_LAST) {
            position = wrapper.getItemCount() - 1;
        } else {
            if (wrapper != null) {
                if (wrapper.hasLeadingSpacer()) {
                    position++;
                }
                if (wrapper.hasHeader()) {
                    position++;
                }
            }
        }
        return position;
    }

    public void scrollToPositionWithOffset(int position, int offset){
        int adapterPosition = toAdapterPosition(position);
        View item = layoutManager.findViewByPosition(adapterPosition);
        // When the target row is laid out, the list scrolls by its top minus offset so the row
        // lands offset pixels below the list top; a top of 300 with offset 50 scrolls by 250.
        // Otherwise it falls back to scrollToPosition, which ignores offset.
        if (item != null) {
            int top = item.getTop() - offset;
            if (top != 0) {
                scrollBy(0, top);
            }
        } else {
            super.scrollToPosition(adapterPosition);
        }
    }

    @Override
    public void smoothScrollToPosition(int position){
        // Routes through toAdapterPosition, so callers of this override pass item indexes, not
        // adapter positions.
        smoothScrollToPositionWithOffset(position, 0);
    }

    public void smoothScrollToPositionWithOffset(int position, int offset) {
        int adapterPosition = toAdapterPosition(position);
        View item = layoutManager.findViewByPosition(adapterPosition);
        if (item != null) {
            int top = item.getTop() - offset;
            if (top != 0) {
                smoothScrollBy(0, top);
            }
        } else {
            // Calls the RecyclerView implementation directly, because this class's override would
            // translate the already translated position again.
            super.smoothScrollToPosition(adapterPosition);
        }
    }

    /**
     * There are four cases. Sticky and swipeable gets DraggableStickyAdapter with decoration and
     * swipe manager. Sticky only gets StickyHeaderAdapter with decoration. Swipeable only gets
     * DraggableAdapter with swipe manager. Otherwise a plain AdapterWrapper is used. The previous
     * swipe manager is released first in every case.
     */
    public void setAdapter(BaseLazyListAdapter adapter) {
        if (swipeManager != null) {
            swipeManager.release();
            swipeManager = null;
        }
        if (adapter instanceof app.stickyheader.StickyHeaderHandler) {
            if (adapter instanceof com.h6ah4i.android.widget.advrecyclerview.swipeable.SwipeableItemAdapter) {
                wrapper = new DraggableStickyAdapter(adapter);
                replaceDecoration(wrapper);
                configureAdapter(wrapper);
                com.h6ah4i.android.widget.advrecyclerview.swipeable.RecyclerViewSwipeManager dragSortRecyclerViewHelper = new com.h6ah4i.android.widget.advrecyclerview.swipeable.RecyclerViewSwipeManager();
                swipeManager = dragSortRecyclerViewHelper;
                // The swipe manager wraps the wrapper once more, so the list's actual adapter is
                // the manager's. The manager is attached only after that adapter is set.
                super.setAdapter(dragSortRecyclerViewHelper.createWrappedAdapter(wrapper));
                dragSortRecyclerViewHelper.attachRecyclerView(this);
            } else {
                wrapper = new StickyHeaderAdapter(adapter);
                replaceDecoration(wrapper);
                super.setAdapter(wrapper);
            }
        } else {
            if (adapter instanceof com.h6ah4i.android.widget.advrecyclerview.swipeable.SwipeableItemAdapter) {
                wrapper = new DraggableAdapter(adapter);
                configureAdapter(wrapper);
                com.h6ah4i.android.widget.advrecyclerview.swipeable.RecyclerViewSwipeManager dragSortRecyclerViewHelper = new com.h6ah4i.android.widget.advrecyclerview.swipeable.RecyclerViewSwipeManager();
                swipeManager = dragSortRecyclerViewHelper;
                super.setAdapter(dragSortRecyclerViewHelper.createWrappedAdapter(wrapper));
                dragSortRecyclerViewHelper.attachRecyclerView(this);
            } else {
                wrapper = new AdapterWrapper(adapter);
                super.setAdapter(wrapper);
            }
        }
    }

    public void setLinearLayoutManager(LinearLayoutManager manager){
        // Keeps the field used by the scroll helpers in step with the manager actually installed.
        layoutManager = manager;
        setLayoutManager(manager);
    }

    public static void notifyClick(TouchListener listener, View view, int position, long id) {
        if (listener != null) {
            listener.onClick();
        }
    }

    public void setTouchListener(TouchListener listener) {
        // The listener captures stickyDecoration as it is now, so call this after setAdapter. A
        // later setAdapter replaces the list's decoration but not the one held here. Each call
        // adds another item touch listener.
        app.stickyheader.StickyHeaderTouchListener listClickListener = new app.stickyheader.StickyHeaderTouchListener(this, stickyDecoration) {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                // Raw touch events reach the caller before the sticky-header handling decides
                // whether to intercept, and that handling alone sets the return value.
                if (listener != null) {
                    listener.onTouch(rv, e);
                }
                return super.onInterceptTouchEvent(rv, e);
            }
        };
        listClickListener.setOnHeaderClickListener((itemView, position, id) -> {
            notifyClick(listener, itemView, position, id);
        });
        addOnItemTouchListener(listClickListener);
    }

    public interface TouchListener {
        void onTouch(RecyclerView recyclerView, MotionEvent motionEvent);

        void onClick();
    }

    /**
     * Adds spacer, header and footer rows around a BaseLazyListAdapter. It registers itself as
     * that adapter's load-status and state listener, so footer and header changes come back
     * through onLoadStatusChanged and onStateChanged. The three TYPE_ constants serve as both view
     * types and ids for these rows.
     */
    public class AdapterWrapper extends Adapter<ViewHolder> implements OnStateChangeListener, OnLoadStatusListener {
        public static final int TYPE_SPACER = -100;
        public static final int TYPE_HEADER = -200;
        public static final int TYPE_FOOTER = -300;

        public final BaseLazyListAdapter adapter;
        /**
         * Set as a side effect of computeItemCount, that is, of every getItemCount call. The data
         * observer compares it before and after a change.
         */
        public boolean footerShown;
        /**
         * The last position seen at or beyond the wrapped count. The same position does not
         * trigger loading twice until onLoadStatusChanged(1) resets this.
         */
        public int lastVisiblePosition = -1;
        public final WrapperDataObserver dataObserver = new WrapperDataObserver();
        /**
         * Ensures dataObserver is registered on the wrapped adapter at most once, however many
         * outer observers register.
         */
        public boolean observerRegistered;

        public final OnScrollListener scrollListener = new OnScrollListener() {

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Skips the zero-delta call RecyclerView makes after a layout pass, so only real
                // scrolling triggers loading.
                if (dx != 0 || dy != 0) {
                    LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager) {
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                        int position = linearLayoutManager.findLastVisibleItemPosition();
                        // Wrapper positions at or beyond the wrapped count are near the end. For
                        // example, with 10 items plus spacer and header, positions 10 to 12 pass,
                        // though 10 and 11 are items 8 and 9. The view-type check below then keeps
                        // only the footer at 12.
                        if (position != lastVisiblePosition && position >= adapter.getItemCount()) {
                            lastVisiblePosition = position;
                            if (position != -1) {
                                View position2View = linearLayoutManager.findViewByPosition(position);
                                if (position2View instanceof ListFooterView) {
                                    ListFooterView footerView = (ListFooterView) position2View;
                                    int viewType = linearLayoutManager.getItemViewType(position2View);
                                    if (viewType == TYPE_FOOTER) {
                                        // Posted so loading starts after the scroll callback
                                        // returns, not during it.
                                        post(() -> loadAndUpdateFooter(footerView));
                                    }
                                }
                            }
                        }
                    }
                }
            }

            private void loadAndUpdateFooter(ListFooterView footerView) {
                adapter.loadIfNeeded();
                adapter.updateFooter(footerView);
            }
        };
        public RecyclerView recyclerView;

        public AdapterWrapper(BaseLazyListAdapter wrappedAdapter) {
            adapter = wrappedAdapter;
            wrappedAdapter.setStatusListener(this);
            wrappedAdapter.setStateListener(this);
        }

        public BaseLazyListAdapter getWrappedAdapter() {
            return adapter;
        }

        /**
         * Both flags are read live from the wrapped adapter, so every offset calculation follows
         * its current settings.
         */
        public boolean hasHeader() {
            return adapter.isStateNotifiable();
        }

        public boolean hasLeadingSpacer() {
            return adapter.isRefreshEnabled();
        }

        @Override
        public int getItemCount() {
            return computeItemCount();
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_FOOTER) {
                return adapter.createFooterHolder(parent);
            } else if (viewType == TYPE_HEADER) {
                return adapter.createHeaderHolder(parent);
            } else if (viewType == TYPE_SPACER) {
                // One pixel high and full width, so the spacer takes almost no space.
                View spacerView = new View(parent.getContext());
                spacerView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, 1));
                return new SpacerViewHolder(spacerView);
            } else {
                return adapter.onCreateViewHolder(parent, viewType);
            }
        }

        /**
         * All binding happens in the payload overload below. RecyclerView calls that overload for
         * every bind, and here it does not delegate to this one.
         */
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
            int viewType = getItemViewType(position);
            if (viewType == TYPE_SPACER) {
                // 占位视图无需绑定
            } else if (viewType == TYPE_FOOTER) {
                FooterViewHolder footerHolder = (FooterViewHolder) holder;
                // Binding is a second load trigger besides the scroll listener. With load status
                // 3, the wrapped adapter's loadIfNeeded runs before the footer is bound.
                if (adapter.getLoadStatus() == 3) {
                    adapter.loadIfNeeded();
                }
                adapter.bindFooter(footerHolder);
            } else if (viewType == TYPE_HEADER) {
                adapter.bindHeaderView(holder, adapter.header);
            } else {
                // Item rows are shifted back to wrapped indexes; with spacer and header, wrapper
                // position 2 binds item 0.
                if (hasLeadingSpacer()) {
                    position--;
                }

                if (hasHeader()) {
                    position--;
                }
                adapter.onBindViewHolder(holder, position, payloads);
            }
        }


        @Override
        public int getItemViewType(int position) {
            if (adapter == null) {
                return 0;
            }
            // The checks run in order: spacer at 0, header right after it, footer as the last row,
            // then items. For example, spacer, header, 3 items and paging give 6 rows: 0 is the
            // spacer, 1 the header, 2 to 4 are items 0 to 2, and 5 is the footer.
            boolean leadingSpacer = hasLeadingSpacer();
            if (leadingSpacer && position == 0) {
                return TYPE_SPACER;
            }
            boolean header = hasHeader();
            if (leadingSpacer && header && position == 1) {
                return TYPE_HEADER;
            }
            if (!leadingSpacer && header && position == 0) {
                return TYPE_HEADER;
            }
            if (shouldShowFooter() && position == getItemCount() - 1) {
                return TYPE_FOOTER;
            }

            if (leadingSpacer) {
                position--;
            }

            if (header) {
                position--;
            }

            return adapter.getItemViewType(position);
        }

        public boolean shouldShowFooter() {
            return adapter.isPagingEnabled();
        }

        /**
         * Spacer, header and footer rows use their view type as id; item rows use the wrapped
         * adapter's id, so an id stays with its item when rows shift.
         */
        @Override
        public long getItemId(int position) {
            int viewType = getItemViewType(position);
            if (viewType == TYPE_SPACER || viewType == TYPE_HEADER || viewType == TYPE_FOOTER) {
                return viewType;
            }
            if (hasLeadingSpacer()) {
                position--;
            }
            if (hasHeader()) {
                position--;
            }
            return adapter.getItemId(position);
        }

        @Override
        public void onLoadStatusChanged(int status) {
            // Status 1 clears lastVisiblePosition so the scroll listener can trigger again at the
            // same footer position.
            if (status == 1) {
                lastVisiblePosition = -1;
            }
            try {
                // Rebinds the last row with the PAY.FOOTER payload through the payload bind path.
                // Exceptions from the notify call are printed, not thrown.
                if (getItemCount() > 0) {
                    notifyItemChanged(getItemCount() - 1, "PAY.FOOTER");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
            // The footer scroll listener exists only while attached. Attach and detach are also
            // forwarded to the wrapped adapter.
            recyclerView.addOnScrollListener(scrollListener);
            adapter.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
            this.recyclerView = null;
            recyclerView.removeOnScrollListener(scrollListener);
            adapter.onDetachedFromRecyclerView(recyclerView);
        }

        @Override
        public void onViewRecycled(@NonNull ViewHolder holder) {
            super.onViewRecycled(holder);
            adapter.onViewRecycled(holder);
        }

        /**
         * previous and current tell whether the header was shown before and after. true→true
         * rebinds the header row (1 with the spacer, else 0), true→false removes it, false→true
         * inserts it, and false→false does nothing.
         */
        @Override
        public void onStateChanged(boolean previous, boolean current) {
            int headerPosition = hasLeadingSpacer() ? 1 : 0;
            if (previous) {
                if (current) {
                    notifyItemChanged(headerPosition, "PAY.HEADER");
                } else {
                    notifyItemRemoved(headerPosition);
                }
            } else {
                if (current) {
                    notifyItemInserted(headerPosition);
                }
            }
        }

        @Override
        public void registerAdapterDataObserver(@NonNull AdapterDataObserver observer) {
            super.registerAdapterDataObserver(observer);
            // The wrapped adapter sees a single observer, added with the first outer registration
            // and removed with the first unregistration.
            if (adapter != null && !observerRegistered) {
                observerRegistered = true;
                adapter.registerAdapterDataObserver(dataObserver);
            }
        }

        @Override
        public void unregisterAdapterDataObserver(@NonNull AdapterDataObserver observer) {
            super.unregisterAdapterDataObserver(observer);
            if (adapter != null && observerRegistered) {
                observerRegistered = false;
                adapter.unregisterAdapterDataObserver(dataObserver);
            }
        }

        /**
         * For example, with spacer off and header and paging on, 4 wrapped items give 4 + 1 + 1 =
         * 6 with footerShown true. With 0 items the footer is left out and the count is just 1.
         */
        public final int computeItemCount() {
            int itemCount = 0;
            if (adapter != null) {
                int wrappedCount = adapter.getItemCount();
                itemCount = wrappedCount;
                boolean leading = hasLeadingSpacer();
                if (leading) {
                    itemCount++;
                }
                if (hasHeader()) {
                    itemCount++;
                }
                if (shouldShowFooter() && (leading || wrappedCount > 0)) {
                    footerShown = true;
                    itemCount++;
                } else {
                    footerShown = false;
                }
            }
            return itemCount;
        }

        /**
         * Forwards change events from the wrapped adapter to RecyclerView, shifting each start
         * position past the spacer and header rows.
         */
        public class WrapperDataObserver extends AdapterDataObserver {

            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                if (hasLeadingSpacer()) {
                    positionStart++;
                }
                if (hasHeader()) {
                    positionStart++;
                }
                notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                if (hasLeadingSpacer()) {
                    positionStart++;
                }
                if (hasHeader()) {
                    positionStart++;
                }
                notifyItemRangeChanged(positionStart, itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                if (hasLeadingSpacer()) {
                    positionStart++;
                }
                if (hasHeader()) {
                    positionStart++;
                }
                // For example, with no spacer or header, paging on and footerShown false, the
                // wrapped count going from 0 to 5 turns footerShown true. Six rows are then
                // reported inserted from 0.
                boolean oldShowFooter = footerShown;
                computeItemCount();
                // 底部视图随插入而出现时，一并计入插入数量
                boolean changeFooter = (oldShowFooter == false) && footerShown;
                if (changeFooter) {
                    itemCount += 1;
                }
                notifyItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                if (hasLeadingSpacer()) {
                    positionStart++;
                }
                if (hasHeader()) {
                    positionStart++;
                }
                // For example, removing all 5 of 5 items with no spacer or header reports 6 rows
                // removed from 0, the last being the footer.
                boolean oldShowFooter = footerShown;
                computeItemCount();
                // 底部视图随移除而消失时，一并计入移除数量
                boolean changeFooter = oldShowFooter && (footerShown == false);
                if (changeFooter) {
                    itemCount += 1;
                }
                notifyItemRangeRemoved(positionStart, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                // Both ends get the same offset, since the spacer and header sit above all items.
                if (hasLeadingSpacer()) {
                    fromPosition++;
                    toPosition++;
                }
                if (hasHeader()) {
                    fromPosition++;
                    toPosition++;
                }
                notifyItemMoved(fromPosition, toPosition);
            }
        }
    }

    public static class SpacerViewHolder extends ViewHolder {

        public SpacerViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Exposes wrapped items as sticky headers. Non-item rows return header id -1, and item
     * positions are shifted to wrapped indexes before LazyListItemBridge is called.
     */
    public class StickyHeaderAdapter extends AdapterWrapper implements app.stickyheader.StickyHeaderHandler {

        public StickyHeaderAdapter(BaseLazyListAdapter adapter) {
            super(adapter);
        }

        @Override
        public long getHeaderId(int position) {
            int viewType = getItemViewType(position);
            if (viewType == TYPE_SPACER || viewType == TYPE_HEADER || viewType == TYPE_FOOTER) {
                return -1;
            }
            if (hasLeadingSpacer()) {
                position--;
            }
            if (hasHeader()) {
                position--;
            }
            return LazyListItemBridge.getItemIdAt(this, position);
        }

        @Override
        public void onBindHeaderViewHolder(ViewHolder holder, int position) {
            if (hasLeadingSpacer()) {
                position--;
            }

            if (hasHeader()) {
                position--;
            }
            LazyListItemBridge.bindItem(this, holder, position);
        }

        @Override
        public ViewHolder onCreateHeaderViewHolder(ViewGroup parent, long position) {
            return LazyListItemBridge.createItemHolder(this, parent, position);
        }
    }

    /**
     * A sticky-header wrapper that also accepts swipes. It hands each swipe callback to
     * ListSectionHelper with itself as the wrapper.
     */
    public class DraggableStickyAdapter extends StickyHeaderAdapter implements com.h6ah4i.android.widget.advrecyclerview.swipeable.SwipeableItemAdapter<ViewHolder> {

        public DraggableStickyAdapter(BaseLazyListAdapter adapter) {
            super(adapter);
        }

        @Override
        public com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultAction onSwipeItem(ViewHolder holder, int xViews, int rowStart) {
            return ListSectionHelper.createSelectAction(this, holder, xViews, rowStart);
        }

        @Override
        public int onGetSwipeReactionType(ViewHolder holder, int xViewSection, int rowSection, int defaultValue) {
            return ListSectionHelper.getSectionHeight(this, holder, xViewSection, rowSection, defaultValue);
        }

        @Override
        public void onSetSwipeBackground(ViewHolder holder, int xOffset, int yOffset) {
            ListSectionHelper.drawSection(this, holder, xOffset, yOffset);
        }

        @Override
        public void onSwipeItemStarted(ViewHolder holder, int position) {
            // The library asks before a swipe; the swipe itself is handled in onSwipeItem.
        }
    }

    /**
     * Same swipe handling as DraggableStickyAdapter, on a plain wrapper without sticky headers.
     */
    public class DraggableAdapter extends AdapterWrapper implements com.h6ah4i.android.widget.advrecyclerview.swipeable.SwipeableItemAdapter<ViewHolder> {

        public DraggableAdapter(BaseLazyListAdapter adapter) {
            super(adapter);
        }

        @Override
        public com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultAction onSwipeItem(ViewHolder holder, int xViews, int rowStart) {
            return ListSectionHelper.createSelectAction(this, holder, xViews, rowStart);
        }

        @Override
        public int onGetSwipeReactionType(ViewHolder holder, int xViewSection, int rowSection, int defaultValue) {
            return ListSectionHelper.getSectionHeight(this, holder, xViewSection, rowSection, defaultValue);
        }

        @Override
        public void onSetSwipeBackground(ViewHolder holder, int xOffset, int yOffset) {
            ListSectionHelper.drawSection(this, holder, xOffset, yOffset);
        }

        @Override
        public void onSwipeItemStarted(ViewHolder holder, int position) {
            // The library asks before a swipe; the swipe itself is handled in onSwipeItem.
        }
    }

    public LazyListView(Context context) {
        super(context);
        initLayoutManager(context, null);
    }

    public LazyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayoutManager(context, attrs);
    }

    public LazyListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initLayoutManager(context, attrs);
    }

    /**
     * Catches IndexOutOfBoundsException thrown during layout and prints it, so the layout pass
     * ends without the exception reaching the caller.
     */
    public static class RecyclerViewNoBugLinearLayoutManager extends LinearLayoutManager {
        public RecyclerViewNoBugLinearLayoutManager(Context context) {
            super(context);
        }

        @Override
        public void onLayoutChildren(Recycler recycler, State state) {
            try {
                super.onLayoutChildren(recycler, state);
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }
    }
}
