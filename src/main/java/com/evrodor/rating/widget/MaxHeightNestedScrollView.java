/*
 * Caps the height of a NestedScrollView. When maxHeight is positive, onMeasure replaces the
 * parent's height spec with AT_MOST maxHeight. The view then wraps its content up to that limit
 * and scrolls beyond it. A zero or negative value keeps the parent's spec.
 */
package com.evrodor.rating.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

public class MaxHeightNestedScrollView extends NestedScrollView {
    public int maxHeight;

    public MaxHeightNestedScrollView(@NonNull Context context) {
        super(context);
    }

    public MaxHeightNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MaxHeightNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // When a limit is set, the parent's height spec is dropped entirely, so the limit applies
        // even if the parent offered more or less room.
        super.onMeasure(widthMeasureSpec,
                maxHeight > 0 ? MeasureSpec.makeMeasureSpec(
                        maxHeight, MeasureSpec.AT_MOST) : heightMeasureSpec);
    }


    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        requestLayout();
    }
}
