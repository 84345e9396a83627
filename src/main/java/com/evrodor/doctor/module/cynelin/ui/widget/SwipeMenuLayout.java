/*
 * Reveals the trailing menu by scrolling the whole layout horizontally. onMeasure gives the first
 * child the full width and each menu child the content's height. onLayout places all children in a
 * row, so the menu starts just past the right edge. Touches are taken over once a horizontal move
 * passes the touch slop; moves then scroll by the finger's delta within 0 to the menu width. On
 * release the position settles open or closed through the OverScroller, which computeScroll steps
 * on each frame.
 */
package com.evrodor.doctor.module.cynelin.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.OverScroller;

/**
 * A row whose first child fills the width; the other children sit to its right as a menu that a
 * swipe to the left (or {@link #expand()}) slides into view and {@link #close()} hides again.
 */
public class SwipeMenuLayout extends ViewGroup {

    private final OverScroller scroller;
    private final int touchSlop;
    private float downX;
    private float lastX;
    private boolean dragging;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Sums the measured widths of every child after the first, so it is valid only after
     * measuring. With one child or none it is 0 and nothing scrolls.
     */
    private int menuWidth() {
        int width = 0;
        for (int i = 1; i < getChildCount(); i++) {
            width += getChildAt(i).getMeasuredWidth();
        }
        return width;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        if (getChildCount() > 0) {
            View content = getChildAt(0);
            // The content gets the layout's width exactly and the parent's height spec. With no
            // children the height stays 0.
            content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
            height = content.getMeasuredHeight();
        }
        // The menu items take the content's height.
        for (int i = 1; i < getChildCount(); i++) {
            // An UNSPECIFIED width lets each item take its own wanted width.
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Each child sits right after the previous one at the top. The layout's own l, t, r
            // and b are not used.
            child.layout(left, 0, left + child.getMeasuredWidth(), child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only the horizontal distance from the down point counts, so a vertical move
                // never starts a drag here.
                if (Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                    // Keeps an enclosing scrolling parent from taking the gesture once this row
                    // has claimed it.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger left raises the scroll: at scroll 20, with lastX 100 and x 80,
                // the target is 40. After interception lastX still holds the down position, so the
                // first move scrolls the whole distance since down.
                int target = (int) (getScrollX() + lastX - ev.getX());
                // The clamp to 0..menuWidth keeps the row from scrolling past either edge.
                scrollTo(Math.max(0, Math.min(menuWidth(), target)), 0);
                lastX = ev.getX();
                return true;
            // Cancel settles the same way as up. menuWidth / 2 is integer division: for a 160 px
            // menu, a scroll of 81 opens it and 80 closes it.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Past half of the menu it opens, otherwise it springs back.
                if (getScrollX() > menuWidth() / 2) {
                    expand();
                } else {
                    close();
                }
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    public void expand() {
        smoothScrollTo(menuWidth());
    }

    public void close() {
        smoothScrollTo(0);
    }

    private void smoothScrollTo(int x) {
        // Starts from the current scroll, so an interrupted animation continues to the new target,
        // and uses the scroller's default duration.
        scroller.startScroll(getScrollX(), 0, x - getScrollX(), 0);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        // Runs on each draw while the scroller is still moving, and asks for another frame until
        // it finishes.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            postInvalidateOnAnimation();
        }
    }
}
