/*
 * Static helpers that scroll a RecyclerView so a position lands at the top, at the start, or
 * centered horizontally. When the target view is on screen, they smooth-scroll by its measured
 * offset; otherwise they jump straight to the position.
 */
package com.evrodor.common.widget.list;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewScrollUtils {

    /**
     * Does nothing for layout managers other than LinearLayoutManager and its subclasses.
     */
    public static void scrollToPositionAtTop(RecyclerView view, int pos) {
        RecyclerView.LayoutManager manager = view.getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) manager).scrollToPositionWithOffset(pos, 0);
        }
    }

    /**
     * A laid-out item is scrolled by its top offset, so a negative top (partly above the list)
     * scrolls back up. An off-screen item is jumped to with offset 0 for linear managers, or
     * smooth-scrolled by RecyclerView otherwise.
     */
    public static void smoothScrollToVisibleTop(RecyclerView listView, int pos) {
        if (listView == null || pos < 0) {
            return;
        }
        View itemView = listView.getLayoutManager().findViewByPosition(pos);
        if (itemView != null) {
            int top = itemView.getTop();

            if (top != 0) {
                listView.smoothScrollBy(0, top);
            }
        } else {
            if (listView.getLayoutManager() instanceof LinearLayoutManager) {
                ((LinearLayoutManager) listView.getLayoutManager()).scrollToPositionWithOffset(pos, 0);
                return;
            }
            listView.smoothScrollToPosition(pos);
        }
    }

    public static void smoothCenterHorizontally(RecyclerView recyclerView, int position) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (!(layoutManager instanceof LinearLayoutManager)) {
            recyclerView.scrollToPosition(position);
            return;
        }
        View centerView = layoutManager.findViewByPosition(position);
        if (centerView != null) {
            // Item center minus list center. Example: an item spanning 300 to 500 in a list 600
            // wide with no left padding gives 400 - 300 = 100.
            int distance = (centerView.getLeft() + centerView.getRight()) / 2 - (recyclerView.getPaddingLeft() + (recyclerView.getRight() - recyclerView.getLeft()) / 2);
            if (distance != 0) {
                recyclerView.smoothScrollBy(distance, 0);
            }
        } else {
            recyclerView.scrollToPosition(position);
        }
    }

    public static void smoothScrollToPositionStart(RecyclerView listView, int pos) {
        RecyclerView.LayoutManager layoutManager = listView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        // SNAP_TO_START lines the target's top up with the list's top instead of using
        // LinearSmoothScroller's default least-movement alignment.
        RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(listView.getContext()) {
            @Override
            public int getVerticalSnapPreference() {
                return SNAP_TO_START;
            }
        };
        smoothScroller.setTargetPosition(pos);
        layoutManager.startSmoothScroll(smoothScroller);
    }


}
