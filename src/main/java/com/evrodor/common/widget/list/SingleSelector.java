/*
 * Keeps one selected list position, -1 for none, and builds swipe result actions that feed back
 * into it. createSelectAction returns a pending action that holds the callback and the position.
 * When the swipe library performs that action, it calls callback.onDeselect(position), which
 * adapters implement by calling toggleSelection. Each action drops its callback after performing
 * or on cleanup.
 */
package com.evrodor.common.widget.list;

import androidx.recyclerview.widget.RecyclerView;

import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultAction;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultActionDefault;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultActionDoNothing;

public class SingleSelector {

    /**
     * -1 means no row is selected.
     */
    public int selectedPosition = -1;

    public boolean isSelected(int position) {
        return selectedPosition == position;
    }

    public SwipeResultAction createSelectAction(SelectionCallback callback, RecyclerView.ViewHolder holder, int position, int viewType) {
        // View type 2 gets an action based on SwipeResultActionDoNothing. Every other type gets
        // one based on SwipeResultActionDefault, and for those a position of -1 yields no action.
        if (viewType == 2) {
            return new PendingSelection(callback, position);
        } else {
            if (position == -1) {
                return null;
            }
            return new PendingSelectionOnce(callback, position);
        }
    }

    public void toggleSelection(int position) {
        // Picking a new position replaces the old one; picking the current one clears it. Example:
        // 4, then toggle(4) gives -1, then toggle(2) gives 2.
        if (selectedPosition != position) {
            selectedPosition = position;
        } else {
            selectedPosition = -1;
        }
    }

    public interface SelectionCallback {
        boolean isSelected(int position);

        void onDeselect(int position);
    }

    public static class PendingSelection extends SwipeResultActionDoNothing {

        public final int position;

        public SelectionCallback callback;
        public boolean done;

        public PendingSelection(SelectionCallback callback, int position) {
            this.callback = callback;
            this.position = position;
        }

        @Override
        public void onCleanUp() {
            super.onCleanUp();
            // Dropping the reference keeps a finished action from holding on to the adapter.
            callback = null;
        }

        @Override
        public void onPerformAction() {
            super.onPerformAction();
            callback.onDeselect(position);
            // The callback is cleared here, so this must run at most once and never after
            // onCleanUp.
            callback = null;
        }

        @Override
        public void onSlideAnimationEnd() {
            super.onSlideAnimationEnd();
        }
    }

    /**
     * Same flow as PendingSelection, but built on the default swipe result action.
     */
    public static class PendingSelectionOnce extends SwipeResultActionDefault {

        public final int position;

        public SelectionCallback callback;
        public boolean done;

        public PendingSelectionOnce(SelectionCallback callback, int position) {
            this.callback = callback;
            this.position = position;
        }

        @Override
        public void onCleanUp() {
            super.onCleanUp();
            callback = null;
        }

        @Override
        public void onPerformAction() {
            super.onPerformAction();
            callback.onDeselect(position);
            callback = null;
        }

        @Override
        public void onSlideAnimationEnd() {
            super.onSlideAnimationEnd();
        }
    }
}
