/*
 * Rounded-background text field that shows its right-hand drawable as a clear button only while it
 * has focus and holds text. It reports input changes and keyboard search actions to an
 * OnSearchListener. Setup reads the background attributes, captures the right drawable, hides it,
 * and registers the view as its own focus, text and editor-action listener. Focus and text changes
 * each recompute whether the icon shows. A tap on the icon's strip empties the text, which in turn
 * hides the icon and notifies the listener.
 */
package com.evrodor.doctor.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.evrodor.doctor.common.util.KeyboardUtils2;
import com.evrodor.doctor.module.base.widget.ShapeBackgroundDrawable;
import com.evrodor.doctor.res.StyleableAttrs;

/**
 * Describe : 带删除的编辑控件
 */
public class EditTextWithDel extends EditText implements TextWatcher, View.OnFocusChangeListener, TextView.OnEditorActionListener {
    /**
     * 删除图标
     */
    private Drawable clearIcon;
    /**
     * 是否获取焦点
     */
    private boolean focused;

    private OnSearchListener searchListener;

    public void setOnSearchListener(OnSearchListener listener) {
        this.searchListener = listener;
    }


    public EditTextWithDel(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public EditTextWithDel(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.EditTextWithDel);

        int backgroundColor = typedArray.getColor(0, Color.WHITE);
        // Default corner radius is 5dp rounded to whole pixels, e.g. 5 × 3.0 density + 0.5 = 15.5,
        // truncated to 15px.
        int defaultDelDimension = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, context.getResources().getDisplayMetrics()) + 0.5f);
        int backgroundCorners = typedArray.getDimensionPixelSize(1, defaultDelDimension);
        typedArray.recycle();

        ShapeBackgroundDrawable backgroundDrawable = new ShapeBackgroundDrawable();
        backgroundDrawable.setFillColor(backgroundColor);
        backgroundDrawable.setRadius(backgroundCorners);
        setBackgroundDrawable(backgroundDrawable);

        //获取EditText的DrawableRight
        focused = hasFocus();
        Drawable[] drawables = getCompoundDrawables();
        clearIcon = drawables[2];
        // 右边
        if (clearIcon == null) {
            // With no right drawable set, the end drawable of the relative set is used instead,
            // which exists only from API 17.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                Drawable[] relativeDrawables = getCompoundDrawablesRelative();
                clearIcon = relativeDrawables[2];
            }
        }
        // 设置大小
        if (clearIcon != null) {
            // Bounds must be set because setCompoundDrawables, used to toggle the icon, draws with
            // the drawable's current bounds rather than its intrinsic size.
            clearIcon.setBounds(
                    0,
                    0,
                    clearIcon.getIntrinsicWidth(),
                    clearIcon.getIntrinsicHeight()
            );
        }
        // 隐藏图片
        setClearIconVisible(false);
        // The view is its own listener, so a later outside call to setOnFocusChangeListener or
        // setOnEditorActionListener replaces this handling.
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
        setOnEditorActionListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // s is the text after the change, so deleting the last character hides the icon.
        setClearIconVisible(focused && s.length() > 0);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // 文字变化
        if (searchListener != null) {
            searchListener.onInputChanged(getCurrentText());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (clearIcon != null && getCompoundDrawables()[2] == clearIcon) {
                // Taps land in the right strip between the drawable's left edge and the view
                // width. For example, width 600, total right padding 80 and drawable padding 10
                // mean x in (510, 600) clears. This checks that the icon exists and is currently
                // shown.
                int imgRightIn = getWidth() - getTotalPaddingRight() - getCompoundDrawablePadding();
                if (event.getX() > imgRightIn && event.getX() < getWidth()) {
                    // 清除
                    setText("");
                }
            }
        }
        // Setting empty text runs onTextChanged and afterTextChanged, which hide the icon and send
        // an empty string to the listener; the event still reaches the default handler afterwards.
        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(View v, boolean focused) {
        this.focused = focused;
        // 设置是否影藏
        setClearIconVisible(focused && !TextUtils.isEmpty(getText()));
    }

    /**
     * 切换图片
     */
    protected void setClearIconVisible(boolean visible) {
        if (clearIcon == null) return;
        // 是否显示图片
        Drawable rightIcon = visible ? clearIcon : null;
        // The other three drawables are read back and passed unchanged, so only the right slot
        // changes.
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1],
                rightIcon,
                getCompoundDrawables()[3]);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // 键盘搜索事件
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // Clearing focus before the callback also hides the clear icon, through onFocusChange.
            if (searchListener != null) {
                // 清除焦点
                clearFocus();
                // 搜索回掉
                searchListener.onSearch(getCurrentText());
            }
            // The search action is consumed even with no listener set; other actions return false
            // and fall through to default handling.
            return true;
        }
        return false;
    }

    public interface OnSearchListener {

        void onSearch(String value);

        void onInputChanged(String value);

    }

    public String getCurrentText() {
        // Never returns null; missing text gives an empty string.
        return (getText() != null) ? getText().toString() : "";
    }

    public void hideKeyboard() {
        KeyboardUtils2.hideKeyboard(this);
    }

    public void showKeyboard() {
        KeyboardUtils2.showKeyboard(getContext());
    }
}
