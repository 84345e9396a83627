/*
 * Works out the rectangle in which the current group's sticky header is drawn over a RecyclerView.
 * getHeaderBounds places the header just before the first visible view, clamped to the start edge.
 * When the next group's header would run into it, isHeaderOverlapped and
 * findFirstNonOverlappingChild locate that group and applyPushTranslation pushes the current
 * header back. Group boundaries come from adapter header ids, and position checks use the
 * adapter's item count. headerMargins and stickyHeaderMargins are shared scratch rectangles that
 * each calculateInsets call overwrites, so every method fills them before reading.
 */
package app.stickyheader;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import header.HeaderProvider;
import calculation.DimensionCalculator;
import orientation.OrientationProvider;

/**
 * Calculates the bounds of sticky headers in a {@link RecyclerView RecyclerView}
 */
public class StickyHeaderDecoration {
    public final Rect headerMargins = new Rect();
    public final Rect stickyHeaderMargins = new Rect();
    public final OrientationProvider orientationProvider;
    public final HeaderProvider headerProvider;
    public final DimensionCalculator dimensionCalculator;
    public final StickyHeaderHandler adapter;

    public StickyHeaderDecoration(StickyHeaderHandler adapter,
            HeaderProvider headerProvider,
            OrientationProvider orientationProvider,
            DimensionCalculator dimensionCalculator) {
        this.adapter = adapter;
        this.headerProvider = headerProvider;
        this.orientationProvider = orientationProvider;
        this.dimensionCalculator = dimensionCalculator;
    }

    /**
     * Walks children from the layout's start edge, beginning at the last child in reverse layout,
     * and returns the first one that the sticky header does not cover.
     */
    public final View findFirstNonOverlappingChild(RecyclerView parent, View stickyHeader) {
        final boolean reverseLayout = orientationProvider.isReverseLayout(parent);
        for (int index = reverseLayout ? parent.getChildCount() - 1 : 0;
                (index >= 0) && (index <= parent.getChildCount() - 1);
                index += reverseLayout ? -1 : 1) {
            final View child = parent.getChildAt(index);
            if (!isItemUnderHeader(parent, child, stickyHeader,
                    orientationProvider.getOrientation(parent))) {
                return child;
            }
        }
        return null; // might not find one
    }

