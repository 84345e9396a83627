/*
 * Draws a TextView's background as one GradientDrawable built from styled attributes: gradient
 * colours, angle, type, corner radii, border and fill colour. Inset values and a RippleManager are
 * read as well. The constructor applies all attributes to shapeDrawable and installs it as the
 * background last. onMeasure then recomputes the gradient radius and the corner radii from the
 * measured size, and updates the mask when the background is a RippleDrawable. The public setters
 * change shapeDrawable in place and invalidate. The setBackgroundDrawable and setOnClickListener
 * overrides route plain backgrounds and click listeners through the ripple objects.
 */
package com.rey.material.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;

import com.rey.material.drawable.RippleDrawable;

import com.evrodor.doctor.R;

import app.text2.TypefaceLoader;

import app.util2.ColorUtils;

@SuppressLint("AppCompatCustomView")
public class ShapeableTextView extends android.widget.TextView {
    /**
     * Values for the gradientType attribute, passed straight to GradientDrawable.setGradientType,
     * which uses 0 for linear and 1 for radial.
     */
    public static final int LINEAR_GRADIENT = 0;
    public static final int RADIAL_GRADIENT = 1;
    /**
     * The single drawable that every attribute and setter writes to; it becomes the background, or
     * the inner background of a RippleDrawable.
     */
    public final GradientDrawable shapeDrawable = new GradientDrawable();

    public ColorStateList borderColor;
    public int borderWidth;
    public int radius;
    /**
     * Reusable eight-entry radii buffer, allocated on the first onMeasure that has a circle corner
     * and overwritten on each later pass.
     */
    public float[] cornerRadii;
    /**
     * Inset values read from the Inset styleable and only forwarded to RippleDrawable.setMask in
     * onMeasure.
     */
    public final int insetMode;
    public final int insetLeft;
    public final int insetTop;
    public final int insetRight;
    public final int insetBottom;
    /**
     * When set, the matching corner radius is replaced by half the measured height in onMeasure,
     * so that corner becomes a semicircle end.
     */
    public final boolean circleTopLeft;
    public final boolean circleTopRight;
    public final boolean circleBottomLeft;
    public final boolean circleBottomRight;
    /**
     * Per-corner radii that default to radius; the circle branch of onMeasure overwrites them.
     */
    public int topLeftRadius;
    public int topRightRadius;
    public int bottomLeftRadius;
    public int bottomRightRadius;
    public final RippleManager touchHelper = new RippleManager();

    public ShapeableTextView(Context context) {
        this(context, null);
    }

    public ShapeableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShapeableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * A fraction value such as "50%" goes through getFraction(1, 1) and gives 0.5. Any other
     * stored value is read with getFloat. An absent value returns defaultValue.
     */
    public static float getFloatOrFraction(TypedArray a, int index, float defaultValue) {
        TypedValue tv = a.peekValue(index);
        float v = tv != null ? ((tv.type == TypedValue.TYPE_FRACTION ? true : false)
                ? tv.getFraction(1.0f, 1.0f) : tv.getFloat()) : defaultValue;
        return v;
    }

