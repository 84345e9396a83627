package com.evrodor.doctor.module.login.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Keeps its measured height fixed to the recorded height so the layout is not resized by the soft keyboard.
 */
public class FixedLayout extends RelativeLayout {
    private int keyboardHeight;
    private boolean configChanged;
    private int fullWindowHeight;

    public FixedLayout(Context context) {
        super(context);
    }

    public FixedLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FixedLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        configChanged = true;
        this.keyboardHeight = 0;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // After a configuration change the fixed height is worked out once, on the next measure.
        // fullWindowHeight is taken again from the current display on every change.
        if (configChanged) {
            configChanged = false;
            this.fullWindowHeight = getResources().getDisplayMetrics().heightPixels;
            // The fixed height is the screen height, whether or not the keyboard is open.
            this.keyboardHeight = fullWindowHeight;
        }

        // A nonzero keyboardHeight overrides the parent's height but keeps its measure mode. Zero
        // means nothing is recorded yet, so the parent's spec passes through.
        if (this.keyboardHeight != 0) {
            int modeMatters = MeasureSpec.getMode(heightMeasureSpec);
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(keyboardHeight, modeMatters));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Only the first size is recorded. Later resizes leave it alone until
        // onConfigurationChanged resets it to 0.
        if (this.keyboardHeight == 0) {
            Rect r = new Rect();
            ((Activity) getContext()).getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
            int uiOptions = getSystemUiVisibility();
            // With the fullscreen layout flag set, h is recorded. Otherwise it is recorded only
            // when the visible frame does not start at the top.
            if ((uiOptions & View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) != 0) {
                this.keyboardHeight = h;
            } else {
                if (r.top != 0) {
                    this.keyboardHeight = h;
                }
            }
        }
    }

}
