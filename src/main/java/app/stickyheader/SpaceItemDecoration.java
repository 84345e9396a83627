/*
 * getItemOffsets reserves space before each item that starts a group, and onDrawOver paints
 * headers over the items. Placement is computed by a StickyHeaderDecoration that calls back into
 * this class for header views and orientation. Each header is created and bound through the
 * StickyHeaderHandler, measured and laid out once, then reused from headerViews until invalidate
 * clears them. StickyHeaderTouchListener also calls getHeader to size its tap area.
 */
package app.stickyheader;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.LongSparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import calculation.DimensionCalculator;
import header.HeaderProvider;
import orientation.OrientationProvider;

/**
 * Makes room for a header above the first item of each group of a {@link StickyHeaderHandler}
 * and draws the headers, the top one sticking to the edge of the list until the next group
 * pushes it away. Header views are cached by header id.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration implements HeaderProvider, OrientationProvider {

    private final StickyHeaderHandler adapter;
    /**
     * This class is passed twice, as header provider and as orientation provider, so the
     * calculator's bounds come from the same cached views that are drawn.
     */
    private final StickyHeaderDecoration calculator;
    /**
     * Shared with the calculator, so margins are measured the same way for offsets and for
     * drawing.
     */
    private final DimensionCalculator dimensionCalculator = new DimensionCalculator();
    /**
     * Keyed by header id, not position, so all items of a group share one measured view. Cached
     * views stay until invalidate, so a header whose content or the list's width changes is
     * redrawn only after that call.
     */
    private final LongSparseArray<View> headerViews = new LongSparseArray<>();
    /**
     * A scratch rect reused by getItemOffsets; drawing allocates a new Rect for each header.
     */
    private final Rect margins = new Rect();

    public SpaceItemDecoration(StickyHeaderHandler adapter) {
        this.adapter = adapter;
        this.calculator = new StickyHeaderDecoration(adapter, this, this, dimensionCalculator);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        // Only items the calculator judges to start a group, with reverse layout taken into
        // account, get a gap; all others keep zero offsets.
        if (position == RecyclerView.NO_POSITION || !calculator.isNewGroupStart(position, isReverseLayout(parent))) {
            return;
        }
        View header = getHeader(parent, position);
        dimensionCalculator.calculateInsets(margins, header);
        if (getOrientation(parent) == LinearLayoutManager.VERTICAL) {
            // Example: a 40 px header with 4 px top and 2 px bottom margins pushes its item down
            // 46 px. A horizontal list reserves width plus left and right margins instead.
            outRect.top = header.getHeight() + margins.top + margins.bottom;
        } else {
            outRect.left = header.getWidth() + margins.left + margins.right;
        }
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(canvas, parent, state);
        // Nothing is drawn when no children are attached or the adapter is empty.
        if (parent.getChildCount() <= 0 || adapter.getItemCount() <= 0) {
            return;
        }
        boolean reverseLayout = isReverseLayout(parent);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View itemView = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(itemView);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            // A header is drawn if the calculator's isItemBeyondHeader holds, which is passed on
            // to getHeaderBounds as firstHeader, or if the item starts a group.
            boolean firstHeader = calculator.isItemBeyondHeader(itemView, getOrientation(parent), position);
            if (firstHeader || calculator.isNewGroupStart(position, reverseLayout)) {
                View header = getHeader(parent, position);
                // The header is laid out at 0,0, so the canvas is translated to the bounds instead
                // of moving the view.
                Rect bounds = new Rect();
                calculator.getHeaderBounds(bounds, parent, header, itemView, firstHeader);
                // save and restore keep this translation from shifting the next header.
                canvas.save();
                canvas.translate(bounds.left, bounds.top);
                header.draw(canvas);
                canvas.restore();
            }
        }
    }

    @Override
    public View getHeader(RecyclerView parent, int position) {
        // The id selects the cached view. onBindHeaderViewHolder receives the position that first
        // asked for it, so a group's header is bound from whichever item reached this method
        // first.
        long headerId = adapter.getHeaderId(position);
        View header = headerViews.get(headerId);
        if (header == null) {
            RecyclerView.ViewHolder holder = adapter.onCreateHeaderViewHolder(parent, headerId);
            adapter.onBindHeaderViewHolder(holder, position);
            header = holder.itemView;
            // Views inflated without a parent may have no layout params; wrap_content is set so
            // that getChildMeasureSpec below has a width and height to read.
            if (header.getLayoutParams() == null) {
                header.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            int widthSpec;
            int heightSpec;
            // Vertical lists fix the header width to the list's width and leave the height free;
            // horizontal lists do the reverse.
            if (getOrientation(parent) == LinearLayoutManager.VERTICAL) {
                widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getMeasuredWidth(), View.MeasureSpec.EXACTLY);
                heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);
            } else {
                widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.UNSPECIFIED);
                heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.EXACTLY);
            }
            // getChildMeasureSpec subtracts the list padding. For example, a width of 1080 with 16
            // px padding on each side and MATCH_PARENT gives exactly 1048.
            int childWidth = ViewGroup.getChildMeasureSpec(widthSpec,
                    parent.getPaddingLeft() + parent.getPaddingRight(), header.getLayoutParams().width);
            int childHeight = ViewGroup.getChildMeasureSpec(heightSpec,
                    parent.getPaddingTop() + parent.getPaddingBottom(), header.getLayoutParams().height);
            header.measure(childWidth, childHeight);
            // Laid out at the origin, since onDrawOver positions it by translating the canvas.
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
            headerViews.put(headerId, header);
        }
        return header;
    }

    @Override
    public void invalidate() {
        // Drops every cached header, so the next getHeader creates, binds and measures again.
        headerViews.clear();
    }

    @Override
    public int getOrientation(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Layout managers that are not a LinearLayoutManager count as vertical and not reversed.
        return layoutManager instanceof LinearLayoutManager
                ? ((LinearLayoutManager) layoutManager).getOrientation() : LinearLayoutManager.VERTICAL;
    }

    @Override
    public boolean isReverseLayout(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        return layoutManager instanceof LinearLayoutManager && ((LinearLayoutManager) layoutManager).getReverseLayout();
    }
}
