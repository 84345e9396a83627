/*
 * Draws an overlay on top of this frame's children: a full-size rectangle in the mask color with a
 * rounded rectangle of the same bounds cut out of it, plus an optional rounded outline. Because
 * the cut-out has the same bounds as the rectangle, only the four corner pieces outside the
 * rounded arcs are painted. Attributes read at construction set the radius, colors and stroke
 * width. onSizeChanged rebuilds the path and the stroke rectangle for each new size, and
 * dispatchDraw paints both after the children.
 */
package com.evrodor.common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import core.lib.res.StyleResources;

/**
 * 能够绘制镂空区域的FrameLayout
 * 本质是覆盖绘制一个矩形蒙版区域,同时绘制一个从蒙版区域中挖出一个与之相交的圆角矩形区域,并对此区域进行描边绘制.
 */
public class MaskableFrameLayout extends FrameLayout {

    /**
     * Does not call initAttributes, so radius and stroke width stay 0 and neither paint gets a
     * color or style set here.
     */
    public MaskableFrameLayout(Context context) {
        super(context);
    }

    public MaskableFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public MaskableFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    @SuppressLint("NewApi")
    private void initAttributes(Context context, AttributeSet attrs) {
        final Resources.Theme theme = context.getTheme();
        if (theme != null) {
            // Values are read by index into the styleable array: 0 is the radius, 1 the stroke
            // color, 2 the stroke width and 3 the mask color, with defaults 0, black, 0 and white.
            TypedArray atts = theme.obtainStyledAttributes(attrs, StyleResources.Styleables.MaskableFrameLayout, 0, 0);

            try {
                cornerRadius = atts.getDimensionPixelSize(0, 0);

                maskColor = atts.getColor(3, Color.WHITE);

                strokeWidth = atts.getDimensionPixelSize(2, 0);

                strokeColor = atts.getColor(1, Color.BLACK);

            } finally {
                // Recycled in finally so the TypedArray is released even if a read throws.
                atts.recycle();
            }
        }
        // Runs after the theme block, so the paints get the field defaults when there is no theme.
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setColor(strokeColor);
        maskPaint.setColor(maskColor);
    }

    // 镂空圆角半径,单位像素
    private int cornerRadius;
    private int maskColor;
    // 描边宽度,单位像素
    private int strokeWidth;
    private int strokeColor;

    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final RectF bounds = new RectF();

    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final RectF strokeRect = new RectF();

    private final Path maskPath = new Path();

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);

        // Drawn after super.dispatchDraw so the mask covers the children's corners.
        canvas.drawPath(maskPath, maskPaint);

        // The outline is drawn after the mask so it lies over the mask's inner edge.
        if (strokeWidth > 0) {
            canvas.drawRoundRect(strokeRect, cornerRadius, cornerRadius, strokePaint);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        bounds.set(0, 0, w, h);

        maskPath.reset();
        maskPath.addRect(bounds, Path.Direction.CW);
        // Under EVEN_ODD, points inside both shapes are left unfilled. For a 100x100 view with
        // radius 20, only the corner regions outside each 20px arc are filled.
        maskPath.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW);
        maskPath.setFillType(Path.FillType.EVEN_ODD);

        if (strokeWidth > 0) {
            // Inset by half the width because a stroke is centered on its path. For example, a
            // width of 4 gives a rectangle from 2 to w-2, so the whole line stays inside the view.
            strokeRect.set(strokeWidth / 2f, strokeWidth / 2f,
                    w - strokeWidth / 2f, h - strokeWidth / 2f);
        }
    }

    /**
     * 设置蒙版层颜色
     */
    public void setMaskColor(int maskColor) {
        // The path does not depend on the color, so invalidate alone is enough to repaint.
        this.maskColor = maskColor;
        this.maskPaint.setColor(maskColor);
        invalidate();
    }
}
