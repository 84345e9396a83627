/*
 * Implements a vertical container that scrolls two stacked children: the first child (head) at its
 * natural height and the second (foot) below it, sized to the view height minus
 * minVerticalScrollValue. The view scrolls its own content through scrollY, limited to
 * verticalScrollRange at the bottom and to -maxOverScrollY at the top, and springs back into [0,
 * verticalScrollRange]. It works in nested scrolling as a parent, taking scroll that descendants
 * start or leave over, and as a child, passing what it cannot use on to its ancestors. Touches
 * pass through onInterceptTouchEvent and onTouchEvent into scrollWithinBounds. Flings and smooth
 * scrolls run on an OverScroller that computeScroll advances each frame. Position changes and
 * state changes (idle, dragging, settling) go to the registered OnScrollListeners.
 */
package com.evrodor.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.OverScroller;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.NestedScrollingChild2;
import androidx.core.view.NestedScrollingChild3;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.NestedScrollingParent3;
import androidx.core.view.NestedScrollingParentHelper;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evrodor.common.widget.jsbridge.AbstractWebView;

import java.util.concurrent.CopyOnWriteArrayList;

public class ParallaxScrollView extends ViewGroup implements NestedScrollingParent3, NestedScrollingChild3 {
    /**
     * Scroll states reported through setScrollState, which notifies listeners only when the value
     * actually changes.
     */
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;
    /**
     * Marks that no pointer is being tracked; it is also compared with findPointerIndex results,
     * which are -1 for a missing pointer.
     */
    public static final int INVALID_POINTER = -1;
    public final NestedScrollingParentHelper parentHelper;
    public final NestedScrollingChildHelper childHelper;
    /**
     * offset in the direction the fingers move.
     */
    public int nestedScrollOffsetY;
    /**
     * True while this view owns the current gesture; both touch methods return it, so it decides
     * whether events stay here.
     */
    public boolean isBeingDragged;
    /**
     * Y of the active pointer at the last processed event, corrected for window shifts caused by
     * ancestors. The drag delta is lastMotionY - y, so a finger moving up gives a positive delta
     * and a larger scrollY.
     */
    public int lastMotionY;
    public int activePointerId = INVALID_POINTER;
    public final int touchSlop;
    /**
     * How far above 0 scrollY may go, as -maxOverScrollY, in drags and nested pre-scrolls; flings
     * in computeScroll and leftovers in handleNestedScroll pass 0 instead, so they never go past
     * the top.
     */
    public int maxOverScrollY;
    /**
     * Part of the height kept at the top when scrolled to the end. With a 1000 px view, a 400 px
     * head and this value at 100, the foot is measured at 900 px and the range is 300. At scrollY
     * 300 the last 100 px of the head stay visible above the foot.
     */
    public int minVerticalScrollValue;
    public final int maxFlingVelocity;
    public final int minFlingVelocity;
    /**
     * Drives flings, spring-backs and smooth scrolls; computeScroll advances it and applies its
     * position.
     */
    public final OverScroller scroller;
    public VelocityTracker velocityTracker;
    public View headView;
    public View footView;
    /**
     * Set by scrollToEnd; while true, each onMeasure pins scrollY to verticalScrollRange. The next
     * ACTION_DOWN seen in onInterceptTouchEvent clears it.
     */
    public boolean isHeadExpanded;
    public int headHeight;
    public int footHeight;
    /**
     * Largest scrollY allowed, recomputed in updateScrollRange after each measure of the head.
     */
    public int verticalScrollRange;
    /**
     * Created on the first add; a CopyOnWriteArrayList lets a listener add or remove listeners
     * while a dispatch loop iterates.
     */
    public CopyOnWriteArrayList<OnScrollListener> scrollListeners;
    /**
     * True while computeScroll sees the scroller running, so the move to IDLE is posted only once,
     * after the animation ends.
     */
    public boolean isScrollSettling;
    public int scrollState = SCROLL_STATE_IDLE;
    /**
     * Descendant from the last accepted nested scroll; cleared when no nested axes remain.
     * ACTION_DOWN uses it to stop that descendant's fling.
     */
    public View nestedScrollTarget;
    /**
     * Scroller Y at the previous frame; computeScroll turns the difference into this frame's
     * scroll delta.
     */
    public int lastScrollY;
    /**
     * Scratch arrays reused across events. In the dispatch calls below, scrollOffset receives what
     * ancestors consumed and scrollConsumed receives how far this view moved in its window.
     */
    public final int[] scrollConsumed = new int[2];
    public final int[] scrollOffset = new int[2];
    /**
     * Ends the current scroll phase by setting IDLE; run at once or on the next animation frame
     * through postScrollStateReset.
     */
    public final Runnable scrollStateResetRunnable = new Runnable() {
        @Override
        public void run() {
            setScrollState(SCROLL_STATE_IDLE);
        }
    };

