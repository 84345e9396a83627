/*
 * Compound button made of a Lottie animation and a label, found inside an inflated layout. It
 * switches between a checked look (animation file played, checked text color) and an unchecked
 * look (animation cancelled, static image, unchecked color). initAttributes reads the attributes
 * and locates the inflated views, then applies the stored state once those views exist. Every view
 * update goes through private helpers that do nothing while the animation or text view is missing.
 */
package com.evrodor.doctor.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.airbnb.lottie.LottieAnimationView;
import com.rey.material.widget.RelativeLayout;
import com.evrodor.doctor.R;
import com.evrodor.doctor.res.StyleableAttrs;

/**
 * Describe : Lottie按钮
 */
public class LottieButton extends RelativeLayout {
    protected LottieAnimationView animationView;
    protected TextView textView;

    private String animationFile;
    private String text;
    private int uncheckedImageRes;

    private int checkedTextColor;
    private int uncheckedTextColor;

    private boolean checked = false;


    public LottieButton(Context context) {
        this(context, null);
    }

    public LottieButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LottieButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initAttributes(context, attrs);
    }

    /**
     * This runs before the layout is inflated, so the checked and unchecked calls here only record
     * the flag. Views get text, color and image when the state is applied again after inflation
     * below.
     */
    protected void initAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.LottieButton, 0, 0);
        if (typedArray.hasValue(2)) {
            animationFile = typedArray.getString(2);
        }
        if (typedArray.hasValue(4)) {
            // Stays 0 when the attribute is absent; becomes -1 only when it is present but not a
            // resource.
            uncheckedImageRes = typedArray.getResourceId(4, -1);
        }

        if (typedArray.hasValue(0)) {
            text = typedArray.getString(0);
            setButtonText(text);
        }

        uncheckedTextColor = typedArray.getColor(5, 0xFFBFC9CE);
        checkedTextColor = typedArray.getColor(3, 0xFF7BD557);

        boolean checked = typedArray.getBoolean(1, false);
        if (checked) {
            showChecked();
        } else {
            showUnchecked();
        }

        // Attribute 6 lets callers swap the inner layout; its first child must be a ViewGroup
        // whose direct children include the animation and text views.
        int layoutResourceId = typedArray.getResourceId(6, R.layout.h0);
        typedArray.recycle();

        // 加载布局
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated as children of this layout, so getChildAt(0) below is the inflated root.
        mInflater.inflate(layoutResourceId, this, true);

        // With no ViewGroup root, both views stay null and the button never shows text, color or
        // image.
        if (!(getChildAt(0) instanceof ViewGroup)) {
            return;
        }
        ViewGroup childView = (ViewGroup) getChildAt(0);
        // Only direct children of the root are searched, and a later match of either type replaces
        // an earlier one.
        for (int index = 0; index < childView.getChildCount(); index++) {
            if (childView.getChildAt(index) instanceof LottieAnimationView) {
                animationView = (LottieAnimationView) childView.getChildAt(index);
            } else if (childView.getChildAt(index) instanceof TextView) {
                textView = (TextView) childView.getChildAt(index);
            }
        }

        // Uses the local value read from attribute 1, which defaults to unchecked.
        if (checked) {
            showChecked();
        } else {
            showUnchecked();
        }
    }

    public boolean isChecked() {
        return checked;
    }

    public void showChecked() {
        checked = true;
        // 两个切换
        setAnimation(animationFile);
        playAnimation();
        // 文字颜色
        setButtonText(text);
        setButtonTextColor(checkedTextColor);
    }

    public void showUnchecked() {
        checked = false;
        // 动画停止
        stopAnimation();
        // 文字颜色
        setImageResource(uncheckedImageRes);
        setButtonText(text);
        setButtonTextColor(uncheckedTextColor);
    }

    public void setTempImage(@DrawableRes int imageResId) {
        // Changes only the image; checked and the stored text stay as they were, so the next
        // showChecked or showUnchecked overrides it.
        setImageResource(imageResId);
    }

    /**
     * 设置文字和颜色
     */
    public void setTextAndColor(@StringRes int textResId, @ColorInt int textColor) {
        // The stored text field is not updated, so a later showChecked or showUnchecked restores
        // the attribute text.
        setButtonText(getResources().getString(textResId));
        setButtonTextColor(textColor);
    }

    /**
     * 设置文字和颜色
     */
    public void setTextAndColor(CharSequence textResId, @ColorInt int textColor) {
        setButtonText(textResId);
        setButtonTextColor(textColor);
    }

    /**
     * 设置文字
     */
    private void setButtonText(CharSequence text) {
        if (textView != null) {
            textView.setText(text);
        }
    }

    /**
     * 设置文字颜色
     */
    private void setButtonTextColor(@ColorInt int color) {
        if (textView != null) {
            textView.setTextColor(color);
        }
    }

    /**
     * 设置图片
     */
    private void setImageResource(@DrawableRes int resId) {
        if (animationView != null) {
            animationView.setImageResource(resId);
        }
    }

    /**
     * 设置动画
     */
    private void setAnimation(String fileName) {
        if (animationView != null) {
            animationView.setAnimation(fileName);
        }
    }

    /**
     * 播放动画
     */
    private void playAnimation() {
        if (animationView != null) {
            animationView.playAnimation();
        }
    }

    /**
     * 停止动画
     */
    private void stopAnimation() {
        if (animationView != null) {
            animationView.cancelAnimation();
        }
    }
}
