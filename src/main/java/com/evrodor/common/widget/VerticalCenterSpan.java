/*
 * Redraws its text so that the glyphs' ascent-to-descent box is centred in the line's
 * top-to-bottom box. getSize reports only the measured width and leaves the font metrics
 * untouched.
 */
package com.evrodor.common.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
public class VerticalCenterSpan extends ReplacementSpan {
    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        //text- 文本 start与end-文本起始位置 x-文本绘画起始x y-文本绘画起始y,因代码计算而来的 top bottom-包含这行文本的上下界
        float lineCenterY = (top + bottom) / 2;
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        float textCenterY = (fm.ascent + y + y + fm.descent) / 2;
        float offset = textCenterY - lineCenterY;
        // With top 0, bottom 60, y 45, ascent -30 and descent 8, the line centre is 30, the text
        // centre 34 and the offset 4, so the baseline moves to 41; both halvings use integer
        // division.
        float textY = y - offset;
        canvas.drawText(text, start, end, x, textY, paint);
    }



    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        return (int) paint.measureText(text, start, end);
    }
}
