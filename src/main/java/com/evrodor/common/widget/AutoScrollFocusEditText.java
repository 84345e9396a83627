/*
 * EditText that keeps its focused line in view and handles its own scrolling inside a scrolling
 * parent. getDrawingRect reports only the band around the cursor's line. While the field has
 * focus, onTouchEvent blocks the parent from intercepting move events. It hands interception back
 * on up or cancel.
 */
package com.evrodor.common.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 支持自动滚动的EditText
 */
public class AutoScrollFocusEditText extends AppCompatEditText {
    public final Rect tempRect = new Rect();

    public AutoScrollFocusEditText(Context context) {
        super(context);
    }

    public AutoScrollFocusEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoScrollFocusEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void getDrawingRect(Rect r) {
        super.getDrawingRect(r);
        // 根据当前光标所在的行来更新上下界
        try {

            // getLayout() is null before the first layout pass; the catch then leaves r as the
            // full drawing rect from super.
            int offset = getSelectionStart();
            int line = getLayout().getLineForOffset(offset);
            getLayout().getLineBounds(line, tempRect);
            r.top = tempRect.top;
            // Adds one more line height below the cursor line, e.g. line bounds 40..70 give r from
            // 40 to 100.
            r.bottom = tempRect.bottom + tempRect.height();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 处理滑动问题
        if (hasFocus()) {
            // Only moves are claimed, and only while focused, so an unfocused field lets the
            // parent scroll.
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        // Released regardless of focus, so the parent can intercept again on the next gesture.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            getParent().requestDisallowInterceptTouchEvent(false);
        }
        return super.onTouchEvent(event);
    }
}
