/*
 * Draws a row of maxStep numbered circles joined by dashed lines, with optional multi-line labels
 * below. currentStep counts from 1: earlier steps are filled solid, the step at currentStep gets a
 * gradient circle over a faint gradient halo, and later steps take the background color, so
 * currentStep 0 leaves every step pending. Setters update a field or paint and invalidate, and
 * onDraw recomputes every position from padding, width and radius on each pass.
 */
package com.evrodor.doctor.module.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.evrodor.doctor.R;

import androidx.annotation.Nullable;
import java.util.ArrayList;
import java.util.List;

import app.text2.ColorAlphaUtil;

/**
 * 标识步骤View
 */

public class StepView extends View {

    public StepView(Context context) {
        super(context);
        initPaints();
    }

    public StepView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public StepView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    public Paint circlePaint;
    public Paint stepTextPaint;
    public Paint labelPaint;
    public Rect textBounds;
    public int maxStep = 3;
    public int currentStep;
    public int stepRadius = 50;

    public LinearGradient glowGradient;
    public LinearGradient activeGradient;

    public int progressBarHeight = 10;
    public List<String> stepLabels = new ArrayList<>();
    public int labelTextSize = 30;
    public int labelMarginTop = 100;
    /**
     * Field initializers run after the super constructor and before initPaints, so these colors
     * and labelTextSize are ready when the paints are set up.
     */
    public final int themeColor = getResources().getColor(R.color.theme_color);
    public final int secondaryColor = getResources().getColor(R.color.theme_secondary_color);
    public final DashPathEffect dashEffect = new DashPathEffect(new float[]{10, 5}, 0);
    public final void initPaints() {
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setColor(0xFFDDE2E7);


        stepTextPaint = new Paint();
        stepTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
        stepTextPaint.setAntiAlias(true);
        stepTextPaint.setTextAlign(Paint.Align.CENTER);
        textBounds = new Rect();
        labelPaint = new Paint();
        labelPaint.setAntiAlias(true);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setTextSize(labelTextSize);
        labelPaint.setColor(0xFF565656);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int paddingTop = getPaddingTop();
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int width = getMeasuredWidth() - paddingLeft - paddingRight;
        int diameter = stepRadius * 2;
        // Gap between neighbouring circles. For a content width of 700, maxStep 3 and radius 50 it
        // is (700 - 3 * 100) / 2 = 200, so centers sit 300 apart, starting at paddingLeft + 50.
        int itemSplitDistance = (width - maxStep * diameter) / (maxStep - 1);
        // 第一个节点圆心
        float hCenterStart = paddingLeft + stepRadius;
        float vCenter = paddingTop + stepRadius;
        // The dashed connector is drawn at this y, half a progressBarHeight above the circle
        // centers.
        int vCenterProgress = paddingTop + stepRadius - progressBarHeight / 2;
        // Halo radius for the current step, 22% larger than a step circle.
        float glowRadius = stepRadius * 1.22f;

        // Both gradients are built on the first draw and then reused, so they keep the radius in
        // effect at that time.
        if (glowGradient == null) {
            glowGradient = new LinearGradient(0, 0, glowRadius, 0,
                    new int[]{ColorAlphaUtil.withAlpha(themeColor, .2f), ColorAlphaUtil.withAlpha(secondaryColor, .2f)}, null, Shader.TileMode.CLAMP);
        }
        if (activeGradient == null) {
            activeGradient = new LinearGradient(0, 0, stepRadius, 0, new int[]{themeColor, secondaryColor},
                    null, Shader.TileMode.CLAMP);
        }
        for (int i = 0; i < maxStep; i++) {
            float nextPointStart = hCenterStart + diameter + itemSplitDistance;
            if (i < maxStep - 1) {
                circlePaint.setShader(null);
                circlePaint.setColor(getResources().getColor(R.color.app_bg));
                circlePaint.setStrokeWidth(5);
                circlePaint.setStyle(Paint.Style.STROKE);
                circlePaint.setPathEffect(dashEffect);
                // The connector stops 1.15 halo radii short of each center; with radius 50 that
                // leaves about 70 pixels on each side.
                canvas.drawLine(hCenterStart + glowRadius * 1.15f, vCenterProgress,
                        nextPointStart - glowRadius * 1.15f, vCenterProgress, circlePaint);
            }
            // circlePaint is shared by the connector and every circle, so each branch below resets
            // the shader and color it needs.
            circlePaint.setStyle(Paint.Style.FILL);
            // 相对于ProgressBar，从0开始的index，
            int resultIndex = currentStep - 1;
            // 已经通过的节点，使用进度条绘制颜色
            if (i < currentStep - 1) {
                circlePaint.setShader(null);
                circlePaint.setColor(0xFF55BEFF);
                canvas.drawCircle(hCenterStart, vCenter, stepRadius, circlePaint);
            } else if (i == resultIndex) {    // 当前选中节点
                // The gradients run from local x 0, so the canvas is moved to the halo's left edge
                // to anchor them there. Both circles still end up centered on hCenterStart,
                // vCenter.
                canvas.save();
                circlePaint.setShader(glowGradient);
                canvas.translate(hCenterStart - glowRadius, vCenter - glowRadius);
                canvas.drawCircle(glowRadius, glowRadius, glowRadius, circlePaint);
                canvas.restore();
                canvas.save();
                canvas.translate(hCenterStart - stepRadius - (glowRadius - stepRadius), vCenter - stepRadius);
                circlePaint.setShader(activeGradient);
                canvas.drawCircle(glowRadius, stepRadius, stepRadius, circlePaint);
                canvas.restore();
            } else {    // 尚未通过的节点，使用背景色绘制填充
                circlePaint.setShader(null);
                circlePaint.setColor(getResources().getColor(R.color.app_bg));
                canvas.drawCircle(hCenterStart, vCenter, stepRadius, circlePaint);
            }
            hCenterStart = nextPointStart;
        }

        // This baseline centers the digits on the circle, half the textBounds height below the
        // center. textBounds is only filled by setStepTextSize, so before that call the baseline
        // sits on the center line.
        float endY = vCenter + (textBounds.height() >> 1);
        float startX = paddingLeft + stepRadius;
        // Labels start one diameter plus labelMarginTop below the circle centers.
        float startY = vCenter + stepRadius * 2 + labelMarginTop;
        for (int i = 0; i < maxStep; i++) {
            // Completed and current steps get white digits; pending steps get the description
            // color.
            if (i <= currentStep - 1) {
                stepTextPaint.setColor(0xFFFFFFFF);
            } else {
                stepTextPaint.setColor(getResources().getColor(R.color.theme_text_descr_color));
            }
            canvas.drawText(String.valueOf(i + 1), startX, endY, stepTextPaint);
            if (stepLabels != null && i < stepLabels.size()) {
                String label = stepLabels.get(i);
                // Each newline-separated part of a label is drawn on its own row, spaced by the
                // label font spacing.
                String labels[] = label.split("\n");
                if (i == currentStep - 1) {
                    labelPaint.setColor(getResources().getColor(R.color.theme_text_color));
                } else {
                    labelPaint.setColor(getResources().getColor(R.color.gray_6E737D));
                }
                for (int j = 0; j < labels.length; j++) {
                    canvas.drawText(labels[j], startX, startY + j * labelPaint.getFontSpacing(), labelPaint);
                }
            }
            startX += itemSplitDistance + diameter;
        }
    }

