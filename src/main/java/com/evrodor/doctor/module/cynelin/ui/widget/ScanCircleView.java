/*
 * Draws a ring with a number in its centre, a rotating arc while scanning, and optional grade text
 * below the number. setValue and showGradeText store what to draw and invalidate. startScanning
 * and finishScanning set the scanning flag and start or cancel an endlessly repeating animator,
 * whose updates move scanAngle and redraw. onDraw reads all of this state on each frame and sizes
 * the text from the view's height.
 */
package com.evrodor.doctor.module.cynelin.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

import com.evrodor.common.util.ResUtils;
import com.evrodor.doctor.R;

import app.media.NumberFormatter;

/**
 * 收取页的能力值圆：中间显示能力值，收取中有一段扫描弧转动，收取结束后在数值下方显示等级文字。
 */
public class ScanCircleView extends View {

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint scanPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF circleRect = new RectF();
    /**
     * Runs from 0 to 360 degrees in 1500 ms, linear and repeating, which is 240 degrees per
     * second.
     */
    private final ValueAnimator scanAnimator = ValueAnimator.ofFloat(0f, 360f);

    private float scanAngle;
    private boolean scanning;
    private float value;
    private String gradeText;

    public ScanCircleView(Context context) {
        this(context, null);
    }

    public ScanCircleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScanCircleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The ring and the arc use the same stroke width, so the arc lies exactly on the ring.
        float stroke = ResUtils.getDimenPixelSize(R.dimen.dp_3);
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(stroke);
        circlePaint.setColor(Color.parseColor("#C8E6D9"));
        scanPaint.setStyle(Paint.Style.STROKE);
        scanPaint.setStrokeWidth(stroke);
        scanPaint.setStrokeCap(Paint.Cap.ROUND);
        scanPaint.setColor(Color.parseColor("#46BB8E"));
        textPaint.setColor(Color.parseColor("#46BB8E"));
        textPaint.setTextAlign(Paint.Align.CENTER);

        scanAnimator.setDuration(1500L);
        scanAnimator.setInterpolator(new LinearInterpolator());
        scanAnimator.setRepeatCount(ValueAnimator.INFINITE);
        scanAnimator.addUpdateListener(animation -> {
            scanAngle = (float) animation.getAnimatedValue();
            invalidate();
        });
    }

    /**
     * 能力值
     */
    public void setValue(float value) {
        this.value = value;
        invalidate();
    }

    public void startScanning() {
        scanning = true;
        // A second call while the animator runs leaves the arc where it is instead of restarting
        // it from 0.
        if (!scanAnimator.isRunning()) {
            scanAnimator.start();
        }
    }

    public void finishScanning() {
        scanning = false;
        // cancel stops the updates. invalidate redraws once more, and because scanning is now
        // false the arc is not drawn.
        scanAnimator.cancel();
        invalidate();
    }

    /**
     * 等级文字，如 "- 3级 -"
     */
    public void showGradeText(String text) {
        gradeText = text;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // dp_150 is the wanted size. resolveSize uses the parent's size under EXACTLY, the smaller
        // of the two under AT_MOST, and this size under UNSPECIFIED.
        int size = ResUtils.getDimenPixelSize(R.dimen.dp_150);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The animator repeats forever, so it is stopped here. scanning stays true, so the arc is
        // drawn frozen, and startScanning restarts it after reattaching.
        scanAnimator.cancel();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insetting by half the stroke keeps the whole stroke inside the view: with a 9 px stroke
        // on a 300 px view, the ring runs from 4.5 to 295.5.
        float half = circlePaint.getStrokeWidth() / 2;
        circleRect.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawOval(circleRect, circlePaint);
        if (scanning) {
            // Canvas angles start at three o'clock, so subtracting 90 puts angle 0 at twelve. The
            // arc sweeps 60 degrees clockwise from there.
            canvas.drawArc(circleRect, scanAngle - 90, 60, false, scanPaint);
        }
        // For a 300 px high view, the value is 60 px text with its baseline at 150, and the grade
        // is 30 px text with its baseline at 210.
        float centerY = getHeight() / 2f;
        textPaint.setTextSize(getHeight() / 5f);
        canvas.drawText(NumberFormatter.formatAdaptive(value), getWidth() / 2f, centerY, textPaint);
        // Null and empty grade text are both skipped, so clearing the grade means passing either.
        if (!TextUtils.isEmpty(gradeText)) {
            textPaint.setTextSize(getHeight() / 10f);
            canvas.drawText(gradeText, getWidth() / 2f, centerY + getHeight() / 5f, textPaint);
        }
    }
}
