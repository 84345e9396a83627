/*
 * A RecyclerView whose measured height grows to fit all of its content instead of the height its
 * parent allows.
 */
package com.evrodor.doctor.module.certificate.person.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class MRecycleView extends RecyclerView {
    public MRecycleView(@NonNull Context context) {
        super(context);
    }

    public MRecycleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MRecycleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        // The top two bits of a MeasureSpec carry the mode, so shifting right by 2 gives the
        // largest size that fits. AT_MOST with that size lets the content set the height, while
        // the width spec is passed through unchanged.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, expandSpec);
    }
}
