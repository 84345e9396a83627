/*
 * Draws a toggle switch on a canvas: a rounded track filled by state, plus a white thumb circle.
 * The checked flag chooses which track layers onDraw paints. thumbX and the two alpha fields set
 * where the thumb sits and how opaque the layers are. applyCurrentState sets these values at once,
 * while the three ValueAnimators move them over 500 ms and redraw on each frame. A touch release
 * flips checked and notifies the listener. setSwitchButtonState changes the state without
 * notifying anyone, and waits to animate until the view has a size.
 */
package com.rey.material.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import com.evrodor.doctor.R;

public class SwitchButton extends View {
    /**
     * Switches the drawing between the selected layer and the unselected layers, and picks the
     * thumb's end position.
     */
    public boolean checked = false;
    /**
     * The thumb centre's x coordinate, ranging from half the height (off) to width minus half the
     * height (on).
     */
    public float thumbX;

    public int selectedColor = 0xFF46BB8E;
    public int unselectedColor = 0xFFD7D7D7;
    /**
     * Layer opacity in the range 0 to 255, set by applyCurrentState or driven by the alpha
     * animators.
     */
    public int selectedAlpha;
    public int unselectedAlpha;

    public int viewWidth;
    public int viewHeight;

    public interface OnSwitchClickListener {
        void onSwitchStateChanged();
    }

    public OnSwitchClickListener switchClickListener;

    /**
     * Toggle animation posted while the view has no size yet. It is kept so a newer state change
     * can remove it before it runs.
     */
    public @Nullable Runnable pendingUpdate;

    /**
     * Each animator is kept so that starting a new one cancels the running one for the same value.
     */
    private @Nullable ValueAnimator thumbAnimator;
    private @Nullable ValueAnimator selectedAlphaAnimator;
    private @Nullable ValueAnimator unselectedAlphaAnimator;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayerType(LAYER_TYPE_SOFTWARE, null);

        // The sizes are still 0 at this point, so the thumb starts at x = 0; onMeasure calls this
        // again with real sizes.
        applyCurrentState();

        readStyledAttributes(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec,int heightMeasureSpec) {
        viewWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // A wrap-content height follows the width. For example, a width of 200 gives a height of
        // 130.
        if (heightMode == MeasureSpec.AT_MOST) {
            viewHeight = (int) (viewWidth * 0.65f);
        } else {
            viewHeight = View.MeasureSpec.getSize(heightMeasureSpec);
        }

        setMeasuredDimension(viewWidth, viewHeight);

        // Each measure pass snaps the thumb and alphas to the current state, which replaces any
        // in-progress animated values.
        applyCurrentState();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Only one layer set is drawn per state. During a toggle, the layer of the new state fades
        // in while the other layer is not drawn.
        if (checked) {
            drawSelectedBackground(canvas);
        } else {
            drawUnselectedBackground(canvas);
            drawUnselectedInnerTrack(canvas);
        }

        drawThumb(canvas);
    }

    public final void drawSelectedBackground(Canvas canvas) {
        Paint bgPaint = new Paint();
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setColor(selectedColor);
        bgPaint.setAntiAlias(true);
        bgPaint.setAlpha(selectedAlpha);

        RectF bgRect = new RectF(0, 0, viewWidth, viewHeight);
        float rx = viewHeight * 0.5f;
        float ry = viewHeight * 0.5f;

        canvas.drawRoundRect(bgRect, rx, ry, bgPaint);
    }

    public final void drawUnselectedBackground(Canvas canvas) {
        Paint bgPaint = new Paint();
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setColor(unselectedColor);
        bgPaint.setAntiAlias(true);

        bgPaint.setAlpha(unselectedAlpha);

        RectF bgRect = new RectF(0,0,viewWidth,viewHeight);
        float rx = viewHeight * 0.5f;
        float ry = viewHeight * 0.5f;

        canvas.drawRoundRect(bgRect,rx,ry,bgPaint);
    }

    public final void drawUnselectedInnerTrack(Canvas canvas) {
        Paint trackPaint = new Paint();
        trackPaint.setStyle(Paint.Style.FILL);
        // The inner track uses this fixed grey, not unselectedColor, so only the outer layer
        // follows the setter.
        trackPaint.setColor(0xFFD7D7D7);
        trackPaint.setAntiAlias(true);

        trackPaint.setAlpha(unselectedAlpha);

        // For a height of 130, the track spans y 6.5 to 123.5, and its corner radius is 0.475 ×
        // 130 ≈ 61.75.
        float trackMargin = viewHeight*0.05f;
        float trackBottom = viewHeight * 0.95f;
        RectF trackRect = new RectF(
                trackMargin,
                trackMargin,
                viewWidth - trackMargin,
                trackBottom
        );
        float rx = trackBottom * 0.5f;
        float ry = trackBottom * 0.5f;

        canvas.drawRoundRect(trackRect,rx,ry,trackPaint);
    }

