package com.evrodor.common.util;

import android.graphics.Paint;

/**
 * Text measuring for custom-drawn views.
 */
public class TextMeasureUtils {

    /** The width in pixels of text drawn with this paint. */
    public static float getTextWidth(Paint paint, String text) {
        return text == null ? 0 : paint.measureText(text);
    }
}
