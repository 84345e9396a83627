package com.rey.material.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Check box whose state can be set without the check animation.
 */
public class CheckBox extends android.widget.CheckBox {

    public CheckBox(Context context) {
        super(context);
    }

    public CheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the state and jumps the button drawable straight to it. */
    public void setCheckedImmediately(boolean checked) {
        setChecked(checked);
        jumpDrawablesToCurrentState();
    }
}
