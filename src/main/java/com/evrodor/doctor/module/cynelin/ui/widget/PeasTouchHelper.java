/*
 * Turns the touch events of a PeasView into taps, nested scrolls and flings. handleTouchEvent is
 * the single entry: on the down event it asks the TouchCallback's hitTest whether the gesture
 * starts on a target, on moves it forwards finger deltas to the nested scrolling parent and
 * cancels the tap once travel exceeds the touch slop, and on up it reports onTap and may dispatch
 * a fling. The last position, drag sums, activePointerId and totalOffset carry state between the
 * events of one gesture, and the callback must be set before the first down event because hitTest
 * is called without a null check.
 */
package com.evrodor.doctor.module.cynelin.ui.widget;

import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

import androidx.core.view.ViewCompat;

public class PeasTouchHelper {

    /**
     * Out-array that dispatchNestedPreScroll fills with how far the view moved on screen during
     * that step.
     */
    public final int[] nestedOffset = new int[2];
    public VelocityTracker velocityTracker;
    public PeasView peasView;

    /**
     * Only this pointer's coordinates drive moves; pointer down and up events switch it.
     */
    public int activePointerId = ACTIVE_POINTER_ID_NONE;

    public int lastX;
    public int lastY;

    // Finger travel since the down event, summed from the move steps.
    public int dragX;
    public int dragY;

    /**
     * Sum of nestedOffset over the gesture; each event copy is shifted by it so the velocity
     * tracker sees positions as if the view had not moved.
     */
    public final int[] totalOffset = new int[2];

    public static final int ACTIVE_POINTER_ID_NONE = -1;

    /**
     * Only the vertical axis is on, which selects both the nested scroll axis and which velocity
     * component is kept.
     */
    public boolean canScrollX = false;
    public boolean canScrollY = true;

    public final int[] scrollConsumed = new int[2];

    public boolean tapValid;

    public TouchCallback touchCallback;

    public int touchSlop;
    /**
     * Kept squared so the slop test compares squared distances without a square root.
     */
    public int touchSlopSquared;
    public final int maxFlingVelocity;
    public final int minFlingVelocity;

    public PeasTouchHelper(PeasView peasView) {
        this.peasView = peasView;

        final ViewConfiguration vc = ViewConfiguration.get(peasView.getContext());
        touchSlop = vc.getScaledTouchSlop();
        touchSlopSquared = touchSlop * touchSlop;
        minFlingVelocity = vc.getScaledMinimumFlingVelocity();
        maxFlingVelocity = vc.getScaledMaximumFlingVelocity();
    }

    public final void cancelTouch() {
        resetTracking();
    }

    /**
     * When the lifting pointer is the active one, the other of the first two pointers takes over,
     * so lifting index 0 moves tracking to index 1; adding 0.5f rounds to the nearest pixel so the
     * next move delta starts from the new finger.
     */
    public final void onPointerUp(MotionEvent e) {
        final int actionIndex = e.getActionIndex();

        if (e.getPointerId(actionIndex) == activePointerId) {
            // Pick a new pointer to pick up the slack.
            final int newIndex = actionIndex == 0 ? 1 : 0;
            activePointerId = e.getPointerId(newIndex);
            lastX = (int) (e.getX(newIndex) + 0.5f);
            lastY = (int) (e.getY(newIndex) + 0.5f);
        }
    }

    public boolean handleTouchEvent(MotionEvent event) {

        boolean eventAddedToVelocityTracker = false;

        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }

        // This copy is what the velocity tracker receives, and each path out of the method
        // recycles it.
        final MotionEvent vtev = MotionEvent.obtain(event);
        final int action = event.getActionMasked();
        final int actionIndex = event.getActionIndex();


        if (action == MotionEvent.ACTION_DOWN) {
            //这里重置相对点位坐标,设置为初始状态
            totalOffset[0] = totalOffset[1] = 0;
        }
        //拿到最开始点位的位置和当前点位的位置,得到了一个差值
        vtev.offsetLocation(totalOffset[0], totalOffset[1]);

        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                // A new gesture makes the pointer at index 0 active and restarts the drag sums
                // from its position.
                activePointerId = event.getPointerId(0);

                lastX = (int) (event.getX() + 0.5f);
                lastY = (int) (event.getY() + 0.5f);
                dragX = dragY = 0;

                int nestedScrollAxis = 0;
                if (canScrollX) {
                    nestedScrollAxis |= ViewCompat.SCROLL_AXIS_HORIZONTAL;
                }
                if (canScrollY) {
                    nestedScrollAxis |= ViewCompat.SCROLL_AXIS_VERTICAL;
                }

                peasView.startNestedScroll(nestedScrollAxis, ViewCompat.TYPE_TOUCH);

