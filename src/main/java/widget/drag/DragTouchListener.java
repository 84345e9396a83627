/*
 * Makes a view draggable inside a bounds rectangle, lets short taps through as clicks, and can
 * slide the view to a horizontal edge after a drag. The first event to reach onTouch lazily sets
 * up the layout params, child click handling, the bounds and the touch slop. After that, DOWN
 * records the touch point and sets FLAG_PRESSED. A MOVE past the slop cancels the press and moves
 * the view, clamped to the bounds. UP and CANCEL then either deliver the press or animate to an
 * edge. stateFlags holds both the configured side bits and the per-gesture PRESSED and MOVED bits
 * in one int. DragCallback lets the host block drags and learn when one starts or an edge
 * animation ends.
 */
package widget.drag;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.DecelerateInterpolator;

import tracking.TrackClick;
import tracking.ClickTracker;
import androidx.annotation.Nullable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Lets a view be dragged inside its bounds and, when enabled, slides it to the
 * left or right edge after the drag ends.
 */
public class DragTouchListener implements View.OnTouchListener {

    @Retention(RetentionPolicy.SOURCE)
    public @interface DragFlag {
    }

    public static final int FLAG_NONE = 0;
    public static final int FLAG_PRESSED = 1;
    @SuppressLint("ShiftFlags")
    public static final int FLAG_LEFT = 1 << 1;
    @SuppressLint("ShiftFlags")
    public static final int FLAG_RIGHT = 1 << 2;
    /**
     * Equals 6, both side bits; hasFlag(FLAG_ALIGN_EDGE) needs both bits set, while isAlignEnabled
     * needs only one.
     */
    public static final int FLAG_ALIGN_EDGE = FLAG_LEFT | FLAG_RIGHT;
    public static final int FLAG_MOVED = 1 << 3;

    /**
     * These hold the down point in the view's own coordinates and are not updated on MOVE. Because
     * the view follows the finger, each move's offset from this point is the new shift to apply.
     */
    public float downX;
    public float downY;
    public View.OnClickListener clickListener;
    public int stateFlags;
    public Rect bounds;
    public int touchSlop;
    public DragCallback callback;
    public ViewGroup.MarginLayoutParams layoutParams;

    /**
     * With no bounds given, bounds are computed from the parent on the first touch, and both side
     * bits are set.
     */
    public DragTouchListener() {
        this(null);
    }

    public DragTouchListener(@DragFlag int dragFlag) {
        this(null, dragFlag);
    }

    public DragTouchListener(Rect bounds) {
        this(bounds, FLAG_ALIGN_EDGE);
    }

    public DragTouchListener(Rect bounds, @DragFlag int dragFlag) {
        // stateFlags starts at 0, so after construction it holds exactly the given bits.
        this.stateFlags |= dragFlag;
        this.bounds = bounds;
    }

    @TrackClick
    private void onChildClicked(View view) {
        // The cast holds because setupClickable registers this method only on ViewGroup views.
        ClickTracker.trackViewOnClick(view);
        dispatchClick((ViewGroup) view);
    }

    private void onAlignFinished(boolean left) {
        if (callback != null) {
            callback.onEdgeAligned(left);
        }
    }

    public final void addFlag(@DragFlag int flag) {
        stateFlags |= flag;
    }

    public final void removeFlag(@DragFlag int flag) {
        stateFlags &= ~flag;
    }

    public final boolean hasFlag(@DragFlag int flag) {
        return (stateFlags & flag) == flag;
    }

