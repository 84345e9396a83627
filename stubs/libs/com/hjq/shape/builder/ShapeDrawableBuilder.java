// Stand-in for the ShapeView library (com.hjq.shape): builds and applies a view's shape background.
package com.hjq.shape.builder;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * The background shape of a Shape* view: shape type, solid colour or two-colour gradient, corner radii
 * and stroke. Starts from the view's app:shape_* attributes; the setters change it and
 * {@link #intoBackground()} draws it as the view's background.
 * Attributes: shape_type (0 rectangle, 1 oval, 2 line, 3 ring), shape_solidColor, shape_startColor,
 * shape_endColor, shape_angle (gradient direction in degrees, 0 = left to right), shape_radius,
 * shape_topLeftRadius, shape_topRightRadius, shape_bottomLeftRadius, shape_bottomRightRadius,
 * shape_strokeColor, shape_strokeWidth.
 */
public final class ShapeDrawableBuilder {

    private final View view;
    private int shape = GradientDrawable.RECTANGLE;
    private int solidColor;
    private int[] gradientColors;
    private int gradientAngle;
    private float topLeftRadius;
    private float topRightRadius;
    private float bottomLeftRadius;
    private float bottomRightRadius;
    private int strokeColor;
    private int strokeWidth;

    public ShapeDrawableBuilder(View view, AttributeSet attrs) {
        this.view = view;
        // Only the attributes read below are taken. ShapeView's pressed, checked, disabled and
        // focused colour variants and its shadow attributes are not read, so the view keeps a
        // single look in every state.
        ShapeAttrs a = new ShapeAttrs(view.getContext(), attrs);
        shape = a.getInt("shape_type", shape);
        solidColor = a.getColor("shape_solidColor", 0);
        if (a.has("shape_startColor") && a.has("shape_endColor")) {
            gradientColors = new int[]{a.getColor("shape_startColor", 0), a.getColor("shape_endColor", 0)};
        }
        gradientAngle = a.getInt("shape_angle", 0);
        float radius = a.getDimension("shape_radius", 0);
        topLeftRadius = a.getDimension("shape_topLeftRadius", radius);
        topRightRadius = a.getDimension("shape_topRightRadius", radius);
        bottomLeftRadius = a.getDimension("shape_bottomLeftRadius", radius);
        bottomRightRadius = a.getDimension("shape_bottomRightRadius", radius);
        strokeColor = a.getColor("shape_strokeColor", 0);
        strokeWidth = (int) a.getDimension("shape_strokeWidth", 0);
        boolean styled = a.has("shape_type") || a.has("shape_solidColor") || gradientColors != null
                || a.has("shape_strokeColor");
        a.recycle();
        if (styled) {
            intoBackground();
        }
    }

    public ShapeDrawableBuilder setShape(int shape) {
        this.shape = shape;
        return this;
    }

    public ShapeDrawableBuilder setSolidColor(int color) {
        solidColor = color;
        gradientColors = null;
        return this;
    }

    public ShapeDrawableBuilder setSolidGradientColors(int startColor, int endColor) {
        gradientColors = new int[]{startColor, endColor};
        return this;
    }

    /** Gradient direction in degrees, as android:angle of a gradient: 0 left to right, 90 bottom to top. */
    public ShapeDrawableBuilder setSolidGradientOrientation(int angle) {
        gradientAngle = angle;
        return this;
    }

    public ShapeDrawableBuilder setRadius(float radius) {
        topLeftRadius = topRightRadius = bottomLeftRadius = bottomRightRadius = radius;
        return this;
    }

    public ShapeDrawableBuilder setRadius(int radius) {
        return setRadius((float) radius);
    }

    public ShapeDrawableBuilder setTopLeftRadius(float radius) {
        topLeftRadius = radius;
        return this;
    }

    public ShapeDrawableBuilder setTopRightRadius(float radius) {
        topRightRadius = radius;
        return this;
    }

    public ShapeDrawableBuilder setBottomLeftRadius(float radius) {
        bottomLeftRadius = radius;
        return this;
    }

    public ShapeDrawableBuilder setBottomRightRadius(float radius) {
        bottomRightRadius = radius;
        return this;
    }

    public ShapeDrawableBuilder setStrokeColor(int color) {
        strokeColor = color;
        return this;
    }

    public ShapeDrawableBuilder setStrokeWidth(int width) {
        strokeWidth = width;
        return this;
    }

    public Drawable buildBackgroundDrawable() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(shape);
        if (gradientColors != null) {
            drawable.setOrientation(orientation(gradientAngle));
            drawable.setColors(gradientColors);
        } else {
            drawable.setColor(solidColor);
        }
        drawable.setCornerRadii(new float[]{topLeftRadius, topLeftRadius, topRightRadius, topRightRadius,
                bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius});
        if (strokeWidth > 0) {
            drawable.setStroke(strokeWidth, strokeColor);
        }
        return drawable;
    }

    public void intoBackground() {
        view.setBackground(buildBackgroundDrawable());
    }

    private static GradientDrawable.Orientation orientation(int angle) {
        switch (((angle % 360) + 360) % 360 / 45) {
            case 1: return GradientDrawable.Orientation.BL_TR;
            case 2: return GradientDrawable.Orientation.BOTTOM_TOP;
            case 3: return GradientDrawable.Orientation.BR_TL;
            case 4: return GradientDrawable.Orientation.RIGHT_LEFT;
            case 5: return GradientDrawable.Orientation.TR_BL;
            case 6: return GradientDrawable.Orientation.TOP_BOTTOM;
            case 7: return GradientDrawable.Orientation.TL_BR;
            default: return GradientDrawable.Orientation.LEFT_RIGHT;
        }
    }
}
