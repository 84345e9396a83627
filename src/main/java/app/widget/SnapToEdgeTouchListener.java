/*
 * Lets a view be dragged within a rectangle, moving it with setX and setY and telling taps from
 * drags by a touch slop. Gesture state sits in the flags bit field and the down point. A move past
 * the slop cancels the view's press and starts the drag, and an up without such a move is passed
 * on as a tap. An up after a drag, or a cancel, animates the view to the right edge when auto snap
 * is on. During a gesture the parent and the nearest SwipeRefreshLayout ancestor are kept from
 * taking the touch.
 */
package app.widget;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.annotation.Nullable;
public class SnapToEdgeTouchListener implements View.OnTouchListener {

    public static final int FLAG_PRESSED = 0x1;
    public static final int FLAG_AUTO_SNAP = 0x2;
    public static final int FLAG_CHILD_SCROLL_BLOCKED = 0x4;
    public static final int FLAG_MOVED = 0x8;
    public static final int FLAG_PARENT_CONFIGURED = 0x100;
    /**
     * Bit set of the FLAG_ constants; resetGestureFlags clears PRESSED, CHILD_SCROLL_BLOCKED and
     * MOVED, but never AUTO_SNAP or PARENT_CONFIGURED.
     */
    public int flags;

    public float downX;
    public float downY;

    public Rect movableArea;
    public int touchSlop;

    public DragCallback callback;

    public SnapToEdgeTouchListener() {
        this(true);
    }

    public SnapToEdgeTouchListener(Rect movableArea) {
        this(true, movableArea);
    }

    public SnapToEdgeTouchListener(boolean autoSnapToEdge) {
        this(autoSnapToEdge, null);
    }

    public SnapToEdgeTouchListener(boolean autoSnapToEdge, Rect movableArea) {
        if (autoSnapToEdge) {
            flags |= FLAG_AUTO_SNAP;
        }
        this.movableArea = movableArea;
    }

    public final void addFlag(int flag) {
        flags |= flag;
    }

    public final void removeFlag(int flag) {
        flags &= ~flag;
    }

