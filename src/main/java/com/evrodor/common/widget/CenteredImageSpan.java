/*
 * Draws an image span centred on the middle of the text's ascent-to-descent box instead of resting
 * it on the baseline. getSize and draw use the same offset, half of descent plus ascent minus half
 * the drawable height, so the line metrics given to the layout match where the image is painted.
 */
package com.evrodor.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;
public class CenteredImageSpan extends ImageSpan {

    public CenteredImageSpan(@NonNull Drawable b) {
        super(b);
    }

    public CenteredImageSpan(Context context, int resourceId) {
        super(context, resourceId);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start,
                     int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable b = getDrawable();
        canvas.save();

        Paint.FontMetrics fm = paint.getFontMetrics();
        float fontHeight = fm.descent + fm.ascent;
        // With ascent -40, descent 10 and a 20px-tall drawable, the offset is -30/2 - 10 = -25, so
        // the image spans y-25 to y-5, centred on y-15.
        float trY = y + fontHeight/2 - b.getBounds().height()/2f;

        canvas.translate(x, trY);
        b.draw(canvas);
        canvas.restore();

    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start,
                       int end, Paint.FontMetricsInt fm) {
        Drawable b = getDrawable();
        Rect bounds = b.getBounds();
        float drawableHeight = bounds.height();


        Paint.FontMetrics fontMetrics = paint.getFontMetrics();

        if (null != fm) {
            //控件文字的高度
            float fontHeight = fontMetrics.descent + fontMetrics.ascent;
            //减去文字高度/2 -图片高度/2 剩下的 是 图片上方和下方的 拔高
            float v = fontHeight / 2 - drawableHeight / 2;
            //以拔高作为 ascent 和 top，图片高度加上拔高作为 descent 和 bottom，保证图片在文字高度的中心位置
            fm.ascent = (int) v;
            fm.top = (int) v;
            // Adds 0.5 and then truncates; with v = -25 and height 20 this gives (int) -4.5 = -4,
            // and descent takes the same value.
            fm.bottom = (int) (drawableHeight + fm.ascent + 0.5f);
            fm.descent = fm.bottom;
        }

        return bounds.right;
    }
}