    public final void drawThumb(Canvas canvas) {
        // The circle is centred vertically with a radius of 0.45 × height. For example, a height
        // of 130 gives a radius of 58.5 centred at y = 65.
        int thumbRadius = viewHeight;
        float thumbY = thumbRadius * 0.5f;

        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);

        canvas.drawCircle(thumbX, thumbY, thumbRadius*0.45f, paint);
    }

    public boolean getSwitchButtonState() {
        return checked;
    }

    public final void readStyledAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SwitchButton);
        selectedColor = ta.getColor(R.styleable.SwitchButton_selectedBackgroundColor, selectedColor);
        unselectedColor = ta.getColor(R.styleable.SwitchButton_unselectedBackgroundColor, unselectedColor);
        ta.recycle();
    }

    public void applyCurrentState() {
        if(checked) {
            // For example, a 200x130 view puts the thumb at x = 135 when checked and x = 65 when
            // unchecked.
            thumbX = viewWidth - (viewHeight * 0.5F);
            selectedAlpha = 255;
            unselectedAlpha = 0;
        } else {
            thumbX = viewHeight * 0.5F;
            selectedAlpha = 0;
            unselectedAlpha = 255;
        }
    }

    /**
     * The animation starts from the given from value, not from the current unselectedAlpha.
     */
    public final void animateUnselectedAlpha(int from, int to) {
        if (unselectedAlphaAnimator != null) {
            unselectedAlphaAnimator.cancel();
        }
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        unselectedAlphaAnimator = animator;
        animator.setDuration(500);
        animator.setTarget(unselectedAlpha);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                unselectedAlpha = (int)animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    public final void animateSelectedAlpha(int from, int to) {
        if (selectedAlphaAnimator != null) {
            selectedAlphaAnimator.cancel();
        }
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        selectedAlphaAnimator = animator;
        animator.setDuration(500);
        animator.setTarget(selectedAlpha);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                selectedAlpha = (int)animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    public final void animateThumbX(float from, float to) {
        if (thumbAnimator != null) {
            thumbAnimator.cancel();
        }
        ValueAnimator animator = ValueAnimator.ofFloat(from, to);
        thumbAnimator = animator;
        animator.setDuration(500);
        animator.setTarget(thumbX);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                thumbX = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Move events are refused and down events are accepted without animating. Cancel goes
        // straight to the base class. Up flips the state and falls through to the animation block.
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                return false;
            case MotionEvent.ACTION_CANCEL:
                return super.onTouchEvent(event);
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_UP:
                // The state flips before the listener runs, so getSwitchButtonState inside the
                // callback already returns the new value.
                checked = !checked;
                invalidate();
                if (switchClickListener != null) {
                    switchClickListener.onSwitchStateChanged();
                }
                break;
        }

        // Any action not returned above, including UP, restarts the 500 ms animation
        // toward the current state.
        if (checked) {
            animateThumbX(viewHeight * 0.5f, viewWidth - viewHeight * 0.5f);
            animateUnselectedAlpha(255, 0);
            animateSelectedAlpha(0, 255);
        } else {
            animateThumbX(viewWidth - viewHeight * 0.5f, viewHeight * 0.5f);
            animateUnselectedAlpha(0, 255);
            animateSelectedAlpha(255, 0);
        }

        return super.onTouchEvent(event);
    }

    public void setSelectedBackgroundColor(int color) {
        selectedColor = color;
        invalidate();
    }

    public void setSwitchButtonState(boolean state) {
        if (state == checked) {
            return;
        }
        // Only the most recent deferred toggle is kept; an earlier posted one is removed first.
        if (pendingUpdate != null){
            removeCallbacks(pendingUpdate);
            pendingUpdate = null;
        }

        checked = state;
        // With a zero width or height the animation endpoints would all be 0, so the animation is
        // posted to run after the view is laid out.
        if (viewWidth > 0 && viewHeight > 0) {
            animateToggle();
        } else {
            pendingUpdate = this::animateToggle;
            post(pendingUpdate);
        }
    }

    /**
     * The endpoints are computed from the sizes when this runs. It also clears pendingUpdate, so a
     * later state change does not remove an already finished callback.
     */
    public final void animateToggle() {
        if (checked) {
            animateThumbX(viewHeight * 0.5f, viewWidth - viewHeight * 0.5f);
            animateUnselectedAlpha(255, 0);
            animateSelectedAlpha(0, 255);
        } else {
            animateThumbX(viewWidth - viewHeight * 0.5f, viewHeight * 0.5f);
            animateUnselectedAlpha(0, 255);
            animateSelectedAlpha(255, 0);
        }

        pendingUpdate = null;
    }

    public void setSwitchClickListen(OnSwitchClickListener listen) {
        switchClickListener = listen;
    }

    public void setUnselectedBackgroundColor(int color) {
        unselectedColor = color;
        invalidate();
    }
}
