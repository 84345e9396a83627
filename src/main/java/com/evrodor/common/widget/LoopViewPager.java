/*
 * Shows the pages of a wrapped PagerAdapter through an InfinitePagerAdapter so paging past either
 * end keeps going, converting between the base pager's raw indices and the delegate's positions
 * with the wrapper's toRealPosition and toVirtualPosition. One internal listener, installed on the
 * base ViewPager, receives every page event, moves the pager off the first or last raw slot once
 * scrolling settles, and passes the events on to listeners added through the add and set methods.
 * Auto-play is a Runnable that reposts itself; it is stopped on touch down and detach and
 * restarted on touch up, cancel and attach. A Scroller swapped in by reflection gives page changes
 * a fixed duration, and touch handling keeps the nearest RecyclerView ancestor from taking
 * horizontal drags.
 */
package com.evrodor.common.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * ViewPager that loops its pages infinitely and can auto-play to the next page.
 */
public class LoopViewPager extends ViewPager {


    public static final boolean DEBUG = false;

    /**
     * Steps an index one back and wraps below zero to the end: with totalCount 5, 0 gives 4, 3
     * gives 2, and an out-of-range 7 gives 6 % 5 = 1. A totalCount of zero with an index above
     * zero throws ArithmeticException from the modulo.
     */
    public static int wrapPrevious(int currIdx, int totalCount) {
        currIdx--;
        if (currIdx < 0) {
            currIdx += totalCount;
        } else {
            currIdx = currIdx % totalCount;
        }
        return currIdx;
    }

    /**
     * Wrapper handed to the base ViewPager by setAdapter and null before that; setCurrentItem and
     * onPageSelected need it set.
     */
    public InfinitePagerAdapter loopAdapter;


    /**
     * Outside listeners; addOnPageChangeListener and setOnPageChangeListener both append here, and
     * the copy-on-write list lets listeners be added while events are being dispatched over it.
     */
    public CopyOnWriteArrayList<OnPageChangeListener> pageChangeListeners = new CopyOnWriteArrayList<>();

    /**
     * Last positionOffset seen by onPageScrolled; onDetachedFromWindow reads it to tell whether a
     * scroll stopped partway.
     */
    public float scrollOffset;

    public boolean boundaryCaching = false;

    /**
     * Set by injectScroller; stays null if the reflected field lookup fails before the scroller is
     * created.
     */
    public FixedSpeedScroller scroller;

    /**
     * Gate read by startAutoPlay, which posts nothing while it is false.
     */
    public boolean autoPlay = true;

    /**
     * Registers the internal page listener and installs the fixed-duration scroller.
     */
    public final void initViewPager() {
        // Calls the super method because this class's setOnPageChangeListener only appends to
        // pageChangeListeners; the internal listener has to be the base pager's own listener so it
        // can convert positions and pass events on.
        super.setOnPageChangeListener(this.internalPageChangeListener);
        injectScroller(this, getContext());
    }

