/*
 * A RelativeLayout that coordinates a child EmojiKeyBoard with the soft keyboard and with the
 * EditTexts it contains. On inflate, it takes the EmojiKeyBoard among its direct children and
 * registers EditTexts found directly or inside nested Linear, Relative or Frame layouts, giving
 * each one a shared focus listener. A KeyboardWatcher created on attach reports when the soft
 * keyboard is shown or hidden. A shown event stores the keyboard size, and syncKeyboardWithFocus
 * then decides whether the emoji board opens at that height or closes. keyboardHeight, captured in
 * onSizeChanged or recomputed after a configuration change, overrides the measured height, and the
 * back key closes a showing emoji board before anything else sees it.
 */
package com.ixlefen;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class EmojiFixedLayout extends RelativeLayout implements KeyboardWatcher.OnKeyboardToggleListener {

    public int keyboardHeight; // 键盘高度
    public int fullHeight; // 全屏高度
    public KeyboardWatcher keyboardObserver; // 键盘切换监听
    public List<EditText> editTexts = new ArrayList<>(); // 互动组件
    public EmojiKeyBoard keyBoard; // 表情布局
    public boolean configChanged; // 旋转
    public int pendingKeyboardSize; // 键盘高度
    public View.OnFocusChangeListener focusListener;

    public EmojiFixedLayout(Context context) {
        super(context);
    }

    public EmojiFixedLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmojiFixedLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Static entry point used by the focus listener. It only delegates to syncKeyboardWithFocus.
     */
    public static void refreshKeyboard(EmojiFixedLayout layout) {
        layout.syncKeyboardWithFocus();
    }

    private Activity getActivity() {
        Activity activity = null;
        Context context = getContext();
        // Unwraps ContextWrapper layers until it finds an Activity. A context that is neither an
        // Activity nor a wrapper ends the walk, and null is returned.
        while (activity == null && context != null) {
            if (context instanceof Activity) {
                activity = (Activity) context;
            } else if (context instanceof ContextWrapper) {
                context = ((ContextWrapper) context).getBaseContext();
            } else {
                // no Activity in the wrapper chain
                context = null;
            }
        }
        return activity;
    }

    @Override
    public void onKeyboardHidden() {
        if (keyBoard != null) {
            keyBoard.onImeHidden();
        }
    }

    @Override
    public void onKeyboardShown(int keyboardSize) {
        // Stored so that a later focus change can reopen the board at the last reported keyboard
        // size.
        pendingKeyboardSize = keyboardSize;
        syncKeyboardWithFocus();
    }

    public final void registerEditText(EditText editText) {
        editTexts.add(editText);
        // A single listener is created lazily and shared by every registered field. Setting it
        // replaces any focus listener the field already had.
        if (focusListener == null) {
            focusListener = new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    // Only gaining focus triggers a refresh. Losing focus does nothing.
                    if (hasFocus) {
                        refreshKeyboard(EmojiFixedLayout.this);
                    }
                }
            };
        }
        editText.setOnFocusChangeListener(focusListener);
    }

    // 后退键 处理
    @Override
    public boolean dispatchKeyEventPreIme(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // Consuming the event here, before the IME, keeps the back key from reaching the soft
            // keyboard or the EditText while the emoji board is open.
            if (keyBoard != null && keyBoard.isBoardShowing()) {
                // emoji board is shown and back key pressed, do not deliver to editText
                keyBoard.hideKeyboard();
                return true;
            }
        }
        return super.dispatchKeyEventPreIme(event);
    }

    public final void registerEditTexts(ViewGroup group) {
        for (int i = 0, n = group.getChildCount(); i < n; ++i) {
            View childAt = group.getChildAt(i);
            // Only EditText, LinearLayout, RelativeLayout and FrameLayout children, including
            // their subclasses, are examined. Other kinds of container are not searched.
            if (childAt instanceof EditText) {
                registerEditText((EditText) childAt);
            } else if (childAt instanceof LinearLayout
                    || childAt instanceof RelativeLayout
                    || childAt instanceof FrameLayout) {
                registerEditTexts((ViewGroup) childAt);
            }
        }
    }

    public final void syncKeyboardWithFocus() {
        // With no registered fields there is no focus to check, so the board is shown at the
        // pending height whenever it exists.
        if (editTexts.isEmpty()) {
            if (keyBoard != null) {
                keyBoard.showWithHeight(pendingKeyboardSize);
            }
            return;
        }
        for (EditText editText : editTexts) {
            // The first focused field decides. If the board is already bound to that field, it is
            // shown at the pending height. Otherwise the board is closed, with false passed to
            // closeKeyboard. If no field has focus, nothing changes.
            if (editText.isFocused()) {
                if (keyBoard != null) {
                    if (keyBoard.editText == editText) { // 已经打开
                        keyBoard.showWithHeight(pendingKeyboardSize);
                    } else { // 不同组件
                        keyBoard.closeKeyboard(false);
                    }
                }
                // for in ends, focus set already
                break;
            }
        }
    }

    /* override start */

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Created only once per attach. onDetachedFromWindow clears it, so the next attach builds
        // a new watcher.
        if (keyboardObserver == null) {
            keyboardObserver = new KeyboardWatcher(this);
            keyboardObserver.setOnKeyboardToggleListener(this);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Flags the next onMeasure to re-read the visible frame. Zeroing both heights makes
        // fullHeight be taken again in the new orientation and lets onSizeChanged capture a new
        // height.
        configChanged = true;
        // reset keyboard height
        keyboardHeight = 0;
        fullHeight = 0;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (keyboardObserver != null) {
            // Removing the layout listener stops keyboard callbacks from reaching a detached view.
            keyboardObserver.removeLayoutListener();
            keyboardObserver = null;
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0, n = getChildCount(); i < n; ++i) {
            View childAt = getChildAt(i);

            if (childAt instanceof EmojiKeyBoard) {
                // Only direct children are checked for the board. If there are several, the last
                // one wins.
                keyBoard = (EmojiKeyBoard) childAt;
            } else if (childAt instanceof EditText) {
                registerEditText((EditText) childAt);
            } else if (childAt instanceof LinearLayout
                    || childAt instanceof RelativeLayout
                    || childAt instanceof FrameLayout) {
                registerEditTexts((ViewGroup) childAt);
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // fullHeight is taken from the first reading in each orientation, so readings measure the shrink
        // against it. For example, 1920 - 1200 = 720. A visible bottom equal to fullHeight gives
        // 0, which means normal measuring.
        if (configChanged) { // 旋转屏幕
            configChanged = false;
            Rect rect = new Rect();
            Activity activity = getActivity();
            Window window = activity.getWindow();
            window.getDecorView().getWindowVisibleDisplayFrame(rect);
            // onConfigurationChanged has just zeroed fullHeight, so it is taken again from this
            // frame's bottom before the subtraction.
            if (fullHeight == 0) fullHeight = rect.bottom;
            keyboardHeight = fullHeight - rect.bottom; // 虚拟键盘高度
        }
        if (keyboardHeight != 0) { // 唤起键盘
            int mode = MeasureSpec.getMode(heightMeasureSpec);
            // Only the height size is replaced, and the parent's mode is kept. For example, with
            // keyboardHeight 1500 the layout is measured against 1500 whatever height the parent
            // offers.
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(keyboardHeight, mode));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Runs only while keyboardHeight is unset. It adopts h when the 0x400 flag is set, alone or
        // with others, or when the visible frame's top is not 0.
        if (keyboardHeight == 0) { // 进入页面 第一次初始化
            Rect rect = new Rect();
            Activity activity = getActivity();
            Window window = activity.getWindow();
            window.getDecorView().getWindowVisibleDisplayFrame(rect);
            if ((getSystemUiVisibility() & 0x400) != 0) { // SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                // Once set, keyboardHeight stays fixed, and later size changes skip this block
                // until a configuration change zeroes it again.
                keyboardHeight = h;
            } else if (rect.top != 0) {
                keyboardHeight = h;
            }
        }
    }
}
