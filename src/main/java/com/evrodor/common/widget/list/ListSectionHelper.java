/*
 * Static forwarders that hand swipe callbacks from a LazyListView.AdapterWrapper to the adapter it
 * wraps. Rows that belong to the wrapper itself never reach that adapter. When nothing is
 * forwarded, the caller gets a neutral result: 0, no call, or null.
 */
package com.evrodor.common.widget.list;

import androidx.recyclerview.widget.RecyclerView;

import com.h6ah4i.android.widget.advrecyclerview.swipeable.SwipeableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultAction;

/**
 * Each method skips the wrapper's view types -100, -200 and -300, and skips any adapter that does
 * not implement SwipeableItemAdapter.
 */
public class ListSectionHelper {

    public static int getSectionHeight(LazyListView.AdapterWrapper wrapper, RecyclerView.ViewHolder holder,
                                                      int position, int size, int orientation) {
        // The type is read from the wrapper, not from the inner adapter, because the excluded
        // types are the wrapper's own.
        int itemViewType = wrapper.getItemViewType(position);
        if (itemViewType != -100 && itemViewType != -200
                && itemViewType != -300 && wrapper.adapter instanceof SwipeableItemAdapter) {
            // size is passed unchanged as the adapter's third argument. position is not
            // translated, so the inner adapter sees the wrapper's position.
            return ((SwipeableItemAdapter) wrapper.adapter)
                    .onGetSwipeReactionType(holder, position, size, orientation);
        }
        // 0 is the fallback reaction type for wrapper rows and for adapters that do not support
        // swiping.
        return 0;
    }

    public static void drawSection(LazyListView.AdapterWrapper wrapper, RecyclerView.ViewHolder holder,
                                                     int position, int orientation) {
        int itemViewType = wrapper.getItemViewType(position);
        if (itemViewType != -300
                && itemViewType != -200
                && itemViewType != -100 && wrapper.adapter instanceof SwipeableItemAdapter) {
            ((SwipeableItemAdapter) wrapper.adapter)
                    .onSetSwipeBackground(holder, position, orientation);
        }
    }

    public static SwipeResultAction createSelectAction(LazyListView.AdapterWrapper wrapper, RecyclerView.ViewHolder holder,
                                                 int position, int viewType) {
        int itemViewType = wrapper.getItemViewType(position);
        if (itemViewType != -100 && itemViewType != -200
                && itemViewType != -300 && wrapper.adapter instanceof SwipeableItemAdapter) {
            return ((SwipeableItemAdapter) wrapper.adapter)
                    .onSwipeItem(holder, position, viewType);
        }
        // Callers must accept null here; it means there is no result action for this row.
        return null;
    }

}
