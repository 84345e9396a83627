/*
 * Vertical two-child container that scrolls its own content so the first child, a header,
 * collapses to a minimum visible height while the second child fills the space below, driven by
 * drags, flings and nested scrolling from a descendant. Touch moves, OverScroller frames from
 * computeScroll and nested pre-scrolls all pass through overScrollBy, which clamps scrollY to
 * [-maxOverScrollY, verticalScrollRange], springs back an over-pull at the top and reports the new
 * position through scrollToNotify. verticalScrollRange is the shared limit read by measurement,
 * layout, interception and the nested callbacks. Once scrollY reaches it, interception stops and
 * touches go to the children.
 */
package com.evrodor.doctor.common.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.EdgeEffect;
import android.widget.OverScroller;

import androidx.annotation.RequiresApi;
import androidx.core.view.NestedScrollingParent;
import androidx.core.view.ViewCompat;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 带视差效果的ScrollView
 */
public class ParallaxScrollView extends ViewGroup implements NestedScrollingParent {

    /**
     * Marks that no pointer is being tracked; it is set on UP and CANCEL and checked before a
     * pointer index is looked up in the intercept move step.
     */
    private static final int INVALID_POINTER_ID = -1;

    private VelocityTracker velocityTracker;
    private OverScroller scroller;
    private View topView;
    private View bottomView;

    private int activePointerId = INVALID_POINTER_ID;
    private int touchSlop;
    private int minimumFlingVelocity;
    private int maximumFlingVelocity;
    private boolean isBeingDragged;
    /**
     * Y of the active pointer at the previous handled event; each move scrolls by the difference
     * from it, so it must be refreshed whenever the active pointer changes.
     */
    private int lastMotionY;
    /**
     * Vertical shift applied to the copy of each event handed to the velocity tracker; reset to
     * zero at the start of each drag.
     */
    private int nestedOffsetY;
    /**
     * Over-pull limit at the top: scrollY may go down to the negative of this value, and zero
     * makes the lower clamp 0 so no over-pull is possible.
     */
    private int maxOverScrollY;

    /**
     * Height of header left visible when fully collapsed; also subtracted from the lower child's
     * height in onMeasure.
     */
    private int minVerticalScrollValue;
    /**
     * Expanded header height; when zero or negative the header's own measured height is used
     * instead.
     */
    private int maxVerticalScrollValue;
    /**
     * Largest normal scrollY, recomputed by updateScrollRange from the two values above or from
     * the header's measured height.
     */
    private int verticalScrollRange;

    private EdgeEffect topEdgeEffect, bottomEdgeEffect;

    private View.OnTouchListener touchListener;
    /**
     * Copy-on-write lets a listener add or remove listeners from inside its callback without
     * disturbing the loop in scrollToNotify.
     */
    private CopyOnWriteArrayList<OnVerticalScrollChangeListener> scrollListeners;

