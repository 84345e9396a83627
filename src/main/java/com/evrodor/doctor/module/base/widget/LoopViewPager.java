/*
 * Wraps any PagerAdapter in a LoopPagerAdapter so paging can wrap around, while callers see only
 * real positions. getAdapter, getCurrentItem and setCurrentItem translate between real and virtual
 * positions, and one internal listener converts positions before passing them to outside page
 * listeners. When scrolling comes to rest on a boundary page, the pager jumps without animation to
 * the matching real page. A posted runnable advances one page per interval; touch and detaching
 * from the window pause it, and release or reattach reschedules it. Page animations use a scroller
 * swapped in by reflection, with a fixed duration.
 */
package com.evrodor.doctor.module.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import shared.modules.core.ui.widget.pager.LoopPagerAdapter;

import java.lang.reflect.Field;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 支持循环模式的ViewPager
 */
public class LoopViewPager extends ViewPager {
    private static final boolean DEBUG = false;
    /**
     * Touch-down coordinates, compared on each move to decide whether the gesture is mostly
     * horizontal.
     */
    private float downX;
    private float downY;
    private LoopPagerAdapter wrappedAdapter;

    /**
     * Offset from the latest scroll callback; onDetachedFromWindow reads it to tell whether a
     * scroll had stopped between pages.
     */
    private float lastScrollOffset;
    /**
     * Outside listeners never get ViewPager's callbacks directly, only the translated ones from
     * internalPageListener. Copy-on-write lets a listener add or remove listeners while it is
     * being notified.
     */
    private CopyOnWriteArrayList<OnPageChangeListener> pageChangeListeners = new CopyOnWriteArrayList<>();
    /**
     * Kept here so that a later setAdapter passes the flag on to the new wrapper.
     */
    private boolean boundaryCaching = false;
    /**
     * The only listener registered with ViewPager itself (see init); it turns virtual positions
     * into real ones before passing them on.
     */
    private OnPageChangeListener internalPageListener = new OnPageChangeListener() {
        // Offset from the previous scroll callback, used to detect two zero offsets in a row.
        private float lastOffset = -1;
        private float lastSelected = -1;

        @Override
        public void onPageScrollStateChanged(int state) {
            // Resetting before forwarding IDLE means listeners already see the real page when they
            // are told scrolling has stopped.
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                resetToRealPosition();
            }
            for (OnPageChangeListener listener : pageChangeListeners) {
                listener.onPageScrollStateChanged(state);
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // With fewer than two virtual pages there is no loop, and nothing is forwarded.
            if (wrappedAdapter == null || wrappedAdapter.getCount() < 2) {
                return;
            }
            int realPosition = wrappedAdapter.toRealPosition(position);
            // Two zero offsets in a row on the first or last virtual page mean the pager is
            // resting on a boundary page, so it jumps without animation to the real page with the
            // same content.
            if (positionOffset == 0 && lastOffset == 0 && (position == 0 || position == wrappedAdapter.getCount() - 1)) {
                LoopViewPager.this.setCurrentItem(realPosition, false);
            }

            lastOffset = positionOffset;
            // Each listener is called once per scroll event, with the real position.
            for (OnPageChangeListener listener : pageChangeListeners) {
                // On the last real page the offset is never passed on, so listeners see no partial
                // scroll across the wrap. With three real pages, leaving real page 2 at offset 0.7
                // reports (0, 0, 0), and at offset 0.3 it reports (2, 0, 0).
                if (realPosition != wrappedAdapter.getRealCount() - 1) {
                    listener.onPageScrolled(realPosition, positionOffset, positionOffsetPixels);
                } else {
                    if (positionOffset > .5) {
                        listener.onPageScrolled(0, 0, 0);
                    } else {
                        listener.onPageScrolled(realPosition, 0, 0);
                    }
                }
            }

            LoopViewPager.this.lastScrollOffset = positionOffset;
        }

        @Override
        public void onPageSelected(int position) {
            final int realPosition = wrappedAdapter.toRealPosition(position);
            // Consecutive selections that map to the same real position are reported once;
            // lastSelected starts at -1, so the first selection always goes through.
            if (lastSelected != realPosition) {
                lastSelected = realPosition;
                for (OnPageChangeListener listener : pageChangeListeners) {
                    listener.onPageSelected(realPosition);
                }
            }
        }
    };

    public LoopViewPager(Context context) {
        super(context);
        init();
    }

