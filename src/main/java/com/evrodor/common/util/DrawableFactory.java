/*
 * Static shortcuts that each wrap their arguments in one of DrawableSpec's nested spec classes
 * without building anything yet. The caller calls createDrawable on the result later. The variants
 * without an orientation rely on the spec constructors, which default to LEFT_RIGHT.
 */
package com.evrodor.common.util;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import androidx.annotation.Nullable;
public final class DrawableFactory {

    /**
     * The BitmapDrawable is only made when createDrawable is called, using the application's
     * Resources.
     */
    public static DrawableSpec.BitmapSpec ofBitmap(Bitmap bm) {
        return new DrawableSpec.BitmapSpec(bm);
    }

    public static DrawableSpec.DrawableWrapperSpec ofDrawable(Drawable drawable) {
        return new DrawableSpec.DrawableWrapperSpec(drawable);
    }

    /**
     * positions may be null, and then createDrawable builds an evenly spaced GradientDrawable;
     * when given, each entry is the 0..1 stop for the colour at the same index.
     */
    public static DrawableSpec.MultiColorGradientSpec ofLinearGradient(int[] colors, @Nullable float[] positions) {
        return new DrawableSpec.MultiColorGradientSpec(colors, positions);
    }

    public static DrawableSpec.MultiColorGradientSpec ofOrientedLinearGradient(int[] colors, @Nullable float[] positions, GradientDrawable.Orientation orientation) {
        return new DrawableSpec.MultiColorGradientSpec(colors, positions, orientation);
    }

    /**
     * Exactly two colours, spread evenly from start to end along LEFT_RIGHT.
     */
    public static DrawableSpec.TwoColorGradientSpec ofColors(int startColor, int endColor) {
        return new DrawableSpec.TwoColorGradientSpec(startColor, endColor);
    }

    public static DrawableSpec.TwoColorGradientSpec ofOrientedColors(int startColor, int endColor, GradientDrawable.Orientation orientation) {
        return new DrawableSpec.TwoColorGradientSpec(startColor, endColor, orientation);
    }

    public static DrawableSpec.ColorSpec ofColor(int color) {
        return new DrawableSpec.ColorSpec(color);
    }

}
