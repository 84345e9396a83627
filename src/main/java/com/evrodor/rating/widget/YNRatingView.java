/*
 * Shows a yes/no radio group whose two buttons come from an inflated layout and are styled from
 * attributes. Texts, icons, colors, size and backgrounds have defaults when attributes are
 * missing. On each change of the checked button, the change is recorded by the click tracker and
 * the listener gets onYesSelected or onNoSelected with that button's trimmed text. The getters and
 * setters keep each field and its matching button in step.
 */
package com.evrodor.rating.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.RadioGroup;

import tracking.TrackClick;
import tracking.ClickTracker;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import com.evrodor.doctor.R;

import app.json.ThemeDrawables;

/**
 * 是否评价打分，评价结果通过{@link #setCheckedListener(YesNoListener)}监听。
 * <p>
 * 元素可通过属性{@link R.styleable#YNRatingView}来配置。
 */
public class YNRatingView extends RadioGroup implements RadioGroup.OnCheckedChangeListener {
    public CenterRadioButton yesButton;
    public CenterRadioButton noButton;
    public String yesText;
    public String noText;
    @DrawableRes
    public int yesDrawableRes;
    @DrawableRes
    public int noDrawableRes;
    public ColorStateList textColor;
    public float textSize;
    public Drawable background;
    public YesNoListener listener;

    public YNRatingView(Context context) {
        this(context, null);
    }

    /**
     * There is no three-argument constructor; the default style ynRatingViewStyle is passed to
     * obtainStyledAttributes instead.
     */
    public YNRatingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Inflation must come before the lookups below, which expect the rb_yes and rb_no ids from
        // this layout.
        View.inflate(context, R.layout.view_yn_rating, this);

        yesButton = findViewById(R.id.rb_yes);
        noButton = findViewById(R.id.rb_no);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.YNRatingView, R.attr.ynRatingViewStyle, 0);
        try {
            // hasValue separates a missing attribute, which gets the built-in text, from one set
            // in XML.
            if (a.hasValue(R.styleable.YNRatingView_yesText)) {
                yesText = a.getString(R.styleable.YNRatingView_yesText);
            } else {
                yesText = "知道";
            }
            if (a.hasValue(R.styleable.YNRatingView_noText)) {
                noText = a.getString(R.styleable.YNRatingView_noText);
            } else {
                noText = "不知道";
            }
            // Icon resource ids fall back to the built-in yes and no drawables.
            yesDrawableRes = a.getResourceId(R.styleable.YNRatingView_yesDrawable, R.drawable.ic_yn_yes);
            noDrawableRes = a.getResourceId(R.styleable.YNRatingView_noDrawable, R.drawable.ic_yn_no);
            // Null when unset; then each button gets its own generated drawable. Otherwise the no
            // button gets its own copy of this drawable where the drawable allows it.
            background = a.getDrawable(R.styleable.YNRatingView_buttonBackground);
            if (a.hasValue(R.styleable.YNRatingView_textColor)) {
                textColor = a.getColorStateList(R.styleable.YNRatingView_textColor);
            } else {
                textColor = ThemeDrawables.createCheckedColorStateList(context);
            }
            // getDimension returns pixels, which is why the size is later applied with
            // COMPLEX_UNIT_PX.
            textSize = a.getDimension(R.styleable.YNRatingView_textSize, context.getResources().getDimensionPixelSize(R.dimen.yn_rating_text_size));

        } finally {
            a.recycle();
        }

        yesButton.setText(yesText);
        noButton.setText(noText);

        // Separate instances are needed because one Drawable carries one state, so a shared
        // instance would show both buttons in the same checked state.
        yesButton.setBackground(background == null ? ThemeDrawables.createCheckedDrawable(context) : background);
        noButton.setBackground(background == null ? ThemeDrawables.createCheckedDrawable(context)
                : background.getConstantState() == null ? background
                : background.getConstantState().newDrawable(getResources()).mutate());

        // Icon on the left only; 0 means no drawable for the other sides.
        yesButton.setCompoundDrawablesWithIntrinsicBounds(yesDrawableRes, 0, 0, 0);
        noButton.setCompoundDrawablesWithIntrinsicBounds(noDrawableRes, 0, 0, 0);

        yesButton.setTextColor(textColor);
        noButton.setTextColor(textColor);

        yesButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        noButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

        // The group listens to itself, so checked changes reach onCheckedChanged, which translates
        // them for the external listener.
        setOnCheckedChangeListener(this);

    }

    public String getRbYesText() {
        return yesText;
    }

    /**
     * Each setter stores the value, applies it to the matching button and requests a new layout,
     * since new text or icons can change the button size.
     */
    public void setRbYesText(String rbYesText) {
        this.yesText = rbYesText;
        yesButton.setText(rbYesText);
        yesButton.requestLayout();
    }

    public String getRbNoText() {
        return noText;
    }

    public void setRbNoText(String rbNoText) {
        this.noText = rbNoText;
        noButton.setText(rbNoText);
        noButton.requestLayout();
    }

    public int getRbYesDrawable() {
        return yesDrawableRes;
    }

    public void setRbYesDrawable(int rbYesDrawable) {
        this.yesDrawableRes = rbYesDrawable;
        yesButton.setCompoundDrawablesWithIntrinsicBounds(rbYesDrawable, 0, 0, 0);
        yesButton.requestLayout();
    }

    public int getRbNoDrawable() {
        return noDrawableRes;
    }

    public void setRbNoDrawable(int rbNoDrawable) {
        this.noDrawableRes = rbNoDrawable;
        noButton.setCompoundDrawablesWithIntrinsicBounds(rbNoDrawable, 0, 0, 0);
        noButton.requestLayout();
    }

    public ColorStateList getTextColor() {
        return textColor;
    }

    public void setTextColor(ColorStateList textColor) {
        this.textColor = textColor;
        yesButton.setTextColor(textColor);
        noButton.setTextColor(textColor);
        yesButton.requestLayout();
        noButton.requestLayout();
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
        // Both buttons share the same size, taken as pixels.
        yesButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        noButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        yesButton.requestLayout();
        noButton.requestLayout();
    }

    @Override
    @TrackClick
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Tracking runs for every change, whether or not a listener is set.
        ClickTracker.trackRadioGroup(group, checkedId);
        // RadioGroup reports only real changes, so tapping the already checked button sends
        // nothing; a cleared check, id -1, matches neither branch.
        if (checkedId == R.id.rb_yes && listener != null) {
            listener.onYesSelected(yesButton.getText().toString().trim());
        }
        if (checkedId == R.id.rb_no && listener != null) {
            listener.onNoSelected(noButton.getText().toString().trim());
        }
    }

    /**
     * Only one listener is kept; a new call replaces the previous one.
     */
    public void setCheckedListener(YesNoListener listener) {
        this.listener = listener;
    }

    public interface YesNoListener {
        void onNoSelected(String noText);

        void onYesSelected(String yesText);
    }
}