    public final boolean hasFlag(int flag) {
        return (flags & flag) == flag;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouch(final View v, MotionEvent event) {

        // Requires the parent to be a ViewGroup; the rectangle is computed once and reused even if
        // the parent later resizes.
        if (movableArea == null) {
            movableArea = new Rect();
            ((ViewGroup) v.getParent()).getLocalVisibleRect(movableArea);
        }

        if (touchSlop == 0) {
            touchSlop = ViewConfiguration.get(v.getContext()).getScaledTouchSlop();
            // Half the platform slop, floored at 8: a scaled slop of 24 gives 12, while one of 10
            // gives 5 and is raised to 8.
            touchSlop = touchSlop >> 1;
            if (touchSlop < 8) {
                touchSlop = 8;
            }
        }

        float touchEventX = event.getX();
        float touchEventY = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // The gesture is handled only when there is no callback or canStartDrag() returns
                // true. Otherwise returning false gives up the whole gesture.
                if (callback == null || callback.canStartDrag()) {
                    requestParentNoIntercept(v);
                    downX = touchEventX;
                    downY = touchEventY;
                    addFlag(FLAG_PRESSED);
                    addFlag(FLAG_CHILD_SCROLL_BLOCKED);
                    // The down is forwarded so the view can show its pressed state and later
                    // handle a tap.
                    v.onTouchEvent(event);
                } else {
                    return false;
                }
                break;
            }

            case MotionEvent.ACTION_UP: {
                // If PRESSED is still set, no move passed the slop, so the up is treated as a tap
                // and forwarded to the view; a tap never snaps.
                if ((flags & FLAG_PRESSED) == FLAG_PRESSED) {
                    //判断为点击
                    resetGestureFlags();
                    v.onTouchEvent(event);
                } else {
                    resetGestureFlags();
                    if (hasFlag(FLAG_AUTO_SNAP)) {
                        snapToEdge(v, movableArea);
                    }
                }
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                // Deltas are measured from the down point in the view's own coordinates. Because
                // the view moves with the finger, each move shifts it by how far the finger left
                // its grip point: downX 40 and x 70 move a view at 200 to 230.
                float moveX = touchEventX - downX;
                float moveY = touchEventY - downY;
                if (Math.abs(moveX) > touchSlop || Math.abs(moveY) > touchSlop) {
                    //判断为滑动
                    if (hasFlag(FLAG_PRESSED)) {
                        removeFlag(FLAG_PRESSED);
                        // A copy of the event with ACTION_CANCEL is sent once, so the view drops
                        // its press and does not fire a click; the copy is recycled after use.
                        MotionEvent cancelEvent = MotionEvent.obtain(event);
                        cancelEvent.setAction(MotionEvent.ACTION_CANCEL);
                        v.onTouchEvent(cancelEvent);
                        cancelEvent.recycle();
                    }

                    float newX = v.getX() + moveX;
                    float newY = v.getY() + moveY;

                    // Clamps the new position into movableArea: with left 0, right 1080 and width
                    // 150, newX 1000 becomes 930 and newX -20 becomes 0.
                    if (newX < movableArea.left) {
                        newX = movableArea.left;
                    }

                    if (newY < movableArea.top) {
                        newY = movableArea.top;
                    }

                    if (newX + v.getWidth() > movableArea.right) {
                        newX = movableArea.right - v.getWidth();
                    }

                    if (newY + v.getHeight() > movableArea.bottom) {
                        newY = movableArea.bottom - v.getHeight();
                    }

                    v.setX(newX);
                    v.setY(newY);

                    // onDragStarted fires only on the first move past the slop in each gesture,
                    // guarded by FLAG_MOVED.
                    if (!hasFlag(FLAG_MOVED)) {
                        addFlag(FLAG_MOVED);
                        if (callback != null) {
                            callback.onDragStarted();
                        }
                    }
                }
                break;
            }

            case MotionEvent.ACTION_CANCEL: {
                v.onTouchEvent(event);
                resetGestureFlags();
                if (hasFlag(FLAG_AUTO_SNAP)) {
                    snapToEdge(v, movableArea);
                }
                break;
            }
        }
        // Every event of an accepted gesture is consumed; only a refused ACTION_DOWN returns
        // false.
        return true;
    }

    public final void resetGestureFlags() {
        removeFlag(FLAG_PRESSED);
        removeFlag(FLAG_CHILD_SCROLL_BLOCKED);
        removeFlag(FLAG_MOVED);
    }

    public final void requestParentNoIntercept(View v) {
        ViewParent parent = v.getParent();
        if (parent == null) return;
        parent.requestDisallowInterceptTouchEvent(true);
        if (!hasFlag(FLAG_PARENT_CONFIGURED)) {
            //尝试配置父控件的阻拦方法
            configureParentScrollCallback(parent);
        }
    }

    /**
     * Walks up the parent chain recursively. The first SwipeRefreshLayout found gets the callback,
     * and reaching the top without finding one also marks the search done, so it is never
     * repeated.
     */
    public final void configureParentScrollCallback(@Nullable ViewParent parent) {
        if (parent == null) {
            addFlag(FLAG_PARENT_CONFIGURED);
            return;
        }
        if (parent instanceof SwipeRefreshLayout) {
            ((SwipeRefreshLayout) parent).setOnChildScrollUpCallback((layout, child) -> this.canChildScrollUp(layout, child));
            addFlag(FLAG_PARENT_CONFIGURED);
            return;
        }
        configureParentScrollCallback(parent.getParent());
    }


    /**
     * Reports the child as able to scroll up while FLAG_CHILD_SCROLL_BLOCKED is set, which keeps
     * SwipeRefreshLayout from starting a refresh during a gesture.
     */
    private boolean canChildScrollUp(SwipeRefreshLayout layout, View child) {
        return hasFlag(FLAG_CHILD_SCROLL_BLOCKED);
    }

    public final void snapToEdge(final View v, Rect movableArea) {
        Math.round(v.getX() + v.getMeasuredWidth() / 2f);
        Math.round(Math.abs(movableArea.width()) / 2f);
        float targetX;
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
        // Always targets the right edge, inset by the view's end margin: right 1080, measured
        // width 150 and margin end 24 give x 906. Requires MarginLayoutParams.
        targetX = movableArea.right - v.getMeasuredWidth() - params.getMarginEnd();

        Log.e(this.getClass().getSimpleName(), "snapToEdge: " + v.getWidth());
        // Animates only x, over 200 ms; onSnapped is called from the end action, so it fires after
        // the view settles.
        v.animate().x(targetX)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .setDuration(200)
                .withEndAction(() -> notifyCallbackSnapped()).start();
    }

    private void notifyCallbackSnapped() {
        if (callback != null) {
            callback.onSnapped();
        }
    }

    public void setCallback(DragCallback callback) {
        this.callback = callback;
    }

    public interface DragCallback {
        boolean canStartDrag();

        void onDragStarted();

        void onSnapped();
    }
}