    /**
     * Padding counts only when the layout manager clips to padding; otherwise children may scroll
     * into it and the start edge is 0.
     */
    public final int getClippedPaddingLeft(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager.getClipToPadding()) {
            return parent.getPaddingLeft();
        } else {
            return 0;
        }
    }

    public final int getClippedPaddingTop(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager.getClipToPadding()) {
            return parent.getPaddingTop();
        } else {
            return 0;
        }
    }

    /**
     * A position starts a group when its header id is non-negative and differs from the item
     * before it, or the item after it in reverse layout. Example: ids 5, 5, 7 give true at 0 and 2
     * and false at 1; an out-of-range neighbour yields -1, which never equals a valid id.
     */
    public boolean isNewGroupStart(int position, boolean reverseLayout) {
        if (isPositionOutOfBounds(position)) {
            return false;
        }

        final long headerId = adapter.getHeaderId(position);
        if (headerId < 0) {
            return false;
        }

        final int positionOffset = reverseLayout ? 1 : -1;
        final int nearbyPosition = position + positionOffset;
        final long nearbyItemHeaderId = !isPositionOutOfBounds(nearbyPosition) ?
                adapter.getHeaderId(nearbyPosition) : -1;

        // Draw a header if there is no nearby position,
        // or if the nearby item's header id is different
        final boolean atStartOfLayout = position == (reverseLayout ? adapter.getItemCount() - 1 : 0);
        return atStartOfLayout || headerId != nearbyItemHeaderId;
    }

    /**
     * True when the child's start edge minus its insets is at or before 0 and its item has a
     * header; a negative header id always gives false.
     */
    public boolean isItemBeyondHeader(View child, int orientation, int position) {
        dimensionCalculator.calculateInsets(headerMargins, child);
        final int margin;
        if (orientation == LinearLayoutManager.VERTICAL) {
            margin = child.getTop() - headerMargins.top;
        } else {
            margin = child.getLeft() - headerMargins.left;
        }

        return !(margin > 0 || adapter.getHeaderId(position) < 0);
    }

    public final boolean isPositionOutOfBounds(int position) {
        return position < 0 || position >= adapter.getItemCount();
    }

    /**
     * Places the header just before firstView along the scroll axis, but never past the clipped
     * padding plus the header's own inset, so it sticks at the start edge. Example, vertical, no
     * margins or padding, header 50 high: firstView top 300 gives y 250, while firstView top 20
     * gives -30, which is clamped to 0.
     */
    public final void calculateHeaderMargins(final Rect outRect, final RecyclerView parent,
            final View header, final View firstView,
            final int orientation) {
        dimensionCalculator.calculateInsets(headerMargins, header);

        final ViewGroup.LayoutParams firstViewLayoutParams = firstView.getLayoutParams();
        final int leftMargin = firstViewLayoutParams instanceof ViewGroup.MarginLayoutParams
                ? ((ViewGroup.MarginLayoutParams) firstViewLayoutParams).leftMargin : 0;

        final int topMargin = firstViewLayoutParams instanceof ViewGroup.MarginLayoutParams
                ? ((ViewGroup.MarginLayoutParams) firstViewLayoutParams).topMargin : 0;
        final int translationX;
        final int translationY;
        if (orientation == LinearLayoutManager.VERTICAL) {
            translationX = firstView.getLeft() - leftMargin + headerMargins.left;
            final int offset = firstView.getTop() - topMargin - header.getHeight()
                    - headerMargins.bottom;
            translationY = Math.max(offset, getClippedPaddingTop(parent) + headerMargins.top);
        } else {
            translationY = firstView.getTop() - topMargin + headerMargins.top;
            final int offset = firstView.getLeft() - leftMargin - header.getWidth()
                    - headerMargins.right;
            translationX = Math.max(offset, getClippedPaddingLeft(parent) + headerMargins.left);
        }
        // The rectangle keeps the header's own size; only its position is computed.
        outRect.set(translationX, translationY, translationX + header.getWidth(),
                translationY + header.getHeight());
    }

    public void getHeaderBounds(final Rect outRect,
            final RecyclerView recyclerView, final View header,
            View firstView, boolean firstHeader) {

        final int orientation = orientationProvider.getOrientation(recyclerView);
        calculateHeaderMargins(outRect, recyclerView, header, firstView, orientation);
        // Only the first header can be pushed by the next group's header.
        if (firstHeader && isHeaderOverlapped(recyclerView, header)) {
            final View viewAfterNextHeader = findFirstNonOverlappingChild(recyclerView, header);
            // The push uses the header of the group that the first uncovered child belongs to.
            final int viewPosistion = recyclerView.getChildAdapterPosition(viewAfterNextHeader);
            final View nextHeader = headerProvider.getHeader(recyclerView, viewPosistion);
            applyPushTranslation(recyclerView, orientationProvider.getOrientation(recyclerView),
                    outRect, header, viewAfterNextHeader, nextHeader);
        }
    }

    /**
     * Overlapped when the first uncovered child starts a new group at a position above 0 and that
     * group's header, drawn before the child, would begin before this header ends. Example,
     * vertical, zero insets and padding: child top 80 and next header 50 high give 30, less than a
     * sticky header bottom of 50, so true.
     */
    public final boolean isHeaderOverlapped(RecyclerView parent, View stickyHeader) {
        final View viewAfterHeader = findFirstNonOverlappingChild(parent, stickyHeader);
        final int viewAfterHeaderPosition = parent.getChildAdapterPosition(viewAfterHeader);

        // A child with no adapter position gives no overlap and so no push.
        if (viewAfterHeaderPosition == RecyclerView.NO_POSITION) {
            return false;
        }

        final boolean reverseLayout = orientationProvider.isReverseLayout(parent);
        if (viewAfterHeaderPosition <= 0 || !isNewGroupStart(viewAfterHeaderPosition, reverseLayout)) {
            return false;
        }

        final View nextHeader = headerProvider.getHeader(parent, viewAfterHeaderPosition);
        dimensionCalculator.calculateInsets(headerMargins, nextHeader);
        dimensionCalculator.calculateInsets(stickyHeaderMargins, stickyHeader);

        if (orientationProvider.getOrientation(parent) == LinearLayoutManager.VERTICAL) {
            final int topOfNextHeader =
                    viewAfterHeader.getTop() - headerMargins.bottom
                            - nextHeader.getHeight() - headerMargins.top;
            final int bottomOfThisHeader = parent.getPaddingTop() + stickyHeader.getBottom()
                    + stickyHeaderMargins.top
                    + stickyHeaderMargins.bottom;
            if (topOfNextHeader < bottomOfThisHeader) {
                return true;
            }
        } else {
            final int edgeOfNextHeader =
                    viewAfterHeader.getLeft() - headerMargins.right
                            - nextHeader.getWidth() - headerMargins.left;
            final int edgeOfThisHeader = parent.getPaddingLeft() + stickyHeader.getRight()
                    + stickyHeaderMargins.left
                    + stickyHeaderMargins.right;
            if (edgeOfNextHeader < edgeOfThisHeader) {
                return true;
            }
        }
        return false;
    }

    public final boolean isItemUnderHeader(RecyclerView parent, View item, View header,
            int orientation) {
        final RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) item.getLayoutParams();
        final int adapterPosition;
        dimensionCalculator.calculateInsets(headerMargins, header);

        if ((adapterPosition = parent.getChildAdapterPosition(item)) == RecyclerView.NO_POSITION) {
            return false;
        }

        // Only items under this same header view count, compared by reference, so the provider
        // must return the same View instance for every position of a group.
        if (headerProvider.getHeader(parent, adapterPosition) != header) {
            return false;
        }

        // The item is under the header when its top minus its top margin lies before the header's
        // bottom plus clipped padding and both header insets.
        if (orientation == LinearLayoutManager.VERTICAL) {
            return item.getTop() - layoutParams.topMargin <
                    (header.getBottom() + getClippedPaddingTop(parent) + headerMargins.bottom + headerMargins.top);
        } else {
            return item.getLeft() - layoutParams.leftMargin <
                    (header.getRight() + getClippedPaddingLeft(parent) + headerMargins.right + headerMargins.left);
        }
    }

    /**
     * Moves only the start edge of outRect, by the next header's computed distance, when that
     * distance is below the sticky start. Example, vertical, zero insets and padding, both headers
     * 50 high, next child top 80: 80 - 50 - 50 = -20, so outRect.top moves up 20.
     */
    public final void applyPushTranslation(RecyclerView parent, int orientation, Rect outRect,
            View currentHeader,
            View viewAfterNextHeader, View nextHeader) {
        dimensionCalculator.calculateInsets(headerMargins, nextHeader);
        dimensionCalculator.calculateInsets(stickyHeaderMargins, currentHeader);
        if (orientation == LinearLayoutManager.VERTICAL) {
            final int topOfStickyHeader =
                    getClippedPaddingTop(parent) + stickyHeaderMargins.top + stickyHeaderMargins.bottom;
            final int topOfNextHeader = viewAfterNextHeader.getTop() - nextHeader.getHeight() - headerMargins.bottom - headerMargins.top - currentHeader.getHeight() - topOfStickyHeader;

            if (topOfNextHeader < topOfStickyHeader) {
                outRect.top += topOfNextHeader;
            }
        } else {
            final int leftOfStickyHeader =
                    getClippedPaddingLeft(parent) + stickyHeaderMargins.left + stickyHeaderMargins.right;
            final int leftOfNextHeader = viewAfterNextHeader.getLeft() - nextHeader.getWidth() - headerMargins.right - headerMargins.left - currentHeader.getWidth() - leftOfStickyHeader;

            if (leftOfNextHeader < leftOfStickyHeader) {
                outRect.left += leftOfNextHeader;
            }
        }
    }

}
