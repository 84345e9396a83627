/*
 * A ViewPager whose dragging can be switched off and whose page changes wait for the next pre-draw
 * while it has not been laid out yet. setScrollable sets the flag that canScroll reads. Both
 * setCurrentItem overloads either pass straight through or store the index in pendingItem and
 * register the pager as a one-shot pre-draw listener, and onPreDraw then applies and clears that
 * index. Touch handling forwards to ViewPager but catches any exception it throws, printing it and
 * reporting the event as unhandled.
 */
package com.evrodor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.viewpager.widget.ViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

/**
 * 可禁止滑动的ViewPager，未完成布局时延迟到绘制前再切换页面
 */
public class MViewPager extends ViewPager implements ViewTreeObserver.OnPreDrawListener {

    /**
     * Read by canScroll; when false, every drag is reported as scrollable by content under the
     * finger, which ViewPager takes as a reason not to start paging.
     */
    public boolean scrollable = true;
    /**
     * -1 means no change is waiting; a second call before the pre-draw overwrites it, so only the
     * last requested index is applied.
     */
    public int pendingItem = -1;

    public MViewPager(@NonNull Context context) {
        super(context);
    }

    public MViewPager(@NonNull Context context, @Nullable AttributeSet atts) {
        super(context, atts);
    }

    @Override
    public boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        if (!scrollable) {
            return true;
        }
        return super.canScroll(v, checkV, dx, x, y);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        boolean handled = false;
        try {
            handled = super.onInterceptTouchEvent(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return handled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = false;
        try {
            handled = super.onTouchEvent(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return handled;
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    /**
     * When the pager is not laid out yet the page change waits for the next pre-draw, and smoothScroll is dropped
     * for that deferred change.
     */
    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        if (ViewCompat.isLaidOut(this)) {
            super.setCurrentItem(item, smoothScroll);
        } else {
            setCurrentItemAfterPreDraw(item);
        }
    }

    @Override
    public void setCurrentItem(int item) {
        if (ViewCompat.isLaidOut(this)) {
            super.setCurrentItem(item);
        } else {
            setCurrentItemAfterPreDraw(item);
        }
    }

    private void setCurrentItemAfterPreDraw(int item) {
        // Re-post the current item after a preDraw of the view tree
        pendingItem = item;
        ViewTreeObserver observer = getViewTreeObserver();
        if (observer != null) {
            // Removing before adding keeps a single registration when several deferred calls
            // arrive before one frame.
            observer.removeOnPreDrawListener(this);
            observer.addOnPreDrawListener(this);
        }
    }

    @Override
    public boolean onPreDraw() {
        // Unregistered first so the listener runs once per deferral, not on every later frame.
        getViewTreeObserver().removeOnPreDrawListener(this);

        if (pendingItem >= 0) {
            // An index at or past the adapter's count, or any index with no adapter, is dropped:
            // pending 5 with 3 pages leaves the page unchanged.
            if (getAdapter() != null && pendingItem < getAdapter().getCount()) {
                super.setCurrentItem(pendingItem);
            }

            pendingItem = -1;
        }

        // Returning true lets the current frame draw.
        return true;
    }
}
