// Stand-in for StickyItemDecoration (com.oubowu.stickyitemdecoration): pins the header row of a list in
// a StickyHeadContainer while the list scrolls.
package com.oubowu.stickyitemdecoration;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Header rows are the adapter items whose view type is stickyHeadType. */
public class StickyItemDecoration extends RecyclerView.ItemDecoration {

    private final StickyHeadContainer container;
    private final int stickyHeadType;
    private OnStickyChangeListener listener;

    public StickyItemDecoration(StickyHeadContainer container, int stickyHeadType) {
        this.container = container;
        this.stickyHeadType = stickyHeadType;
    }

    public void setOnStickyChangeListener(OnStickyChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        if (adapter == null || parent.getChildCount() == 0 || listener == null) {
            return;
        }
        View first = parent.getChildAt(0);
        int firstPosition = parent.getChildAdapterPosition(first);
        int headerPosition = RecyclerView.NO_POSITION;
        for (int p = Math.min(firstPosition, adapter.getItemCount() - 1); p >= 0; p--) {
            if (adapter.getItemViewType(p) == stickyHeadType) {
                headerPosition = p;
                break;
            }
        }
        // The first row is the header itself and lies fully in view: the list shows it, nothing to pin.
        if (headerPosition == RecyclerView.NO_POSITION || (headerPosition == firstPosition && first.getTop() >= 0)) {
            listener.onInVisible();
            return;
        }
        container.notifyDataChange(headerPosition);
        int offset = 0;
        for (int i = 1; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position != RecyclerView.NO_POSITION && adapter.getItemViewType(position) == stickyHeadType) {
                offset = Math.min(0, child.getTop() - container.getHeight());
                break;
            }
        }
        listener.onScrollable(offset);
    }
}
