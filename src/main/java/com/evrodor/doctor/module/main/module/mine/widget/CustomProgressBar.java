/*
 * Draws a horizontal bar as a child fill view whose width is a fraction of this view's measured
 * width, with that fraction kept in progress between 0 and 1. Progress is changed either through a
 * 250 ms ValueAnimator, whose update callback recomputes the fill width on each frame, or all at
 * once. onSizeChanged reapplies the same fraction whenever the bar is resized. The fill and track
 * drawables come from the first two styleable attributes.
 */
package com.evrodor.doctor.module.main.module.mine.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import res.StyleableResources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
public class CustomProgressBar extends FrameLayout implements ValueAnimator.AnimatorUpdateListener {

    public final View fillView;
    public final FrameLayout.LayoutParams fillLayoutParams;
    public final ValueAnimator progressAnimator;

    public CustomProgressBar(@NonNull Context context) {
        this(context, null);
    }

    public CustomProgressBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomProgressBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, StyleableResources.Styleable.CustomProgressBar);
        // Index 0 is the fill drawable and index 1 is the track background; when an attribute is
        // missing, the view keeps its default.
        Drawable fillDrawable = typedArray.getDrawable(0);
        Drawable backgroundDrawable = typedArray.getDrawable(1);
        typedArray.recycle();
        progressAnimator = new ValueAnimator();
        progressAnimator.setFloatValues(1);
        progressAnimator.setDuration(250);
        progressAnimator.addUpdateListener(this);
        fillView = new View(context);
        // The fill starts 0 px wide and as tall as the bar.
        fillLayoutParams = new FrameLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
        addView(fillView, fillLayoutParams);

        if (fillDrawable != null) {
            fillView.setBackground(fillDrawable);
        }
        if (backgroundDrawable != null) {
            setBackground(backgroundDrawable);
        }
    }

    /**
     * Starts at 0; it holds the fraction last applied to the fill width, or the latest animated
     * value while an animation runs.
     */
    public float progress;

    public void setProgress(float value) {
        updateProgress(value, true);
    }

    public void updateProgress(float value, boolean animated) {
        // Negative values and values equal to the current progress are ignored; values above 1 are
        // clamped, so 1.5 becomes 1.
        if (value < 0 || progress == value) {
            return;
        }
        final float toProgress = Math.min(value, 1);
        // Cancelling leaves progress at the last animated frame's value, so a new change continues
        // from where the fill visibly is.
        if (progressAnimator.isRunning()) {
            progressAnimator.cancel();
        }
        if (animated) {
            progressAnimator.setFloatValues(progress, toProgress);
            progressAnimator.setFloatValues();
            progressAnimator.start();
        } else {
            progress = toProgress;
            // Before the first measure the width is 0, so the fill is 0 wide until onSizeChanged
            // sets it; e.g. 300px at 0.5 gives 150px.
            fillLayoutParams.width = (int) (getMeasuredWidth() * progress);
            fillView.setLayoutParams(fillLayoutParams);
            fillView.requestLayout();
        }
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Each frame copies the animated value into progress and resizes the fill; e.g. a 400 px
        // bar at 0.25 gets a 100 px fill.
        progress = (float) animation.getAnimatedValue();
        fillLayoutParams.width = (int) (getMeasuredWidth() * progress);
        fillView.setLayoutParams(fillLayoutParams);
        fillView.requestLayout();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The fraction is applied to the new width w, so the fill keeps its proportion when the
        // bar is resized.
        fillLayoutParams.width = (int) (w * progress);
        fillView.setLayoutParams(fillLayoutParams);
    }
}
