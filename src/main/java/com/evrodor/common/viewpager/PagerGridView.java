/*
 * Lays adapter items out as horizontal pages of rows by columns cells and scrolls between them
 * through PagerScrollHelper, which gets this view's touch events and computeScroll calls and
 * reports page movement back through the Callback methods. Each item view is created once per
 * position and kept in viewCache under that position. fillVisibleViews creates and binds the views
 * of the page under the scroll x and of the next page, onMeasure blends the heights of those two
 * pages by pageOffset, and onLayout places them. setAdapter must come before setItems has any
 * effect on the view. Positions laid out in each pass are compared with shownPositions, so the
 * adapter hears onItemVisibilityChanged for items that newly appear while visibleToUser is set.
 */
package com.evrodor.common.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Px;

import com.evrodor.bigdata.sdk.SensorsDataInstrumented;

import tracking.ClickTracker;
import app.base.common.pager.PagerScrollHelper;
import app.base.common.path.PathInfo;
import app.base.ui.widget.page.listener.VisibilityListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 页面滚动的GridView
 */
public class PagerGridView extends ViewGroup implements PagerScrollHelper.Callback, VisibilityListener {

    /**
     * 适配器
     *
     * @param <T> 对应的数据类型
     */
    public abstract static class GridAdapter<T> {

        private PathInfo path;
        private List<T> items;

        /**
         * Set by attach. While it is null, setItems and notifyDataSetChanged only change the
         * adapter's own data.
         */
        public PagerGridView pagerView;

        public List<T> getItems() {
            return items;
        }

        /**
         * Returns null for a null list or an out-of-range position, e.g. position 5 of a 5-item
         * list.
         */
        public T getItem(int position) {
            if (items != null) {
                if (position >= 0 && position < items.size()) {
                    return items.get(position);
                }
            }
            return null;
        }

        public int getItemCount() {
            return items == null ? 0 : items.size();
        }

        /**
         * 一个页面中Item的个数
         */
        public int getItemCountInPage(int pagePosition) {
            // Capacity, not the count actually shown: 2 rows by 4 columns gives 8 even on a last
            // page holding 3 items; countItemsThrough caps the sum at getItemCount.
            return getRowCount(pagePosition) * getColumnCount(pagePosition);
        }

        public abstract int getRowCount(int pagePosition);

        public abstract int getColumnCount(int pagePosition);

        public abstract View createView(ViewGroup parent);

        public abstract void bindView(View view, int position);

        public abstract void onItemClick(View view, int position);

        public abstract void onItemVisibilityChanged(View view, int position);

        public PathInfo getPath() {
            return path;
        }

        public void setPath(PathInfo path) {
            this.path = path;
        }

        /**
         * Rebinds every cached view at its own position but neither adds nor removes views, so a
         * change in item count needs setItems, which rebuilds the pages.
         */
        public void notifyDataSetChanged() {
            if (pagerView != null) {
                pagerView.rebindVisibleViews();
            }
        }

        public void attach(PagerGridView pagerView) {
            this.pagerView = pagerView;
        }

        /**
         * Replacing the list hides all cached views, refills from the current page and then jumps
         * to page 0 without animation.
         */
        public void setItems(List<T> items) {
            this.items = items;
            if (pagerView != null) {
                pagerView.refreshPages();
                pagerView.scrollToPage(0, false);
            }
        }
    }