    /**
     * Only leaf views are made non-clickable, and nested groups are descended into, so taps fall
     * through to the root view's listener.
     */
    public final void disableChildClickable(ViewGroup group) {
        int childCount = group.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = group.getChildAt(i);
            if (child instanceof ViewGroup) {
                disableChildClickable((ViewGroup) child);
            } else {
                child.setClickable(false);
            }
        }
    }

    /**
     * This runs only on the first touch, so a clickListener set after that first touch is never
     * registered on the view.
     */
    public final void setupClickable(View v) {
        if (v instanceof ViewGroup) {
            disableChildClickable((ViewGroup) v);
            if (clickListener != null) {
                v.setOnClickListener(this::onChildClicked);
            }
        } else {
            if (clickListener != null) {
                v.setOnClickListener(clickListener);
            }
        }
    }

    public final void dispatchClick(ViewGroup root) {
        // The offsets are 0 because downX and downY are already relative to the root view.
        View child = findChildAt(root, 0, 0);
        if (child == null) {
            child = root;
        }
        clickListener.onClick(child);
    }

    /**
     * Returns the deepest child containing the last down position, or null if none does.
     */
    @Nullable
    public final View findChildAt(ViewGroup group, float preXOffset, float preYOffset) {
        // Each child's getX is relative to its parent, so adding the parent's offset gives root
        // coordinates; a child at x 10 whose own child is at x 5 puts the grandchild's left edge
        // at 15. The first matching child in index order wins, and the edges count as inside.
        int childCount = group.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = group.getChildAt(i);
            float childX = preXOffset + child.getX();
            float childY = preYOffset + child.getY();
            int childW = child.getWidth();
            int childH = child.getHeight();
            if (downX >= childX && downX <= (childX + childW) && downY >= childY && downY <= (childY + childH)) {
                if (child instanceof ViewGroup) {
                    View result = findChildAt((ViewGroup) child, childX, childY);
                    // If no deeper child holds the point, the containing group itself is returned.
                    if (result != null) {
                        child = result;
                    }
                }
                return child;
            }
        }
        return null;
    }

    public final boolean isAlignEnabled() {
        return (stateFlags & FLAG_ALIGN_EDGE) != 0;
    }

    public final void disallowParentIntercept(View view) {
        ViewParent parent = view.getParent();
        if (parent == null) {
            return;
        }
        // This stops ancestors such as scroll containers from taking over the rest of this
        // gesture.
        parent.requestDisallowInterceptTouchEvent(true);
    }

    public final void clearPressedState() {
        removeFlag(FLAG_PRESSED);
        removeFlag(FLAG_MOVED);
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The layout params must be MarginLayoutParams, or this cast throws.
        if (layoutParams == null) {
            layoutParams = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            setupClickable(v);
        }
        // The bounds are the parent's visible rect in the parent's coordinates, the same space as
        // v.getX, shrunk by the view's margins; a 1080x1920 area with 16 px margins gives
        // 16,16,1064,1904.
        if (bounds == null) {
            bounds = new Rect();
            ((ViewGroup) v.getParent()).getLocalVisibleRect(bounds);
            bounds.left += layoutParams.getMarginStart();
            bounds.top += layoutParams.topMargin;
            bounds.right -= layoutParams.getMarginEnd();
            bounds.bottom -= layoutParams.bottomMargin;
        }
        // Half the system touch slop, but at least 8 px.
        if (touchSlop == 0) {
            // For example, a scaled slop of 24 gives 12, and a slop of 10 gives 5, which is raised
            // to 8.
            touchSlop = ViewConfiguration.get(v.getContext()).getScaledTouchSlop() >> 1;
            if (touchSlop < 8) {
                touchSlop = 8;
            }
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Returning false sets no flags and lets the view handle this event through its
                // own onTouchEvent.
                if (callback != null && callback.isDragBlocked()) {
                    return false;
                }
                // A running edge animation is stopped so the drag starts from the view's current
                // position; its end action then does not run, so onEdgeAligned is skipped.
                v.animate().cancel();
                disallowParentIntercept(v);
                downX = x;
                downY = y;
                addFlag(FLAG_PRESSED);
                // The DOWN event is forwarded so the view shows its pressed state and can later
                // perform a click on UP.
                v.onTouchEvent(event);
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaX = x - downX;
                float deltaY = y - downY;
                if (Math.abs(deltaX) > touchSlop || Math.abs(deltaY) > touchSlop) {
                    // Once dragging starts, cancel the pending press on the view.
                    if (hasFlag(FLAG_PRESSED)) {
                        removeFlag(FLAG_PRESSED);
                        // A copy is sent as the cancel event so the caller's event is not changed,
                        // and the copy is recycled right after.
                        MotionEvent cancelEvent = MotionEvent.obtain(event);
                        cancelEvent.setAction(MotionEvent.ACTION_CANCEL);
                        v.onTouchEvent(cancelEvent);
                        cancelEvent.recycle();
                    }

                    // With bounds.left at 16, the view at x 20 and a deltaX of -10, offsetX
                    // becomes 10 and is clamped to 16. The right and bottom clamps run last, so
                    // they win when the view is larger than the bounds.
                    float offsetX = v.getX() + deltaX;
                    float offsetY = v.getY() + deltaY;
                    if (offsetX < bounds.left) {
                        offsetX = bounds.left;
                    }
                    if (offsetY < bounds.top) {
                        offsetY = bounds.top;
                    }
                    if (offsetX + v.getWidth() > bounds.right) {
                        offsetX = bounds.right - v.getWidth();
                    }
                    if (offsetY + v.getHeight() > bounds.bottom) {
                        offsetY = bounds.bottom - v.getHeight();
                    }

                    v.setX(offsetX);
                    v.setY(offsetY);
                    // FLAG_MOVED is cleared on UP and CANCEL, so onDragStart fires at most once
                    // per gesture.
                    if (!hasFlag(FLAG_MOVED)) {
                        addFlag(FLAG_MOVED);
                        if (callback != null) {
                            callback.onDragStart();
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // On CANCEL the view snaps to an edge whenever alignment is on, even if it was
                // never dragged.
                v.onTouchEvent(event);
                clearPressedState();
                if (isAlignEnabled()) {
                    animateToEdge(v, bounds);
                }
                break;
            case MotionEvent.ACTION_UP:
                // If FLAG_PRESSED is still set, the finger never passed the slop, so UP goes to
                // the view as a tap and no edge animation runs.
                if (hasFlag(FLAG_PRESSED)) {
                    v.onTouchEvent(event);
                } else if (isAlignEnabled()) {
                    animateToEdge(v, bounds);
                }
                clearPressedState();
                break;
        }
        return true;
    }

    public void setCallback(DragCallback callback) {
        this.callback = callback;
    }

    /**
     * Slides the view to the nearer edge when both edges are enabled, otherwise to the enabled one.
     */
    public final void animateToEdge(View v, Rect bounds) {
        boolean left;
        float targetX;
        if (hasFlag(FLAG_ALIGN_EDGE)) {
            // With bounds 0 to 1080 and a 200 px view at x 500, the center is 600, which is past
            // 540, so the view goes right to x 880.
            float centerX = v.getX() + v.getMeasuredWidth() / 2f;
            if (Math.round(centerX) <= bounds.left + Math.round(bounds.width() / 2f)) {
                targetX = bounds.left;
                left = true;
            } else {
                targetX = bounds.right - v.getMeasuredWidth();
                left = false;
            }
        } else {
            // With neither side bit set this branch picks the right edge, but onTouch calls this
            // only when isAlignEnabled is true.
            if (hasFlag(FLAG_LEFT)) {
                left = true;
                targetX = bounds.left;
            } else {
                left = false;
                targetX = bounds.right - v.getMeasuredWidth();
            }
        }

        // The end action runs only if the 500 ms animation finishes without being cancelled, and
        // it reports which side was chosen.
        v.animate().x(targetX)
                .setInterpolator(new DecelerateInterpolator(2f))
                .setDuration(500)
                .withEndAction(() -> onAlignFinished(left))
                .start();
    }

    /**
     * isDragBlocked is checked on every DOWN, onDragStart runs once per drag, and onEdgeAligned
     * runs after an edge animation completes.
     */
    public interface DragCallback {

        boolean isDragBlocked();

        void onDragStart();

        void onEdgeAligned(boolean left);
    }

}
