/*
 * Draws a horizontal scroll indicator on BaseProgressView: the background is a rounded track
 * filling the bounds, and the progress pass draws a rounded thumb whose width is a fraction of the
 * track and whose left edge follows currentPercentage. One of the setTarget methods registers a
 * listener on a PagerGridView, RecyclerView or ViewPager; each scroll event goes through a static
 * dispatcher to an update method that recomputes thumb width and position from that source, or
 * makes the bar invisible when there is nothing to scroll. scrollListener and scrollTarget hold
 * the current registration, so switching to another target of the same kind removes the old
 * listener first.
 */
package com.evrodor.common.viewpager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * 滚动条
 */

public class ScrollBar extends BaseProgressView {

    public interface ScrollCallback {
        void onScrollChanged(ScrollBar bar, int percentage);
    }

    /**
     * Reused on every draw; created in init.
     */
    private RectF thumbRect;
    /**
     * -1 means not yet computed; onMeasure derives it from thumbPercentage while it is not
     * positive.
     */
    private float thumbWidth = -1;
    private float thumbPercentage = 0.333f;

    private Object scrollListener;
    /**
     * The grid, recycler or pager that scrollListener is currently registered on.
     */
    private Object scrollTarget;


    public ScrollBar(Context context) {
        super(context);
    }

    public ScrollBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void drawThumb(Canvas canvas, RectF rect) {
        // Half the height as corner radius gives rounded ends.
        float radius = (rect.bottom - rect.top) / 2;
        canvas.drawRoundRect(rect, radius, radius, paint);
    }

    @Override
    public void drawProgress(Canvas canvas) {
        super.drawProgress(canvas);
        // 滑块左边界随进度在可移动范围内移动
        float left = (bounds.right - bounds.left - thumbWidth) * currentPercentage;
        thumbRect.set(left, bounds.top, left + thumbWidth, bounds.bottom);
        drawThumb(canvas, thumbRect);
    }

    @Override
    public void drawBackground(Canvas canvas) {
        super.drawBackground(canvas);
        drawThumb(canvas, bounds);
    }

    @Override
    public void init() {
        super.init();
        thumbRect = new RectF();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Only set while unset, so a width from setThumbWidthPercentage is kept.
        if (thumbWidth <= 0) {
            thumbWidth = (bounds.right - bounds.left) * thumbPercentage;
        }
    }

    /**
     * Clamps to 0 to 1 and recomputes the width at once if bounds exist, truncated to whole
     * pixels.
     */
    public void setThumbWidthPercentage(float percentage) {
        if (percentage < 0) {
            thumbPercentage = 0;
        } else if (percentage > 1) {
            thumbPercentage = 1;
        } else {
            thumbPercentage = percentage;
        }
        if (bounds != null) {
            thumbWidth = (int) ((bounds.right - bounds.left) * thumbPercentage);
        }
        invalidate();
    }


    public void setTargetVIew(final PagerGridView gridView) {
        // The old grid listener is removed from the grid it was added to, before a new one is added.
        if (scrollListener instanceof PagerGridView.PageListener && scrollTarget instanceof PagerGridView) {
            ((PagerGridView) scrollTarget).removePageListener((PagerGridView.PageListener) scrollListener);
        }
        // Only onPageScrolled acts; it captures gridView so the update reads that grid's page
        // count.
        scrollListener = new PagerGridView.PageListener() {
            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                onPagerGridScrolled(ScrollBar.this, gridView, position, positionOffset, positionOffsetPixels);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        gridView.addPageListener((PagerGridView.PageListener) scrollListener);
        scrollTarget = gridView;
    }

    public void setTargetView(RecyclerView recyclerView) {
        if (recyclerView != null) {
            // An existing scroll listener is moved from the previous recycler to the new one
            // instead of a new one being made.
            if (scrollListener instanceof RecyclerView.OnScrollListener) {
                if (scrollTarget instanceof RecyclerView) {
                    ((RecyclerView) scrollTarget).removeOnScrollListener((RecyclerView.OnScrollListener) scrollListener);
                }
            } else {
                scrollListener = new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        onRecyclerScrolled(ScrollBar.this, recyclerView);
                    }

                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        onRecyclerScrolled(ScrollBar.this, recyclerView);
                    }
                };
            }
            recyclerView.addOnScrollListener((RecyclerView.OnScrollListener) scrollListener);
            scrollTarget = recyclerView;
        }
    }

    public void setTargetView(final ViewPager viewPager) {
        if (viewPager != null) {
            if (scrollListener instanceof ViewPager.OnPageChangeListener && scrollTarget instanceof ViewPager) {
                ((ViewPager) scrollTarget).removeOnPageChangeListener((ViewPager.OnPageChangeListener) scrollListener);
            }
            // A new listener is made for each pager, bound to that pager for reading its adapter.
            scrollListener = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    onViewPagerScrolled(ScrollBar.this, viewPager, position, positionOffset, positionOffsetPixels);

                }

                @Override
                public void onPageSelected(int position) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            };
            viewPager.addOnPageChangeListener((ViewPager.OnPageChangeListener) scrollListener);
            scrollTarget = viewPager;
        }
    }


    private static void onRecyclerScrolled(ScrollBar scrollBar, RecyclerView recyclerView) {
        scrollBar.updateForRecycler(recyclerView);
    }

    private static void onViewPagerScrolled(ScrollBar scrollBar, ViewPager viewPager, int position, float positionOffset, int positionOffsetPixels) {
        scrollBar.updateForViewPager(viewPager, position, positionOffset, positionOffsetPixels);
    }

    private static void onPagerGridScrolled(ScrollBar scrollBar, PagerGridView gridView, int position, float positionOffset, int positionOffsetPixels) {
        scrollBar.updateForGrid(gridView, position, positionOffset, positionOffsetPixels);
    }

    private void updateForGrid(PagerGridView recyclerView, int position, float positionOffset, int positionOffsetPixels) {
        if (recyclerView.getCount() > 1) {
            setVisibility(VISIBLE);
            // Example: 4 pages, position 1 and offset 0.5 give a thumb a quarter of the track wide
            // and percentage 1.5 / 3 = 0.5.
            setThumbWidthPercentage(1f / ((float) recyclerView.getCount()));
            setCurrentPercentage((float) (position + positionOffset) / ((float) recyclerView.getCount() - 1));
        } else {
            setVisibility(INVISIBLE);
        }
    }

    private void updateForRecycler(RecyclerView recyclerView) {
        int vw = recyclerView.computeHorizontalScrollExtent();
        int range = recyclerView.computeHorizontalScrollRange();
        int offset = recyclerView.computeHorizontalScrollOffset();
        // Example: extent 300, range 1200 and offset 450 give a thumb 0.25 wide and percentage 450
        // / 900 = 0.5; range equal to extent means nothing to scroll.
        if (range - vw > 0) {
            setVisibility(VISIBLE);
            setThumbWidthPercentage(((float) vw) / (float) range);
            setCurrentPercentage(((float) offset) / (float) (range - vw));
        } else {
            setVisibility(INVISIBLE);
        }

    }

    private void updateForViewPager(ViewPager viewPager, int position, float positionOffset, int positionOffsetPixels) {
        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter != null) {
            // Same mapping as the grid case, using the pager adapter's page count.
            if (adapter.getCount() > 1) {
                setVisibility(VISIBLE);
                setThumbWidthPercentage(1f / ((float) adapter.getCount()));
                setCurrentPercentage((float) (position + positionOffset) / ((float) adapter.getCount() - 1));
            } else {
                setVisibility(INVISIBLE);
            }
        } else {
            setVisibility(INVISIBLE);
        }
    }
}
