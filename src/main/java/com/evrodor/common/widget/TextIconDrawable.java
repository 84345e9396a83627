/*
 * Drawable that paints an optional rounded border and fill, then a row made of a left icon, text
 * and a right icon. The row is centred horizontally and vertically in the bounds. A single Paint
 * is shared by all steps, so draw resets its style, color, size and typeface before each use.
 * Icons are loaded from app resources, sized by dimension resources, and placed by translating the
 * canvas. Each setter stores its value and triggers a redraw.
 */
package com.evrodor.common.widget;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrodor.common.CommonApp;

public class TextIconDrawable extends Drawable {

    /**
     * A float copy of the drawable bounds, kept current by onBoundsChange.
     */
    public final RectF bounds;

    public final Paint paint;

    /**
     * A color of 0 skips the border or fill. Fully transparent black is also 0, so it is skipped
     * too.
     */
    public int strokeColor = 0;

    public int fillColor = 0;

    public int strokeWidth = 0;

    public String text;

    public int textColor;

    public int textSize;

    /**
     * Baseline shift that centres the glyph box vertically. It is recomputed only in setTextSize,
     * so the size must be set before drawing.
     */
    public float textOffset;

    public boolean bold;

    public int cornerRadius;

    public Drawable leftIcon;

    public Drawable rightIcon;


    public TextIconDrawable(String text) {
        this.text = text;
        bounds = new RectF();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    /**
     * Icons have bounds starting at 0,0, so translating the canvas places the icon's top-left
     * corner at left, top.
     */
    public void drawDrawable(Canvas canvas, Drawable drawable, float left, float top) {
        canvas.save();
        canvas.translate(left, top);
        drawable.draw(canvas);
        canvas.restore();
    }

    /**
     * The same loader serves both icons, despite the local variable name. A null drawable is
     * replaced by a transparent one so drawing can go ahead. The size comes from dimension
     * resources converted to pixels.
     */
    public Drawable loadDrawable(@DrawableRes int drawable, @DimenRes int width, @DimenRes int height) {
        Resources res = CommonApp.getInstance2().getResources();
        Drawable leftIcon = res.getDrawable(drawable);
        if (leftIcon == null) {
            leftIcon = new ColorDrawable(Color.TRANSPARENT);
        }
        leftIcon.setBounds(0, 0, res.getDimensionPixelSize(width), res.getDimensionPixelSize(height));
        return leftIcon;
    }

    public Paint getPaint() {
        return paint;
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        invalidateSelf();
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
        invalidateSelf();
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        invalidateSelf();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        invalidateSelf();
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
        paint.setTextSize(this.textSize);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // For example, an ascent of -30 and a descent of 8 give 22. Drawing the baseline at centre
        // + 11 puts the glyph box, from baseline - 30 to baseline + 8, with its middle at the
        // centre.
        textOffset = -(fontMetrics.ascent + fontMetrics.descent);
        invalidateSelf();
    }

    /**
     * Width and height here are dimension resource ids, not pixel sizes.
     */
    public void setLeftIcon(int drawable, int width, int height) {
        this.leftIcon = loadDrawable(drawable, width, height);
        invalidateSelf();
    }

    public void setBold(boolean bold) {
        this.bold = bold;
        invalidateSelf();
    }

    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
        invalidateSelf();
    }

    public void setRightIcon(int drawable, int width, int height) {
        this.rightIcon = loadDrawable(drawable, width, height);
        invalidateSelf();
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        this.bounds.set(bounds);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        if (strokeColor != 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(strokeColor);
            // The paint's previous stroke width is restored after the border is drawn.
            float orgStrokeWidth = paint.getStrokeWidth();
            paint.setStrokeWidth(strokeWidth);
            canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint);
            paint.setStrokeWidth(orgStrokeWidth);
        }
        if (fillColor != 0) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(fillColor);
            canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint);
        }
        // The style is reset to FILL because the border step may have left the paint stroking.
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(textSize);
        paint.setColor(textColor);
        // The typeface is put back after the text is drawn, so bold does not stick to the paint.
        Typeface orgTypeface = paint.getTypeface();
        if (bold) {
            paint.setTypeface(Typeface.DEFAULT_BOLD);
        }
        float textWidth = paint.measureText(text);
        float leftWidth = 0;
        float rightWidth = 0;
        if (leftIcon != null) {
            leftWidth = leftIcon.getBounds().width();
        }
        if (rightIcon != null) {
            rightWidth = rightIcon.getBounds().width();
        }
        // The row is centred as a whole. With a centre x of 100, icons 20 wide and text 60 wide,
        // the row is 100 wide and starts at 50. The text then starts at 70 and the right icon at
        // 130.
        float startX = bounds.centerX() - (leftWidth + textWidth + rightWidth) / 2;
        float centerY = (bounds.top + bounds.bottom) / 2;
        if (leftIcon != null) {
            // Each icon is centred vertically on its own height.
            float offsetY = centerY - leftIcon.getBounds().height() / 2f;
            drawDrawable(canvas, leftIcon, startX, offsetY);
        }
        canvas.drawText(text, startX + leftWidth, bounds.centerY() + textOffset / 2, paint);
        // Restoring before the right icon keeps bold off the shared paint for later draws.
        paint.setTypeface(orgTypeface);
        if (rightIcon != null) {
            float offsetY = centerY - rightIcon.getBounds().height() / 2f;
            drawDrawable(canvas, rightIcon, startX + leftWidth + textWidth, offsetY);
        }
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        // TRANSLUCENT is reported because parts of the bounds may stay unpainted.
        return PixelFormat.TRANSLUCENT;
    }
}
