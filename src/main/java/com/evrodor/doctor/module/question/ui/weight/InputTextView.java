/*
 * An EditText that swaps its background drawable according to focus, showing a focused style while
 * it holds input focus and the normal style otherwise.
 */
package com.evrodor.doctor.module.question.ui.weight;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.EditText;

import com.evrodor.doctor.R;

public class InputTextView extends EditText {
    public InputTextView(Context context) {
        super(context);
        initBackground();
    }

    public InputTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBackground();
    }

    public InputTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBackground();
    }

    /**
     * Runs in each constructor, so the normal background is set before any focus change occurs.
     */
    public final void initBackground() {
        setBackgroundResource(R.drawable.question_input_normal_bg);
    }

    @Override
    public void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        // The super call comes first so that the focus state is already updated when the
        // background is swapped.
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (focused) {
            setBackgroundResource(R.drawable.question_input_focused_bg);
        } else {
            setBackgroundResource(R.drawable.question_input_normal_bg);
        }
    }
}
