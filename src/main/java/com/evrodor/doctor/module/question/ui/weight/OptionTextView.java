/*
 * Text view whose every constructor applies the same summary text color and a size read from a
 * dimension resource.
 */
package com.evrodor.doctor.module.question.ui.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrodor.doctor.R;

import com.evrodor.common.util.ResUtils;

public class OptionTextView extends TextView {
    public OptionTextView(@NonNull Context context) {
        super(context);
        initView();
    }

    private void initView() {
        setTextColor(ResUtils.getColor(R.color.theme_text_summary_color));
        // getDimenPixelSize already returns pixels, so the unit is COMPLEX_UNIT_PX to avoid
        // scaling the size a second time.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, ResUtils.getDimenPixelSize(R.dimen.dp_30));
    }

    public OptionTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public OptionTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }
}