    public ShapeableTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);
        //get background gradient colors
        TypedArray array = context.obtainStyledAttributes(attrs,
                R.styleable.ShapeableTextView,
                defStyleAttr, defStyleRes);
        int startColor = array.getColor(
                R.styleable.ShapeableTextView_startColor,
                Color.TRANSPARENT);
        // Presence is checked separately, so a centre colour given explicitly as transparent still
        // makes a three-stop gradient.
        boolean hasCenterColor = array.hasValue(R.styleable.ShapeableTextView_centerColor);
        int centerColor = array.getColor(
                R.styleable.ShapeableTextView_centerColor,
                Color.TRANSPARENT);
        int endColor = array.getColor(
                R.styleable.ShapeableTextView_endColor,
                Color.TRANSPARENT);
        setTypeface(array.getString(R.styleable.ShapeableTextView_fontPath));
        float centerX = getFloatOrFraction(array,
                R.styleable.ShapeableTextView_gradientCenterX, 0.5f);
        float centerY = getFloatOrFraction(array,
                R.styleable.ShapeableTextView_gradientCenterY, 0.5f);
        // The gradient is applied only when both ends are non-transparent; otherwise shapeDrawable
        // keeps its default colours and the centre values go unused.
        if (startColor != Color.TRANSPARENT && endColor != Color.TRANSPARENT) {
            int[] colors;
            if (hasCenterColor)
                colors = new int[]{startColor, centerColor, endColor};
            else
                colors = new int[]{startColor, endColor};
            shapeDrawable.setGradientCenter(centerX, centerY);
            shapeDrawable.setColors(colors);
        }
        //background gradient orientation
        // normalize to [0,360) then map to orientation
        float ang = array.getFloat(
                R.styleable.ShapeableTextView_gradientAngle,
                0f);
        // The float is cast to int before the modulo, so fractions are dropped. For example, -90
        // gives -90 % 360 = -90, then +360 = 270, then % 360 = 270, which is TOP_BOTTOM; 405 gives
        // 45.
        int a360 = ((int) ang % 360 + 360) % 360;
        shapeDrawable.setOrientation(angleToOrientation(a360));
        //background gradient type
        shapeDrawable.setGradientType(array.getInt(
                R.styleable.ShapeableTextView_gradientType,
                LINEAR_GRADIENT));
        // background corner radius, if exists, use it for all of four corners
        radius = array.getDimensionPixelSize(
                R.styleable.ShapeableTextView_radius,
                0);
        // radius is the uniform corner value, and it is also the default for each per-corner
        // attribute read next.
        shapeDrawable.setCornerRadius(radius);
        // if a individual corner radius has been set, use it
        topLeftRadius = array.getDimensionPixelSize(
                R.styleable.ShapeableTextView_topLeftRadius, radius);
        topRightRadius = array.getDimensionPixelSize(
                R.styleable.ShapeableTextView_topRightRadius, radius);
        bottomLeftRadius = array.getDimensionPixelSize(
                R.styleable.ShapeableTextView_bottomLeftRadius, radius);
        bottomRightRadius = array.getDimensionPixelSize(
                R.styleable.ShapeableTextView_bottomRightRadius, radius);
        // set radius for each corner
        if (topLeftRadius != radius || topRightRadius != radius || bottomLeftRadius != radius || bottomRightRadius != radius) {
            // GradientDrawable expects x/y pairs ordered top-left, top-right, bottom-right,
            // bottom-left. This local array shadows the radius field only inside the block.
            float radius[] = {topLeftRadius, topLeftRadius, topRightRadius, topRightRadius, bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius};
            shapeDrawable.setCornerRadii(radius);
        }
        // if this dependent attrs has been set, make the view shaped as a circle.
        this.circleTopLeft = array.getBoolean(
                R.styleable.ShapeableTextView_circleTopLeft,
                false);
        this.circleTopRight = array.getBoolean(
                R.styleable.ShapeableTextView_circleTopRight,
                false);
        this.circleBottomLeft = array.getBoolean(
                R.styleable.ShapeableTextView_circleBottomLeft,
                false);
        this.circleBottomRight = array.getBoolean(
                R.styleable.ShapeableTextView_circleBottomRight,
                false);
        // background color
        ColorStateList rectColor = array.getColorStateList(
                R.styleable.ShapeableTextView_rectColor);
        // The fill colour is applied after the gradient colours.
        if (rectColor != null) {
            shapeDrawable.setColor(rectColor);
        }
        // border
        borderWidth = array.getDimensionPixelSize(
                R.styleable.ShapeableTextView_borderWidth,
                0);
        borderColor = array.getColorStateList(
                R.styleable.ShapeableTextView_borderColor);
        // A transparent stroke is substituted so setStroke always gets a non-null list; with the
        // default width of 0 no border is visible.
        if (borderColor == null) {
            borderColor = ColorStateList.valueOf(Color.TRANSPARENT);
        }
        shapeDrawable.setStroke(borderWidth, borderColor);
        //text alignment
        setGravity(array.getInteger(
                R.styleable.ShapeableTextView_gravity,
                Gravity.CENTER));
        //recycle TypedArray
        array.recycle();
        //get insets
        array = context.obtainStyledAttributes(attrs,
                R.styleable.Inset,
                defStyleAttr, defStyleRes);
        // The inset mode and sides come from a second TypedArray, because they belong to the
        // separate Inset styleable.
        insetMode = array.getInteger(
                R.styleable.Inset_mode,
                0);
        insetLeft = array.getDimensionPixelSize(
                R.styleable.Inset_left,
                0);
        insetRight = array.getDimensionPixelSize(
                R.styleable.Inset_right,
                0);
        insetTop = array.getDimensionPixelSize(
                R.styleable.Inset_top,
                0);
        insetBottom = array.getDimensionPixelSize(
                R.styleable.Inset_bottom,
                0);
        //recycle TypedArray
        array.recycle();
        touchHelper.onCreate(this,
                context,
                attrs,
                defStyleAttr,
                defStyleRes);
        // This call is made last and goes through the override below. If the background is already
        // a RippleDrawable at this point, shapeDrawable is handed to it instead of replacing it.
        setBackgroundDrawable(shapeDrawable);
    }

    /**
     * Only exact multiples of 45 in [0, 360) map to a specific direction. Any other angle, such as
     * 30, falls to the default and gives LEFT_RIGHT, the same as 0.
     */
    public final GradientDrawable.Orientation angleToOrientation(int angle) {
        switch (angle) {
            case 0:    return GradientDrawable.Orientation.LEFT_RIGHT;
            case 45:   return GradientDrawable.Orientation.BL_TR;
            case 90:   return GradientDrawable.Orientation.BOTTOM_TOP;
            case 135:  return GradientDrawable.Orientation.BR_TL;
            case 180:  return GradientDrawable.Orientation.RIGHT_LEFT;
            case 225:  return GradientDrawable.Orientation.TR_BL;
            case 270:  return GradientDrawable.Orientation.TOP_BOTTOM;
            case 315:  return GradientDrawable.Orientation.TL_BR;
            default:   return GradientDrawable.Orientation.LEFT_RIGHT;
        }
    }

    /**
     * Always sets exactly two stops, so a centre colour from XML is replaced.
     */
    public void setGradientColors(int startColor, int endColor) {
        int[] colors = new int[]{startColor, endColor};
        shapeDrawable.setColors(colors);
        invalidate();
    }

    public void setGradientColorResources(@ColorRes int startColorId, @ColorRes int endColorId) {
        setGradientColors(ColorUtils.getColor(getContext(), startColorId),
                ColorUtils.getColor(getContext(), endColorId));
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // get width and height of this view
        int width = getMeasuredWidth();
        // For example, a 300x100 view gets a gradient radius of 150.
        int height = getMeasuredHeight();
        // A radial gradient reaches the end color at half the longer side; linear ones ignore it.
        shapeDrawable.setGradientRadius(Math.max(width, height) >> 1);
        // if circleCorner has been set, calculate corner radii again
        if (circleTopLeft || circleTopRight || circleBottomLeft || circleBottomRight) {
            // Only the flagged corners change; the others keep their XML or default values. For
            // example, a height of 100 gives a flagged corner a radius of 50.
            if (circleTopLeft) {
                topLeftRadius = (height >> 1);
            }
            if (circleTopRight) {
                topRightRadius = (height >> 1);
            }
            if (circleBottomLeft) {
                bottomLeftRadius = (height >> 1);
            }
            if (circleBottomRight) {
                bottomRightRadius = (height >> 1);
            }
            // setCornerRadii here, or a public setCornerRadii call, replaces any uniform radius
            // set earlier.
            if (cornerRadii == null) {
                cornerRadii = new float[8];
            }
            float radii[] = cornerRadii;
            radii[0] = radii[1] = topLeftRadius;
            radii[2] = radii[3] = topRightRadius;
            radii[4] = radii[5] = bottomRightRadius;
            radii[6] = radii[7] = bottomLeftRadius;
            shapeDrawable.setCornerRadii(radii);
            // Returns before the RippleDrawable mask update, so in this branch the mask does not
            // receive the circle radii.
            return;
        }
        // With no radius given anywhere, the default shape is a pill. For example, a height of 80
        // gives every corner a radius of 40, and the ripple mask gets the same value.
        if (radius == 0 && topLeftRadius == 0 && topRightRadius == 0
                && bottomLeftRadius == 0 && bottomRightRadius == 0) {
            final int halfHeight = (getMeasuredHeight() >> 1);
            shapeDrawable.setCornerRadius(halfHeight);
            final Drawable background = getBackground();
            if (background instanceof RippleDrawable) {
                ((RippleDrawable) background)
                        .setMask(insetMode,
                                halfHeight, halfHeight,
                                halfHeight, halfHeight,
                                insetLeft, insetTop,
                                insetRight, insetBottom);
            }
        } else {
            // Here shapeDrawable already holds its radii from construction or the setters, so only
            // the ripple mask is updated.
            final Drawable background = getBackground();
            if (background instanceof RippleDrawable) {
                // The mask radii are passed in top-left, top-right, bottom-right, bottom-left
                // order. setRadius changes only radius, so this comparison uses the corner fields
                // as they were last set by the constructor or by a circle pass.
                if (topLeftRadius == radius &&
                        topRightRadius == radius &&
                        bottomLeftRadius == radius &&
                        bottomRightRadius == radius) {
                    ((RippleDrawable) background).setMask(insetMode,
                            radius, radius, radius, radius,
                            insetLeft, insetTop, insetRight, insetBottom);
                } else {
                    ((RippleDrawable) background).setMask(insetMode,
                            topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius,
                            insetLeft, insetTop, insetRight, insetBottom);
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The base handling always runs first. touchHelper is consulted only for clickable views,
        // and the event counts as handled if either side reports it.
        boolean handle = super.onTouchEvent(event);
        if (isClickable()) {
            return touchHelper.onTouchEvent(this, event) || handle;
        }
        return handle;
    }

    @Override
    public void setBackgroundDrawable(Drawable d) {
        final Drawable old = getBackground();
        // Keeps an installed RippleDrawable as the background. A plain drawable is passed into it
        // instead of replacing it.
        if (old instanceof RippleDrawable
                && !(d instanceof RippleDrawable)) {
            ((RippleDrawable) old).setBackgroundDrawable(d);
            return;
        }
        super.setBackgroundDrawable(d);
    }

    /**
     * Always rebuilds the stroke with the current borderWidth, even when the colour is unchanged.
     */
    public void setBorderColor(int color) {
        borderColor = ColorStateList.valueOf(color);
        shapeDrawable.setStroke(borderWidth, borderColor);
        invalidate();
    }

    public void setBorderColorResource(@ColorRes int id) {
        setBorderColor(ColorUtils.getColor(getContext(), id));
    }

    /**
     * An unchanged width returns early without touching the drawable or invalidating.
     */
    public void setBorderWidth(int width) {
        if (borderWidth != width) {
            borderWidth = width;
            shapeDrawable.setStroke(borderWidth, borderColor);
            invalidate();
        }
    }

    public void setBorderWidthResource(@DimenRes int id) {
        final int size = getResources().getDimensionPixelSize(id);
        setBorderWidth(size);
    }

    /**
     * Writes only to the drawable; the corner fields and cornerRadii stay as they were, so a later
     * circle pass in onMeasure replaces these radii.
     */
    public void setCornerRadii(float[] radii) {
        shapeDrawable.setCornerRadii(radii);
        invalidate();
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // Every listener set after construction is stored in touchHelper, and touchHelper itself
        // is registered as the view's listener. The recursive call ends because it passes
        // touchHelper. Even a null listener therefore leaves touchHelper registered, and
        // registering a listener makes the view clickable. A listener set by the base constructor,
        // before touchHelper exists, is registered directly.
        if (l == touchHelper || touchHelper == null) {
            super.setOnClickListener(l);
        } else {
            touchHelper.setOnClickListener(l);
            setOnClickListener(touchHelper);
        }
    }

    /**
     * The corner fields are not updated, so onMeasure may still treat them as differing from the
     * new radius.
     */
    public void setRadius(int radius) {
        this.radius = radius;
        shapeDrawable.setCornerRadius(this.radius);
        invalidate();
    }

    /**
     * A solid fill is made as a two-stop gradient with equal stops.
     */
    public void setRectColor(int color) {
        setGradientColors(color, color);
    }

    public void setRectColorResource(@ColorRes int id) {
        setRectColor(ColorUtils.getColor(getContext(), id));
    }

    public void setTextColorResource(@ColorRes int id) {
        setTextColor(ColorUtils.getColor(getContext(), id));
    }

    /**
     * A null path, or a font that fails to load, leaves the current typeface unchanged. The style
     * argument passed to the loader is always 0.
     */
    public void setTypeface(String fontFilePath) {
        if (fontFilePath != null) {
            final Typeface typeface =
                    TypefaceLoader.load(getContext(), fontFilePath, 0);
            if (typeface != null) {
                setTypeface(typeface);
            }
        }
    }
}
