/*
 * Draws one straight line through the middle of the view, either dashed or solid: across the view
 * when orientation is 0 and down it otherwise. The constructor reads line sizes, color,
 * orientation and style from styled attributes into two paints. onDraw picks a paint from the
 * dashed flag on every draw and applies the current color to it, so the setters only store a value
 * and invalidate.
 */
package com.evrodor.doctor.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

import com.evrodor.doctor.res.StyleableAttrs;

public class DividerView extends View {

    public static int defaultOrientation = 1;

    public static int horizontalOrientation = 0;
    public static int defaultDashStyle = 1;

    public static int dashedValue = 0;
    // 背景样式
    private int bgColor;

    // 是否是虚线
    private boolean dashed;

    // 画笔
    private Paint solidPaint;
    private Paint dashedPaint;

    // 方向
    private int orientation;

    public DividerView(Context context) {
        this(context, null);
    }

    public DividerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, StyleableAttrs.DividerView, 0, 0);
        // 自定义属性存入画笔
        int borderWidth = 0, borderLength = 0, dashSpace = 0;
        try {
            borderWidth = typedArray.getDimensionPixelSize(0, 3);
            borderLength = typedArray.getDimensionPixelSize(1, 5);
            dashSpace = typedArray.getDimensionPixelSize(2, 2);
            this.bgColor = typedArray.getColor(4, 0xFF000000);
            this.orientation = typedArray.getInt(5, defaultOrientation);
            // Attribute 3 defaults to defaultDashStyle (1), which differs from dashedValue (0), so
            // a divider is solid unless that attribute is 0.
            this.dashed = typedArray.getInt(3, defaultDashStyle) == dashedValue;
        } finally {
            typedArray.recycle();
        }

        // 虚线画笔
        solidPaint = new Paint();
        solidPaint.setAntiAlias(true);
        solidPaint.setColor(this.bgColor);
        solidPaint.setStyle(Paint.Style.STROKE);
        // Line thickness comes from the dash-space attribute, while the intervals below take the
        // width and length attributes; with the pixel defaults the line is 2px thick, drawn as 3px
        // dashes and 5px gaps.
        solidPaint.setStrokeWidth(dashSpace);

        float[] intervals = new float[]{borderWidth, borderLength};
        // 设置虚线的间隔
        PathEffect effects = new DashPathEffect(intervals, 0);
        // 设置绘画的路径效果
        solidPaint.setPathEffect(effects);

        // 直线画笔
        dashedPaint = new Paint();
        dashedPaint.setAntiAlias(true);
        dashedPaint.setColor(this.bgColor);
        dashedPaint.setStyle(Paint.Style.STROKE);
        dashedPaint.setStrokeWidth(dashSpace);
    }

    // 设置背景颜色
    public void setBgColor(@NonNull int bgColor) {
        this.bgColor = bgColor;
        invalidate();
    }

    public void setDashStyle(boolean dashed) {
        this.dashed = dashed;
        invalidate();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        // Only 0 means horizontal; the default 1, or any other value, draws a vertical line.
        if (this.orientation == horizontalOrientation) {
            // 水平分割线
            float center = getHeight() * 0.5f;
            if (dashed) {
                // dashed picks solidPaint, the paint carrying the DashPathEffect; the color is
                // reapplied here because setBgColor only updates the field.
                solidPaint.setColor(bgColor);
                canvas.drawLine(0, center, getWidth(), center, solidPaint);
            } else {
                dashedPaint.setColor(bgColor);
                canvas.drawLine(0, center, getWidth(), center, dashedPaint);
            }
        } else {
            // 垂直分割线
            float center = getWidth() * 0.5f;
            if (dashed) {
                solidPaint.setColor(bgColor);
                canvas.drawLine(center, 0, center, getHeight(), solidPaint);
            } else {
                dashedPaint.setColor(bgColor);
                canvas.drawLine(center, 0, center, getHeight(), dashedPaint);
            }
        }
    }
}