    public LoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * 添加页面滚动监听
     */
    @Override
    public void addOnPageChangeListener(OnPageChangeListener listener) {
        // Stored in the local list instead of ViewPager's, so the listener receives real
        // positions.
        pageChangeListeners.add(listener);
    }

    @Override
    public void removeOnPageChangeListener(OnPageChangeListener listener) {
        pageChangeListeners.remove(listener);
    }

    @Override
    public void clearOnPageChangeListeners() {
        pageChangeListeners.clear();
    }

    /**
     * 处理触摸事件
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // A single-page adapter gets plain ViewPager handling, with no auto-scroll pause and no
        // parent locking. With no adapter at all, the switch below still runs.
        if (getAdapter() != null && getAdapter().getCount() <= 1) {
            return super.dispatchTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                // Auto-scroll is paused for the whole gesture and rescheduled on UP or CANCEL.
                stopAutoScroll();
                requestParentDisallowIntercept(true);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                requestParentDisallowIntercept(false);
                scheduleAutoScroll();
                break;
            case MotionEvent.ACTION_MOVE:
                // When horizontal travel is larger than vertical, the RecyclerView is kept from
                // taking the gesture; otherwise, including equal travel, it may intercept and
                // scroll vertically.
                if (Math.abs(Math.abs(event.getX()) - Math.abs(downX)) > Math.abs(Math.abs(event.getY()) - Math.abs(downY))) {
                    requestParentDisallowIntercept(true);
                } else {
                    requestParentDisallowIntercept(false);
                }
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * 获取实际使用的适配器
     */
    @Override
    public PagerAdapter getAdapter() {
        // Returns the caller's own adapter, not the looping wrapper, and null before setAdapter.
        PagerAdapter adapter = wrappedAdapter;
        return adapter != null ? wrappedAdapter.getRealAdapter() : adapter;
    }

    /**
     * 获取当前显示页面的位置
     */
    @Override
    public int getCurrentItem() {
        // Converts ViewPager's virtual index to a real one; returns 0 before any adapter is set.
        return wrappedAdapter != null ? wrappedAdapter.toRealPosition(super.getCurrentItem()) : 0;
    }

    /**
     * 向父控件申请或取消拦截事件
     */
    private void requestParentDisallowIntercept(boolean disallow) {
        // Only the nearest RecyclerView ancestor is told, and the walk stops there; if there is no
        // such ancestor, nothing happens.
        ViewParent parent = getParent();
        while (parent != null) {
            if (parent instanceof RecyclerView) {
                parent.requestDisallowInterceptTouchEvent(disallow);
                break;
            }
            parent = parent.getParent();
        }
    }

    private int scrollInterval = 3500;
    /**
     * Advances one page and re-posts itself every scrollInterval ms; removing it first keeps at
     * most one copy pending.
     */
    private Runnable autoScrollRunnable = new Runnable() {
        @Override
        public void run() {
            setNextItem(true);
            removeCallbacks(autoScrollRunnable);
            postDelayed(autoScrollRunnable, scrollInterval);
        }
    };

    public void startAutoScroll() {
        scheduleAutoScroll();
    }

    /**
     * The internal listener also runs this on each return to idle; it does nothing unless the
     * current virtual page is the first or last.
     */
    public void resetToRealPosition() {
        // 无需复位
        if (wrappedAdapter == null || wrappedAdapter.getCount() < 2) {
            return;
        }
        int p = super.getCurrentItem();
        int realPosition = wrappedAdapter.toRealPosition(p);
        // 到达边界才重置
        if (p == 0 || p == wrappedAdapter.getCount() - 1) {
            setCurrentItem(realPosition, false);
        }
    }

    public void stopAutoScroll() {
        removeCallbacks(autoScrollRunnable);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoScrollRunnable != null) {
            scheduleAutoScroll();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAutoScroll();
        // A non-zero last offset means the last scroll ended between pages, so the pager moves to
        // the next page without animation.
        if (getAdapter() != null && getAdapter().getCount() > 0 && lastScrollOffset > 0) {
            this.setNextItem(false);
        }
    }


    /**
     * 设置使用的适配器
     */
    @Override
    public void setAdapter(PagerAdapter adapter) {
        // Each call builds a new wrapper and applies boundary caching before ViewPager sees it.
        // Real page 0 is then shown without animation, and the offscreen limit equals the virtual
        // count, so every page stays created.
        wrappedAdapter = new LoopPagerAdapter(adapter);
        wrappedAdapter.setBoundaryCaching(boundaryCaching);
        super.setAdapter(wrappedAdapter);
        setCurrentItem(0, false);
        setOffscreenPageLimit(wrappedAdapter.getCount());
    }