                // hitTest gets the raw coordinates; a miss returns false before the event reaches
                // the velocity tracker and leaves tapValid false.
                boolean touchHint = touchCallback.hitTest(event.getX(), event.getY());
                if (!touchHint) {
                    tapValid = false;
                    //如果初始点位不在固定点位上,就直接返回
                    vtev.recycle();
                    return false;
                }
                tapValid = true;
            }
            break;

            case MotionEvent.ACTION_POINTER_DOWN: {
                activePointerId = event.getPointerId(actionIndex);
                lastX = (int) (event.getX(actionIndex) + 0.5f);
                lastY = (int) (event.getY(actionIndex) + 0.5f);
            }
            break;

            case MotionEvent.ACTION_MOVE: {
                final int index = event.findPointerIndex(activePointerId);
                if (index < 0) {
                    vtev.recycle();
                    return false;
                }

                final int x = (int) (event.getX(index) + 0.5f);
                final int y = (int) (event.getY(index) + 0.5f);
                // Deltas are previous minus current, so a finger moving up from y 500 to 490 gives
                // dy = +10.
                int dx = lastX - x;
                int dy = lastY - y;
                lastX = x;
                lastY = y;
                dragX += dx;
                dragY += dy;

                if (peasView.dispatchNestedPreScroll(dx, dy, scrollConsumed, nestedOffset, ViewCompat.TYPE_TOUCH)) {
                    //‘dx dy’代表上一点位减去当前点位的结果
                    vtev.offsetLocation(nestedOffset[0], nestedOffset[1]);
                    // Updated the nested offsets,记录总体的偏移距离
                    totalOffset[0] += nestedOffset[0];
                    totalOffset[1] += nestedOffset[1];
                    // The view moved with the parent's scroll, so the finger's last point moves
                    // the other way in the view's coordinates.
                    lastX -= nestedOffset[0];
                    lastY -= nestedOffset[1];
                }


                // Moving beyond the touch slop from the down point turns the gesture into a drag,
                // and no tap fires on release.
                if (dragX * dragX + dragY * dragY > touchSlopSquared) {
                    tapValid = false;
                }
            }
            break;

            case MotionEvent.ACTION_POINTER_UP: {
                onPointerUp(event);
            }
            break;

            case MotionEvent.ACTION_UP: {
                // Added here, before cancelTouch clears the tracker, and flagged so the add at the
                // end does not run again. Velocities are in pixels per second, capped at
                // maxFlingVelocity, and negated to share the sign of the move deltas; a disabled
                // axis reports 0.
                velocityTracker.addMovement(vtev);
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                float xVel = canScrollX ? -velocityTracker.getXVelocity(activePointerId) : 0;
                float yVel = canScrollY ? -velocityTracker.getYVelocity(activePointerId) : 0;

                // onTap gets the raw up coordinates, not the offset copy.
                if (tapValid) {
                    touchCallback.onTap(event.getX(), event.getY());
                }

                //fling事件的处理
                if ((Math.abs(xVel) >= minFlingVelocity || Math.abs(yVel) >= minFlingVelocity) && !peasView.dispatchNestedPreFling(xVel, yVel)) {
                    final boolean canScroll = canScrollX || canScrollY;
                    peasView.dispatchNestedFling(xVel, yVel, canScroll);

                    if (canScroll) {
                        int nestedScrollAxis = 0;
                        if (canScrollX) {
                            nestedScrollAxis |= ViewCompat.SCROLL_AXIS_HORIZONTAL;
                        }
                        if (canScrollY) {
                            nestedScrollAxis |= ViewCompat.SCROLL_AXIS_VERTICAL;
                        }
                        peasView.startNestedScroll(nestedScrollAxis, ViewCompat.TYPE_NON_TOUCH);
                    }
                }

                cancelTouch();
                eventAddedToVelocityTracker = true;
            }
            break;
            case MotionEvent.ACTION_CANCEL: {
                cancelTouch();
            }
            break;
        }

        if (!eventAddedToVelocityTracker) {
            velocityTracker.addMovement(vtev);
        }
        vtev.recycle();
        return true;
    }

    /**
     * Clears rather than recycles the tracker so the same instance serves the next gesture, and
     * ends the touch-type nested scroll begun on the down event.
     */
    public final void resetTracking() {
        if (velocityTracker != null) {
            velocityTracker.clear();
        }
        //停止事件滑动
        peasView.stopNestedScroll(ViewCompat.TYPE_TOUCH);
    }

    public void setTouchCallback(TouchCallback touchCallback) {
        this.touchCallback = touchCallback;
    }

    /**
     * hitTest decides on the down event whether a tap can follow; onTap fires on up only if the
     * finger stayed within the slop.
     */
    public interface TouchCallback {
        void onTap(float x, float y);

        boolean hitTest(float x, float y);
    }
}
