/*
 * A horizontally paged grid: the adapter gives each page its own row and column count, creates and
 * binds one view per item, and receives click and became-visible callbacks. Pages sit side by
 * side, page n starting at x = n * width, and a PageScroller built with this view as its callback
 * handles touch and scrolling, calling back getCount, onPageScrolled, onPageSelected and
 * dispatchPageScrollState. onPageScrolled records currentPage and pageOffset and adds the views
 * needed for the scroll position. onMeasure sets the height between the current and next page
 * heights by that offset, and onLayout places both pages and reports newly shown items. Each item
 * index keeps its own view in childViews for the life of the adapter.
 */
package com.evrodor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import tracking.TrackClick;
import tracking.ClickTracker;
import androidx.annotation.Px;
import java.util.ArrayList;
import java.util.List;

/**
 * 翻页器效果的网格布局，可以自适应内部View的大小，并且内含Adapter，使用者作为 {@code GridAdapter } 即可以显示内容
 */
public class PagerGridView extends ViewGroup implements PageScroller.ScrollCallback {

    /**
     * Null until setAdapter; most methods do nothing or return 0 while it is null.
     */
    public GridAdapter<?> adapter;

    /**
     * Horizontal gap between columns and vertical gap between rows, used by both measuring and
     * layout.
     */
    public int horizontalDividerWidth;
    public int verticalDividerHeight;

    /**
     * Keyed by item index; a view is created the first time its index is needed and kept, being
     * hidden with GONE rather than removed when pages refresh.
     */
    public final SparseArray<View> childViews = new SparseArray<>();

    /**
     * Indices placed by the previous layout pass, so onItemVisible fires only for items that were
     * not already shown.
     */
    public final List<Integer> previousVisibleIndices = new ArrayList<>();
    /**
     * Filled by layoutPage during one onLayout and emptied at its end.
     */
    public final List<Integer> visibleIndices = new ArrayList<>();
    /**
     * Gates the onItemVisible callbacks from onLayout.
     */
    public boolean recycleViews;

    public int currentPage;
    /**
     * Fraction of the way from currentPage toward the next page, as last passed to onPageScrolled;
     * onMeasure blends page heights with it.
     */
    public float pageOffset;

    public boolean scrollEnabled = true;
    /**
     * Receives computeScroll and, while scrolling is enabled, all touch events.
     */
    public final PageScroller scroller = new PageScroller(this);

    public PagerGridView(Context context) {
        this(context, null);
    }

    public PagerGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdapter(GridAdapter<?> adapter) {
        // Clearing first stops views built by the old adapter from being bound by the new one.
        clearViews();
        this.adapter = adapter;
        // Attaching lets the adapter's notifyDataChanged and setItems reach this view.
        adapter.attachGridView(this);
        refreshPages();
    }

    public void setHorizontalDividerWidth(int horizontalDividerWidth) {
        this.horizontalDividerWidth = horizontalDividerWidth;
        // Divider sizes feed measurePage and layoutPage, so a new layout pass is needed.
        requestLayout();
    }

    public void setVerticalDividerHeight(int verticalDividerHeight) {
        this.verticalDividerHeight = verticalDividerHeight;
        requestLayout();
    }

    public void clearViews() {
        // Both the cache and the children go, so the next obtainPageView creates fresh views.
        this.childViews.clear();
        this.removeAllViews();
    }

    public final void refreshPages() {
        //隐藏以前的View
        for (int i = 0; i < childViews.size(); i++) {
            View v = childViews.valueAt(i);
            if (v != null) {
                v.setVisibility(GONE);
            }
        }

        // Cached views were hidden above; only those re-added for the current page become visible
        // again.
        if (adapter != null) {
            int count = getCount();
            // When the data shrank below the current page, jump without animation to the last
            // page: at page 4 with 2 pages left, currentPage becomes 1.
            if (count > 1 && currentPage >= count) {
                currentPage = count - 1;
                scrollToPage(currentPage, false);
            } else {
                // Otherwise rebuild the current page in place and report offset 0 so listeners and
                // height follow the new data.
                addVisibleViews(this.currentPage, getMeasuredWidth(), getScrollX());
                onPageScrolled(currentPage, 0, 0);
            }
        }
    }

