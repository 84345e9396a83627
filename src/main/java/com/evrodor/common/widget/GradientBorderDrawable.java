/*
 * Drawable that paints a list of linear-gradient layers, each filling its bounds as a rounded
 * rectangle. The layers are drawn in the order they were added, so later layers cover earlier
 * ones. Each layer's angle turns the gradient axis about the centre. draw shifts the canvas to the
 * bounds' top-left corner, and drawLayer then works in local coordinates from 0,0. When a stroke
 * width is set, a rounded border is drawn inset inside the bounds after each layer's fill.
 */
package com.evrodor.common.widget;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GradientBorderDrawable extends Drawable {

    public static class GradientLayer {

        public float angle;

        public int[] colors;

        public float[] positions;

        public GradientLayer() {
        }

        public GradientLayer(float angle, int[] colors, float[] positions) {
            this.angle = angle;
            this.colors = colors;
            this.positions = positions;
        }
    }

    public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public final Paint strokePaint;

    /**
     * Layers are kept in insertion order, which is also the order they are painted.
     */
    public final List<GradientLayer> layers = new ArrayList<>();

    public float cornerRadius = 0;

    public float strokeWidth = 0;

    public GradientBorderDrawable() {
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    public void addLayers(GradientLayer... layers) {
        // Layers are appended, never replaced; the drawable is redrawn afterwards.
        Collections.addAll(this.layers, layers);
        invalidateSelf();
    }

    public final void drawLayer(Canvas canvas, int width, int height, GradientLayer layer) {
        // The 90-degree shift makes angle 0 point upward. Angle 0 gives x 0 and y -1, so the
        // gradient runs from bottom centre to top centre. Angle 90 gives x 1 and y 0, so it runs
        // left to right.
        double radians = Math.toRadians(layer.angle - 90);
        float x = (float) Math.cos(radians);
        float y = (float) Math.sin(radians);
        // Half the diagonal puts both end points on the circle around the rectangle, so the
        // gradient reaches every corner at any angle. For example, 300 by 400 gives a radius of
        // 250.
        float radius = (float) Math.hypot(width, height) / 2;
        float cx = width / 2f;
        float cy = height / 2f;
        float fx = radius * x;
        float fy = radius * y;
        // With null positions the colors are spread evenly. CLAMP holds the end colors outside the
        // axis.
        LinearGradient gradient = new LinearGradient(cx - fx, cy - fy, cx + fx, cy + fy, layer.colors, layer.positions,
                Shader.TileMode.CLAMP);
        fillPaint.setShader(gradient);
        canvas.drawRoundRect(0, 0, width, height, cornerRadius, cornerRadius, fillPaint);
        // Clearing the shader keeps this layer's gradient from affecting later draws with the same
        // paint.
        fillPaint.setShader(null);

        if (strokeWidth > 0) {
            // Insetting by half the stroke width keeps the whole stroke inside the bounds, since a
            // stroke is centred on its path.
            float halfStrokeWidth = strokeWidth / 2;
            RectF rectF = new RectF(halfStrokeWidth, halfStrokeWidth, getBounds().width() - halfStrokeWidth, getBounds().height() - halfStrokeWidth);
            canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, strokePaint);
        }
    }

    public void setCornerRadius(float cornerRadius) {
        // Invalidation happens only when the value actually changes.
        if (cornerRadius != this.cornerRadius) {
            this.cornerRadius = cornerRadius;
            invalidateSelf();
        }
    }

    public void setStroke(int strokeColor, float strokeWidth) {
        // A width of 0 or less turns the border off, because drawLayer draws it only for positive
        // widths.
        this.strokeWidth = strokeWidth;
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(strokeColor);
        strokePaint.setStrokeWidth(strokeWidth);
        invalidateSelf();
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        int width = getBounds().width();
        int height = getBounds().height();
        // Empty or inverted bounds draw nothing.
        if (width <= 0 || height <= 0) {
            return;
        }
        canvas.save();
        canvas.translate(getBounds().left, getBounds().top);
        for (GradientLayer layer : layers) {
            drawLayer(canvas, width, height, layer);
        }
        canvas.restore();
    }

    @Override
    public void setAlpha(int alpha) {
        // Alpha and color filter reach only the fill paint.
        fillPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        fillPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