    public void setBoundaryCaching(boolean flag) {
        boundaryCaching = flag;
        if (wrappedAdapter != null) {
            wrappedAdapter.setBoundaryCaching(flag);
        }
    }

    /**
     * 设置当前显示页面的位置
     */
    @Override
    public void setCurrentItem(int item) {
        // Compares real positions and animates only when the page actually changes; the
        // two-argument form has no such check.
        if (getCurrentItem() != item) {
            setCurrentItem(item, true);
        }
    }

    /**
     * 设置当前显示页面的位置
     */
    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        // Takes a real position and maps it to a virtual one; wrappedAdapter is dereferenced, so
        // calling this before setAdapter throws NullPointerException.
        super.setCurrentItem(wrappedAdapter.toVirtualPosition(item), smoothScroll);
    }

    /**
     * Sets the auto-scroll interval, not the animation length (see setScrollDuration).
     */
    public void setDuration(int millisecond) {
        this.scrollInterval = millisecond;
    }

    /**
     * 设置页面滚动监听
     */
    @Override
    public void setOnPageChangeListener(OnPageChangeListener listener) {
        // Adds rather than replaces, because it shares the list used by addOnPageChangeListener.
        pageChangeListeners.add(listener);
    }

    /**
     * FixedDurationScroller reads this at each scroll start, so a change applies to the next
     * animation.
     */
    public void setScrollDuration(int millisecond) {
        this.scrollDuration = millisecond;
    }

    private void init() {
        // Bypasses the local override so the internal listener is registered with ViewPager
        // itself.
        super.setOnPageChangeListener(internalPageListener);
        replaceScroller(this, getContext());
    }

    private void scheduleAutoScroll() {
        if (getAdapter() == null) {
            return;
        }
        // Removing first keeps one copy pending; with fewer than two real pages, the pending copy
        // is cancelled and nothing new is posted.
        removeCallbacks(autoScrollRunnable);
        if (getAdapter().getCount() < 2) {
            return;
        }
        postDelayed(autoScrollRunnable, scrollInterval);
    }

    private int scrollDuration = 1200;
    public FixedDurationScroller scroller;

    /**
     * Sets ViewPager's private mScroller field by reflection. If the field is missing or
     * inaccessible, ViewPager keeps its own scroller and the public scroller field stays null.
     */
    private void replaceScroller(ViewPager lvp, Context context) {
        try {
            Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
            scrollerField.setAccessible(true);
            scroller = new FixedDurationScroller(context);
            scrollerField.set(lvp, scroller);
        } catch (NoSuchFieldException | IllegalArgumentException | IllegalAccessException localNoSuchFieldException) {
            // 替换失败时保留默认Scroller
        }
    }

    /**
     * An inner, non-static class, so it reads the outer scrollDuration; both startScroll forms
     * ignore the duration the caller passes.
     */
    public class FixedDurationScroller extends Scroller {

        public FixedDurationScroller(Context context) {
            super(context, new DecelerateInterpolator(3.2f));
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            super.startScroll(startX, startY, dx, dy, scrollDuration);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            super.startScroll(startX, startY, dx, dy, scrollDuration);
        }
    }

    /**
     * Gives the previous index in a ring of count items: (0, 5) gives 4, (3, 5) gives 2 and (7, 5)
     * gives 1. A count of 0 throws ArithmeticException from the modulo unless selectedPosition is
     * 0 or less.
     */
    public static int getLoopPrevPosition(int selectedPosition, int count) {
        int previousPosition = selectedPosition - 1;
        if (previousPosition < 0) {
            previousPosition += count;
        } else {
            previousPosition = previousPosition % count;
        }
        return previousPosition;
    }

    private void setNextItem(boolean smoothScroll) {
        // Works in real positions: i is one past the current real page and becomes 0 only when it
        // exceeds the real adapter's count; setCurrentItem then maps it to a virtual page.
        int i = getCurrentItem() + 1;
        int k = 0;
        if (i > this.getAdapter().getCount()) {
            k = 0;
        } else {
            k = i;
        }
        setCurrentItem(k, smoothScroll);
    }
}
