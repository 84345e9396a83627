/*
 * Provides a RecyclerView for chat messages that wraps a PullLoadAdapter in WrapperAdapter.
 * Whenever the wrapped adapter reports pull loading as enabled, the wrapper adds a header row at
 * position 0. Positions coming from RecyclerView are shifted down by one before they reach the
 * wrapped adapter. WrapperDataObserver shifts the wrapped adapter's change notifications up by one
 * on the way back. The header uses the wrapped adapter's footer holder, and it is refreshed on
 * load-state changes and whenever scrolling stops with the header in view. setChatAdapter has to
 * run before scrollToBottom, which reads wrapperAdapter directly.
 */
package com.evrodor.doctor.module.message.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.FooterHolder;
import app.dialog.ItemLookup;
import app.dialog.LoadStateListener;
import app.dialog.PullLoadAdapter;

import java.util.List;

public class ChatListView extends RecyclerView {

    public LinearLayoutManager layoutManager;
    public WrapperAdapter wrapperAdapter;

    public ChatListView(@NonNull Context context) {
        super(context);
        init();
    }

    public ChatListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ChatListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {
        layoutManager = new LinearLayoutManager(getContext());
        setLayoutManager(layoutManager);
        // With no item animator, inserts and changes are applied instantly. This includes the
        // scroll restore done after inserting at the top.
        setItemAnimator(null);
    }

    /**
     * Compares the last visible position with the wrapper's last index, header included. For
     * example, 20 messages plus a header give a count of 21, so the list is at the bottom when
     * position 20 is visible. Returns false before any adapter is set.
     */
    public boolean isAtBottom() {
        if (wrapperAdapter == null) {
            return false;
        }
        return layoutManager.findLastVisibleItemPosition() == wrapperAdapter.getItemCount() - 1;
    }

    /**
     * Scrolls so the wrapper's last position is placed at a zero offset. wrapperAdapter is read
     * here, so setChatAdapter must already have been called.
     */
    public void scrollToBottom() {
        layoutManager.scrollToPositionWithOffset(wrapperAdapter.getItemCount() - 1, 0);
    }

    public static LinearLayoutManager layoutManagerOf(ChatListView chatListView) {
        return chatListView.layoutManager;
    }

    /**
     * Every call builds a new wrapper. The wrapper's constructor calls setLoadStateListener on the
     * given adapter, so a non-null adapter is needed.
     */
    public void setChatAdapter(@Nullable PullLoadAdapter<?, ?> newAdapter) {
        wrapperAdapter = new WrapperAdapter(newAdapter);
        super.setAdapter(wrapperAdapter);
    }

    /**
     * 包装聊天适配器，在开启下拉加载时于首位插入下拉视图
     */
    public class WrapperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemLookup, LoadStateListener {

        /**
         * A negative view type reserved for the header row. It stays distinct only as long as the
         * wrapped adapter never returns -100 itself.
         */
        public static final int TYPE_HEADER = -100;

        @SuppressWarnings("rawtypes")
        public PullLoadAdapter wrappedAdapter;
        /**
         * One observer instance is created per wrapper. It translates the wrapped adapter's
         * positions into wrapper positions.
         */
        public WrapperDataObserver wrapperObserver;
        /**
         * Holds the result of the last getItemCount call, and is recomputed on every call.
         */
        public int itemCount = 0;
        /**
         * Captured when the header is bound, so that onStateChanged can refresh the pull view
         * without waiting for a scroll.
         */
        public PullView headerView;

        @SuppressWarnings("rawtypes")
        public WrapperAdapter(PullLoadAdapter wrappedAdapter) {
            this.wrappedAdapter = wrappedAdapter;
            this.wrapperObserver = new WrapperDataObserver(this);
            // Registering as load-state listener is what makes onStateChanged run whenever the
            // wrapped adapter's load state changes.
            this.wrappedAdapter.setLoadStateListener(this);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            wrappedAdapter.onAttachedToRecyclerView(recyclerView);
            // The scroll listener is added on attach and removed on detach, so it only runs while
            // the wrapper is attached to a RecyclerView.
            recyclerView.addOnScrollListener(scrollListener);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
            wrappedAdapter.onDetachedFromRecyclerView(recyclerView);
            recyclerView.removeOnScrollListener(scrollListener);
        }

