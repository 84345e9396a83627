/*
 * Blocks all finger paging while its children stay touchable.
 */
package com.evrodor.doctor.module.creation.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that the finger cannot swipe: pages change only through setCurrentItem.
 */
public class NoHandMoveViewPager extends ViewPager {

    public NoHandMoveViewPager(Context context) {
        super(context);
    }

    public NoHandMoveViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Never intercepting lets taps and scrolls reach the page's own views.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    /**
     * Returning false consumes no touch, so a drag that reaches the pager itself moves nothing.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
