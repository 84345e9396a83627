/*
 * The host view passes itself as the callback, so the constructor casts it to View and all
 * scrolling moves the host's own scroll position. Touch handling in onInterceptTouchEvent and
 * onTouchEvent tracks velocity, starts a drag past the paging slop and follows the finger; on
 * release it picks a page and hands it to setCurrentItemInternal, which jumps or starts the
 * Scroller. The host must forward its computeScroll here so that each animation frame moves the
 * view and reports offsets; state changes go out only when they differ from the last one.
 */
package com.evrodor.widget;

import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

/**
 * 横向翻页：页面在滚动空间中并排（第 n 页从 x = n * width 开始），拖动、快速滑动后停在整页上，
 * 并把滚动状态、偏移和选中页回调给宿主 View（宿主即 ScrollCallback 本身）。
 */
public class PageScroller {

    public interface ScrollCallback {

        int getCount();

        void dispatchPageScrollState(int state);

        void onPageSelected(int position);

        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);
    }

    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;

    private final ScrollCallback callback;
    private final View view;
    /**
     * Created lazily in ensureInit, together with the slop and fling limits.
     */
    private Scroller scroller;
    private VelocityTracker velocityTracker;
    private int touchSlop;
    private int minFlingVelocity;
    private int maxFlingVelocity;

    /**
     * Touch-down position, used for the slop check and the fling distance check.
     */
    private float initialMotionX;
    private float initialMotionY;
    /**
     * X of the last handled move; each drag step scrolls by the difference from it.
     */
    private float lastMotionX;
    private boolean dragging;
    private boolean scrollDisabled;
    private int scrollState = SCROLL_STATE_IDLE;
    /**
     * Page last chosen by setCurrentItemInternal; a cancelled drag returns to it.
     */
    private int currentItem;
    /**
     * 滑动到目标页的最长时间（毫秒）
     */
    private int pageDeltaCalculateTime = 600;

    public PageScroller(ScrollCallback callback) {
        this.callback = callback;
        this.view = (View) callback;
    }

    /**
     * Runs once, as soon as any entry point needs the Scroller or the touch limits; touchSlop is
     * the paging slop, wider than the normal one.
     */
    private void ensureInit() {
        if (scroller == null) {
            scroller = new Scroller(view.getContext(), new DecelerateInterpolator());
            ViewConfiguration configuration = ViewConfiguration.get(view.getContext());
            touchSlop = configuration.getScaledPagingTouchSlop();
            minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
            maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        }
    }

    public void setPageDeltaCalculateTime(int pageDeltaCalculateTime) {
        this.pageDeltaCalculateTime = pageDeltaCalculateTime;
    }

    public void setScrollDisabled(boolean scrollDisabled) {
        this.scrollDisabled = scrollDisabled;
    }

    /**
     * Clamps item to [0, count - 1], for example 5 with 3 pages becomes 2, and moves to x = width
     * * item. Unless always is true, a call for the current page that already sits there only
     * reports the offset again. onPageSelected fires only when the page changed, after scrolling
     * has started or finished.
     */
    public void setCurrentItemInternal(int item, boolean smoothScroll, boolean always, int velocity) {
        ensureInit();
        int count = callback.getCount();
        // With no pages the state drops to idle and currentItem stays as it was.
        if (count <= 0) {
            setScrollState(SCROLL_STATE_IDLE);
            return;
        }
        item = Math.max(0, Math.min(item, count - 1));
        boolean selectedChanged = currentItem != item;
        int destX = view.getWidth() * item;
        if (!always && !selectedChanged && view.getScrollX() == destX) {
            pageScrolled(destX);
            return;
        }
        currentItem = item;
        if (smoothScroll) {
            smoothScrollTo(destX, velocity);
        } else {
            // A jump cancels any running animation so that computeScroll cannot move the view
            // afterwards.
            scroller.abortAnimation();
            view.scrollTo(destX, 0);
            pageScrolled(destX);
            setScrollState(SCROLL_STATE_IDLE);
        }
        if (selectedChanged) {
            callback.onPageSelected(item);
        }
    }

    /**
     * Duration grows with distance: (|dx| / width + 1) * 200 ms, so half a page on a 1000 px view
     * gives 300 ms. A fling can only shorten it, to four times the travel time at that speed: 500
     * px at 2000 px/s gives 1000 ms, so 300 stays. The result is capped by pageDeltaCalculateTime,
     * so two pages (600 ms) just hit the 600 ms default.
     */
    private void smoothScrollTo(int x, int velocity) {
        int sx = view.getScrollX();
        int dx = x - sx;
        if (dx == 0) {
            scroller.abortAnimation();
            pageScrolled(x);
            setScrollState(SCROLL_STATE_IDLE);
            return;
        }
        setScrollState(SCROLL_STATE_SETTLING);
        // At least 1 so that a view not yet laid out cannot divide by zero.
        int width = Math.max(1, view.getWidth());
        int duration = (int) ((Math.abs(dx) / (float) width + 1) * 200);
        if (velocity != 0) {
            duration = Math.min(duration, 4 * Math.round(1000f * Math.abs(dx) / Math.abs(velocity)));
        }
        scroller.startScroll(sx, 0, dx, 0, Math.min(duration, pageDeltaCalculateTime));
        // Triggers the host's computeScroll, which drives the animation frame by frame.
        view.postInvalidateOnAnimation();
    }

    /**
     * Splits a scroll position into page and offset: with width 1000 and x 2350 the page is 2,
     * offset 350 px, fraction 0.35. Before layout (width 0) it reports currentItem with no offset.
     */
    private void pageScrolled(int xpos) {
        int width = view.getWidth();
        if (width <= 0) {
            callback.onPageScrolled(currentItem, 0, 0);
            return;
        }
        int position = xpos / width;
        int offsetPixels = xpos - position * width;
        callback.onPageScrolled(position, offsetPixels / (float) width, offsetPixels);
    }

    /**
     * Notifies only on a real change, so repeated calls with the same state stay silent.
     */
    private void setScrollState(int state) {
        if (scrollState != state) {
            scrollState = state;
            callback.dispatchPageScrollState(state);
        }
    }

    /**
     * Each frame scrolls to the Scroller's position and asks for another frame; the first call
     * after the animation ends turns SETTLING into IDLE.
     */
    public void computeScroll() {
        if (scroller == null) {
            return;
        }
        if (!scroller.isFinished() && scroller.computeScrollOffset()) {
            view.scrollTo(scroller.getCurrX(), scroller.getCurrY());
            pageScrolled(scroller.getCurrX());
            view.postInvalidateOnAnimation();
        } else if (scrollState == SCROLL_STATE_SETTLING) {
            setScrollState(SCROLL_STATE_IDLE);
        }
    }

    /**
     * Returns true only once a drag is under way, so child views get the touch until then.
     */
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (scrollDisabled) {
            return false;
        }
        ensureInit();
        trackVelocity(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialMotionX = lastMotionX = ev.getX();
                initialMotionY = ev.getY();
                // A touch during a running animation catches the pages at once: the animation
                // stops and dragging starts without waiting for the slop.
                dragging = !scroller.isFinished();
                if (dragging) {
                    scroller.abortAnimation();
                    startDrag();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                checkStartDrag(ev);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                endDrag();
                break;
        }
        return dragging;
    }

    /**
     * Returns true for every event it handles so the rest of the gesture keeps arriving; with
     * scrolling disabled or no pages it declines.
     */
    public boolean onTouchEvent(MotionEvent ev) {
        if (scrollDisabled || callback.getCount() == 0) {
            return false;
        }
        ensureInit();
        trackVelocity(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.abortAnimation();
                initialMotionX = lastMotionX = ev.getX();
                initialMotionY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    checkStartDrag(ev);
                }
                if (dragging) {
                    performDrag(ev.getX());
                }
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    // Velocity in pixels per second, capped at the maximum fling speed.
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    int velocity = (int) velocityTracker.getXVelocity();
                    int width = Math.max(1, view.getWidth());
                    int page = view.getScrollX() / width;
                    float pageOffset = (view.getScrollX() - page * width) / (float) width;
                    int target;
                    // A fast swipe that also travelled past the slop turns the page by direction:
                    // with width 1000 and scrollX 1300 (page 1, offset 0.3) a leftward fling gives
                    // 2 and a rightward one 1. A slow release rounds to the nearer page, here
                    // round(1.3) = 1. A target past the last page is clamped by
                    // setCurrentItemInternal.
                    if (Math.abs(velocity) > minFlingVelocity && Math.abs(ev.getX() - initialMotionX) > touchSlop) {
                        target = velocity > 0 ? page : page + 1;
                    } else {
                        target = Math.round(page + pageOffset);
                    }
                    // always is true so that even the same page settles back from a part-way drag.
                    setCurrentItemInternal(target, true, true, velocity);
                }
                endDrag();
                break;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    // A cancelled drag settles back on the current page with no fling speed.
                    setCurrentItemInternal(currentItem, true, true, 0);
                }
                endDrag();
                break;
        }
        return true;
    }

    /**
     * Starts a drag only for mostly horizontal movement beyond the slop.
     */
    private void checkStartDrag(MotionEvent ev) {
        float dx = Math.abs(ev.getX() - initialMotionX);
        float dy = Math.abs(ev.getY() - initialMotionY);
        if (dx > touchSlop && dx > dy) {
            // Resetting the last X here means the first drag step does not jump by the whole slop
            // distance.
            lastMotionX = ev.getX();
            startDrag();
        }
    }

    private void startDrag() {
        dragging = true;
        ViewParent parent = view.getParent();
        if (parent != null) {
            // Keeps parent views from taking over the gesture once paging has begun.
            parent.requestDisallowInterceptTouchEvent(true);
        }
        setScrollState(SCROLL_STATE_DRAGGING);
    }

    /**
     * Moving the finger left gives a positive delta and scrolls toward higher pages. The result is
     * clamped to [0, (count - 1) * width], for example 0 to 2000 with three pages of 1000 px, so
     * dragging stops at the first and last page.
     */
    private void performDrag(float x) {
        float delta = lastMotionX - x;
        lastMotionX = x;
        int maxScrollX = Math.max(0, (callback.getCount() - 1) * view.getWidth());
        int scrollX = (int) Math.max(0, Math.min(view.getScrollX() + delta, maxScrollX));
        view.scrollTo(scrollX, 0);
        pageScrolled(scrollX);
    }

    /**
     * A tracker is obtained on first use and recycled by endDrag, so each gesture starts with a
     * fresh one.
     */
    private void trackVelocity(MotionEvent ev) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
    }

    private void endDrag() {
        dragging = false;
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }
}
