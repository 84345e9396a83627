/*
 * Draws a speech-bubble shape. draw() shrinks the bounds by arrowHeight on the arrow's side to get
 * the rounded box, builds a triangle from that box edge out to the bounds edge, unites the two
 * paths and fills them with one paint. getPadding reports the same arrowHeight on that side, so a
 * view's content stays out of the arrow. Settings are copied from Builder when the drawable is
 * built; direction and offset can change later and trigger a redraw.
 */
package com.evrodor.common.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.View;

/**
 * A rounded box with a triangular arrow on one side, filled with one colour and an optional
 * shadow. The arrow takes arrowHeight pixels of the bounds on its side; arrowOffset is the arrow's
 * start along that side.
 */
public class BubbleDrawable extends Drawable {

    public enum BubbleArrowDirection {
        LEFT, TOP, RIGHT, BOTTOM
    }

    public enum FillType {
        COLOR
    }

    /**
     * Paint, path and box are reused on every draw instead of being allocated each frame.
     */
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path path = new Path();
    public final RectF box = new RectF();

    public BubbleArrowDirection arrowDirection = BubbleArrowDirection.BOTTOM;
    public float arrowOffset;
    public float arrowWidth;
    public float arrowHeight;
    public float cornerRadius;
    public int color;
    public int shadowColor;
    /**
     * Kept apart from color and combined with the colour's own alpha in draw().
     */
    private int alpha = 255;

