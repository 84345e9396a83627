/*
 * Frame layout that paints a mask colour over its children outside a rounded rectangle, plus an
 * optional rounded border, so the content looks as if its corners were cut round. readAttributes
 * reads the radius, border and colours from the MaskableLayout styleable and sets up both paints.
 * onSizeChanged rebuilds the mask path and border rectangle for the new size. dispatchDraw draws
 * them after the children.
 */
package com.evrodor.doctor.common.widget;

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

import com.evrodor.doctor.R;

public class MaskableFrameLayout extends FrameLayout {


    private int maskColor;

    private int cornerRadius;

    private int strokeWidth;

    private int strokeColor;

    public MaskableFrameLayout(Context context) {
        // readAttributes is skipped here, so radius and stroke width stay 0; with radius 0 the
        // rectangle and rounded rectangle cancel under even-odd, and nothing is masked.
        super(context);

    }

    public MaskableFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        readAttributes(context, attrs);
    }

    public MaskableFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        readAttributes(context, attrs);
    }

    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF maskRect = new RectF();

    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF strokeRect = new RectF();

    @SuppressLint("NewApi")
    private void readAttributes(Context context, AttributeSet attrs) {
        Resources.Theme theme = context.getTheme();
        if (theme != null) {
            // Attributes are read by fixed index: 0 radius, 2 stroke width, 1 stroke colour, 3
            // mask colour. The stroke colour defaults to black and the mask colour to white.
            TypedArray ta = theme.obtainStyledAttributes(attrs, R.styleable.MaskableLayout, 0, 0);

            try {
                //加载data
                cornerRadius = ta.getDimensionPixelSize(0, 0);
                strokeWidth = ta.getDimensionPixelSize(2, 0);
                strokeColor = ta.getColor(1, Color.BLACK);
                maskColor = ta.getColor(3, Color.WHITE);
            } finally {
                //加载完毕后释放掉内存,否则造成泄漏...
                if (ta != null) {
                    ta.recycle();
                }
            }
        }

        // The paints are set up even when the theme is null, in which case they use the fields'
        // zero values.
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setColor(strokeColor);

        maskPaint.setColor(maskColor);
    }

    /**
     * Only the mask colour can change after inflation; the radius and border stay as the
     * attributes set them.
     */
    public void setMaskColor(int maskColor) {
        this.maskColor = maskColor;
        this.maskPaint.setColor(maskColor);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        maskRect.set(0, 0, w, h);
        // Even-odd fill leaves only the area outside the rounded corners painted
        maskPath.reset();
        maskPath.addRect(maskRect, Path.Direction.CW);
        maskPath.addRoundRect(maskRect, cornerRadius, cornerRadius, Path.Direction.CW);
        maskPath.setFillType(Path.FillType.EVEN_ODD);

        if (strokeWidth > 0) {
            // The border is inset by half its width so the whole stroke stays inside the view.
            // Width 4 on a 100×50 view gives a rectangle from 2,2 to 98,48.
            strokeRect.set(strokeWidth/2f, strokeWidth/2f, w-strokeWidth/2f, h-strokeWidth/2f);
        }
    }


    private final Path maskPath = new Path();


    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);

        // These are drawn after super.dispatchDraw so they cover the children.
        canvas.drawPath(maskPath, maskPaint);
        if (strokeWidth > 0) {
            canvas.drawRoundRect(strokeRect, cornerRadius, cornerRadius, strokePaint);
        }
    }

}
