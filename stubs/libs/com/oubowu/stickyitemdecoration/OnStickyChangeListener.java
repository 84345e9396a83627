// Stand-in for StickyItemDecoration (com.oubowu.stickyitemdecoration): pinned-header visibility callback.
package com.oubowu.stickyitemdecoration;

public interface OnStickyChangeListener {
    /** The pinned header is shown, moved up by -offset pixels (0 when no next header pushes it). */
    void onScrollable(int offset);

    /** No header lies at or above the first visible row: the pinned header is hidden. */
    void onInVisible();
}