    /**
     * Redraws only when the value actually changes.
     */
    public void setCurrentStep(int currentStep) {
        if (this.currentStep != currentStep) {
            this.currentStep = currentStep;
            invalidate();
        }
    }

    public void setStepLabelArray(List<String> stepLabelArray) {
        this.stepLabels = stepLabelArray;
        invalidate();
    }

    public void setStepRadius(int stepRadius) {
        this.stepRadius = stepRadius;
        invalidate();
    }

    /**
     * Applies the size to labelPaint only; the labelTextSize field is just the starting value used
     * by initPaints.
     */
    public void setLabelTextSize(int labelTextSize) {
        labelPaint.setTextSize(labelTextSize);
        invalidate();
    }

    public void setStepTextSize(int stepTextSize) {
        stepTextPaint.setTextSize(stepTextSize);
        // Measures the first character of "88", a single digit, to get the height used to center
        // the step numbers.
        stepTextPaint.getTextBounds("88", 0, 1, textBounds);
        invalidate();
    }

    public void setMaxStep(int maxStep) {
        this.maxStep = maxStep;
        invalidate();
    }

    public void setLabelMarginTop(int labelMarginTop) {
        this.labelMarginTop = labelMarginTop;
        invalidate();
    }

    public void setProgressBarHeight(int progressBarHeight) {
        this.progressBarHeight = progressBarHeight;
        invalidate();
    }
}
