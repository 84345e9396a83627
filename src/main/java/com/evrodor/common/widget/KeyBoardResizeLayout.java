/*
 * Keeps one child view above the on-screen keyboard by raising its bottom margin. A
 * KeyboardWatcher built on this layout reports keyboard shows and hides. After inflation, the
 * first child whose KeyboardLayoutParams has moveWithKeyboard set becomes the adjusted view.
 * Showing adds the overlap to its bottom margin, hiding restores the saved margin, and both events
 * are then passed to an optional listener. The layout also captures its height in onSizeChanged
 * and keeps measuring at that height until a configuration change clears it.
 */
package com.evrodor.common.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.ixlefen.KeyboardWatcher;

/**
 * 支持键盘弹起,指定的ViewGroup跟随键盘在键盘之上
 */
public class KeyBoardResizeLayout extends RelativeLayout implements KeyboardWatcher.OnKeyboardToggleListener {

    public View adjustView;
    public final KeyboardWatcher keyboardHelper;

    public KeyboardWatcher.OnKeyboardToggleListener keyboardToggleListener;

    public boolean configChanged;

    /**
     * Captured in onSizeChanged; 0 means nothing is captured, and onMeasure then passes the
     * parent's spec through unchanged.
     */
    public int originalHeight;

    public final int[] locationOnScreen = new int[2];

    /**
     * Bottom margin from before the last shift; it stays -1 until the first shift, and a negative
     * value makes onKeyboardHidden restore nothing.
     */
    public int savedBottomMargin = -1;

    public KeyBoardResizeLayout(Context context) {
        this(context, null);
    }

    public KeyBoardResizeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KeyBoardResizeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        keyboardHelper = new KeyboardWatcher(this);
        keyboardHelper.setOnKeyboardToggleListener(this);
    }

    @Override
    public void onKeyboardShown(int keyboardSize) {
        // Skipped in multi-window mode or when no child opted in; the listener below is notified
        // either way.
        if (adjustView != null && !isInMultiWindow()) {
            ViewGroup.LayoutParams lp = adjustView.getLayoutParams();
            if (lp instanceof MarginLayoutParams) {
                MarginLayoutParams layoutParams = (MarginLayoutParams) lp;
                adjustView.getLocationOnScreen(locationOnScreen);
                // Overlap with the keyboard in this layout's coordinates, where the free area ends
                // at the measured height minus the keyboard size. Example: height 2000, keyboard
                // 800 and child bottom 1500 give 1500 - 1200 = 300, so the margin grows by 300. A
                // child ending above 1200 is left alone.
                int bottom = adjustView.getBottom() - (getMeasuredHeight() - keyboardSize);
                if (bottom > 0) {
                    int originBottomMargin = layoutParams.bottomMargin;
                    layoutParams.bottomMargin = originBottomMargin + bottom;
                    // saved margin
                    savedBottomMargin = originBottomMargin;
                    adjustView.requestLayout();
                }
            }
        }
        if (keyboardToggleListener != null) {
            keyboardToggleListener.onKeyboardShown(keyboardSize);
        }
    }

    @Override
    public void onKeyboardHidden() {
        if (adjustView != null && savedBottomMargin >= 0 && !isInMultiWindow()) {
            ViewGroup.LayoutParams lp = adjustView.getLayoutParams();
            if (lp instanceof MarginLayoutParams) {
                MarginLayoutParams layoutParams = (MarginLayoutParams) lp;
                layoutParams.bottomMargin = savedBottomMargin;
                adjustView.requestLayout();
            }
        }
        if (keyboardToggleListener != null) {
            keyboardToggleListener.onKeyboardHidden();
        }
    }

    @Override
    public KeyboardLayoutParams generateDefaultLayoutParams() {
        return new KeyboardLayoutParams(KeyboardLayoutParams.WRAP_CONTENT, KeyboardLayoutParams.WRAP_CONTENT);
    }

    @Override
    public KeyboardLayoutParams generateLayoutParams(AttributeSet attrs) {
        return new KeyboardLayoutParams(getContext(), attrs);
    }

    @Override
    public KeyboardLayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new KeyboardLayoutParams(p);
    }

    public final boolean isInMultiWindow() {
        // Multi-window mode is only queried on API 24 and later, and only when the context is an
        // Activity; otherwise the result is false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Context context = getContext();
            if (context instanceof Activity) {
                return ((Activity) context).isInMultiWindowMode();
            }
        }
        return false;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        configChanged = true;
        // Clearing the captured height lets the next qualifying size change capture a new one.
        originalHeight = 0;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // 查找支持键盘弹起布局KeyboardLayoutParams.moveWithKeyboard
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            if (lp instanceof KeyboardLayoutParams && ((KeyboardLayoutParams) lp).moveWithKeyboard) {
                adjustView = child;
                break;
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        if(configChanged) {
            configChanged = false;
        }

        // Keeps the parent's height mode but substitutes the captured height, so the layout keeps
        // that height even if offered less. onKeyboardShown computes the overlap against this
        // height.
        if (originalHeight != 0) {
            int mode = MeasureSpec.getMode(heightMeasureSpec);
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(originalHeight, mode));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {

        // Captured only once, on the first size change where the fullscreen layout flag is set
        // or the visible frame does not start at the top. The context must be an Activity
        // for the cast to succeed.
        if (originalHeight == 0) {
            Rect r = new Rect();
            ((Activity) getContext()).getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
            if ((getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) != 0) {
                originalHeight = h;
            } else if (r.top != 0) {
                originalHeight = h;
            }
        }
    }

    public void setOnKeyboardToggleListener(KeyboardWatcher.OnKeyboardToggleListener listener) {
        keyboardToggleListener = listener;
    }

    public static class KeyboardLayoutParams extends RelativeLayout.LayoutParams {

        public boolean moveWithKeyboard;

        public KeyboardLayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);

            TypedArray typedArray = c.obtainStyledAttributes(attrs, com.evrodor.doctor.R.styleable.KeyBoardResizeLayout_Layout);
            // Reads attribute index 0 of the styleable as moveWithKeyboard, defaulting to false,
            // and recycles the array as TypedArray requires.
            moveWithKeyboard = typedArray.getBoolean(0, false);
            typedArray.recycle();
        }

        /**
         * Params built in code leave moveWithKeyboard false.
         */
        public KeyboardLayoutParams(int width, int height) {
            super(width, height);
        }

        public KeyboardLayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public KeyboardLayoutParams(MarginLayoutParams source) {
            super(source);
        }
    }
}
