/*
 * Text view with switchable preset backgrounds: a bordered style with a light fill, a theme-colour
 * gradient, and plain gray fills. Each style is applied through the superclass border and gradient
 * setters. The methods that want no border set both border colour and width to zero.
 */
package com.evrodor.common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.ColorRes;

import com.rey.material.widget.ShapeableTextView;
import com.evrodor.doctor.R;

/**
 * <p>带有圆角背景的TextView</p>
 */

@SuppressLint("AppCompatCustomView")
public class RoundRectTextView extends ShapeableTextView {

    public RoundRectTextView(Context context) {
        super(context);
    }

    public RoundRectTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundRectTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RoundRectTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * 应用边框样式
     */
    public void applyBorderStyle() {
        // Border width is 1dp, taken from a dimension resource in whole pixels.
        setBorderWidth(getResources().getDimensionPixelSize(R.dimen.dp_1));
        setBorderColorResource(R.color.theme_color);
        // The same colour at both gradient ends gives a solid fill.
        setGradientColorResources(R.color.gray_ECF8F3, R.color.gray_ECF8F3);
    }

    /**
     * 清除边框样式
     */
    public void clearBorderStyle() {
        setGradientColorResources(R.color.gray_dee1ea, R.color.gray_dee1ea);
        setBorderColor(0);
        setBorderWidth(0);
    }

    /**
     * 应用普通的主题色样式
     */
    public void applyThemeStyle() {
        // Leaves the border as it is, so after applyBorderStyle the border stays until
        // clearBorderStyle or a gray setter removes it.
        setGradientColorResources(R.color.theme_color, R.color.theme_secondary_color);
    }

    /**
     * 设置灰色背景色
     *
     * @param grayColor 背景色
     */
    public void setGrayColor(int grayColor) {
        // Takes a colour value, while setGrayColorRes takes a resource id.
        setGradientColors(grayColor, grayColor);
        setBorderColor(0);
        setBorderWidth(0);
    }

    /**
     * 设置灰色背景色
     *
     * @param grayColorRes 背景色资源id
     */
    public void setGrayColorRes(@ColorRes int grayColorRes) {
        setGradientColorResources(grayColorRes, grayColorRes);
        setBorderColor(0);
        setBorderWidth(0);
    }
}