    /**
     * Key is the item position, so a view stays bound to one position; entries leave only through
     * clearViews.
     */
    private final SparseArray<View> viewCache = new SparseArray<>();
    private GridAdapter<?> adapter;
    private int verticalDividerHeight;
    private int horizontalDividerWidth;
    /**
     * Written by onPageSelected and clamped in refreshPages when the item count shrinks.
     */
    private int currentPage = 0;
    /**
     * Offset passed to the last onPageScrolled; onMeasure uses it to blend the heights of the
     * current and next page.
     */
    private float pageOffset;
    private List<PageListener> pageListeners;
    /**
     * Positions laid out by the previous onLayout, used to report only newly shown items.
     */
    private final List<Integer> shownPositions = new ArrayList<>();
    // 本次布局中摆放过的位置
    private final List<Integer> laidOutPositions = new ArrayList<>();
    /**
     * Set by onVisibilityChanged; onLayout sends visibility callbacks only while it is true.
     */
    private boolean visibleToUser;
    private final View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            // The position is the cache key of the view.
            adapter.onItemClick(view, viewCache.keyAt(viewCache.indexOfValue(view)));
            ClickTracker.trackViewOnClick(view);
        }
    };

    /**
     * The helper is handed this view; touch events and computeScroll are forwarded to it below.
     */
    private final PagerScrollHelper gestureHelper = new PagerScrollHelper(this);

    public PagerGridView(Context context) {
        this(context, null);
    }

    public PagerGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addPageListener(PageListener pageListener) {
        if (pageListeners == null) {
            pageListeners = new ArrayList<>();
        }
        pageListeners.add(pageListener);
    }

    /**
     * After this, the next fill makes fresh views through adapter.createView.
     */
    public void clearViews() {
        viewCache.clear();
        removeAllViews();
    }

    /**
     * 计算该页之前所有页面的Item个数
     */
    private int countItemsBefore(int pagePosition) {
        // Sums the capacities of pages 0 to pagePosition - 1, capped at the item count. With 6
        // cells per page and 10 items, page 2 gives 12, capped to 10; page 0 gives 0.
        int count = 0;
        int itemCount = 0;
        if (adapter != null) {
            while (count < pagePosition) {
                itemCount += adapter.getItemCountInPage(count);
                count++;
            }
            itemCount = Math.min(itemCount, adapter.getItemCount());
        }
        return itemCount;
    }

    private int countItemsThrough(int pagePosition) {
        // Same as countItemsBefore but includes pagePosition itself: with 6 cells per page and 10
        // items, page 1 gives 12, capped to 10, so page 1 holds positions 6 to 9.
        int count = 0;
        int itemCount = 0;
        if (adapter != null) {
            while (count <= pagePosition) {
                itemCount += adapter.getItemCountInPage(count);
                count++;
            }
            itemCount = Math.min(itemCount, adapter.getItemCount());
        }
        return itemCount;
    }

    /**
     * 根据页面的offset值，决定应该填充哪些项
     *
     * @param page      页面
     * @param pageWidth 当前页面的宽度
     * @param offsetX   当前的偏移值
     */
    public void fillVisibleViews(int page, int pageWidth, int offsetX) {
        if (adapter != null) {
            int rows = adapter.getRowCount(page);
            int columns = adapter.getColumnCount(page);
            // Before measuring there is no width to find columns from, so every item up to the end
            // of this page is created and added so that onMeasure has views to size.
            if (pageWidth == 0) {
                // 无尺寸，在这里创建View
                int itemCount = adapter.getItemCount();
                int lastIndex = countItemsBefore(page) + rows * columns;
                for (int i = 0; i < lastIndex && i < itemCount; i++) {
                    View child = getOrCreateView(i);
                    if (indexOfChild(child) == -1) {
                        addView(child);
                    }
                }
                return;
            }
            int columnWidth = pageWidth / columns;
            //计算第一个显示的位置
            int columnRemaining = offsetX % pageWidth;
            //出现在第几列
            int firstColumn = columnRemaining / columnWidth;
            int itemIndexBase = countItemsBefore(page);
            int total = countItemsThrough(page);
            for (int i = 0; i < rows; i++) {
                for (int j = firstColumn; j <= columns; j++) {
                    int pos = itemIndexBase + i * columns + j;
                    // total is the end of this page, so cells past the last item of a short page
                    // are skipped.
                    if (pos < total) {
                        View child = getOrCreateView(pos);
                        if (indexOfChild(child) == -1) {
                            addView(child);
                        }
                    }
                }
            }
            // When the scroll x is not on a page boundary, the leading columns of the next page
            // are on screen too. With 300 left over, firstColumn 1 fills columns 0 and 1 of the
            // next page; with 100 left over, firstColumn goes from 0 to 1 because a partial column
            // shows.
            if (firstColumn > 0 || columnRemaining != 0) {
                //出现在第二页的第一列
                if (firstColumn == 0 && columnRemaining % columnWidth != 0) {
                    firstColumn++;
                }
                itemIndexBase = countItemsBefore(page + 1);
                total = countItemsThrough(page + 1);
                rows = adapter.getRowCount(page + 1);
                columns = adapter.getColumnCount(page + 1);
                for (int i = 0; i < rows; i++) {
                    for (int j = 0; j <= firstColumn; j++) {
                        int pos = itemIndexBase + i * columns + j;
                        if (pos < total) {
                            View child = getOrCreateView(pos);
                            if (indexOfChild(child) == -1) {
                                addView(child);
                            }
                        }
                    }
                }
            }
            // New children need onMeasure and onLayout to be sized and placed.
            requestLayout();
        }

    }

    @Override
    public int getCount() {
        // Counts pages until their cumulative capacity reaches the item count: 10 items with 6
        // cells per page gives 6, then 12, so 2 pages. A zero capacity on page 0 returns 0 instead
        // of looping forever.
        if (adapter != null && adapter.getItemCount() > 0) {
            int count = 0;
            int total = 0;
            do {
                total += adapter.getItemCountInPage(count);
                if (total == 0) {
                    return 0;
                }
                count++;
            } while (total < adapter.getItemCount());
            return count;
        }
        return 0;
    }

    /**
     * Places the cached views of one page at absolute x pagePosition * pageWidth; the scroll x
     * then moves the page into view.
     */
    private void layoutPage(int pagePosition, int pageWidth, int offsetX) {
        if (adapter != null) {
            // 取得页面数据
            int rows = adapter.getRowCount(pagePosition);
            int columns = adapter.getColumnCount(pagePosition);
            int columnWidth = pageWidth / columns;


            int offsetRemaining = offsetX % pageWidth;
            // 计算开始和结束的列
            int begin;
            int end;
            // A page that starts at or before the scroll x is the leaving page and shows its
            // columns from the first visible one to the end; otherwise it is the entering page and
            // shows columns 0 up to the partly visible one. Example with pageWidth 1000,
            // columnWidth 250, offsetX 1300: page 1 lays out columns 1 to 3, page 2 columns 0 to
            // 1.
            if (offsetX >= pagePosition * pageWidth) {
                begin = offsetRemaining / columnWidth;
                end = columns;
            } else {
                begin = 0;
                end = offsetRemaining / columnWidth;
                if (offsetRemaining % columnWidth != 0) {
                    end++;
                }
            }

            int itemIndexBase = countItemsBefore(pagePosition);
            int total = countItemsThrough(pagePosition);

            int pageTop = 0;
            int pageLeft = pagePosition * pageWidth;
            for (int i = 0; i < rows; i++) {
                int itemTop = pageTop;
                int rowBottom = 0;
                // Skips the begin columns, each one cell wide, where a cell is the page width
                // minus all dividers, split evenly, plus one divider.
                int itemLeft = pageLeft + begin * ((pageWidth - (columns - 1) * horizontalDividerWidth) / columns + horizontalDividerWidth);
                for (int j = begin; j < end; j++) {
                    int pos = itemIndexBase + i * columns + j;
                    if (pos < total) {
                        View child = viewCache.get(pos);
                        if (child != null) {
                            // Recorded so onLayout can tell which positions are newly on screen.
                            laidOutPositions.add(pos);
                            int itemRight = itemLeft + child.getMeasuredWidth();
                            int itemBottom = itemTop + child.getMeasuredHeight();
                            child.layout(itemLeft, itemTop, itemRight, itemBottom);

                            rowBottom = Math.max(rowBottom, itemBottom);
                            if (columns > 0) {
                                itemLeft = itemRight + horizontalDividerWidth;
                            } else {
                                itemLeft = itemRight;
                            }

                        }
                    } else {
                        // The first position past this page's items ends the page; the remaining
                        // cells stay empty.
                        return;
                    }
                }
                // Rows stack by their tallest item, plus a divider after each row.
                pageTop = Math.max(pageTop, rowBottom);
                if (rows > 0) {
                    pageTop += verticalDividerHeight;
                }
            }
        }

    }

    /**
     * Rebinds every cached view with the current data.
     */
    private void rebindVisibleViews() {
        int count = viewCache.size();
        for (int i = 0; i < count; i++) {
            View child = viewCache.valueAt(i);
            if (adapter != null) {
                adapter.bindView(child, viewCache.keyAt(i));
            }
        }
    }

    /**
     * Measures each cached view at exactly one cell width with unconstrained height. The page
     * height is the sum of each row's tallest view plus dividers between rows: rows of 100 and 120
     * with divider 10 give 230.
     */
    private int measurePageHeight(int pagePosition, int pageWidth, int pageOffset) {
        int height = 0;
        if (adapter != null) {
            // 取得页面数据
            int rows = adapter.getRowCount(pagePosition);
            int columns = adapter.getColumnCount(pagePosition);
            int columnDividerWidth = columns > 1 ? (columns - 1) * horizontalDividerWidth : 0;
            int columnWidth = (pageWidth - columnDividerWidth) / columns;

            //记录开始的序号和总个数
            int itemIndexBase = countItemsBefore(pagePosition);
            int total = countItemsThrough(pagePosition);

            for (int i = 0; i < rows; i++) {
                int maxChildHeight = 0;
                for (int j = 0; j < columns; j++) {
                    int pos = itemIndexBase + i * columns + j;
                    // On a short last page this returns the rows so far plus the partial row;
                    // dividers are not added on this path.
                    if (pos >= total) {
                        //已经是最后一个了
                        return height + maxChildHeight;
                    }
                    View child = viewCache.get(pos);
                    if (child != null) {
                        child.measure(MeasureSpec.makeMeasureSpec(columnWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                        maxChildHeight = Math.max(maxChildHeight, child.getMeasuredHeight());
                    }

                }
                height += maxChildHeight;
            }
            if (rows > 1 && height > 0) {
                height += verticalDividerHeight * (rows - 1);
            }
        }
        return height;
    }

    private View getOrCreateView(int index) {
        // Every call rebinds and makes the view visible again, undoing the GONE set by
        // refreshPages.
        View view = viewCache.get(index);
        if (view == null) {
            view = adapter.createView(this);
            view.setOnClickListener(itemClickListener);
            viewCache.put(index, view);
        }
        view.setVisibility(VISIBLE);
        adapter.bindView(view, index);
        return view;
    }

    @Override
    public void onPageScrolled(int pagePosition, float offset, @Px int offsetPixel) {
        // Stored before filling so the requested measure pass blends heights with the new offset.
        pageOffset = offset;
        fillVisibleViews(pagePosition, getMeasuredWidth(), getScrollX());
        if (pageListeners != null) {
            for (int i = 0, size = pageListeners.size(); i < size; i++) {
                PageListener pageListener = pageListeners.get(i);
                if (pageListener != null) {
                    pageListener.onPageScrolled(pagePosition, offset, offsetPixel);
                }
            }
        }
    }

    @Override
    public void onPageSelected(int page) {
        // Kept for refreshPages, which fills views from currentPage.
        currentPage = page;
        fillVisibleViews(page, getMeasuredWidth(), getScrollX());
        if (pageListeners != null) {
            for (int i = 0, size = pageListeners.size(); i < size; i++) {
                PageListener pageListener = pageListeners.get(i);
                if (pageListener != null) {
                    pageListener.onPageSelected(page);
                }
            }
        }
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        // Hiding only clears the flag; becoming visible reports every currently shown position
        // again.
        visibleToUser = visible;
        if (visible) {
            for (int index : shownPositions) {
                View view = viewCache.get(index);
                if (view != null) {
                    adapter.onItemVisibilityChanged(view, index);
                }
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int scrollState) {
        if (pageListeners != null) {
            for (int i = 0, size = pageListeners.size(); i < size; i++) {
                PageListener pageListener = pageListeners.get(i);
                if (pageListener != null) {
                    pageListener.onPageScrollStateChanged(scrollState);
                }
            }
        }
    }

    @Override
    public void computeScroll() {
        // Forwarded so the helper can advance any running scroll.
        gestureHelper.computeScroll();
    }

    public View getViewAt(int pos) {
        if (pos < viewCache.size()) {
            return viewCache.get(pos);
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return gestureHelper.onInterceptTouchEvent(ev);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Only the page under the scroll x and the page after it can be on screen, so only these
        // two are laid out. With no width nothing is on screen.
        if (getMeasuredWidth() == 0) {
            return;
        }
        int offsetX = getScrollX();
        //算出出现在第几页
        int page = offsetX / getMeasuredWidth();
        laidOutPositions.clear();
        layoutPage(page, getMeasuredWidth(), offsetX);
        layoutPage(page + 1, getMeasuredWidth(), offsetX);
        if (adapter != null) {
            //通知显示的View显示状态
            if (visibleToUser) {
                // Only positions missing from the previous pass are reported, so an item that
                // stays on screen is not reported again on each layout.
                for (int i : laidOutPositions) {
                    if (!shownPositions.contains(i)) {
                        View view = viewCache.get(i);
                        if (view != null) {
                            adapter.onItemVisibilityChanged(view, i);
                        }
                    }
                }
            }
            // The positions from this pass become the shown set for the next comparison.
            shownPositions.clear();
            shownPositions.addAll(laidOutPositions);
            laidOutPositions.clear();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int resultWidth;
        int resultHeight;
        // EXACTLY and AT_MOST both take the full spec size; UNSPECIFIED gives width 0, and then
        // the height is 0 too.
        switch (widthSpecMode) {
            case MeasureSpec.EXACTLY:
                resultWidth = widthSpecSize;
                break;
            case MeasureSpec.AT_MOST:
                resultWidth = widthSpecSize;
                break;
            case MeasureSpec.UNSPECIFIED:
                resultWidth = 0;
                break;
            default:
                resultWidth = -1;
                break;
        }
        //测量高度
        int offsetX = getScrollX();
        // With no width there are no pages to measure, so the height is 0 as well.
        int currentHeight = resultWidth > 0 ? measurePageHeight(offsetX / resultWidth, resultWidth, offsetX) : 0;
        int nextHeight = resultWidth > 0 ? measurePageHeight(offsetX / resultWidth + 1, resultWidth, offsetX) : 0;

        // Linear blend between the two page heights: current 300, next 200 and pageOffset 0.25
        // give 275.
        resultHeight = (int) (currentHeight + (nextHeight - currentHeight) * pageOffset);
        setMeasuredDimension(resultWidth, resultHeight);
    }

    public void removePageListener(PageListener pageListener) {
        if (pageListeners != null) {
            pageListeners.remove(pageListener);
        }
    }

    public interface PageListener {

        void onPageSelected(int position);

        void onPageScrolled(int position, float positionOffset, @Px int positionOffsetPixels);

        void onPageScrollStateChanged(int state);

    }

    private void refreshPages() {
        // Every cached view is hidden first; filling shows again only the views of the pages being
        // displayed.
        int count = viewCache.size();
        for (int i = 0; i < count; i++) {
            View view = viewCache.valueAt(i);
            if (view != null) {
                view.setVisibility(GONE);
            }
        }
        if (adapter != null) {
            int total = getCount();
            // If the current page now lies past the last page, it is clamped and scrolled to;
            // otherwise the views are filled and a scroll at offset 0 is reported so page
            // listeners can update.
            if (total > 1 && currentPage >= total) {
                currentPage = total - 1;
                scrollToPage(currentPage, false);
            } else {
                fillVisibleViews(currentPage, getMeasuredWidth(), getScrollX());
                // 主动进行一次回调
                onPageScrolled(currentPage, 0, 0);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return gestureHelper.onTouchEvent(ev);
    }

    /**
     * Changes cell positions, so a new layout pass is requested.
     */
    public void setHorizontalDividerWidth(int horizontalDividerWidth) {
        this.horizontalDividerWidth = horizontalDividerWidth;
        requestLayout();
    }

    public void setVerticalDividerHeight(int verticalDividerHeight) {
        this.verticalDividerHeight = verticalDividerHeight;
        requestLayout();
    }

    /**
     * Same as scrollToPage with animation.
     */
    public void setCurrentItem(int destPosition) {
        scrollToPage(destPosition, true);
    }

    public void scrollToPage(int pagePosition, boolean smoothScroll) {
        gestureHelper.setCurrentItemInternal(pagePosition, smoothScroll, false, 0);
    }

    public void setAdapter(GridAdapter<?> adapter) {
        // Old views are dropped before the new adapter is attached; a null adapter throws at
        // attach.
        clearViews();
        this.adapter = adapter;
        adapter.attach(this);
        refreshPages();
    }
}
