/*
 * Draws a single line, dashed or solid, through the middle of the view, either horizontally or
 * vertically. The constructor reads line geometry, color, orientation and style from styled
 * attributes and builds two stroke paints, one of them with a dash effect. onDraw picks a paint by
 * dashStyle and reapplies the current color before each draw, so setBgColor takes effect.
 */
package com.evrodor.common.widget;

import com.evrodor.doctor.R;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;


import androidx.annotation.NonNull;
public class DividerView extends View {
    public Paint dashPaint;
    public Paint solidPaint;

    public int color;
    public boolean dashStyle;
    public int orientation;
    public static int HORIZONTAL = 0;
    public static int VERTICAL = 1;


    public static int DASH = 0;
    public static int SOLID = 1;


    public DividerView(Context context) {
        this(context, null);
    }

    public DividerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.DividerView, 0, 0);

        // Pixel fallbacks used when the matching attribute is absent: dash 3, gap 5, stroke 2.
        int dashWidth = 3;
        int dashWidGap = 5;
        int strokeWidth = 2;
        try {
            // Attributes are read by raw index: 0 dash length, 1 gap, 2 stroke width, 3 style, 4
            // color, 5 orientation.
            dashWidth = ta.getDimensionPixelSize(0, dashWidth);
            dashWidGap = ta.getDimensionPixelSize(1, dashWidGap);
            strokeWidth = ta.getDimensionPixelSize(2, strokeWidth);
            color = ta.getColor(4, Color.BLACK);
            // Orientation defaults to VERTICAL when unset.
            orientation = ta.getInt(5, VERTICAL);
            // Style defaults to SOLID, so dashStyle is true only when the attribute is explicitly
            // DASH.
            dashStyle = ta.getInt(3, SOLID) == DASH;
        } finally {
            // release the TypedArray so that it can be reused.
            ta.recycle();
        }

        dashPaint = new Paint();
        dashPaint.setAntiAlias(true);
        dashPaint.setColor(color);
        dashPaint.setStyle(Paint.Style.STROKE);
        dashPaint.setStrokeWidth(strokeWidth);

        // The intervals array holds on/off lengths, e.g. 3 px drawn then 5 px skipped, starting at
        // phase 0.
        DashPathEffect dashLine = new DashPathEffect(new float[]{dashWidth, dashWidGap}, 0);
        dashPaint.setPathEffect(dashLine);

        solidPaint = new Paint();
        solidPaint.setAntiAlias(true);
        solidPaint.setColor(color);
        solidPaint.setStyle(Paint.Style.STROKE);
        solidPaint.setStrokeWidth(strokeWidth);

    }

    @Override
    public void onDraw(Canvas canvas) {
        if (orientation == HORIZONTAL) {
            // The line runs through the vertical center across the full width, e.g. y 1 for a 2 px
            // tall view.
            float y = getHeight() * 0.5f;
            if (dashStyle) {
                dashPaint.setColor(color);
                canvas.drawLine(0, y, getWidth(), y, dashPaint);
            } else {
                solidPaint.setColor(color);
                canvas.drawLine(0, y, getWidth(), y, solidPaint);
            }
        } else {
            float x = getWidth() * 0.5f;
            if (dashStyle) {
                dashPaint.setColor(color);
                canvas.drawLine(x, 0, x, getHeight(), dashPaint);
            } else {
                solidPaint.setColor(color);
                canvas.drawLine(x, 0, x, getHeight(), solidPaint);
            }
        }
    }

    /**
     * Sets the line color, not a background; the paints pick it up on the next onDraw.
     */
    public void setBgColor(@NonNull int color) {
        this.color = color;
        invalidate();
    }

    public void setDashStyle(boolean dashStyle) {
        this.dashStyle = dashStyle;
        invalidate();
    }
}
