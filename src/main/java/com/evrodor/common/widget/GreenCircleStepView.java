/*
 * Draws a horizontal step indicator: maxStep numbered circles joined by connector lines. Steps up
 * to currentStep are filled with the theme color and show a white number, while later steps are
 * white with a grey number. Connectors between completed steps are solid and the others dashed.
 * Every constructor switches the view to a software layer and then builds all paints and sizes in
 * initialize. The setters only change the two counters and redraw, and onDraw records the current
 * step's left edge for getCurrentStepXOffset.
 */
package com.evrodor.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.evrodor.doctor.R;

import androidx.annotation.Nullable;
public class GreenCircleStepView extends View {

    public Paint circlePaint;
    public Paint textPaint;
    public Paint activeLinePaint;
    public Paint dashedLinePaint;
    public float circleRadius;
    public float textSize;
    public float lineMargin;
    public float lineLength;
    public float lineStrokeWidth;
    /**
     * Left x of the current step's circle; it is written only by onDraw, so it stays 0 until the
     * first draw and reflects the last draw rather than the latest setter call.
     */
    public float currentStepXOffset;
    public float dashLength;
    public float dashGap;
    public int currentStep = 1;
    public int maxStep = 3;
    public int inactiveColor;

    public GreenCircleStepView(Context context) {
        super(context);
        useSoftwareLayer();
        initialize();
    }

    public GreenCircleStepView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        useSoftwareLayer();
        initialize();
    }

    public GreenCircleStepView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        useSoftwareLayer();
        initialize();
    }

    public final void initialize() {
        currentStep = 1;
        maxStep = 3;
        circleRadius = getContext().getResources().getDimension(R.dimen.dp_33);
        textSize = getContext().getResources().getDimension(R.dimen.dp_30);
        // 绘制圆形的Paint
        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setStyle(Paint.Style.FILL);
        // 绘制文字的Paint
        textPaint = new Paint();
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(textSize);
        textPaint.setStrokeWidth(getContext().getResources().getDimension(R.dimen.dp_4));
        textPaint.setAntiAlias(true);
        // 绘制线条的Paint
        lineMargin = getContext().getResources().getDimension(R.dimen.dp_25);
        lineLength = getContext().getResources().getDimension(R.dimen.dp_95);
        lineStrokeWidth = getContext().getResources().getDimension(R.dimen.dp_2);
        dashedLinePaint = new Paint();
        dashLength = getContext().getResources().getDimension(R.dimen.dp_5);
        dashGap = getContext().getResources().getDimension(R.dimen.dp_3);
        dashedLinePaint.setStyle(Paint.Style.STROKE);
        // Dashes of dashLength separated by gaps of dashGap, starting at phase 0.
        dashedLinePaint.setPathEffect(new DashPathEffect(new float[]{dashLength, dashGap}, 0));
        inactiveColor = Color.parseColor("#7A97969B");
        dashedLinePaint.setColor(inactiveColor);
        dashedLinePaint.setStrokeWidth(lineStrokeWidth);
        activeLinePaint = new Paint();
        activeLinePaint.setColor(getResources().getColor(R.color.theme_color_alpha_50));
        activeLinePaint.setAntiAlias(true);
        activeLinePaint.setStyle(Paint.Style.FILL);
        activeLinePaint.setStrokeWidth(lineStrokeWidth);
    }

    public final void useSoftwareLayer() {
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    public float getCurrentStepXOffset() {
        return currentStepXOffset;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // offsetX is the left edge of the circle being drawn; it moves by one radius to the
        // circle's center before drawing.
        float offsetX = 0;
        float offsetY = circleRadius;
        int innerColor;
        int borderColor;
        int index = 1;

        while (index <= maxStep) {
            if (index <= currentStep) {
                innerColor = getResources().getColor(R.color.theme_color);
                borderColor = Color.parseColor("#FFFFFF");
            } else {
                innerColor = Color.parseColor("#FFFFFF");
                borderColor = Color.parseColor("#97969B");
            }

            // Overwritten for every step up to currentStep, so the final value is the current
            // step's left edge.
            if (index <= currentStep) {
                currentStepXOffset = offsetX;
            }

            circlePaint.setColor(innerColor);
            offsetX += circleRadius;

            canvas.drawCircle(offsetX, offsetY, circleRadius, circlePaint);

            String text = String.valueOf(index);
            float textWidth = com.evrodor.common.util.TextMeasureUtils.getTextWidth(textPaint, text);
            textPaint.setColor(borderColor);
            Rect rect = new Rect();
            textPaint.getTextBounds(text, 0, text.length(), rect);
            // Centers the digit vertically: the bounds box center lies at baseline + bottom -
            // height/2, so the baseline is radius - bottom + height/2. The height/2 term uses
            // integer division.
            canvas.drawText(text, offsetX - textWidth / 2, circleRadius - rect.bottom + rect.height() / 2, textPaint);

            if (index != maxStep) {
                float startX = offsetX + circleRadius + lineMargin;
                float endX = startX + lineLength;

                // The connector leaving the current step is dashed; only those between completed
                // steps are solid.
                if (index < currentStep) {
                    canvas.drawLine(startX, offsetY, endX, offsetY, activeLinePaint);
                } else {
                    canvas.drawLine(startX, offsetY, endX, offsetY, dashedLinePaint);
                }

                offsetX = endX + lineMargin;
            }

            ++index;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int intrinsicWidth;
        int intrinsicHeight;

        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);

        if (widthSpecMode != MeasureSpec.EXACTLY) {
            // Matches onDraw: two radii per circle plus margin, line and margin per gap. With
            // three steps that gives 6 radii, 2 lines and 4 margins; the intrinsic height is one
            // diameter.
            intrinsicWidth = (int) (circleRadius * 2 * maxStep + (lineLength + lineMargin * 2) * (maxStep - 1));
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(intrinsicWidth, widthSpecMode);
        }

        if (heightSpecMode != MeasureSpec.EXACTLY) {
            intrinsicHeight = (int) (circleRadius * 2);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(intrinsicHeight, heightSpecMode);
        }

        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    }

    public void setCurrentStep(int currentStep) {
        // Values outside 1..maxStep are ignored and cause no redraw.
        if (currentStep >= 1 && currentStep <= maxStep) {
            this.currentStep = currentStep;
            invalidate();
        }
    }

    public void setMaxStep(int maxStep) {
        // Resets the current step to 1; a maxStep below 1 draws nothing because the loop never
        // runs.
        this.maxStep = maxStep;
        this.currentStep = 1;
        invalidate();
    }
}