        @Override
        public int getItemViewType(int position) {
            if (wrappedAdapter == null) {
                return 0;
            }
            // With a header present, position 0 is the header and position n maps to wrapped
            // position n-1. For example, wrapper position 3 asks the wrapped adapter about
            // position 2.
            if (hasHeader() && position == 0) {
                return TYPE_HEADER;
            }
            if (hasHeader()) {
                return wrappedAdapter.getItemViewType(position - 1);
            }
            return wrappedAdapter.getItemViewType(position);
        }

        /**
         * Header presence is read from isPullEnabled on every call rather than stored. This means
         * every position translation in this class changes at once when that flag flips.
         */
        public boolean hasHeader() {
            return wrappedAdapter.isPullEnabled();
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
            super.onViewRecycled(holder);
            wrappedAdapter.onViewRecycled(holder);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_HEADER) {
                // The header holder comes from the wrapped adapter's createFooterHolder. The same
                // holder type is placed at the top of the list here.
                return wrappedAdapter.createFooterHolder(parent);
            } else {
                return wrappedAdapter.onCreateViewHolder(parent, viewType);
            }
        }

        /**
         * Left empty on purpose. RecyclerView calls the payload overload below, which performs all
         * of the binding.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
            int type = getItemViewType(position);
            if (type == TYPE_HEADER) {
                // Stores the bound PullView so later load-state changes can update it, then lets
                // the wrapped adapter bind the header.
                headerView = ((FooterHolder) holder).pullView;
                wrappedAdapter.bindFooter((FooterHolder) holder);
            } else {
                if (hasHeader()) {
                    position -= 1;
                }
                // A null or empty payload list means a full bind. Otherwise the payloads are
                // passed on for a partial update.
                if (payloads == null || payloads.isEmpty()) {
                    wrappedAdapter.onBindViewHolder(holder, position);
                } else {
                    wrappedAdapter.onBindViewHolder(holder, position, payloads);
                }
            }
        }

        @Override
        public int getItemCount() {
            if (wrappedAdapter == null) {
                itemCount = 0;
            } else {
                // The wrapped adapter's count plus one when the header is shown. For example, 10
                // messages give 11 rows.
                itemCount = wrappedAdapter.getItemCount();
                if (hasHeader()) {
                    itemCount++;
                }
            }
            return itemCount;
        }

        @Override
        public void registerAdapterDataObserver(@NonNull RecyclerView.AdapterDataObserver observer) {
            // wrapperObserver is registered with the wrapped adapter alongside the outer
            // registration, so wrapped changes reach RecyclerView. unregisterAdapterDataObserver
            // reverses both registrations.
            super.registerAdapterDataObserver(observer);
            if (wrappedAdapter != null) {
                wrappedAdapter.registerAdapterDataObserver(wrapperObserver);
            }
        }

        @Override
        public void unregisterAdapterDataObserver(@NonNull RecyclerView.AdapterDataObserver observer) {
            super.unregisterAdapterDataObserver(observer);
            if (wrappedAdapter != null) {
                wrappedAdapter.unregisterAdapterDataObserver(wrapperObserver);
            }
        }

        @Override
        public boolean checkPosition(int position) {
            if (hasHeader()) {
                if (position == 0) {
                    return false;
                } else {
                    return wrappedAdapter.checkPosition(position - 1);
                }
            } else {
                return wrappedAdapter.checkPosition(position);
            }
        }

        @Override
        public String getTextAt(int position) {
            // The header has no text, so this returns null at position 0 while a header is shown.
            // Callers have to handle that null.
            if (hasHeader()) {
                if (position == 0) {
                    return null;
                } else {
                    return wrappedAdapter.getTextAt(position - 1);
                }
            } else {
                return wrappedAdapter.getTextAt(position);
            }
        }

        @Override
        public boolean matchPosition(int position) {
            if (hasHeader()) {
                if (position == 0) {
                    return false;
                }
                return wrappedAdapter.matchPosition(position - 1);
            }
            return wrappedAdapter.matchPosition(position);
        }

        public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {

            // Returns the layout manager's child at index 0, or null when the RecyclerView or its
            // layout manager is missing or has no children.
            public final View getFirstChild(RecyclerView recyclerView) {
                View firstChild = null;
                if (recyclerView != null) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager != null && layoutManager.getChildCount() > 0) {
                        firstChild = layoutManager.getChildAt(0);
                    }
                }
                return firstChild;
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (wrappedAdapter.isPullEnabled()) {
                    View view = getFirstChild(recyclerView);
                    // Acts only when scrolling has stopped, the child at index 0 is the pull view,
                    // and its bottom edge is below the list's top (bottom > 0), meaning part of
                    // the header is on screen. In that case it retries a failed load and refreshes
                    // the header.
                    if (view instanceof PullView && newState == RecyclerView.SCROLL_STATE_IDLE && view.getBottom() > 0) {
                        wrappedAdapter.reloadIfFailed();
                        wrappedAdapter.updateFooter((PullView) view);
                    }
                }
            }
        };

        @Override
        public void onStateChanged(int state) {
            // Does nothing until the header has been bound at least once. After that it refreshes
            // the last bound pull view.
            if (headerView != null) {
                wrappedAdapter.updateFooter(headerView);
            }
        }

        @Override
        public long getItemId(int position) {
            return position;
        }
    }

    public class WrapperDataObserver extends RecyclerView.AdapterDataObserver {

        public final WrapperAdapter wrapperAdapter;

        public WrapperDataObserver(WrapperAdapter wrapperAdapter) {
            this.wrapperAdapter = wrapperAdapter;
        }

        @Override
        public void onChanged() {
            // A full data change needs no translation and is forwarded as-is.
            wrapperAdapter.notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            // For example, a change to wrapped positions 4 to 6 becomes wrapper positions 5 to 7
            // when the header is shown.
            if (wrapperAdapter.hasHeader()) {
                positionStart = positionStart + 1;
            }
            wrapperAdapter.notifyItemRangeChanged(positionStart, itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            if (wrapperAdapter.hasHeader()) {
                positionStart = positionStart + 1;
            }
            wrapperAdapter.notifyItemRangeChanged(positionStart, itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            if (wrapperAdapter.hasHeader()) {
                // For an insert at the top, this records the top edge of wrapper row 1 (the first
                // message shown before the insert) so it can be restored afterward.
                if (positionStart == 0) {
                    // 在头部插入时保持原先首个内容项的可见位置
                    int top = -1;
                    if (wrapperAdapter.getItemCount() > 1) {
                        View item = layoutManagerOf(ChatListView.this).findViewByPosition(1);
                        if (item != null) {
                            top = item.getTop();
                        }
                    }
                    // Notifying at 0 makes RecyclerView treat the header row as moved down to
                    // position itemCount, and notifyItemChanged(itemCount) rebinds that row as a
                    // message. For example, with 3 inserted rows, RecyclerView lays out 0 to 2 as
                    // new, so position 0 binds as the header. The old header row at 3 is rebound
                    // as the third new message, and the old first message moves to 4.
                    wrapperAdapter.notifyItemRangeInserted(0, itemCount);
                    wrapperAdapter.notifyItemChanged(itemCount);
                    // The old first message is now at itemCount + 1 (4 in the example above) and
                    // is placed back at its recorded top, so visible content does not jump. No
                    // restore happens when row 1 was not laid out (top stays -1) or when its top
                    // was 0 or less.
                    if (top > 0) {
                        layoutManagerOf(ChatListView.this).scrollToPositionWithOffset(itemCount + 1, top);
                    }
                } else {
                    // Inserts at any other position are shifted by one to skip the header.
                    wrapperAdapter.notifyItemRangeInserted(positionStart + 1, itemCount);
                }
            } else {
                wrapperAdapter.notifyItemRangeInserted(positionStart, itemCount);
            }
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            if (wrapperAdapter.hasHeader()) {
                positionStart = positionStart + 1;
            }
            // Removals shift by one while the header is shown.
            wrapperAdapter.notifyItemRangeRemoved(positionStart, itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            if (wrapperAdapter.hasHeader()) {
                fromPosition = fromPosition + 1;
                toPosition = toPosition + 1;
            }
            // itemCount is not forwarded because RecyclerView reports moves one item at a time.
            // Both ends of the move are shifted past the header.
            wrapperAdapter.notifyItemMoved(fromPosition, toPosition);
        }
    }

}
