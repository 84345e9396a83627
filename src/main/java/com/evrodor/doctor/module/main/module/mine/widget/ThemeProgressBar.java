/*
 * Draws a horizontal progress bar: a track background with a child slider view whose pixel width
 * is the bar's measured width times the current progress. A caller passes a value to
 * updateProgress, or to setProgress, which always animates. With animation, the ValueAnimator runs
 * for 250 ms and onAnimationUpdate resizes the slider on each frame. Without it, the width is set
 * at once. The listener and the direct path both write currentProgress, so the field always holds
 * the last fraction that was drawn.
 */
package com.evrodor.doctor.module.main.module.mine.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.evrodor.doctor.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
public class ThemeProgressBar extends FrameLayout implements ValueAnimator.AnimatorUpdateListener {

    public final View sliderView;
    /**
     * Created once and reused for every animated change, with this view registered as its only
     * update listener.
     */
    public final ValueAnimator animator = new ValueAnimator();

    /**
     * The fraction of the width shown, from 0 to 1; it starts at 0, so the slider starts with zero
     * width.
     */
    public float currentProgress;
    public final LayoutParams sliderParams;


    public ThemeProgressBar(@NonNull Context context) {
        this(context, null);
    }

    public ThemeProgressBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ThemeProgressBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        animator.setFloatValues(1.0f);
        animator.setDuration(250);
        animator.addUpdateListener(this);

        sliderView = new View(context);

        sliderParams = new LayoutParams(0, LayoutParams.MATCH_PARENT);

        addView(sliderView, sliderParams);

        sliderView.setBackgroundResource(R.drawable.theme_progress_slider);

        setBackgroundResource(R.drawable.theme_progress_track);
    }


    public void updateProgress(float progress, boolean anim) {
        // Negative values and repeats of the current value are ignored; values above 1 are clamped
        // to 1 just below.
        if (progress < 0f || currentProgress == progress) {
            return;
        }
        progress = Math.min(progress, 1f);
        // A running animation is cancelled first, so a new target replaces it and the two never
        // write the width together.
        if (animator.isRunning()) {
            animator.cancel();
        }
        if (anim) {
            animator.setFloatValues(currentProgress, progress);
            animator.setFloatValues();
            animator.start();
        } else {
            currentProgress = progress;
            // For example, a measured width of 400 px and progress 0.25 gives a slider 100 px
            // wide; before the bar has been measured the width works out to 0.
            sliderParams.width = (int) (getMeasuredWidth() * progress);
            sliderView.setLayoutParams(sliderParams);
            sliderView.requestLayout();
        }
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animated value is stored before the width is computed, so a later updateProgress
        // compares against the frame last shown.
        currentProgress = (float) animation.getAnimatedValue();
        sliderParams.width = (int) (getMeasuredWidth() * currentProgress);
        sliderView.setLayoutParams(sliderParams);
        sliderView.requestLayout();
    }

    public void setProgress(float progress) {
        updateProgress(progress, true);
    }
}
