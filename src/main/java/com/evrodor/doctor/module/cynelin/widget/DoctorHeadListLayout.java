package com.evrodor.doctor.module.cynelin.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.evrodor.doctor.R;

import dm.ScreenUtil;

/**
 * Lays children out as an overlapping row. Each visible child is placed at its position among the
 * visible children times itemOffset from the left edge, and its top is always 0.
 */
public class DoctorHeadListLayout extends ViewGroup {

    private static final String logTag = DoctorHeadListLayout.class.getName();
    private int itemOffset = ScreenUtil.getPixelSize(R.dimen.dp_40);
    private int itemWidth = ScreenUtil.getPixelSize(R.dimen.dp_60);


    public DoctorHeadListLayout(Context context) {
        super(context);
    }

    public DoctorHeadListLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    // Children overlap: each visible child is shifted right by its position among the visible
    // children times itemOffset, so a gone child leaves no gap.
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        int visibleIndex = 0;
        for (int q = 0; q < count; q++) {
            View view = getChildAt(q);
            if (view.getVisibility() == VISIBLE) {
                int left = visibleIndex++ * itemOffset;
                int right = left + view.getMeasuredWidth();
                int bottom = view.getMeasuredHeight();
                view.layout(left, 0, right, bottom);
                Log.d(logTag, "l=" + left + ",r=" + right + ",t=0,b=" + bottom);
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int visibleCount = 0;
        for (int q = 0; q < getChildCount(); q++) {
            if (getChildAt(q).getVisibility() == VISIBLE) {
                visibleCount++;
            }
        }
        int width = 0;
        if (visibleCount > 0) {
            // Equals itemOffset * (n - 1) + itemWidth, so only the last child shows its full
            // width. For example, with itemOffset 40, itemWidth 60 and three visible children: 180
            // - 20 * 2 = 140.
            width = itemWidth * visibleCount - (itemWidth - itemOffset) * (visibleCount - 1);
        }
        // The height is the spec size whatever the spec mode is, and children's heights are not
        // consulted.
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
    }
}
