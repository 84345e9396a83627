/*
 * Shows the base parallax scroll view a header child under index 2, while the two children after
 * it take indices 0 and 1. onFinishInflate captures the header through the remapped getChildAt.
 * onMeasure gives the header an unbounded height, and onLayout pins it to the top before the base
 * layout runs.
 */
package com.evrodor.doctor.module.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.evrodor.common.widget.ParallaxScrollView;

public class ParallaxScrollViewCompat extends ParallaxScrollView {

    public boolean inflating = false;
    public View headerView;
    public int headerHeight;

    public ParallaxScrollViewCompat(Context context) {
        super(context);
    }

    public ParallaxScrollViewCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ParallaxScrollViewCompat(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View getChildAt(int index) {
        int count = getChildCount();
        // With children A, B and C, index 0 returns B, 1 returns C and 2 returns A. With fewer
        // than three children and no inflation in progress, indices pass straight through.
        if (!inflating && count < 3) {
            return super.getChildAt(index);
        }
        if (index == 0) {
            return super.getChildAt(1);
        } else if (index == 1) {
            return super.getChildAt(2);
        } else if (index == 2) {
            return super.getChildAt(0);
        } else {
            return super.getChildAt(index);
        }
    }

    @Override
    public void onFinishInflate() {
        inflating = true;
        super.onFinishInflate();
        if (getChildCount() > 2) {
            headerView = getChildAt(2);
        }
        inflating = false;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        if (headerView != null) {
            headerView.layout(0, 0, r - l, headerHeight);
        }

        super.onLayout(changed, l, t, r, b);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (headerView != null) {
            // A spec of 0 is UNSPECIFIED mode with size 0, so the header reports its own full
            // height.
            headerView.measure(widthMeasureSpec, 0);
            headerHeight = headerView.getMeasuredHeight();
        }
    }
}
