package com.evrodor.common.widget.list;

import androidx.recyclerview.widget.RecyclerView;

import lf.a_2;
import lf.b_2;
import lf.c_2;

/**
 * Holds a single selected position, or -1 when nothing is selected.
 */
public class SingleSelector {

    public int selectedPosition = -1;

    public boolean isSelected(int position) {
        return selectedPosition == position;
    }

    /**
     * viewType 2 always gets a PendingSelection, even for position -1. Any other viewType returns
     * null for -1, and otherwise a PendingSelectionOnce.
     */
    public a_2 createSelectAction(SelectionCallback callback, RecyclerView.ViewHolder holder, int position, int viewType) {
        if (viewType == 2) {
            return new PendingSelection(callback, position);
        } else {
            if (position == -1) {
                return null;
            }
            return new PendingSelectionOnce(callback, position);
        }
    }

    /**
     * Toggle. With 3 selected, toggle(3) gives -1 and toggle(5) gives 5.
     */
    public void toggleSelection(int position) {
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

    public static class PendingSelection extends c_2 {

        public final int position;

        public SelectionCallback callback;
        public boolean done;

        public PendingSelection(SelectionCallback callback, int position) {
            this.callback = callback;
            this.position = position;
        }

        @Override
        public void b() {
            super.b();
            callback = null;
        }

        /**
         * c() may run at most once and never after b(). Both null the callback, so a later c()
         * throws NullPointerException.
         */
        @Override
        public void c() {
            super.c();
            callback.onDeselect(position);
            callback = null;
        }

        @Override
        public void d() {
            super.d();
        }
    }

    public static class PendingSelectionOnce extends b_2 {

        public final int position;

        public SelectionCallback callback;
        public boolean done;

        public PendingSelectionOnce(SelectionCallback callback, int position) {
            this.callback = callback;
            this.position = position;
        }

        @Override
        public void b() {
            super.b();
            callback = null;
        }

        /**
         * Same single-use rule as PendingSelection.c().
         */
        @Override
        public void c() {
            super.c();
            callback.onDeselect(position);
            callback = null;
        }

        @Override
        public void d() {
            super.d();
        }
    }
}