    public ParallaxScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public ParallaxScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ParallaxScrollView(Context context) {
        super(context);
        init();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ParallaxScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Platform thresholds are read once: the slop decides when a move becomes a drag, and the two
     * fling velocities bound what ACTION_UP does.
     */
    private void init() {
        scroller = new OverScroller(getContext());
        final ViewConfiguration configuration = ViewConfiguration.get(getContext());
        touchSlop = configuration.getScaledTouchSlop();
        minimumFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maximumFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    /**
     * The list is created on first use and a listener already present is not added again, so each
     * one is called once per change.
     */
    public void addScrollListener(OnVerticalScrollChangeListener listener) {
        if (scrollListeners == null) {
            scrollListeners = new CopyOnWriteArrayList<>();
        }
        if (!scrollListeners.contains(listener)) {
            scrollListeners.add(listener);
        }
    }

    public void removeScrollListener(OnVerticalScrollChangeListener listener) {
        if (scrollListeners != null && scrollListeners.contains(listener)) {
            scrollListeners.remove(listener);
        }
    }

    @Override
    public void setOnTouchListener(OnTouchListener l) {
        this.touchListener = l;
    }

    /**
     * 设置最大过拉范围
     */
    public void setMaxOverScrollY(int maxOverScrollY) {
        // For example 150 lets a downward pull at the top move the content down by up to 150 px
        // before overScrollBy clamps it.
        this.maxOverScrollY = maxOverScrollY;
    }

    /**
     * 设置上部分View的最大高度
     */
    public void setMaxVerticalScrollValue(int maxVerticalScrollValue) {
        // Only a real change recomputes the range and relayouts, because onMeasure sizes the
        // header exactly to this value when it is positive.
        if (this.maxVerticalScrollValue != maxVerticalScrollValue) {
            this.maxVerticalScrollValue = maxVerticalScrollValue;
            updateScrollRange();
            requestLayout();
        }
    }

    /**
     * 设置上部分View的最小高度
     */
    public void setMinVerticalScrollValue(int minVerticalScrollValue) {
        // A new minimum changes both the range and the lower child's height, so both are
        // refreshed.
        if (this.minVerticalScrollValue != minVerticalScrollValue) {
            this.minVerticalScrollValue = minVerticalScrollValue;
            updateScrollRange();
            requestLayout();
        }
    }

    /**
     * 更新scroll范围
     */
    private void updateScrollRange() {
        // The range is the header's travel from expanded to collapsed height: max 400 and min 100
        // give 300; max 0 with a header measured at 250 and min 100 gives 150; if neither exceeds
        // min the range is 0 and no upward scrolling is possible.
        if (maxVerticalScrollValue > minVerticalScrollValue) {
            verticalScrollRange = maxVerticalScrollValue - minVerticalScrollValue;
        } else if (topView != null && topView.getMeasuredHeight() > minVerticalScrollValue) {
            verticalScrollRange = topView.getMeasuredHeight() - minVerticalScrollValue;
        } else {
            verticalScrollRange = 0;
        }
    }

    /**
     * 获取scroll范围
     */
    public int getVerticalScrollRange() {
        return verticalScrollRange;
    }

    @Override
    protected void onFinishInflate() {
        // topView and bottomView are assigned only here: a single child becomes the lower view
        // with no header, and with more than two children the extras are never measured or laid
        // out.
        super.onFinishInflate();
        final int count = getChildCount();
        if (count > 1) {
            topView = getChildAt(0);
            bottomView = getChildAt(1);
        } else if (count > 0) {
            bottomView = getChildAt(0);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure fixes this container's own size, which the lower child's height is then
        // derived from.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (topView != null) {
            if (maxVerticalScrollValue > 0) {
                topView.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(maxVerticalScrollValue, MeasureSpec.EXACTLY));
            } else {
                // A zero spec is UNSPECIFIED with size 0, letting the header take its natural
                // height, which then defines the range.
                topView.measure(widthMeasureSpec, 0);
                updateScrollRange();
            }
        }
        if (bottomView != null) {
            // The lower child is the container height minus the collapsed header strip, so at full
            // scroll it fills exactly the space below that strip.
            bottomView.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(getMeasuredHeight() - minVerticalScrollValue, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int topViewHeight = 0;
        if (topView != null) {
            if (maxVerticalScrollValue > 0) {
                topViewHeight = maxVerticalScrollValue;
                topView.layout(0, 0, r - l, maxVerticalScrollValue);
            } else {
                topViewHeight = topView.getMeasuredHeight();
                topView.layout(0, 0, r - l, topView.getMeasuredHeight());
            }
        }
        if (bottomView != null) {
            // The lower child starts under the header and extends past the bottom by the range:
            // height 1000, max 400 and min 100 give range 300, so it spans 400 to 1300; at scrollY
            // 300 its top sits at 100, just under the 100 px of header still showing.
            bottomView.layout(0, topViewHeight, r - l, getMeasuredHeight() + verticalScrollRange);
        }
    }

    /**
     * Called at the start of a gesture so samples from an earlier gesture do not affect the next
     * fling.
     */
    private void resetVelocityTracker() {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        } else {
            velocityTracker.clear();
        }
    }

    private void ensureVelocityTracker() {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
    }

    /**
     * Returns the tracker to the pool; the next event that needs one obtains a fresh tracker
     * through ensureVelocityTracker.
     */
    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Once fully collapsed the container no longer intercepts, so the lower child receives the
        // gesture and can nested-scroll the header back.
        if (getScrollY() >= verticalScrollRange) {
            return super.onInterceptTouchEvent(ev);
        }

        final int action = ev.getAction();

        // An ongoing drag keeps taking move events without re-checking the slop.
        if ((action == MotionEvent.ACTION_MOVE) && (isBeingDragged)) {
            return true;
        }

        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                final int y = (int) ev.getY();
                // A down outside the content area, measured after scrollY, is not tracked at all.
                if (!isTouchInContent((int) ev.getX(), y)) {
                    isBeingDragged = false;
                    recycleVelocityTracker();
                    break;
                }

                lastMotionY = y;
                activePointerId = ev.getPointerId(0);
                resetVelocityTracker();
                velocityTracker.addMovement(ev);
                // Advancing the scroller first means a down during a running fling or spring back
                // is treated as a drag at once, catching the content where it is.
                scroller.computeScrollOffset();
                isBeingDragged = !scroller.isFinished();
                break;
            case MotionEvent.ACTION_MOVE:
                if (activePointerId == INVALID_POINTER_ID) {
                    break;
                }

                final int pointerIndex = ev.findPointerIndex(activePointerId);
                if (pointerIndex == -1) {
                    Log.e("xxxx", "Invalid pointerId=" + activePointerId + " in onInterceptTouchEvent");
                    break;
                }

                final int currentY = (int) ev.getY(pointerIndex);
                final int deltaY = Math.abs(currentY - lastMotionY);

                if (getScrollY() == 0 && deltaY > touchSlop && currentY > lastMotionY) {
                    //滚动到最开头，并且此时是向下滑动，不拦截，让子view去做操作
                    return super.onInterceptTouchEvent(ev);
                }

                // getNestedScrollAxes in this class always returns SCROLL_AXIS_NONE, so the axis
                // test always passes and only the slop decides.
                if (deltaY > touchSlop && (getNestedScrollAxes() & SCROLL_AXIS_VERTICAL) == 0) {
                    isBeingDragged = true;
                    lastMotionY = currentY;
                    ensureVelocityTracker();
                    velocityTracker.addMovement(ev);
                    nestedOffsetY = 0;
                    ViewParent parent = getParent();
                    if (parent != null) {
                        // Once this view owns the drag, ancestors are asked not to take the
                        // gesture.
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                isBeingDragged = false;
                activePointerId = INVALID_POINTER_ID;
                recycleVelocityTracker();
                // Lifting the finger settles any over-pull back into [0, verticalScrollRange].
                if (scroller.springBack(getScrollX(), getScrollY(), 0, 0, 0, verticalScrollRange)) {
                    ViewCompat.postInvalidateOnAnimation(this);
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                onPointerUp(ev);
                break;
        }
        return isBeingDragged;
    }

    /**
     * 判断当前x,y点是否包括在view的范围内
     *
     * @param x 触摸点的x坐标
     * @param y 触摸点的y坐标
     * @return true 点(x,y)包括在view的内容范围内
     */
    private boolean isTouchInContent(int x, int y) {
        // Content runs from -scrollY to height + range - scrollY in view coordinates; height 1000,
        // range 300 and scrollY 100 accept y from -100 up to 1199, and with no children every
        // point is rejected.
        int count = getChildCount();
        if (count > 0) {
            int scrollY = getScrollY();
            return y >= -scrollY
                    && y < getHeight() + verticalScrollRange - scrollY
                    && x >= 0 && x < getWidth();
        }
        return false;
    }

    private void onPointerUp(MotionEvent ev) {
        final int pointerIndex = ev.getActionIndex();
        final int pointerId = ev.getPointerId(pointerIndex);

        if (pointerId == activePointerId) {
            // Only the other of the first two pointers is chosen; its Y becomes the new reference
            // so the content does not jump, and old velocity samples are cleared.
            final int newPointerIndex = pointerIndex == 0 ? 1 : 0;

            lastMotionY = (int) ev.getY(newPointerIndex);
            activePointerId = ev.getPointerId(newPointerIndex);
            if (velocityTracker != null) {
                velocityTracker.clear();
            }
        }

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While collapsed, interception is skipped, so lastMotionY is kept current here; a drag
        // that resumes later measures from the latest finger position.
        if (getScrollY() >= verticalScrollRange) {
            lastMotionY = (int) ev.getY();
        }
        if (touchListener != null) {
            touchListener.onTouch(this, ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        ensureVelocityTracker();

        // The tracker gets a shifted copy so the original event stays untouched for the rest of
        // this method; the copy is recycled before returning.
        final MotionEvent vtev = MotionEvent.obtain(ev);

        final int actionMasked = ev.getActionMasked();

        if (actionMasked == MotionEvent.ACTION_DOWN) {
            nestedOffsetY = 0;
        }
        vtev.offsetLocation(0, nestedOffsetY);

        switch (actionMasked) {
            case MotionEvent.ACTION_DOWN:

                final int childCount = getChildCount();
                if (childCount == 0) {
                    return false;
                }

                // A down during a running animation stops it in place and asks ancestors not to
                // intercept; the drag flag is then set to true regardless.
                if ((isBeingDragged = !scroller.isFinished())) {
                    final ViewParent parent = getParent();
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                }

                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }

                // Remember where the motion event started
                lastMotionY = (int) ev.getY();
                activePointerId = ev.getPointerId(0);
                isBeingDragged = true;
                break;
            case MotionEvent.ACTION_MOVE:
                final int activePointerIndex = ev.findPointerIndex(activePointerId);
                if (activePointerIndex == -1) {
                    Log.e("xxxxx", "Invalid pointerId=" + activePointerId + " in onTouchEvent");
                    break;
                }

                final int y = (int) ev.getY(activePointerIndex);
                // A positive delta means the finger moved up, which raises scrollY and collapses
                // the header.
                int deltaY = lastMotionY - y;

                if (!isBeingDragged && Math.abs(deltaY) > touchSlop) {
                    final ViewParent parent = getParent();
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                    isBeingDragged = true;
                    // Removing the slop on the first crossing starts the scroll from zero instead
                    // of jumping; with slop 8 and delta 20 the content moves 12.
                    if (deltaY > 0) {
                        deltaY -= touchSlop;
                    } else {
                        deltaY += touchSlop;
                    }
                }
                if (isBeingDragged) {
                    lastMotionY = y;

                    // When the move is clamped at either end, past velocity samples are dropped so
                    // a release there does not fling from motion that was cut off.
                    if (overScrollBy(deltaY, getScrollY(), verticalScrollRange, maxOverScrollY, true)) {
                        velocityTracker.clear();
                    }

                    ensureEdgeEffects();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (isBeingDragged) {
                    final VelocityTracker velocityTracker = this.velocityTracker;
                    // Velocity in pixels per second, capped at the platform maximum.
                    velocityTracker.computeCurrentVelocity(1000, maximumFlingVelocity);

                    int initialVelocity = (int) velocityTracker.getYVelocity(activePointerId);

                    if ((Math.abs(initialVelocity) > minimumFlingVelocity)) {
                        // Finger velocity is negated because upward finger motion is negative in Y
                        // yet must increase scrollY.
                        fling(-initialVelocity);
                    } else {
                        // Too slow to fling, so only an over-pull is settled back into range.
                        if (scroller.springBack(getScrollX(), getScrollY(), 0, 0, 0, verticalScrollRange)) {
                            ViewCompat.postInvalidateOnAnimation(this);
                        }
                    }
                }

                activePointerId = INVALID_POINTER_ID;
                endDrag();
                break;
            case MotionEvent.ACTION_POINTER_DOWN: {
                final int index = ev.getActionIndex();
                // A new finger becomes both the active pointer and the reference Y.
                lastMotionY = (int) ev.getY(index);
                activePointerId = ev.getPointerId(index);
                break;
            }
            case MotionEvent.ACTION_POINTER_UP:
                onPointerUp(ev);
                try {
                    // After onPointerUp picks the replacement pointer its Y is read again; if that
                    // lookup throws, the first pointer's Y is used.
                    lastMotionY = (int) ev.getY(ev.findPointerIndex(activePointerId));
                } catch (Exception e) {
                    e.printStackTrace();
                    lastMotionY = (int) ev.getY();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (isBeingDragged && getChildCount() > 0) {
                    if (scroller.springBack(getScrollX(), getScrollY(), 0, 0, 0, verticalScrollRange)) {
                        ViewCompat.postInvalidateOnAnimation(this);
                    }
                }
                activePointerId = INVALID_POINTER_ID;
                endDrag();
                break;
        }

        if (velocityTracker != null) {
            velocityTracker.addMovement(vtev);
        }
        vtev.recycle();
        return isBeingDragged;
    }

    private void endDrag() {
        isBeingDragged = false;

        recycleVelocityTracker();

        // Both edge effects are created and cleared together in ensureEdgeEffects, so a non-null
        // top one implies a bottom one.
        if (topEdgeEffect != null) {
            topEdgeEffect.onRelease();
            bottomEdgeEffect.onRelease();
        }
    }

    private void ensureEdgeEffects() {
        // Edge effects exist only while the over-scroll mode is not NEVER; switching to NEVER
        // drops them.
        if (getOverScrollMode() != ViewCompat.OVER_SCROLL_NEVER) {
            if (topEdgeEffect == null) {
                final Context context = getContext();
                topEdgeEffect = new EdgeEffect(context);
                bottomEdgeEffect = new EdgeEffect(context);
            }
        } else {
            topEdgeEffect = null;
            bottomEdgeEffect = null;
        }
    }

    public void fling(int velocityY) {
        final int childCount = getChildCount();
        if (childCount > 0) {
            // The scroller's Y limits are unbounded here; the range is enforced frame by frame
            // when computeScroll passes each step through overScrollBy.
            scroller.fling(0, getScrollY(), 0, velocityY, 0, 0, Integer.MIN_VALUE, Integer.MAX_VALUE, 0, 0);
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    boolean overScrollBy(int deltaY, int scrollY, int scrollRangeY, int maxOverScrollY, boolean isTouchEvent) {
        // Clamps to [-maxOverScrollY, scrollRangeY] and returns whether it had to: scrollY -20,
        // delta -50 and limit 60 give -70, clamped to -60.
        int overScrollY = scrollY + deltaY;
        int newScrollY;

        final int top = -maxOverScrollY;
        final int bottom = scrollRangeY;
        boolean clampedY = false;
        if (overScrollY > bottom) {
            overScrollY = bottom;
            clampedY = true;
        } else if (overScrollY < top) {
            overScrollY = top;
            clampedY = true;
        }
        newScrollY = overScrollY;

        if (clampedY) {
            // springBack only starts when the clamped value lies outside [0, verticalScrollRange],
            // so it pulls the top over-pull back to 0 but does nothing at the bottom clamp;
            // isTouchEvent only decides whether a frame is posted, since computeScroll posts its
            // own.
            if (scroller.springBack(getScrollX(), newScrollY, 0, 0, 0, verticalScrollRange)) {
                if (isTouchEvent) {
                    ViewCompat.postInvalidateOnAnimation(this);
                }
            }
        }

        scrollToNotify(0, newScrollY);

        return clampedY;
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        // Any nested scroll with a vertical component is accepted; the work happens in the
        // pre-scroll and pre-fling callbacks.
        return (nestedScrollAxes & SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int axes) {

    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {

    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        final int oldY = getScrollY();

        // The first case is content moving up while the header is not yet collapsed; the second is
        // content moving down while this view is scrolled and the target cannot scroll further up,
        // so the header reopens.
        boolean hiddenInputType = dy > 0 && oldY < verticalScrollRange;
        boolean reachedTop = dy < 0 && oldY > 0 && !ViewCompat.canScrollVertically(target, -1);

        if (hiddenInputType || reachedTop) {
            if (!scroller.isFinished()) {
                scroller.forceFinished(true);
            }
            overScrollBy(dy, oldY, verticalScrollRange, maxOverScrollY, true);
            // The whole dy is reported as consumed, so the target does not scroll itself in the
            // same step.
            consumed[1] = dy;
        }
    }

    @Override
    public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
        // Reports every post-fling as consumed by this view.
        return true;
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        final int oldScrollY = getScrollY();
        // The fling is taken only while the header is not collapsed and the target is at its top;
        // nested velocity already follows scroll direction, so it is not negated as in
        // onTouchEvent.
        if (oldScrollY < verticalScrollRange && !ViewCompat.canScrollVertically(target, -1)) {
            fling((int) velocityY);
            return true;
        }
        return false;
    }

    @Override
    public int getNestedScrollAxes() {
        return SCROLL_AXIS_NONE;
    }

    @Override
    public void onStopNestedScroll(View target) {

    }

    @Override
    public void computeScroll() {
        // Each animation frame is applied through overScrollBy, so flings and smooth scrolls are
        // clamped and reported like drags.
        if (scroller.computeScrollOffset()) {
            final int y = scroller.getCurrY();
            int dy = y - getScrollY();

            if (dy != 0) {
                overScrollBy(dy, getScrollY(), verticalScrollRange, maxOverScrollY, false);
            }

            // A fling that comes to rest over-pulled at the top is sent back into range with a
            // spring back.
            if (scroller.getCurrY() == scroller.getFinalY() && getScrollY() < 0) {
                if (scroller.springBack(getScrollX(), getScrollY(), 0, 0, 0, verticalScrollRange)) {
                    ViewCompat.postInvalidateOnAnimation(this);
                }
            }
            // Another frame is posted while the scroller runs; the loop ends once
            // computeScrollOffset returns false.
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    /**
     * Uses the same scroller, so the target is clamped to the allowed range as computeScroll
     * applies each frame.
     */
    public void smoothScrollTo(int x, int y) {
        final int scrollX = getScrollX();
        final int scrollY = getScrollY();
        final int dx = x - scrollX;
        final int dy = y - scrollY;
        if (dx != 0 || dy != 0) {
            scroller.startScroll(scrollX, scrollY, dx, dy);
            postInvalidate();
        }
    }

    public void scrollToNotify(int x, int y) {
        // Listeners are called only when Y changes; a change in x alone is not reported.
        final boolean scrollChanged = y != getScrollY();
        if (scrollChanged) {
            scrollTo(x, y);
            if (scrollListeners != null) {
                for (OnVerticalScrollChangeListener listener : scrollListeners) {
                    listener.onVerticalScrollChange(y, verticalScrollRange, maxOverScrollY);
                }
            }
        }
    }

    /**
     * 监听垂直滑动
     */
    public interface OnVerticalScrollChangeListener {

        /**
         * 滑动回调
         *
         * @param scrollY        当前垂直滑动距离
         * @param scrollRange    最大滑动距离
         * @param maxOverScrollY 最大过度滑动距离
         */
        void onVerticalScrollChange(int scrollY, int scrollRange, int maxOverScrollY);
    }

}