    public BubbleDrawable(Builder builder) {
        arrowDirection = builder.arrowDirection;
        arrowOffset = builder.arrowOffset;
        arrowWidth = builder.arrowWidth;
        arrowHeight = builder.arrowHeight;
        cornerRadius = builder.cornerRadius;
        color = builder.color;
        shadowColor = builder.shadowColor;
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * Gives view a bubble background of one colour, its arrow arrowWidth wide and arrowHeight deep
     * (0 and 0: a plain box).
     */
    public static void applyTo(View view, int color, int arrowWidth, int arrowHeight) {
        // Other settings keep Builder defaults: arrow at the bottom, offset 0 so it starts at the
        // box's left edge, square corners and no shadow.
        view.setBackground(new Builder().color(color).arrowWidth(arrowWidth).arrowHeight(arrowHeight).build());
    }

    /**
     * Gives view an oval background of fillColor inset by shadowRadius, with a shadow of shadowRadius in
     * shadowColor offset by dx and dy (an avatar's ring). The view keeps its padding and draws in software,
     * where shadow layers show.
     */
    public static void applyShadow(View view, int fillColor, int shadowRadius, int shadowColor, int dx, int dy) {
        ShapeDrawable oval = new ShapeDrawable(new OvalShape());
        oval.getPaint().setColor(fillColor);
        oval.getPaint().setShadowLayer(shadowRadius, dx, dy, shadowColor);
        // setBackground takes the new background's padding, and InsetDrawable reports its inset as
        // padding, so the view's padding is saved here and put back afterwards.
        int left = view.getPaddingLeft();
        int top = view.getPaddingTop();
        int right = view.getPaddingRight();
        int bottom = view.getPaddingBottom();
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // The inset leaves shadowRadius pixels on each side, so the shadow blur is not cut off at
        // the bounds.
        view.setBackground(new InsetDrawable(oval, shadowRadius));
        view.setPadding(left, top, right, bottom);
    }

    public float arrowHeight() {
        return arrowHeight;
    }

    public float arrowWidth() {
        return arrowWidth;
    }

    public void setArrowDirection(BubbleArrowDirection direction) {
        arrowDirection = direction;
        invalidateSelf();
    }

    public void setArrowOffset(float offset) {
        arrowOffset = offset;
        invalidateSelf();
    }

    @Override
    public boolean getPadding(Rect padding) {
        // Rounded to whole pixels: an arrowHeight of 7.6 gives 8 on the arrow's side and 0 on the
        // other three.
        int h = Math.round(arrowHeight);
        padding.set(arrowDirection == BubbleArrowDirection.LEFT ? h : 0,
                arrowDirection == BubbleArrowDirection.TOP ? h : 0,
                arrowDirection == BubbleArrowDirection.RIGHT ? h : 0,
                arrowDirection == BubbleArrowDirection.BOTTOM ? h : 0);
        return true;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        box.set(b);
        // The default branch also covers BOTTOM, matching the default direction.
        switch (arrowDirection) {
            case LEFT: box.left += arrowHeight; break;
            case TOP: box.top += arrowHeight; break;
            case RIGHT: box.right -= arrowHeight; break;
            default: box.bottom -= arrowHeight; break;
        }
        path.reset();
        path.addRoundRect(box, cornerRadius, cornerRadius, Path.Direction.CW);
        // The triangle's base lies on the box edge and its tip on the bounds edge, centred at
        // arrowOffset + arrowWidth / 2 from the box's left or top. For LEFT with box.top 0, offset
        // 20 and width 16, the points are (box.left, 20), (b.left, 28), (box.left, 36).
        Path arrow = new Path();
        float w = arrowWidth;
        switch (arrowDirection) {
            case LEFT:
                arrow.moveTo(box.left, box.top + arrowOffset);
                arrow.lineTo(b.left, box.top + arrowOffset + w / 2);
                arrow.lineTo(box.left, box.top + arrowOffset + w);
                break;
            case TOP:
                arrow.moveTo(box.left + arrowOffset, box.top);
                arrow.lineTo(box.left + arrowOffset + w / 2, b.top);
                arrow.lineTo(box.left + arrowOffset + w, box.top);
                break;
            case RIGHT:
                arrow.moveTo(box.right, box.top + arrowOffset);
                arrow.lineTo(b.right, box.top + arrowOffset + w / 2);
                arrow.lineTo(box.right, box.top + arrowOffset + w);
                break;
            default:
                arrow.moveTo(box.left + arrowOffset, box.bottom);
                arrow.lineTo(box.left + arrowOffset + w / 2, b.bottom);
                arrow.lineTo(box.left + arrowOffset + w, box.bottom);
                break;
        }
        arrow.close();
        // Uniting the paths gives one outline, so the fill has no seam and the shadow traces the
        // whole bubble rather than each shape apart.
        path.op(arrow, Path.Op.UNION);
        paint.setColor(color);
        // Multiplies both alphas: a colour of alpha 128 with setAlpha(128) draws at 128 * 128 /
        // 255 = 64.
        paint.setAlpha(Color.alpha(color) * alpha / 255);
        if (shadowColor != 0) {
            // The shadow's blur is half the corner radius, centred with no offset; a shadowColor
            // of 0 adds no shadow.
            paint.setShadowLayer(cornerRadius / 2, 0, 0, shadowColor);
        }
        canvas.drawPath(path, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Translucent, because the corners and the area beside the arrow are left transparent.
        return PixelFormat.TRANSLUCENT;
    }

    public static class Builder {
        BubbleArrowDirection arrowDirection = BubbleArrowDirection.BOTTOM;
        float arrowOffset;
        float arrowWidth;
        float arrowHeight;
        float cornerRadius;
        int color;
        int shadowColor;

        public Builder arrowDirection(BubbleArrowDirection direction) {
            arrowDirection = direction;
            return this;
        }

        public Builder arrowOffset(float offset) {
            arrowOffset = offset;
            return this;
        }

        public Builder arrowWidth(float width) {
            arrowWidth = width;
            return this;
        }

        public Builder arrowHeight(float height) {
            arrowHeight = height;
            return this;
        }

        /** Only a solid colour fill is drawn. */
        public Builder fillType(FillType type) {
            // The argument is ignored; every bubble is filled with color.
            return this;
        }

        public Builder cornerRadius(float radius) {
            cornerRadius = radius;
            return this;
        }

        public Builder color(int color) {
            this.color = color;
            return this;
        }

        public Builder shadowColor(int color) {
            shadowColor = color;
            return this;
        }

        public BubbleDrawable build() {
            return new BubbleDrawable(this);
        }
    }
}