    @Override
    public int getCount() {
        if (adapter != null && adapter.getItemCount() > 0) {
            // 总数
            int total = 0;
            // 页数
            int page = 0;
            // Adds page sizes until they cover every item: 10 items at 6 per page give 6 after one
            // page and 12 after two, so 2 pages.
            do {
                total += adapter.getPageSize(page);
                // 可能因为getPageSize返回0
                if (total == 0) {
                    return 0;
                }
                page++;
            } while (total < adapter.getItemCount());
            return page;
        } else {
            return 0;
        }
    }

    public View getCachedView(int index) {
        // Returns null for an index whose view has not been created yet.
        if (childViews.indexOfKey(index) >= 0) {
            return childViews.get(index);
        }
        return null;
    }

    /**
     * 添加ViewPager可见的View
     */
    public void addVisibleViews(int currentPage, int measureWidth, int scrollX) {
        // With no width yet, every item up to the end of the current page is created; otherwise
        // only the current page from the first column in view onward, plus the leading columns of
        // the next page when the scroll sits between pages.
        if (adapter != null) {
            int rowCount = adapter.getRowCount(currentPage);
            int columnCount = adapter.getColumnCount(currentPage);
            columnCount = columnCount == 0 ? 1 : columnCount;

            if (measureWidth == 0) {//宽度未知时加载从第一个到当前页末尾的所有View
                int total = adapter.getItemCount();
                int endIndex = getPageStartIndex(currentPage) + rowCount * columnCount;
                for (int i = 0; i < endIndex && i < total; i++) {
                    View view = obtainPageView(i);
                    if (indexOfChild(view) == -1) {
                        addView(view);
                    }
                }
            } else {
                //每列宽度
                int childWidth = measureWidth / columnCount;
                //获取基于屏幕的差值
                int deltaMeasureScreen = scrollX % measureWidth;
                //获取基于列的差值
                int deltaMeasureChild = deltaMeasureScreen / childWidth;
                //获取当前页的元素
                int startIndex = getPageStartIndex(currentPage);
                int endIndex = getPageEndIndex(currentPage);
                for (int row = 0; row < rowCount; row++) {
                    for (int column = deltaMeasureChild; column <= columnCount; column++) {
                        int position = startIndex + row * columnCount + column;
                        if (position < endIndex) {
                            View view = obtainPageView(position);
                            if (indexOfChild(view) == -1) {
                                addView(view);
                            }
                        }
                    }
                }
                //需要加载下一页的部分元素
                if (deltaMeasureChild > 0 || deltaMeasureScreen != 0) {
                    //获取基于列的差值
                    if (deltaMeasureChild == 0 && (deltaMeasureScreen % childWidth != 0))
                        deltaMeasureChild = deltaMeasureChild + 1;
                    // If the scroll is only partly into the first column, the count is raised to
                    // 1; with width 300 and scrollX 350, columns 0 and 1 of the next page are
                    // loaded in each row.
                    int nextPageIndex = currentPage + 1;
                    startIndex = getPageStartIndex(nextPageIndex);
                    endIndex = getPageEndIndex(nextPageIndex);

                    // The next page's own row and column counts are used, since pages may differ
                    // in shape.
                    rowCount = adapter.getRowCount(nextPageIndex);
                    columnCount = adapter.getColumnCount(nextPageIndex);

                    for (int row = 0; row < rowCount; row++) {
                        for (int column = 0; column <= deltaMeasureChild; column++) {
                            int position = startIndex + row * columnCount + column;
                            if (position < endIndex) {
                                View view = obtainPageView(position);
                                if (indexOfChild(view) == -1) {
                                    addView(view);
                                }
                            }
                        }
                    }
                }
                // The new children are positioned only after a new measure and layout.
                requestLayout();
            }
        }
    }

    public final View obtainPageView(final int index) {
        View view = childViews.get(index);
        if (view == null) {
            // Creation happens once per index; later calls reuse the cached view.
            view = adapter.createView(this);
            childViews.put(index, view);
        }
        // The listener is reset each time so the click always reports the index this view is bound
        // to.
        view.setOnClickListener(v -> onChildClick(index, v));
        view.setVisibility(VISIBLE);
        // Binding runs on every call, including for views already shown, so each scroll callback
        // rebinds every view it touches.
        adapter.bindView(view, index);
        return view;
    }

