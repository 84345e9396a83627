/*
 * A FrameLayout that fakes rounded corners by painting, after its children, the area between its
 * bounds and a rounded rectangle in a solid mask colour, optionally stroking a rounded border on
 * top. applyAttributes loads radius, colours and border width from XML into the fields and paints.
 * onSizeChanged rebuilds the mask path and border rectangle from those values, and dispatchDraw
 * paints them. The colour setters update a paint and redraw; radius and border width are read only
 * at construction and size change.
 */
package com.evrodor.widget;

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

    public int cornerRadius;
    public int maskColor;
    public int borderWidth;
    public int borderColor;

    public final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF contentRect = new RectF();

    public final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF borderRect = new RectF();

    public final Path maskPath = new Path();

    public MaskableFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Defaults when an attribute is absent: radius 0, white mask, no border, black border
        // colour.
        applyAttributes(context, attrs);
    }

    public MaskableFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(context, attrs);
    }

    public MaskableFrameLayout(Context context) {
        // This constructor skips applyAttributes, so radius and border width stay 0 and the paints
        // keep their initial settings.
        super(context);
    }

    @SuppressLint("NewApi")
    public final void applyAttributes(Context context, AttributeSet attrs) {
        final Resources.Theme theme = context.getTheme();
        if (theme != null) {
            TypedArray a = null;
            try {
                a = theme.obtainStyledAttributes(attrs, R.styleable.MaskableFrameLayout, 0, 0);
                cornerRadius = a.getDimensionPixelSize(R.styleable.MaskableFrameLayout_cornerRadius, 0);
                maskColor = a.getColor(R.styleable.MaskableFrameLayout_maskColor, Color.WHITE);
                borderWidth = a.getDimensionPixelSize(R.styleable.MaskableFrameLayout_borderWidth, 0);
                borderColor = a.getColor(R.styleable.MaskableFrameLayout_borderColor, Color.BLACK);
            } finally {
                if (a != null)
                    a.recycle();
            }
        }
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderWidth);
        borderPaint.setColor(borderColor);
        maskPaint.setColor(maskColor);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Drawn after the children so the corner pieces cover whatever they painted there.
        canvas.drawPath(maskPath, maskPaint);
        if (borderWidth > 0) {
            // Only drawn when a border width was set, which is also the only case in which
            // onSizeChanged fills borderRect.
            canvas.drawRoundRect(borderRect, cornerRadius - 0.5f, cornerRadius - 0.5f, borderPaint);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        contentRect.set(0, 0, w, h);
        // 整个矩形减去圆角矩形，只留下四个角作为遮罩
        maskPath.reset();
        maskPath.addRect(contentRect, Path.Direction.CW);
        maskPath.addRoundRect(contentRect, cornerRadius, cornerRadius, Path.Direction.CW);
        // With even-odd filling the region inside both shapes is excluded; with radius 0 both
        // shapes coincide and nothing is painted.
        maskPath.setFillType(Path.FillType.EVEN_ODD);
        if (borderWidth > 0) {
            // Inset by half the stroke so the stroke stays inside the view: width 4 on a 100x50
            // view gives (2,2)-(98,48), and the stroke spans 0..100 by 0..50.
            borderRect.set(borderWidth / 2.0f, borderWidth / 2.0f, w - borderWidth / 2.0f, h - borderWidth / 2.0f);
        }
    }

    public void setBorderColor(int color) {
        this.borderColor = color;
        borderPaint.setColor(color);
        // invalidate queues a redraw, so the next dispatchDraw uses the new colour.
        invalidate();
    }

    public void setMaskColor(int color) {
        this.maskColor = color;
        maskPaint.setColor(color);
        invalidate();
    }
}
