/*
 * Draws a horizontal row of page-indicator marks. In dot mode every mark is a circle; when
 * longRect is set, the selected mark becomes a pill with circles around it. Sizes come from
 * dimension resources and can be changed through setters, which trigger a new measure, while the
 * color and selection setters only trigger a redraw. onMeasure sizes the view to fit exactly
 * indicatorNum marks plus indicatorRectWidth, and onDraw picks drawDots or drawLongRect. Both
 * share one Paint and reuse the rect field, so initPaint must run in every constructor before any
 * drawing.
 */
package com.evrodor.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.evrodor.doctor.R;

import androidx.annotation.RequiresApi;
public class ColorIndicator extends View {
    /**
     * Shared by every mark; its shader and color are reset before each draw call, so state from
     * the previous mark never carries over.
     */
    public final Paint paint = new Paint();
    /**
     * Field initializers run after the View super constructor, so getResources() is already usable
     * here.
     */
    public float indicatorSize = getResources().getDimension(R.dimen.indicator_size);
    public float indicatorPadding = getResources().getDimension(R.dimen.indicator_padding);
    public float indicatorRectWidth = getResources().getDimension(R.dimen.indicator_rect_width);

    public int indicatorNum;
    /**
     * Not range-checked; in dot mode an index outside 0..indicatorNum-1 leaves every mark drawn in
     * normalColor.
     */
    public int selectedIndex;

    public int normalColor = Color.parseColor("#4cd8d8d8");
    public int selectedColor = Color.parseColor("#d8d8d8");
    /**
     * Starts equal to selectedColor, which makes applyGradient paint the selected mark in a flat
     * color instead of a gradient.
     */
    public int endColor = selectedColor;

    public boolean longRect = false;

    public ColorIndicator(Context context) {
        super(context);
        initPaint();
    }

    public ColorIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public ColorIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    @RequiresApi(api = 21)
    public ColorIndicator(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initPaint();
    }

    public final void initPaint() {
        paint.setAntiAlias(true);
        rect = new RectF();
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
        invalidate();
    }

    public void setGradientColors(int startColor, int endColor) {
        selectedColor = startColor;
        this.endColor = endColor;
        invalidate();
    }

    /**
     * Fills with a horizontal linear gradient from selectedColor at (x0,y0) to endColor at
     * (x1,y1), clamped outside that span; when the two colors match, the shader is cleared so the
     * plain color is used.
     */
    public final void applyGradient(float x0, float y0, float x1, float y1) {
        if (selectedColor == endColor) {
            paint.setShader(null);
            paint.setColor(selectedColor);
        } else {
            paint.setShader(new LinearGradient(x0, y0, x1, y1, selectedColor, endColor, Shader.TileMode.CLAMP));
        }
    }

    public final void drawDots(Canvas canvas) {
        for (int i = 0; i < indicatorNum; i++) {
            // Marks sit on a pitch of indicatorSize + indicatorPadding; with size 6 and padding 4,
            // mark 2 is centered at 2*10 + 3 = 23.
            float cx = i * (indicatorSize + indicatorPadding) + indicatorSize / 2;
            // The integer shift halves the height, e.g. a 13 px canvas gives cy 6.
            int cy = canvas.getHeight() >> 1;
            float radius = indicatorSize / 2f;
            if (selectedIndex == i) {
                applyGradient(cx - radius, cy, cx + radius, cy);
            } else {
                paint.setShader(null);
                paint.setColor(normalColor);
            }
            canvas.drawCircle(cx, cy, radius, paint);
        }
    }

    public RectF rect;

    /**
     * The selected mark is stretched by indicatorRectWidth into a pill, and every mark after it is
     * pushed right by the same amount. With size 6, padding 4, rect width 10 and selectedIndex 1:
     * mark 0 is a circle at x 3, mark 1 spans 10..26, and mark 2 is a circle at 2*10 + 3 + 10 =
     * 33.
     */
    public final void drawLongRect(Canvas canvas) {
        for (int i = 0; i < indicatorNum; i++) {
            if (selectedIndex == i) {
                float left = i * (indicatorSize + indicatorPadding);
                float right = indicatorSize + i * (indicatorSize + indicatorPadding) + indicatorRectWidth;
                float top = 0;
                float bottom = canvas.getHeight();
                rect.set(left, top, right, bottom);

                applyGradient(left, 0, right, 0);
                // A corner radius of half the height rounds both ends fully, giving the pill
                // shape.
                canvas.drawRoundRect(rect, (bottom - top) / 2f, (bottom - top) / 2f, paint);
            } else {
                paint.setShader(null);
                paint.setColor(normalColor);
                if (i < selectedIndex) {
                    float cx = i * (indicatorSize + indicatorPadding) + indicatorSize / 2;
                    int cy = canvas.getHeight() >> 1;
                    float radius = indicatorSize / 2f;
                    canvas.drawCircle(cx, cy, radius, paint);
                } else {
                    float cx = i * (indicatorSize + indicatorPadding) + indicatorSize / 2 + indicatorRectWidth;
                    int cy = canvas.getHeight() >> 1;
                    float radius = indicatorSize / 2f;
                    canvas.drawCircle(cx, cy, radius, paint);
                }
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (longRect) {
            drawLongRect(canvas);
        } else {
            drawDots(canvas);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Width covers every mark, the gaps between them and one stretch of indicatorRectWidth,
        // e.g. 3 marks of 6 with padding 4 and rect width 10 give 18 + 8 + 10 = 36; the stretch is
        // counted in dot mode too. Height is one mark. Both are forced as EXACTLY regardless of
        // the parent's specs.
        int measureWidth = (int) Math.ceil(indicatorNum * indicatorSize + (indicatorNum - 1) * indicatorPadding + indicatorRectWidth);
        int measureHeight = (int) Math.ceil(indicatorSize);
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(measureWidth, MeasureSpec.EXACTLY);
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(measureHeight, MeasureSpec.EXACTLY);
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    }

    public void setIndicatorLongRect(boolean longRect) {
        this.longRect = longRect;
        invalidate();
    }

    public void setIndicatorNum(int indicatorNum) {
        this.indicatorNum = indicatorNum;
        requestLayout();
    }

    public void setIndicatorRectWidth(float indicatorRectWidth) {
        this.indicatorRectWidth = indicatorRectWidth;
        requestLayout();
    }

    public void setIndicatorPadding(float indicatorPadding) {
        this.indicatorPadding = indicatorPadding;
        requestLayout();
    }

    /**
     * Geometry setters call requestLayout because onMeasure derives the view size from these
     * values.
     */
    public void setIndicatorSize(float indicatorSize) {
        this.indicatorSize = indicatorSize;
        requestLayout();
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
        invalidate();
    }

    /**
     * Also resets endColor, so any gradient set through setGradientColors is dropped.
     */
    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
        this.endColor = selectedColor;
        invalidate();
    }
}
