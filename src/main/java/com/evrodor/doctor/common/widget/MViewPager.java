/*
 * ViewPager that prints and swallows exceptions from touch handling, can block swipe paging, and
 * defers setCurrentItem to the next pre-draw while ViewCompat.ag(this) is false. A deferred call
 * stores its index in pendingItem and registers the pager as its own OnPreDrawListener. onPreDraw
 * unregisters it, applies the index if it is valid, and clears it.
 */
package com.evrodor.doctor.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.ViewPager;

public class MViewPager extends ViewPager implements ViewTreeObserver.OnPreDrawListener {

    public MViewPager(@NonNull Context context) {
        super(context);
    }

    public MViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            return super.onTouchEvent(event);
        } catch (Exception pe) {
            pe.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private boolean scrollable = true;

    @Override
    protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        // A true result tells ViewPager that a child can scroll, so it leaves the drag alone and
        // does not page.
        if (!scrollable) {
            return true;
        }
        return super.canScroll(v, checkV, dx, x, y);
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    /**
     * -1 means no deferred item.
     */
    private int pendingItem = -1;

    @Override
    public void setCurrentItem(int item) {
        if (ViewCompat.ag(this)) {
            super.setCurrentItem(item);
        } else {
            setCurrentItemAfterPreDraw(item);
        }
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        if (ViewCompat.ag(this)) {
            super.setCurrentItem(item, smoothScroll);
        } else {
            // The smoothScroll flag is dropped when the call is deferred.
            setCurrentItemAfterPreDraw(item);
        }
    }

    private void setCurrentItemAfterPreDraw(int item) {
        pendingItem = item;
        ViewTreeObserver vto = getViewTreeObserver();
        if (vto != null) {
            // Removing before adding keeps a single registration when several calls arrive before
            // a draw, and the last item wins.
            vto.removeOnPreDrawListener(this);
            vto.addOnPreDrawListener(this);
        }
    }

    @Override
    public boolean onPreDraw() {
        getViewTreeObserver().removeOnPreDrawListener(this);
        if (pendingItem >= 0) {
            // A null adapter, or an index not below getAdapter().b(), discards the request.
            if (getAdapter() != null && pendingItem < getAdapter().b()) {
                super.setCurrentItem(pendingItem);
            }
            pendingItem = -1;
        }
        return true;
    }
}
