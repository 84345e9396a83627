/*
 * An EditText with a rounded background, a clear icon taken from its end compound drawable, and
 * search callbacks. The view registers itself as its own focus, text and editor-action listener,
 * and outside code hooks in through FocusChangedListener and SearchListener rather than replacing
 * those listeners. The icon shows only while the field has focus and holds text, and an ACTION_UP
 * touch on it empties the field.
 */
package com.evrodor.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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

import com.evrodor.common.util.KeyboardUtils;
import com.evrodor.doctor.R;

public class EditTextWithDel extends EditText implements TextWatcher, TextView.OnEditorActionListener, View.OnFocusChangeListener {

    public Drawable clearIcon;
    /**
     * Mirrors focus as last reported to onFocusChange, so onTextChanged can decide icon visibility
     * without querying focus.
     */
    public boolean focused;
    public FocusChangedListener focusListener;
    public SearchListener searchListener;

    public EditTextWithDel(Context context) {
        super(context);
        init(context, null);
    }

    public EditTextWithDel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public final void init(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.EditTextWithDel);
        int bgColor = ta.getColor(R.styleable.EditTextWithDel_bgColor, Color.WHITE);
        // The default radius is 5 dp rounded to pixels, e.g. density 2.75 gives 13.75 + 0.5 =
        // 14.25, cast to 14.
        int radius = ta.getDimensionPixelSize(R.styleable.EditTextWithDel_radius,
                (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, context.getResources().getDisplayMetrics()) + 0.5f));

        // -1 marks the attribute as unset, in which case the icon keeps its intrinsic size.
        int iconSize = ta.getDimensionPixelSize(R.styleable.EditTextWithDel_clearIconSize, -1);

        ta.recycle();


        RoundCornerDrawable cornerDrawable = new RoundCornerDrawable();
        cornerDrawable.setFillColor(bgColor);
        cornerDrawable.setRadius(radius);
        setBackgroundDrawable(cornerDrawable);

        focused = hasFocus();
        // Falls back to the relative end slot when the absolute right slot is empty; bounds are
        // set here because setCompoundDrawables uses the drawable's existing bounds.
        clearIcon = getCompoundDrawables()[2];
        if (clearIcon == null) {
            clearIcon = getCompoundDrawablesRelative()[2];
        }
        if (clearIcon != null) {
            clearIcon.setBounds(0, 0, iconSize == -1 ? clearIcon.getIntrinsicWidth() : iconSize, iconSize == -1 ? clearIcon.getIntrinsicHeight() : iconSize);
        }

        // Starts hidden; onFocusChange and onTextChanged show it later.
        setClearIconVisible(false);

        // Replacing any of these three listeners from outside stops icon toggling or search
        // handling.
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
        setOnEditorActionListener(this);

    }

    public void hideKeyboard() {
        KeyboardUtils.hideSoftInput(getContext());
    }

    public void showKeyboard() {
        KeyboardUtils.showSoftInput(this);
    }

    public String getCurrentText() {
        if (getText() != null) {
            return getText().toString();
        }
        return "";
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The search action is consumed even with no listener, so the default handling never runs
        // for it; with a listener, the query is sent, then the keyboard is hidden and focus
        // dropped.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (this.searchListener != null) {
                this.searchListener.onSearch(getCurrentText());
                hideKeyboard();
                clearFocus();
            }
            return true;
        }
        return false;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.focused = hasFocus;
        setClearIconVisible(hasFocus && !TextUtils.isEmpty(getText()));
        if (this.focusListener != null) {
            this.focusListener.onFocusChange(v, hasFocus);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        setClearIconVisible(focused && s.length() > 0);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Fires on every edit, including the empty string set through the clear icon.
        if (this.searchListener != null) {
            this.searchListener.onTextChanged(getCurrentText());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The identity check means taps clear only while the icon is shown, since hiding it
            // puts null in that slot.
            if (clearIcon != null && getCompoundDrawables()[2] == clearIcon) {
                // Left edge of the tap zone is the width minus the right padding area (which
                // includes the icon) and the icon padding; any x from there up to the right edge
                // counts.
                int singleDrawableWidth = getWidth() - getTotalPaddingRight() - getCompoundDrawablePadding();
                boolean isInnerWidth = (event.getX() > singleDrawableWidth) && (event.getX() < (getWidth()));
                if (isInnerWidth) {
                    this.setText("");
                }
            }
        }
        // Always passed on to the default handler, so cursor placement and focus still work.
        return super.onTouchEvent(event);
    }

    public void setClearIconVisible(boolean visible) {
        if (clearIcon == null) {
            return;
        }
        Drawable right = visible ? clearIcon : null;
        // Rebuilds all four drawables, changing only the right slot.
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    public void setFocusChangedListener(FocusChangedListener focusListener) {
        this.focusListener = focusListener;
    }

    public void setOnSearchListener(SearchListener searchListener) {
        this.searchListener = searchListener;
    }

    public interface FocusChangedListener {
        void onFocusChange(View v, boolean hasFocus);
    }


    public interface SearchListener {
        void onTextChanged(String text);

        void onSearch(String text);
    }
}