    @TrackClick
    private void onChildClick(int index,View view) {
        // Exceptions from the adapter's click handler are printed and swallowed, so the click
        // never propagates an error.
        ClickTracker.trackViewOnClick(view);
        try {
            adapter.onItemClick(view, index);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //Page的Index处理

    /**
     * 获取某一页开始的元素index
     */
    public final int getPageStartIndex(int page) {
        // Sum of the sizes of the pages before this one, capped at the item count: pages of 6 give
        // 12 for page 2, capped to 10 with 10 items.
        int result = 0;
        if (adapter != null) {
            int pageIndex = 0;
            while (pageIndex < page) {
                result += adapter.getPageSize(pageIndex);
                pageIndex++;
            }
            result = Math.min(result, adapter.getItemCount());
        }
        return result;
    }

    /**
     * Exclusive end: the same sum including this page, so with pages of 6 and 10 items page 1
     * spans 6 to 10.
     */
    public final int getPageEndIndex(int page) {
        int result = 0;
        if (adapter != null) {
            int pageIndex = 0;
            while (pageIndex <= page) {
                result += adapter.getPageSize(pageIndex);
                pageIndex++;
            }
            result = Math.min(result, adapter.getItemCount());
        }
        return result;
    }

    //内容刷新

    public final void rebindAllViews() {
        // Rebinds every cached view, hidden ones included, at its own index; no views are created
        // or removed.
        int count = childViews.size();
        for (int i = 0; i < count; i++) {
            View view = childViews.valueAt(i);
            if (adapter != null) {
                adapter.bindView(view, childViews.keyAt(i));
            }
        }
    }

    public void setRecycleViews(boolean recycleViews) {
        this.recycleViews = recycleViews;
        // onLayout reports only items newly placed, so turning this on reports every item from the
        // last pass at once.
        if (recycleViews) {
            for (Integer i : previousVisibleIndices) {
                View view = childViews.get(i);
                if (view != null) {
                    adapter.onItemVisible(view, i);
                }
            }
        }
    }

    //测量

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measureSizeMode = MeasureSpec.getMode(widthMeasureSpec);
        int measureSize = MeasureSpec.getSize(widthMeasureSpec);
        // Stays 0 when the width is UNSPECIFIED, so nothing is measured; AT_MOST uses the full
        // available width like EXACTLY.
        int measureMode = -1;
        switch (measureSizeMode) {
            case MeasureSpec.UNSPECIFIED:
                measureMode = 0;
                break;
            case MeasureSpec.AT_MOST:
            case MeasureSpec.EXACTLY:
                measureMode = measureSize;
                break;
        }

        if (measureMode > 0) {
            int startHeight = measurePage(currentPage, measureMode);
            // Height moves linearly between the two pages: 200 for the current page, 300 for the
            // next and offset 0.25 give 225. On the last page the next page measures 0, so the
            // height shrinks toward 0 as the offset grows.
            final int endHeight = (int) (startHeight + (measurePage(currentPage + 1, measureMode) - startHeight) * pageOffset);
            setMeasuredDimension(measureMode, endHeight);
        } else {
            //不需要测量子View
            setMeasuredDimension(0, 0);
        }
    }

    /**
     * 测量该页的高度
     *
     * @param pageIndex 页码
     * @param pageWidth 页宽度
     * @return 测量后的高度
     */
    public final int measurePage(int pageIndex, int pageWidth) {
        int result = 0;
        if (adapter != null) {
            int rowCount = adapter.getRowCount(pageIndex);
            int columnCount = adapter.getColumnCount(pageIndex);
            columnCount = columnCount == 0 ? 1 : columnCount;

            // Width left after the gaps, split evenly: 320 wide, 3 columns, gaps of 10 give (320 -
            // 20) / 3 = 100.
            int itemWidth = (pageWidth - (columnCount > 1 ? horizontalDividerWidth * (columnCount - 1) : 0)) / columnCount;
            int totalItemHeight = 0;

            int startIndex = getPageStartIndex(pageIndex);
            int endIndex = getPageEndIndex(pageIndex);
            for (int i = 0; i < rowCount; i++) {
                int rowHeight = 0;
                for (int j = 0; j < columnCount; j++) {
                    int position = startIndex + i * columnCount + j;
                    if (position < endIndex) {
                        View view = childViews.get(position);
                        if (view != null) {
                            // Measuring here also sets the sizes that layoutPage reads; items
                            // without a cached view count as height 0 and stay unmeasured.
                            view.measure(MeasureSpec.makeMeasureSpec(itemWidth, MeasureSpec.EXACTLY),
                                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                            rowHeight = Math.max(rowHeight, view.getMeasuredHeight());
                        }
                    } else {
                        // The page ends inside this row, so the height of the rows that hold
                        // items is returned with the divider space between them.
                        int filledRows = j > 0 ? i + 1 : i;
                        return totalItemHeight + rowHeight + (filledRows > 1 ? verticalDividerHeight * (filledRows - 1) : 0);
                    }
                }
                totalItemHeight += rowHeight;
            }
            int verticalHeight = 0;
            if (rowCount > 1) {
                verticalHeight = verticalDividerHeight * (rowCount - 1);
            }
            // An all-empty page returns 0 without divider space; a page past the last item returns
            // 0 from the early exit at its first cell.
            if (totalItemHeight > 0) {
                result = totalItemHeight + verticalHeight;
            } else {
                result = totalItemHeight;
            }
        }
        return result;
    }

    //布局

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int measureWidth = getMeasuredWidth();

        // Nothing is placed until the view has a width.
        if (measureWidth > 0) {
            //先布局当前页
            this.visibleIndices.clear();
            // Only the current and next page are placed, as only these two can be on screen at one
            // scroll position.
            layoutPage(currentPage, measureWidth);

            //再布局下一页
            layoutPage(currentPage + 1, measureWidth);

            //找到可以展示的View
            if (adapter != null) {
                if (recycleViews) {
                    for (Integer i : visibleIndices) {
                        if (!previousVisibleIndices.contains(i)) {
                            View view = childViews.get(i);
                            if (view != null) {
                                try {
                                    // Exceptions from the adapter are printed and swallowed so one
                                    // failing item does not stop the others from being reported.
                                    adapter.onItemVisible(view, i);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
                // This swap runs whether or not recycleViews is on, so turning it on later can
                // still report the last pass.
                previousVisibleIndices.clear();
                previousVisibleIndices.addAll(visibleIndices);
                visibleIndices.clear();
            }
        }
    }

    /**
     * 布局页面
     *
     * @param pageIndex 页索引
     */
    public final void layoutPage(int pageIndex, int pageWidth) {
        if (adapter == null) return;

        int rowCount = adapter.getRowCount(pageIndex);
        int columnCount = adapter.getColumnCount(pageIndex);
        columnCount = columnCount == 0 ? 1 : columnCount;

        int startIndex = getPageStartIndex(pageIndex);
        int endIndex = getPageEndIndex(pageIndex);
        int top = 0;
        for (int i = 0; i < rowCount; i++) {
            if (i > 0) {
                top += verticalDividerHeight;
            }

            // Pages sit side by side, so page 1 of a 300-wide grid starts at x = 300.
            int left = pageIndex * pageWidth;
            int rowHeight = 0;
            for (int j = 0; j < columnCount; j++) {
                int position = startIndex + i * columnCount + j;
                if (position >= endIndex) {
                    // The page ends here, so the remaining cells of this row and later rows are
                    // skipped.
                    return;
                }

                View view = childViews.get(position);
                // A missing view is skipped without moving left, so the next view takes its place
                // in the row.
                if (view != null) {
                    visibleIndices.add(position);
                    int right = left + view.getMeasuredWidth();
                    int bottom = top + view.getMeasuredHeight();
                    view.layout(left, top, right, bottom);
                    // rowHeight holds the lowest bottom edge in the row rather than a height, and
                    // becomes the next row's top.
                    rowHeight = Math.max(rowHeight, bottom);
                    left = right + (columnCount > 0 ? horizontalDividerWidth : 0);
                }
            }
            // A row with no placed views leaves top unchanged apart from the divider already
            // added.
            top = Math.max(top, rowHeight);
        }
    }

    @Override
    public void dispatchPageScrollState(int state) {
        // The list is created only by the first addOnPageChangeListener; null entries are skipped.
        if (pageChangeListeners != null) {
            for (int i = 0, count = pageChangeListeners.size(); i < count; ++i) {
                final OnPageChangeListener listener = pageChangeListeners.get(i);
                if (listener != null) {
                    listener.onPageScrollStateChanged(state);
                }
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Uses currentPage as last set by onPageScrolled to load views before listeners hear of
        // the new page.
        addVisibleViews(currentPage, getMeasuredWidth(), getScrollX());
        if (pageChangeListeners != null) {
            for (int i = 0, count = pageChangeListeners.size(); i < count; ++i) {
                final OnPageChangeListener listener = pageChangeListeners.get(i);
                if (listener != null) {
                    listener.onPageSelected(position);
                }
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // These two values drive onMeasure's height, so they are stored before addVisibleViews
        // requests a layout.
        currentPage = position;
        pageOffset = positionOffset;
        addVisibleViews(currentPage, getMeasuredWidth(), getScrollX());
        if (pageChangeListeners != null) {
            for (int i = 0, count = pageChangeListeners.size(); i < count; ++i) {
                final OnPageChangeListener listener = pageChangeListeners.get(i);
                if (listener != null) {
                    listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }
        }
    }

    @Override
    public void computeScroll() {
        // Called by the framework each frame while a scroll is running.
        scroller.computeScroll();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While enabled, the scroller alone decides whether touches are taken; otherwise
        // ViewGroup's default handling applies.
        if (scrollEnabled) {
            return scroller.onInterceptTouchEvent(ev);
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (scrollEnabled) {
            return scroller.onTouchEvent(event);
        }
        return super.onTouchEvent(event);
    }

    public List<OnPageChangeListener> pageChangeListeners;

    public interface OnPageChangeListener {

        void onPageScrolled(int position, float positionOffset, @Px int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        if (pageChangeListeners == null) {
            pageChangeListeners = new ArrayList<>();
        }
        pageChangeListeners.add(listener);
    }

    public void removeOnPageChangeListener(OnPageChangeListener listener) {
        if (pageChangeListeners != null) {
            pageChangeListeners.remove(listener);
        }
    }

    public void setCurrentPage(int page) {
        scrollToPage(page, true);
    }

    public void scrollToPage(int page, boolean smoothScroll) {
        scroller.setCurrentItemInternal(page, smoothScroll, false, 0);
    }

    public void setPageDeltaCalculateTime(int pageDeltaCalculateTime) {
        scroller.setPageDeltaCalculateTime(pageDeltaCalculateTime);
    }

    public void setScrollEnable(boolean b) {
        scrollEnabled = b;
        // The scroller is told too, so its own state matches the flag that gates touch routing
        // here.
        scroller.setScrollDisabled(!b);
    }

    public static abstract class GridAdapter<T> {

        /**
         * Held by reference: setItems stores the given list, so later changes to it show up only
         * after a notify call.
         */
        public List<T> items;
        public PagerGridView gridView;

        public List<T> getItems() {
            return items;
        }

        public T getItem(int page) {
            // Indexes items, not pages; out of range or no list returns null.
            if (items != null && page >= 0 && page < items.size()) {
                return items.get(page);
            }
            return null;
        }

        public int getItemCount() {
            return items == null ? 0 : items.size();
        }

        /**
         * 获取页内元素个数
         */
        public int getPageSize(int page) {
            // Overriding this allows a page to hold fewer items than its grid; page counts and
            // index ranges all come from it.
            return getRowCount(page) * getColumnCount(page);
        }

        /**
         * 获取页行数
         */
        abstract public int getRowCount(int page);

        /**
         * 获取页列数
         */
        abstract public int getColumnCount(int page);

        /**
         * 创建一个新的View
         */
        abstract public View createView(ViewGroup parent);

        /**
         * 给View绑定数据
         */
        abstract public void bindView(View view, int position);

        /**
         * 当某个View被点击时发生
         */
        abstract public void onItemClick(View view, int position);

        /**
         * 当某个View用户可以看到时回调
         */
        abstract public void onItemVisible(View view, int position);

        public void notifyDataChanged() {
            if (gridView != null) {
                // Rebinds existing views only; page count and layout are not recomputed, so this
                // suits content changes that keep the item count.
                handleContentUpdate(gridView);
            }
        }

        public void attachGridView(PagerGridView gridView) {
            this.gridView = gridView;
        }

        public void setItems(List<T> items) {
            this.items = items;
            if (gridView != null) {
                // Recounts pages and rebuilds the views, then jumps to page 0 without animation;
                // with no attached grid only the list is stored.
                handleDataChanged(gridView);
                gridView.scrollToPage(0, false);
            }
        }
    }

    /**
     *  View数据内容更新
     */
    public static void handleContentUpdate(PagerGridView gridView) {
        gridView.rebindAllViews();
    }

    /**
     * Adapter数据内容更新
     */
    public static void handleDataChanged(PagerGridView gridView) {
        gridView.refreshPages();
    }

}