    /**
     * Registered on the delegate adapter by setAdapter. A data change refreshes the wrapper,
     * returns to the first real page without animation and raises the offscreen limit to the
     * wrapper's count so every page stays built.
     */
    public final DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            loopAdapter.notifyDataSetChanged();
            setCurrentItem(0, false);
            setOffscreenPageLimit(loopAdapter.getCount());
        }
    };

    public OnPageChangeListener internalPageChangeListener = new OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // With no wrapper or fewer than two wrapper pages nothing is converted or forwarded.
            if (loopAdapter == null || loopAdapter.getCount() < 2) {
                return;
            }
            int realPosition = loopAdapter.toRealPosition(position);

            // Snaps only when the pager has rested on the first or last raw slot for two callbacks
            // in a row; lastPositionOffset starts at -1, so the very first callback cannot trigger
            // it. The jump goes through setCurrentItem, which maps realPosition back with
            // toVirtualPosition.
            if (positionOffset == 0 && lastPositionOffset == 0 && (position == 0 || position == loopAdapter.getCount() - 1)) {
                setCurrentItem(realPosition, false);
            }

            lastPositionOffset = positionOffset;
            // Each listener gets two scroll callbacks per event: one with the raw pager position
            // and one in real terms.
            for (OnPageChangeListener listener : pageChangeListeners) {
                listener.onPageScrolled(position, positionOffset, positionOffsetPixels);

                // On the last real page the offset is not forwarded: above 0.5 the listener sees
                // page 0 at rest, otherwise the last page at rest. With 4 real pages and offset
                // 0.7 it receives (0, 0, 0).
                if (realPosition != loopAdapter.getRealCount() - 1) {
                    listener.onPageScrolled(realPosition, positionOffset, positionOffsetPixels);
                } else {
                    if (positionOffset > .5) {
                        listener.onPageScrolled(0, 0, 0);
                    } else {
                        listener.onPageScrolled(realPosition, 0, 0);
                    }
                }
            }
            scrollOffset = positionOffset;
        }

        // Offset from the previous onPageScrolled call, used by the snap check.
        public float lastPositionOffset = -1;
        // Last real position announced, so a snap that lands on the same real page is not reported
        // a second time.
        public float lastSelectedPosition = -1;

        @Override
        public void onPageSelected(int position) {
            int realPosition = loopAdapter.toRealPosition(position);
            if (lastSelectedPosition != realPosition) {
                lastSelectedPosition = realPosition;
                for (OnPageChangeListener listener : pageChangeListeners) {
                    listener.onPageSelected(realPosition);
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // When scrolling settles, a rest on the first or last raw slot is moved to its real
            // counterpart before listeners hear of the idle state.
            if (state == SCROLL_STATE_IDLE) {
                correctBoundaryPosition();
            }
            for (OnPageChangeListener listener : pageChangeListeners) {
                listener.onPageScrollStateChanged(state);
            }
        }
    };

    /**
     * Auto-play interval in milliseconds
     */
    public int autoPlayInterval = 3500;
    /**
     * Advances one page, then clears any other queued copy of itself before reposting, so at most
     * one auto-play step is pending.
     */
    public Runnable autoPlayRunnable = new Runnable() {
        @Override
        public void run() {
            setNextItem(true);
            removeCallbacks(autoPlayRunnable);
            postDelayed(autoPlayRunnable, autoPlayInterval);
        }
    };

    /**
     * 设置停止时间
     *
     * @param autoPlayInterval ms
     */
    public void setDuration(int autoPlayInterval) {
        // Sets only the auto-play interval; the page animation length is scrollDuration.
        this.autoPlayInterval = autoPlayInterval;
    }

    /**
     * Milliseconds that each page animation takes; FixedSpeedScroller reads it at each
     * startScroll, so a change applies from the next scroll.
     */
    public int scrollDuration = 1200;

    /**
     * 设置翻页动画时间
     */
    public void setScrollDuration(int scrollDuration) {
        this.scrollDuration = scrollDuration;
    }

    /**
     * Set current item. Using this method, you set the current item just like
     * default viewPager, using the real (non-looped) position.
     *
     * @param item         : Item to set
     * @param smoothScroll : do you want smooth scroll ?
     */

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        // Treats item as a real position and converts it with toVirtualPosition before the base
        // pager sees it.
        super.setCurrentItem(loopAdapter.toVirtualPosition(item), smoothScroll);
    }

    @Override
    public void setCurrentItem(int item) {
        // getCurrentItem returns the real position, so an item equal to it is skipped; any other
        // value smooth-scrolls through the converting overload.
        if (getCurrentItem() != item) {
            setCurrentItem(item, true);
        }
    }

    private void setNextItem(boolean smoothScroll) {
        // Next real position. It wraps to 0 only when it exceeds the delegate's count: with 3
        // pages and current 2, next is 3, which is passed to toVirtualPosition unchanged.
        int next = getCurrentItem() + 1;
        if (next > getAdapter().getCount()) {
            next = 0;
        }
        setCurrentItem(next, smoothScroll);
    }

    /**
     * Raw base-pager index, reachable here because getCurrentItem is overridden to return the real
     * one.
     */
    private int superGetCurrentItem() {
        return super.getCurrentItem();
    }

    @Override
    public int getCurrentItem() {
        // Real position derived from the raw index; 0 when no adapter has been set.
        return this.loopAdapter != null ? this.loopAdapter.toRealPosition(
                superGetCurrentItem()) : 0;
    }

    /**
     * 设置监听器
     *
     * @param listener 设置监听器
     */
    @Override
    public void addOnPageChangeListener(
            OnPageChangeListener listener) {


        // Appends only; the base pager keeps its single internal listener, which forwards to this
        // list.
        pageChangeListeners.add(listener);


    }

    @Override
    public void setOnPageChangeListener(
            OnPageChangeListener listener) {
        // Unlike the base pager's version this does not replace earlier listeners; it appends like
        // addOnPageChangeListener.
        pageChangeListeners.add(listener);
    }

    public LoopViewPager(Context context) {
        super(context);
        // Runs after super() so field initializers, including internalPageChangeListener, are
        // already in place.
        initViewPager();
    }

    public LoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViewPager();
    }

    /**
     * 设置是否开启边界页缓存
     *
     * @param boundaryCaching 是否开启边界页缓存
     */
    public void setBoundaryCaching(boolean boundaryCaching) {
        // Also kept in a field because setAdapter copies this flag onto each new wrapper, so the
        // order of this call and setAdapter does not matter.
        this.boundaryCaching = boundaryCaching;
        if (loopAdapter != null) {
            this.loopAdapter.setCacheEnabled(boundaryCaching);
        }
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        // Unregister data adapter
        if (loopAdapter != null) {
            // Detaches the observer from the old delegate so its data changes no longer reset this
            // pager.
            loopAdapter.getDelegate().unregisterDataSetObserver(dataSetObserver);
        }
        // Register data adapter
        if (adapter != null) {
            adapter.registerDataSetObserver(dataSetObserver);
        }
        // A new wrapper is built on every call, even for a null adapter.
        loopAdapter = new InfinitePagerAdapter(adapter);
        loopAdapter.setCacheEnabled(this.boundaryCaching);
        super.setAdapter(loopAdapter);
        // Starts at the first real page without animation and keeps every wrapper page alive
        // offscreen, as the data observer does.
        setCurrentItem(0, false);
        setOffscreenPageLimit(loopAdapter.getCount());
    }

    @Override
    public PagerAdapter getAdapter() {
        // Callers get the delegate, not the wrapper, so counts read through getAdapter are the
        // delegate's own.
        return loopAdapter != null ?
                loopAdapter.getDelegate() : loopAdapter;
    }

    public void setAutoPlayFlag(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public final void startAutoPlay() {
        // Posts one auto-play step after autoPlayInterval, clearing any pending one first; nothing
        // is posted when disabled, with no adapter, or with fewer than two pages.
        if (!autoPlay) {
            return;
        }
        if (getAdapter() == null) {
            return;
        }
        removeCallbacks(autoPlayRunnable);
        int autoPlayPages = getAdapter().getCount();
        if (autoPlayPages < 2) {
            return;
        }
        postDelayed(autoPlayRunnable, autoPlayInterval);
    }

    public void stopAutoPlay() {
        removeCallbacks(autoPlayRunnable);
    }

    /**
     * 恢复自动播放（给外部方法使用）
     */
    public void resumeAutoPlay() {
        startAutoPlay();
    }

    public float downX;
    public float downY;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Single-page content gets default touch handling, with no auto-play pause and no change
        // to parent interception; with no adapter the events go through the switch.
        if (getAdapter() != null && getAdapter().getCount() <= 1) {
            //单页时直接交给默认处理
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Touch down remembers the start point, pauses auto-play and blocks the
                // RecyclerView ancestor from taking the gesture until the direction is known.
                downX = ev.getX();
                downY = ev.getY();
                stopAutoPlay();
                requestParentDisallowIntercept(true);
                break;
            // Release or cancel hands interception back and restarts auto-play; ACTION_UP below
            // does the same.
            case MotionEvent.ACTION_CANCEL:
                requestParentDisallowIntercept(false);
                startAutoPlay();
                break;
            case MotionEvent.ACTION_UP:
                requestParentDisallowIntercept(false);
                startAutoPlay();
                break;
            case MotionEvent.ACTION_MOVE:
                // Direction test from the down point: down at (100, 50) and now at (160, 70) gives
                // absX 60 and absY 20, a horizontal drag, so the RecyclerView stays blocked; a
                // larger vertical distance lets it scroll.
                float moveX = Math.abs(ev.getX());
                float moveY = Math.abs(ev.getY());
                float absX = Math.abs(moveX - Math.abs(downX));
                float absY = Math.abs(moveY - Math.abs(downY));
                if (absX > absY) {
                    requestParentDisallowIntercept(true);
                } else {
                    requestParentDisallowIntercept(false);
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    public final void requestParentDisallowIntercept(boolean isRequest) {
        // Walks up to the nearest RecyclerView ancestor and tells only that one; other ancestors
        // are untouched, and nothing happens if there is none.
        ViewParent parent = getParent();
        while (parent != null) {
            if (parent instanceof RecyclerView) {
                parent.requestDisallowInterceptTouchEvent(isRequest);
                break;
            }
            parent = parent.getParent();
        }
    }


    /**
     * Inner rather than static, so both startScroll overloads read the owning pager's current
     * scrollDuration; every page change, from a drag release or from setCurrentItem, takes that
     * many milliseconds on a DecelerateInterpolator curve with factor 3.2.
     */
    public class FixedSpeedScroller extends Scroller {


        public FixedSpeedScroller(Context context) {
            super(context, new DecelerateInterpolator(3.2f));
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy,
                                int duration) {
            // Ignore received duration, use fixed one instead
            super.startScroll(startX, startY, dx, dy, scrollDuration);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            // Ignore received duration, use fixed one instead
            super.startScroll(startX, startY, dx, dy, scrollDuration);
        }
    }

    /**
     * 替换 ViewPager 的 mScroller 属性，使翻页动画使用固定时长
     */
    public final void injectScroller(ViewPager viewPager, Context context) {
        try {
            Field mScroller;
            // Swaps the base ViewPager's private mScroller by reflection. If the field is missing
            // or inaccessible, the exception is dropped and the pager keeps its own scroller and
            // its usual durations.
            mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            scroller = new FixedSpeedScroller(context);
            mScroller.set(viewPager, scroller);
        } catch (NoSuchFieldException | IllegalArgumentException | IllegalAccessException e) {
        }
    }

    public void correctBoundaryPosition() {
        if (loopAdapter == null || loopAdapter.getCount() < 2) {
            return;
        }
        // nowSelectRealPos holds the raw slot and realPos its converted value; only a rest on the
        // first or last raw slot is moved, without animation, to the same real page.
        int nowSelectRealPos = getRealCurrentItem(this);
        int realPos = loopAdapter.toRealPosition(nowSelectRealPos);
        if (nowSelectRealPos == 0 || nowSelectRealPos == loopAdapter.getCount() - 1) {
            setCurrentItem(realPos, false);
        }
    }

    /**
     * Returns the raw base-pager index, not the real position.
     */
    public static int getRealCurrentItem(LoopViewPager pager) {
        return pager.superGetCurrentItem();
    }

    /**
     * Static access to setNextItem.
     */
    public static void advanceToNextItem(LoopViewPager pager, boolean is) {
        pager.setNextItem(is);
    }

    /**
     * Static getters that expose internal fields to callers outside the class.
     */
    public static Runnable getAutoPlayRunnable(LoopViewPager pager) {
        return pager.autoPlayRunnable;
    }

    public static int getAutoPlayInterval(LoopViewPager pager) {
        return pager.autoPlayInterval;
    }

    public static int getScrollDuration(LoopViewPager pager) {
        return pager.scrollDuration;
    }

    public static CopyOnWriteArrayList getPageChangeListeners(LoopViewPager pager) {
        return pager.pageChangeListeners;
    }

    public static InfinitePagerAdapter getLoopAdapter(LoopViewPager pager) {
        return pager.loopAdapter;
    }

    /**
     * Assigns the given offset and returns it.
     */
    public static float setScrollOffset(LoopViewPager pager, float positionOffset) {
        return pager.scrollOffset = positionOffset;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Auto-play restarts on every attach; the runnable comes from a field initializer, so it
        // is already set here.
        if (autoPlayRunnable != null) {
            startAutoPlay();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Auto-play stops on detach. If a scroll was left partway, shown by a positive
        // scrollOffset, the pager jumps to the next page without animation.
        stopAutoPlay();
        if (getAdapter() != null && getAdapter().getCount() > 0) {
            //滚动被中断在中间位置时，直接切到下一页
            if (scrollOffset > 0) {
                setNextItem(false);
            }
        }
    }
}
