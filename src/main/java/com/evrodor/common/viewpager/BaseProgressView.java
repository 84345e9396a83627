/*
 * Abstract base for a progress bar view that subclasses draw. The constructor reads the foreground
 * and background colors from XML attributes and builds one anti-aliased Paint and a RectF.
 * onMeasure resets that RectF to the content area inside the padding, and onDraw calls
 * drawBackground and then drawForeground. The base draw methods only set the paint color, so an
 * override calls super and then paints into rect, scaled by currentPercentage.
 */
package com.evrodor.common.viewpager;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.evrodor.doctor.R;

import res.StyleableResources;

import androidx.annotation.Nullable;
/**
 * 进度条View的基类
 */

public abstract class BaseProgressView extends View {

    /**
     * Progress as a fraction; setCurrentPercentage keeps it in 0..1, and it starts at 0.
     */
    public float currentPercentage = 0f;

    /**
     * Without attrs the constructor never assigns either color, so both stay 0, which is a fully
     * transparent ARGB value.
     */
    public int foregroudColor;
    public int backgroundColor;

    public Paint paint;
    public RectF rect;

    public BaseProgressView(Context context) {
        this(context, null);
    }

    public BaseProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableResources.Styleable.BaseProgressView, 0, 0);
            // Falls back to the theme color resource; the background falls back to a fixed ARGB
            // constant.
            foregroudColor = typedArray.getColor(0, getResources().getColor(R.color.theme_color));
            backgroundColor = typedArray.getColor(2, 0xFFE1F4EB);
            typedArray.recycle();
        }

        // Must run here because onMeasure and onDraw dereference paint and rect.
        initPaint();
    }

    public void drawForeground(Canvas canvas) {
        paint.setColor(foregroudColor);
    }

    public void drawBackground(Canvas canvas) {
        paint.setColor(backgroundColor);
    }

    public void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        rect = new RectF();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Background goes first so the foreground is painted over it.
        drawBackground(canvas);
        drawForeground(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Takes the size carried by each spec whatever its mode, so this view always claims
        // exactly what the parent offered.
        setMeasuredDimension(width, height);
        // Content area inside the padding, e.g. 200x20 with padding 4 on every side gives (4, 4,
        // 196, 16).
        rect.set(getPaddingLeft(), getPaddingTop(), width - getPaddingRight(), height - getPaddingBottom());
    }

    /**
     * Clamps, so -0.5 becomes 0 and 1.3 becomes 1, then invalidate schedules a redraw with the new
     * value.
     */
    public void setCurrentPercentage(float percentage) {
        if (percentage < 0)
            percentage = 0f;
        else if (percentage > 1)
            percentage = 1f;
        currentPercentage = percentage;
        invalidate();
    }

}
