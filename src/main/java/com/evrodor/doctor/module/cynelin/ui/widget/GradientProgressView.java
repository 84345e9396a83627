/*
 * Draws a horizontal progress bar: a rounded track in the secondary color, overlaid by a rounded
 * bar whose width is the progress fraction of the view width, painted with a linear gradient over
 * the stroke colors. onMeasure records the size, derives the corner radius and sets shaderDirty,
 * which the color setters also set; onDraw rebuilds the gradient only while that flag is set. A
 * progress change either jumps at once or runs through one reusable ValueAnimator whose updates
 * write progress and redraw.
 */
package com.evrodor.doctor.module.cynelin.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import res.StyleableResources;

import androidx.annotation.Nullable;
public class GradientProgressView extends View {

    public final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint secondaryPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF progressRect = new RectF();
    public final RectF bounds = new RectF();
    /**
     * One animator is reused for every animated change, and the listener added in the constructor
     * copies each animated value into progress.
     */
    public final ValueAnimator animator = new ValueAnimator();
    public float progress;
    public int[] strokeColors;
    public int strokeSecondaryColor;
    public int radius;
    /**
     * When set, the next onDraw builds a new gradient for the current size and colors.
     */
    public boolean shaderDirty;


    public GradientProgressView(Context context) {
        this(context, null);
    }

    public GradientProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public GradientProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableResources.Styleable.GradientProgressView,
                defStyleAttr, 0);
        // Colors are read by index from the styleable array and default to 0 (transparent) when
        // the attribute is absent; index 2 becomes the gradient start and index 0 its end.
        final int startColor = typedArray.getColor(2, 0);
        final int endColor = typedArray.getColor(0, 0);
        final int secondaryColor = typedArray.getColor(1, 0);
        strokeColors = new int[]{startColor, endColor};
        strokeSecondaryColor = secondaryColor;
        typedArray.recycle();

        animator.addUpdateListener(this::updateProgress);
    }

    private void updateProgress(ValueAnimator animator) {
        progress = (Float) animator.getAnimatedValue();
        invalidate();
    }

    public void setProgress(float progress) {
        setProgressAnimated(progress, false);
    }

    /**
     * Only values above 1 are clamped, and an unchanged value does nothing. Both branches cancel a
     * running animation first so it cannot keep overwriting progress; the animated branch starts
     * from the current, possibly mid-animation, value.
     */
    public void setProgressAnimated(float progress, boolean animate) {
        if (progress > 1) {
            progress = 1;
        }
        if (this.progress != progress) {
            if (animate) {
                animator.cancel();
                animator.setFloatValues(this.progress, progress);
                animator.start();
            } else {
                animator.cancel();
                this.progress = progress;
                invalidate();
            }
        }
    }

    public void setStrokeColor(int color) {
        strokeColors = new int[]{color, color};
        shaderDirty = true;
        invalidate();
    }

    /**
     * The next gradient uses this array directly; LinearGradient needs at least two colors.
     */
    public void setStrokeColors(int[] colors) {
        this.strokeColors = colors;
        shaderDirty = true;
        invalidate();
    }

    public void setStrokeSecondaryColor(int strokeSecondaryColor) {
        this.strokeSecondaryColor = strokeSecondaryColor;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        secondaryPaint.setColor(strokeSecondaryColor);
        canvas.drawRoundRect(bounds, radius, radius, secondaryPaint);

        final int width = getMeasuredWidth();
        final int height = getMeasuredHeight();

        if (shaderDirty) {
            shaderDirty = false;
            // The gradient spans the whole view diagonally, not just the filled part, so at low
            // progress only its start shows.
            Shader shader = new LinearGradient(0, 0, width, height, strokeColors, null, Shader.TileMode.CLAMP);
            progressPaint.setShader(shader);
        }

        // Example: width 200 and progress 0.03 give 6, which the check below raises to 20 when the
        // height is 20 and the radius 10; progress 0 stays 0.
        float progressWidth = width * progress;
        // keep a visible progress at least as wide as the rounded ends
        if (progressWidth > 0 && progressWidth < radius * 2.0F) {
            progressWidth = radius * 2.0F;
        }
        progressRect.set(0, 0, progressWidth, height);

        canvas.drawRoundRect(progressRect, radius, radius, progressPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int width = getMeasuredWidth();
        final int height = getMeasuredHeight();
        shaderDirty = true;
        // Half the height, so both ends of the track and the bar are semicircles.
        radius = height >> 1;
        bounds.set(0, 0, width, height);
    }
}
