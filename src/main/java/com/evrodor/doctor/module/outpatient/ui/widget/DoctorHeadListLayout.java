/*
 * Lays out children in one row of overlapping items, each shifted itemStep right of the previous
 * one and pinned to the top; onMeasure sizes the row from the child count, and onLayout places
 * each child at its own measured size.
 */
package com.evrodor.doctor.module.outpatient.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class DoctorHeadListLayout extends ViewGroup {

    private static final String TAG=DoctorHeadListLayout.class.getName();

    /**
     * Field initializers run after the ViewGroup constructor, so getContext() is already usable
     * here.
     */
    private int itemStep = AutoSizeUtils.mm2px(getContext(), 40);

    private int itemWidth = AutoSizeUtils.mm2px(getContext(), 60);

    public DoctorHeadListLayout(Context context) {
        super(context);
    }

    public DoctorHeadListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);

        // Children overlap: each one after the first only adds itemStep to the total width
        int width = 0;
        if (getChildCount() > 0) {
            // With three children, itemStep 40 and itemWidth 60, this gives 60*3 - 20*2 = 140,
            // equal to 40*2 + 60.
            width = itemWidth * getChildCount() - (itemWidth - itemStep) * (getChildCount() - 1);
            Log.d(TAG,"width="+width+"height="+MeasureSpec.getSize(heightMeasureSpec));
        }

        // Height takes the spec's size whatever its mode.
        setMeasuredDimension(width, MeasureSpec.getSize(heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            // Later children draw over earlier ones where they overlap.
            int childLeft = i * itemStep;
            int childRight = childLeft + child.getMeasuredWidth();
            int childTop = 0;
            int childBottom = childTop + child.getMeasuredHeight();
            child.layout(childLeft, childTop, childRight, childBottom);
            Log.d(TAG,"l="+childLeft+",r="+childRight+",t="+childTop+",b="+childBottom);
        }
    }
}
