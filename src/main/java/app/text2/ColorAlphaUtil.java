package app.text2;

import android.graphics.Color;

/**
 * Colour alpha and blending helpers.
 */
public class ColorAlphaUtil {

    /** The colour with its alpha scaled by factor (0..1). */
    public static int applyAlpha(int color, float factor) {
        int alpha = Math.round(Color.alpha(color) * Math.max(0f, Math.min(1f, factor)));
        return (color & 0x00ffffff) | (alpha << 24);
    }

    public static int withAlpha(int color, float factor) {
        return applyAlpha(color, factor);
    }

    /** Each ARGB channel moved from `from` towards `to` by fraction (0 gives from, 1 gives to). */
    public static int blend(int from, int to, float fraction) {
        float f = Math.max(0f, Math.min(1f, fraction));
        int a = Math.round(Color.alpha(from) + (Color.alpha(to) - Color.alpha(from)) * f);
        int r = Math.round(Color.red(from) + (Color.red(to) - Color.red(from)) * f);
        int g = Math.round(Color.green(from) + (Color.green(to) - Color.green(from)) * f);
        int b = Math.round(Color.blue(from) + (Color.blue(to) - Color.blue(from)) * f);
        return Color.argb(a, r, g, b);
    }

    public static int blendColor(int from, int to, float fraction) {
        return blend(from, to, fraction);
    }

    public static int evaluate(int from, int to, float fraction) {
        return blend(from, to, fraction);
    }
}