    public ParallaxScrollView(Context context) {
        this(context, null);
    }

    public ParallaxScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ParallaxScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new OverScroller(getContext());
        ViewConfiguration configuration = ViewConfiguration.get(getContext());
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        parentHelper = new NestedScrollingParentHelper(this);
        childHelper = new NestedScrollingChildHelper(this);
        // Without this, the child helper ignores every dispatch, and ancestors would never see
        // this view's scrolls or flings.
        setNestedScrollingEnabled(true);
    }

    /**
     * Creates the list lazily; adding a listener already present is ignored, so it is notified
     * once per event.
     */
    public void addOnScrollListener(OnScrollListener listener) {
        if (scrollListeners == null) {
            scrollListeners = new CopyOnWriteArrayList<>();
        }

        if (!scrollListeners.contains(listener)) {
            scrollListeners.add(listener);
        }
    }

    /**
     * True defers the IDLE state to the next animation frame; false applies it at once, on the
     * calling thread.
     */
    public final void postScrollStateReset(boolean post) {
        if (post) {
            ViewCompat.postOnAnimation(this, scrollStateResetRunnable);
        } else {
            scrollStateResetRunnable.run();
        }
    }

    /**
     * Runs during drawing while an animation is pending. Example: scroller Y goes from 500 to 520
     * with lastScrollY 500, so dy is 20. An ancestor pre-consumes 5, leaving 15. At scrollY 290
     * with range 300 this view moves 10 and reports 5 as unconsumed. If no ancestor takes those 5,
     * dy stays nonzero and the animation is aborted at the edge.
     */
    @Override
    public void computeScroll() {
        // Once the scroller finishes after frames of settling, IDLE is posted one time and the
        // flag is cleared.
        if (scroller.isFinished()) {
            if (isScrollSettling) {
                isScrollSettling = false;
                postScrollStateReset(true);
            }
            return;
        }

        isScrollSettling = true;
        scroller.computeScrollOffset();
        int y = scroller.getCurrY();
        int dy = y - lastScrollY;
        lastScrollY = y;
        int[] consumed = scrollOffset;
        // Cleared first because the helper leaves the array untouched when there is no non-touch
        // nested parent, and a stale value would be subtracted from dy.
        consumed[1] = 0;
        dispatchNestedPreScroll(0, dy, scrollOffset, null, ViewCompat.TYPE_NON_TOUCH);
        dy -= scrollOffset[1];
        int scrollRange = getVerticalScrollRange();
        if (dy != 0) {
            int oldScrollY = getScrollY();
            // Passes 0 as the over-scroll limit, so flings stop at the top instead of going past
            // it.
            scrollWithinBounds(dy, getScrollY(), scrollRange, 0, false);
            int scrolledByMe = getScrollY() - oldScrollY;
            int unconsumed = dy - scrolledByMe;
            // Reset so that only what ancestors report for this frame is subtracted from the
            // leftover.
            scrollOffset[1] = 0;
            dispatchNestedScroll(0, scrolledByMe, 0, unconsumed, scrollConsumed, ViewCompat.TYPE_NON_TOUCH, scrollOffset);
            dy = unconsumed - scrollOffset[1];
        }

        // A leftover that neither this view nor any ancestor could use means an edge was hit, so
        // the fling ends there instead of pushing against it.
        if (dy != 0) {
            abortScroll();
        }

        // Keep requesting frames while animating; once finished, end the non-touch nested scroll
        // started for the fling.
        if (!scroller.isFinished()) {
            ViewCompat.postInvalidateOnAnimation(this);
        } else {
            stopNestedScroll(ViewCompat.TYPE_NON_TOUCH);
        }
    }

    public final void dispatchScrollStateChanged(int state) {
        if (scrollListeners != null) {
            for (OnScrollListener listener : scrollListeners) {
                listener.onScrollStateChanged(this, state);
            }
        }
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return childHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return childHelper.dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, @Nullable int[] consumed, @Nullable int[] offsetInWindow, int type) {
        return childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, type);
    }

    @Override
    public void dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, @Nullable int[] offsetInWindow, int type, @NonNull int[] consumed) {
        childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type, consumed);
    }

    /**
     * Sends the current range and over-scroll limit with each position, so listeners need not
     * query the view.
     */
    public final void dispatchOnScrolled(int newScrollY, int verticalScrollRange, int maxOverScrollY) {
        if (scrollListeners != null) {
            for (OnScrollListener listener : scrollListeners) {
                listener.onScrolled(this, newScrollY, verticalScrollRange,maxOverScrollY);
            }
        }
    }

    /**
     * Ends a gesture: drops the drag flag, frees the velocity tracker and closes the touch nested
     * scroll with ancestors.
     */
    public final void resetTouch() {
        isBeingDragged = false;
        recycleVelocityTracker();
        stopNestedScroll(ViewCompat.TYPE_TOUCH);
    }

    /**
     * Y bounds are the full int range, so the scroller itself never clamps. Limits are applied
     * frame by frame in computeScroll through scrollWithinBounds and nested dispatch. The view
     * does nothing when it has no children.
     */
    public void flingScroll(int velocityY) {
        final int childCount = getChildCount();
        if (childCount > 0) {
            setScrollState(SCROLL_STATE_SETTLING);
            scroller.fling(0, getScrollY(), 0, velocityY,
                    0, 0,
                    Integer.MIN_VALUE, Integer.MAX_VALUE,
                    0, 0);
            startOrStopFling(true);
        }
    }

    public int getHeadViewMeasureHeight() {
        return headHeight;
    }

    @Override
    public int getNestedScrollAxes() {
        return parentHelper.getNestedScrollAxes();
    }

    public int getVerticalScrollRange() {
        return verticalScrollRange;
    }

    /**
     * Accepts points from the top of the content (-scrollY) to the view bottom plus the range.
     * Example: height 1000, range 300 and scrollY 100 accept y in [-100, 1200), and x must be
     * within the view width.
     */
    public final boolean isTouchInside(int x, int y) {
        final int childCount = getChildCount();
        if (childCount <= 0) {
            return false;
        }

        final int scrollY = getScrollY();
        final int ty = y;
        final int upY = -scrollY;
        final int bottomY = getHeight() + getVerticalScrollRange() - scrollY;
        final boolean insideVerticalRange = ty >= upY && ty < bottomY;
        return insideVerticalRange && x >= 0 && x < getWidth();
    }

    @Override
    public boolean hasNestedScrollingParent(int type) {
        return childHelper.hasNestedScrollingParent(type);
    }

    /**
     * Used at the start of a gesture: a reused tracker is cleared so earlier movement does not
     * affect the new velocity.
     */
    public final void initVelocityTracker() {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        } else {
            velocityTracker.clear();
        }
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return childHelper.isNestedScrollingEnabled();
    }

    public final void ensureVelocityTracker() {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
    }

    /**
     * With no head, or a head no taller than minVerticalScrollValue, nothing scrolls. With a foot,
     * the head may scroll until minVerticalScrollValue of it is left. Without a foot, only the
     * part of the head taller than the view scrolls. Example: view 1000 and head 1400 with no foot
     * give a range of 400.
     */
    public final void updateScrollRange() {
        if (headView == null || headHeight <= minVerticalScrollValue) {
            verticalScrollRange = 0;
        } else if (footHeight > 0) {
            verticalScrollRange = headHeight - minVerticalScrollValue;
        } else if (headHeight > getMeasuredHeight()) {
            verticalScrollRange = headHeight - getMeasuredHeight();
        } else {
            verticalScrollRange = 0;
        }
    }

    /**
     * Walks up the parent chain from target. It returns true as soon as it reaches the head, and
     * false on reaching the foot or on running out of View parents.
     */
    public final boolean isScrollingChild(@Nullable View target) {
        while (target != null) {
            if (target == footView) {
                return false;
            }

            if (target == headView) {
                return true;
            }

            if (target.getParent() instanceof View) {
                target = (View) target.getParent();
            } else {
                break;
            }
        }

        return false;
    }

    /**
     * Applies a descendant's vertical leftover to this view without overscroll, adds what it used
     * to consumed and passes the rest to ancestors. Example: scrollY 280, range 300 and
     * dyUnconsumed 50 move the view by 20, and 30 goes up. With no vertical leftover, the values
     * are passed to ancestors unchanged.
     */
    public final void handleNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, @Nullable int[] consumed) {
        if (dyUnconsumed != 0) {
            int oldScrollY = getScrollY();
            scrollWithinBounds(dyUnconsumed, getScrollY(), getVerticalScrollRange(), 0, false);
            int scrolledByMe = getScrollY() - oldScrollY;
            if (consumed != null) {
                consumed[1] += scrolledByMe;
            }
            int unconsumed = dyUnconsumed - scrolledByMe;
            childHelper.dispatchNestedScroll(0, scrolledByMe, 0, unconsumed, null, type, consumed);
        } else {
            childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, null, type, consumed);
        }
    }

    /**
     * Only when the lifted pointer is the active one: tracking moves to index 0, or to index 1 if
     * index 0 is the one lifting. Velocity is cleared so the switch is not read as a sudden jump.
     */
    public final void onSecondaryPointerUp(MotionEvent ev) {
        final int pointerIndex = ev.getActionIndex();
        final int pointerId = ev.getPointerId(pointerIndex);
        if (pointerId == activePointerId) {
            final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
            lastMotionY = (int) ev.getY(newPointerIndex);
            activePointerId = ev.getPointerId(newPointerIndex);
            if (velocityTracker != null) {
                velocityTracker.clear();
            }
        }
    }

    /**
     * Scrolls to scrollY + deltaY clamped to [-maxOverScrollY, maxScrollY] and returns whether it was clamped.
     */
    public boolean scrollWithinBounds(int deltaY, int scrollY, int maxScrollY, int maxOverScrollY, boolean dragging) {
        final int newScrollY = scrollY + deltaY;
        boolean clampedY = false;
        if (newScrollY > maxScrollY) {
            scrollY = maxScrollY;
            clampedY = true;
        } else if (newScrollY < -maxOverScrollY) {
            scrollY = -maxOverScrollY;
            clampedY = true;
        } else {
            scrollY = newScrollY;
        }

        // Springs back only when clamped and no non-touch nested parent exists. springBack targets
        // [0, verticalScrollRange], so a clamp at -30 animates back to 0. Example: newScrollY -50
        // with maxOverScrollY 30 clamps to -30.
        if (clampedY && !hasNestedScrollingParent(ViewCompat.TYPE_NON_TOUCH)) {
            if (scroller.springBack(getScrollX(), scrollY, 0, 0, 0, verticalScrollRange)) {
                ViewCompat.postInvalidateOnAnimation(this);
            }
        }

        // Goes through setScrollPosition, which skips both the move and the listener call when Y
        // is unchanged.
        setScrollPosition(0, scrollY);

        return clampedY;
    }

    public final void abortScroll() {
        scroller.abortAnimation();
        stopNestedScroll(ViewCompat.TYPE_NON_TOUCH);
    }

    /**
     * Head and foot are assigned only here, from the first two children present after inflation;
     * any further children are never measured or laid out by this view.
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        final int childCount = getChildCount();
        if (childCount > 0) {
            headView = getChildAt(0);
        }

        if (childCount > 1) {
            footView = getChildAt(1);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        final int action = ev.getAction();
        final int pointerIndex = ev.getActionIndex();

        // Once a drag has started, every later move is claimed without running the checks again.
        if (action == MotionEvent.ACTION_MOVE && isBeingDragged) {
            return true;
        }

        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_MOVE: {

                final int activePointerId = this.activePointerId;
                if (activePointerId == INVALID_POINTER) {
                    break;
                }

                final int activePointerIndex = ev.findPointerIndex(activePointerId);

                // findPointerIndex gives -1 when the tracked pointer is no longer part of the
                // event; the move is ignored.
                if (activePointerIndex == INVALID_POINTER) {
                    Log.e("xxxx", "Invalid pointerId=" + activePointerId + " in onInterceptTouchEvent");
                    break;
                }

                final int y = (int) ev.getY(activePointerIndex);
                final int dy = Math.abs(y - lastMotionY);
                // At the top, a downward finger move past the slop is not taken here. The default
                // ViewGroup result is returned and children keep the gesture.
                if (getScrollY() == 0 && dy > touchSlop && y > lastMotionY) {
                    return super.onInterceptTouchEvent(ev);
                }

                // A drag starts here only when no vertical nested scroll is active; otherwise a
                // nested-scrolling descendant is already driving this view through the nested
                // callbacks.
                if (dy > touchSlop && (getNestedScrollAxes() & SCROLL_AXIS_VERTICAL) == 0) {
                    isBeingDragged = true;

                    lastMotionY = y;
                    ensureVelocityTracker();
                    velocityTracker.addMovement(ev);
                    // A new drag starts with no accumulated window shift from nested ancestors.
                    nestedScrollOffsetY = 0;
                    final ViewParent parent = getParent();
                    if (parent != null) {
                        // Keeps ancestors from taking the gesture now that this view owns it.
                        parent.requestDisallowInterceptTouchEvent(true);
                    }

                    setScrollState(SCROLL_STATE_DRAGGING);
                }
                break;
            }
            case MotionEvent.ACTION_POINTER_DOWN: {
                activePointerId = ev.getPointerId(pointerIndex);
                lastMotionY = (int) ev.getY(pointerIndex);
                break;
            }

            case MotionEvent.ACTION_POINTER_UP:
                onSecondaryPointerUp(ev);
                break;

            // Any new touch clears the flag, so the next measure no longer forces scrollY to the
            // range.
            case MotionEvent.ACTION_DOWN: {
                if (isHeadExpanded) {
                    isHeadExpanded = false;
                }

                // A descendant still flinging as a non-touch nested child is stopped, so the
                // finger catches the content instead of fighting the fling.
                if (nestedScrollTarget instanceof NestedScrollingChild2) {
                    final NestedScrollingChild2 child = (NestedScrollingChild2) nestedScrollTarget;
                    if (child.hasNestedScrollingParent(ViewCompat.TYPE_NON_TOUCH)) {
                        if (nestedScrollTarget instanceof RecyclerView) {
                            ((RecyclerView) nestedScrollTarget).stopScroll();
                        }

                        if (nestedScrollTarget instanceof AbstractWebView) {
                            ((AbstractWebView) nestedScrollTarget).cancelFling();
                        }

                        child.stopNestedScroll(ViewCompat.TYPE_NON_TOUCH);
                    }
                }

                final int y = (int) ev.getY();
                // Touches outside the content area are not tracked, and any velocity data is
                // released.
                if (!isTouchInside((int) ev.getX(), y)) {
                    isBeingDragged = false;
                    recycleVelocityTracker();
                    break;
                }

                lastMotionY = y;
                activePointerId = ev.getPointerId(0);
                initVelocityTracker();
                velocityTracker.addMovement(ev);
                try {
                    // Updates the scroller so isFinished below reflects whether a fling or
                    // spring-back is still running.
                    scroller.computeScrollOffset();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Touching during a running animation catches it: the gesture is claimed right
                // away, without waiting for the slop.
                if (!scroller.isFinished()) {
                    isBeingDragged = true;
                    setScrollState(SCROLL_STATE_DRAGGING);
                } else {
                    isBeingDragged = false;
                }
                startNestedScroll(SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_TOUCH);
            }

            break;

            // On release or cancel, an overscrolled position animates back into range; otherwise
            // the state becomes IDLE at once.
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                isBeingDragged = false;
                activePointerId = INVALID_POINTER;
                recycleVelocityTracker();
                if (scroller.springBack(getScrollX(), getScrollY(), 0, 0, 0, verticalScrollRange)) {
                    ViewCompat.postInvalidateOnAnimation(this);
                } else {
                    postScrollStateReset(false);
                }
                stopNestedScroll(ViewCompat.TYPE_TOUCH);
                break;
        }

        return isBeingDragged;
    }

    /**
     * Children are placed in content coordinates, and scrolling shifts them through scrollY.
     * Example: a 400 px head spans 0 to 400 and a 900 px foot spans 400 to 1300.
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        if (headView != null) {
            headView.layout(0, 0, r - l, headHeight);
        }

        if (footView != null) {
            footView.layout(0, headHeight, r - l, headHeight + footHeight);
        }
    }

    /**
     * Foot is measured first because updateScrollRange reads footHeight. The head gets the width
     * spec and a height spec of 0, which is UNSPECIFIED mode, so it takes its natural height.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (footView != null && footView.getVisibility() != GONE) {
            footHeight = getMeasuredHeight() - minVerticalScrollValue;
            footView.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(footHeight, MeasureSpec.EXACTLY));
        } else {
            footHeight = 0;
        }

        if (headView != null) {
            headView.measure(widthMeasureSpec, 0);
            headHeight = headView.getMeasuredHeight();
            updateScrollRange();

            // Pins the position to the range after scrollToEnd, or when a smaller range would
            // leave scrollY past the end.
            if (isHeadExpanded || getScrollY() > verticalScrollRange) {
                setScrollPosition(0, verticalScrollRange);
            }
        }
    }

    /**
     * A fling the descendant left unconsumed is reported to ancestors as consumed and then run by
     * this view. It is always reported as handled.
     */
    @Override
    public boolean onNestedFling(@NonNull View target, float velocityX, float velocityY, boolean consumed) {
        if (!consumed) {
            dispatchNestedFling(0, velocityY, true);
            flingScroll((int) velocityY);
            return true;
        }

        return false;
    }

    @Override
    public boolean onNestedPreFling(@NonNull View target, float velocityX, float velocityY) {
        return dispatchNestedPreFling(velocityX, velocityY);
    }

    /**
     * Decides whether this view takes the scroll before the descendant does. For targets inside
     * the head, it takes the scroll whenever scrollY > 0 or the target cannot move further in dy's
     * direction. For other targets, it takes scrolls that move content up while range remains, and
     * downward scrolls while scrollY > 0 once the target is at its top. Example: scrollY 100,
     * range 300 and dy 40 from the foot move the view to 140.
     */
    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        final int currentScrollY = getScrollY();
        final boolean scrollingChild = isScrollingChild(target);
        boolean needInterceptor = false;
        if (scrollingChild) {
            final boolean canScrollUp = target.canScrollVertically(-1);
            final boolean canScrollDown = target.canScrollVertically(1);
            if (currentScrollY > 0) {
                needInterceptor = true;
            } else if (dy > 0 && !canScrollDown) {
                needInterceptor = true;
            } else if (dy < 0 && !canScrollUp) {
                needInterceptor = true;
            }
        } else {
            boolean hasParentUpMove = dy > 0 && currentScrollY < verticalScrollRange;
            boolean hasWindowUpMove = dy < 0 && currentScrollY > 0 && !ViewCompat.canScrollVertically(target, -1);
            needInterceptor = hasParentUpMove || hasWindowUpMove;
        }

        if (needInterceptor) {
            if (!scroller.isFinished()) {
                // A finger-driven nested scroll takes over from this view's own fling.
                scroller.forceFinished(true);
            }
            setScrollState(SCROLL_STATE_DRAGGING);
            scrollWithinBounds(dy, currentScrollY, verticalScrollRange, maxOverScrollY, true);
            // The whole dy is marked consumed even if scrollWithinBounds clamped, so the
            // descendant does not scroll with it.
            consumed[1] = dy;
        }

        // Whatever is left is offered to ancestors, and their share is added to what the
        // descendant sees as consumed.
        final int[] parentConsumed = new int[2];
        dispatchNestedPreScroll(dx - consumed[0], dy - consumed[1], parentConsumed, null, type);
        consumed[0] += parentConsumed[0];
        consumed[1] += parentConsumed[1];
    }

    @Override
    public void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed,
                               int type, @NonNull int[] consumed) {
        handleNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed);
    }

    @Override
    public void onNestedScrollAccepted(@NonNull View child, @NonNull View target, int axes, int type) {
        // Records the target for ACTION_DOWN, then starts a nested scroll of the same type with
        // this view's own ancestors.
        nestedScrollTarget = target;
        parentHelper.onNestedScrollAccepted(child, target, axes, type);
        startNestedScroll(SCROLL_AXIS_VERTICAL, type);
    }

    @Override
    public boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int axes, int type) {
        // Any nested scroll with a vertical component is accepted; horizontal-only scrolls are
        // refused.
        return (axes & SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int axes) {
        return onStartNestedScroll(child, target, axes, ViewCompat.TYPE_TOUCH);
    }

    @Override
    public void onStopNestedScroll(@NonNull View target, int type) {
        // IDLE is posted unless a fling of this view is running, in which case computeScroll
        // reports IDLE when it ends.
        if (scroller.isFinished() && scrollState != SCROLL_STATE_SETTLING) {
            postScrollStateReset(true);
        }
        parentHelper.onStopNestedScroll(target, type);
        if (getNestedScrollAxes() == 0) {
            nestedScrollTarget = null;
        }
        stopNestedScroll(type);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Works on a copy shifted by the accumulated window offset, so the velocity tracker sees
        // positions as if the view had not moved in its window. The copy is fed to the tracker at
        // the end and then recycled.
        ensureVelocityTracker();
        MotionEvent vtev = MotionEvent.obtain(e);
        final int action = e.getActionMasked();
        final int actionIndex = e.getActionIndex();
        if (action == MotionEvent.ACTION_DOWN) {
            nestedScrollOffsetY = 0;
        }

        vtev.offsetLocation(0, nestedScrollOffsetY);
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                // With no children, the gesture is refused.
                if (getChildCount() == 0) {
                    return false;
                }
                // A running fling is caught: ancestors are kept from intercepting and the
                // animation is aborted.
                isBeingDragged = !scroller.isFinished();
                if (isBeingDragged) {
                    final ViewParent parent = getParent();
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                }
                if (!scroller.isFinished()) {
                    abortScroll();
                }

                // Any down that reaches here starts a drag, so later moves scroll without first
                // passing the slop.
                isBeingDragged = true;
                lastMotionY = (int) e.getY();
                activePointerId = e.getPointerId(0);
                setScrollState(SCROLL_STATE_DRAGGING);
                startNestedScroll(SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_TOUCH);
                break;
            }

            case MotionEvent.ACTION_POINTER_DOWN: {
                lastMotionY = (int) e.getY(actionIndex);
                activePointerId = e.getPointerId(actionIndex);
                break;
            }

            case MotionEvent.ACTION_POINTER_UP: {
                onSecondaryPointerUp(e);
                // Re-reads Y for the pointer onSecondaryPointerUp chose; if that lookup fails, the
                // primary pointer's Y is used.
                try {
                    lastMotionY = (int) e.getY(e.findPointerIndex(activePointerId));
                } catch (Exception e1) {
                    e1.printStackTrace();
                    lastMotionY = (int) e.getY();
                }
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                final int activePointerIndex = e.findPointerIndex(activePointerId);
                if (activePointerIndex == -1) {
                    Log.e("xxxxx", "Invalid pointerId=" + activePointerId + " in onTouchEvent");
                    break;
                }

                final int y = (int) e.getY(activePointerIndex);
                int deltaY = lastMotionY - y;

                // The slop is subtracted so content does not jump when dragging starts. Example:
                // slop 8 and deltaY 20 give a first scroll of 12.
                if (!isBeingDragged && Math.abs(deltaY) > touchSlop) {
                    final ViewParent parent = getParent();
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(true);
                    }

                    isBeingDragged = true;
                    if (deltaY > 0) {
                        deltaY -= touchSlop;
                    } else {
                        deltaY += touchSlop;
                    }
                    setScrollState(SCROLL_STATE_DRAGGING);
                }

                if (isBeingDragged) {

                    // Ancestors scroll first; their share is removed from deltaY and their shift
                    // of this view in the window is accumulated.
                    if (dispatchNestedPreScroll(0, deltaY, scrollOffset, scrollConsumed, ViewCompat.TYPE_TOUCH)) {
                        deltaY -= scrollOffset[1];
                        nestedScrollOffsetY += scrollConsumed[1];
                    }

                    // Adjusted for the window shift, so the next delta measures only real finger
                    // movement.
                    lastMotionY = y - scrollConsumed[1];
                    int oldScrollY = getScrollY();

                    // When clamped with no nested parent, the velocity is dropped so release does
                    // not fling against the edge.
                    if (scrollWithinBounds(deltaY, getScrollY(), verticalScrollRange, maxOverScrollY, true)
                            && !hasNestedScrollingParent(ViewCompat.TYPE_TOUCH)) {
                        velocityTracker.clear();
                    }

                    final int scrolledDeltaY = getScrollY() - oldScrollY;
                    // What this view could not scroll goes to ancestors, and any further window
                    // shift is folded into lastMotionY and the offset.
                    final int unconsumedY = deltaY - scrolledDeltaY;
                    scrollOffset[1] = 0;
                    dispatchNestedScroll(0, scrolledDeltaY, 0, unconsumedY, scrollConsumed,
                            ViewCompat.TYPE_TOUCH, scrollOffset);
                    lastMotionY -= scrollConsumed[1];
                    nestedScrollOffsetY += scrollConsumed[1];
                }
                break;
            }

            case MotionEvent.ACTION_UP: {
                if (isBeingDragged) {
                    final VelocityTracker velocityTracker = this.velocityTracker;
                    // Velocity in px per second, capped at the maximum. getYVelocity is positive
                    // when the finger moves down, so it is negated to match scrollY. Example: an
                    // upward flick at -3000 flings with 3000 and increases scrollY.
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    int initialVelocity = (int) velocityTracker.getYVelocity(activePointerId);
                    if (Math.abs(initialVelocity) > minFlingVelocity) {
                        initialVelocity = -initialVelocity;
                        // Ancestors may claim the fling first; if they do not, it is reported to
                        // them and run by this view.
                        if (!dispatchNestedPreFling(0, initialVelocity)) {
                            dispatchNestedFling(0, initialVelocity, true);
                            flingScroll(initialVelocity);
                        }
                    } else {
                        // A slow release springs back if out of range; otherwise the state becomes
                        // IDLE at once.
                        if (scroller.springBack(getScrollX(), getScrollY(), 0, 0, 0, verticalScrollRange)) {
                            ViewCompat.postInvalidateOnAnimation(this);
                        } else {
                            postScrollStateReset(false);
                        }
                    }
                }
                activePointerId = INVALID_POINTER;
                resetTouch();
                break;
            }
            case MotionEvent.ACTION_CANCEL: {
                // A cancelled drag springs back into range without flinging.
                if (isBeingDragged && getChildCount() > 0) {
                    if (scroller.springBack(getScrollX(), getScrollY(), 0, 0, 0, verticalScrollRange)) {
                        ViewCompat.postInvalidateOnAnimation(this);
                    } else {
                        postScrollStateReset(false);
                    }
                }
                activePointerId = INVALID_POINTER;
                resetTouch();
            }
            break;
        }

        // Adds the offset copy, not the raw event, so nested window shifts do not distort the
        // velocity.
        if (velocityTracker != null) {
            velocityTracker.addMovement(vtev);
        }
        vtev.recycle();
        return isBeingDragged;
    }

    public final void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    public void removeOnScrollListener(OnScrollListener listener) {
        if (scrollListeners != null) {
            scrollListeners.remove(listener);
        }
    }

    /**
     * With true, a non-touch nested scroll is started so computeScroll can share the animation
     * with ancestors; with false, any such scroll is ended instead. lastScrollY is set so the
     * first frame measures from the current position.
     */
    public final void startOrStopFling(boolean fling) {
        if (fling) {
            startNestedScroll(SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_NON_TOUCH);
        } else {
            stopNestedScroll(ViewCompat.TYPE_NON_TOUCH);
        }

        lastScrollY = getScrollY();
        ViewCompat.postInvalidateOnAnimation(this);
    }

    public void scrollToEnd() {
        // The flag keeps later measures pinned at the range until the next touch clears it.
        isHeadExpanded = true;
        setScrollPosition(0, verticalScrollRange);
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
        dispatchOnScrolled(y, verticalScrollRange,maxOverScrollY);
    }

    public void setMaxOverScrollY(int maxOverScrollY) {
        this.maxOverScrollY = maxOverScrollY;
    }

    /**
     * Foot height and range both derive from this value, so a change needs a new measure and
     * layout.
     */
    public void setMinVerticalScrollValue(int minVerticalScrollValue) {
        if (this.minVerticalScrollValue != minVerticalScrollValue) {
            this.minVerticalScrollValue = minVerticalScrollValue;
            requestLayout();
        }
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        childHelper.setNestedScrollingEnabled(enabled);
    }

    public void setScrollState(int state) {
        if (scrollState == state) {
            return;
        }
        scrollState = state;
        dispatchScrollStateChanged(state);
    }

    @Override
    public boolean startNestedScroll(int axes, int type) {
        return childHelper.startNestedScroll(axes, type);
    }

    @Override
    public void stopNestedScroll(int type) {
        childHelper.stopNestedScroll(type);
    }

    public void scrollToTop() {
        setScrollPosition(0, 0);
    }

    /**
     * Animates to the target with the scroller's default duration; computeScroll applies each
     * frame. A zero distance sets IDLE at once and starts nothing.
     */
    public void smoothScrollPosition(int destX, int destY) {
        int sx = getScrollX();
        int sy = getScrollY();
        int dx = destX - sx;
        int dy = destY - sy;
        if (dx == 0 && dy == 0) {
            postScrollStateReset(false);
            setScrollState(SCROLL_STATE_IDLE);
            return;
        }

        setScrollState(SCROLL_STATE_SETTLING);
        scroller.startScroll(sx, sy, dx, dy);
        // Ends any non-touch nested scroll instead of starting one, so the animation is not
        // offered to ancestors through that chain.
        startOrStopFling(false);
        // Schedules a redraw, which makes computeScroll run the first frame.
        postInvalidate();
    }

    /**
     * Only Y is compared, so a call that changes only X does nothing; a real change moves the view
     * and notifies listeners once.
     */
    public void setScrollPosition(int destX, int destY) {
        if (destY != getScrollY()) {
            super.scrollTo(destX, destY);
            dispatchOnScrolled(destY, verticalScrollRange,maxOverScrollY);
        }
    }

    /**
     * These overloads apply the older single-type nested scrolling calls to TYPE_TOUCH.
     */
    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, @Nullable int[] consumed, @Nullable int[] offsetInWindow) {
        return dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, ViewCompat.TYPE_TOUCH);
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, @Nullable int[] offsetInWindow, int type) {
        return childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type);
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, @Nullable int[] offsetInWindow) {
        return childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return hasNestedScrollingParent(ViewCompat.TYPE_TOUCH);
    }

    @Override
    public void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        handleNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, ViewCompat.TYPE_TOUCH, null);
    }

    @Override
    public void onNestedScrollAccepted(@NonNull View child, @NonNull View target, int axes) {
        onNestedScrollAccepted(child, target, axes, ViewCompat.TYPE_TOUCH);
    }

    @Override
    public void onStopNestedScroll(@NonNull View target) {
        // 0 equals ViewCompat.TYPE_TOUCH, matching the other single-type overloads.
        onStopNestedScroll(target, 0);
    }

    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed) {
        onNestedPreScroll(target, dx, dy, consumed, ViewCompat.TYPE_TOUCH);
    }

    @Override
    public boolean startNestedScroll(int axes) {
        return startNestedScroll(axes, ViewCompat.TYPE_TOUCH);
    }

    @Override
    public void stopNestedScroll() {
        stopNestedScroll(ViewCompat.TYPE_TOUCH);
    }

    @Override
    public void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        handleNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, null);
    }

    /**
     * onScrolled receives the new scrollY, the current verticalScrollRange and the over-scroll
     * limit. The state callback has an empty default, so implementations may leave it out.
     */
    public interface OnScrollListener {
        void onScrolled(ParallaxScrollView parallaxScrollView, int newScrollY, int heightDiff,int maxOverScrollY);

        default void onScrollStateChanged(ParallaxScrollView parallaxScrollView, int newState) {}
    }
}
