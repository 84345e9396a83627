/*
 * A TextView that switches between two fixed looks depending on nowHospital: a bold white label
 * with padding on a rounded background, or a larger, regular blue label. Every constructor applies
 * the look once, and setNowHospital applies it again after changing the flag.
 */
package com.evrodor.doctor.module.cynelin.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evrodor.doctor.R;

import dm.ScreenUtil;

public class SwitchTextView extends TextView {

    /**
     * Defaults to false, so a newly built view always starts with the second, blue look.
     */
    private boolean nowHospital;

    public SwitchTextView(Context context) {
        super(context);
        updateAppearance();
    }

    public SwitchTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        updateAppearance();
    }

    public SwitchTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        updateAppearance();
    }

    public void updateAppearance() {
        if (nowHospital) {
            setTextColor(getResources().getColor(R.color.white));
            setTypeface(Typeface.DEFAULT_BOLD);
            // The size is passed in raw pixels, so the pixel value from ScreenUtil is used as it
            // is and is not scaled a second time.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.getPixelSize(R.dimen.dp_22));
            setText("当前");
            setPadding(ScreenUtil.getPixelSize(R.dimen.dp_8), ScreenUtil.getPixelSize(R.dimen.dp_5), ScreenUtil.getPixelSize(R.dimen.dp_8), ScreenUtil.getPixelSize(R.dimen.dp_5));
            setBackground(getResources().getDrawable(R.drawable.bg_shape_46bb8e_radius_4));
        } else {
            setTextColor(getResources().getColor(R.color.blue_6681BF));
            setTypeface(Typeface.DEFAULT);
            setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.getPixelSize(R.dimen.dp_28));
            setText("切换");
        }
    }

    public void setNowHospital(boolean nowHospital) {
        this.nowHospital = nowHospital;
        // Text, size and colour setters already schedule a redraw; invalidate also covers the
        // background and padding changes.
        updateAppearance();
        invalidate();
    }
}
