/*
 * Draws a rectangle with a chosen set of rounded corners, filled with one color and optionally
 * outlined with a stroke of another. Geometry flows from bounds through updateInsetBounds, which
 * shrinks them by half the stroke and may derive a pill radius. It then reaches rebuildPath, which
 * picks one builder by cornerPosition to trace the shared path. Setters store their value and
 * request a redraw, and those that change geometry rebuild the path, mostly only once
 * onBoundsChange has set boundsSet. draw then paints that one path twice, fill then stroke.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Until onBoundsChange runs the path is empty, so draw paints nothing even with a visible
 * fillColor.
 */
public class RoundCornerDrawable extends Drawable {

    /**
     * Last bounds given to onBoundsChange, kept as floats; updateInsetBounds reads it again when
     * the stroke width or pill mode changes.
     */
    public final RectF bounds = new RectF();
    /**
     * The rectangle every builder traces: bounds pulled in by half the stroke width on each side.
     */
    public final RectF insetBounds = new RectF();

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        invalidateSelf();
    }

    /**
     * The stroke width moves the inset, so this goes through updateInsetBounds rather than
     * rebuildPath, and it does so from the stored bounds whether or not boundsSet is true.
     */
    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        updateInsetBounds(bounds);
        invalidateSelf();
    }

    /**
     * Set true by onBoundsChange and cleared nowhere here; the pill, corner and radius setters
     * skip rebuilding while it is false.
     */
    public boolean boundsSet;

    /**
     * When true, updateInsetBounds overwrites radius and diameter from the inset height.
     */
    public boolean pillShape;

    public int strokeWidth;
    public int strokeColor;
    public int radius;
    /**
     * Width of the square each corner arc is inscribed in, normally twice radius; in pill mode it
     * is the truncated height, so an inset height of 35 gives radius 17 but diameter 35.
     */
    public int diameter;
    public int fillColor;

    /**
     * Selects the builder in rebuildPath; it must not be null, because switching on a null enum
     * throws NullPointerException.
     */
    public CornerPosition cornerPosition;

    /**
     * OTHER_ values round every corner except the named one, DIAGONAL_ values round the named
     * corner and its opposite, and ALL rounds all four.
     */
    public enum CornerPosition {
        ALL,
        TOP_LEFT,
        TOP_RIGHT,
        BOTTOM_LEFT,
        BOTTOM_RIGHT,
        TOP,
        BOTTOM,
        LEFT,
        RIGHT,
        OTHER_TOP_LEFT,
        OTHER_TOP_RIGHT,
        OTHER_BOTTOM_LEFT,
        OTHER_BOTTOM_RIGHT,
        DIAGONAL_FROM_TOP_LEFT,
        DIAGONAL_FROM_TOP_RIGHT
    }

    /**
     * Shared by both passes in draw, which sets style, width and color before each pass so the
     * stroke settings never leak into the next fill.
     */
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused across rebuilds; every builder calls reset first so no earlier outline survives.
     */
    public final Path path = new Path();

    public RoundCornerDrawable() {
        this(0, Color.TRANSPARENT);
    }

    public RoundCornerDrawable(int radius, int fillColor) {
        this(radius, fillColor, CornerPosition.ALL);
    }

    /**
     * Stores settings only; no path is built here because there are no bounds yet.
     */
    public RoundCornerDrawable(int radius, int fillColor, CornerPosition cornerPosition) {
        this.radius = radius;
        this.diameter = radius * 2;
        this.cornerPosition = cornerPosition;
        this.fillColor = fillColor;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // The fill goes first so the stroke, drawn second over the same path, lies on top of the
        // fill's edge.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(fillColor);
        paint.setStrokeWidth(0);
        canvas.drawPath(path, paint);

        // A stroke is centered on the path, half inside and half outside, which is why the path
        // sits half a stroke inside the bounds.
        if (strokeWidth > 0) {
            paint.setStrokeWidth(strokeWidth);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(strokeColor);
            canvas.drawPath(path, paint);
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
        // Reported as translucent because pixels outside the rounded corners are left untouched
        // and fillColor may itself be transparent.
        return PixelFormat.TRANSLUCENT;
    }

    public void setPillShape(boolean pillShape) {
        this.pillShape = pillShape;
        // The pill radius is computed in updateInsetBounds, so the inset bounds and path are
        // recomputed here.
        if (boundsSet)

        {
            updateInsetBounds(bounds);
        }

        invalidateSelf();
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
        invalidateSelf();
    }

    /**
     * Only the outline shape changes, so the current inset is reused and rebuildPath alone is
     * enough.
     */
    public void setCornerPosition(CornerPosition cornerPosition) {
        this.cornerPosition = cornerPosition;
        if (boundsSet)

        {
            rebuildPath();
        }

        invalidateSelf();
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // Set before computing so later geometry setters know the stored bounds are real.
        boundsSet = true;
        // Copied into a float rectangle so half-stroke insets can be fractional: a stroke of 3
        // moves each edge by 1.5.
        this.bounds.set(bounds);
        updateInsetBounds(this.bounds);
    }

    public void setRadius(int radius) {
        this.radius = radius;
        this.diameter = radius * 2;
        // This goes straight to rebuildPath, so in pill mode the given radius replaces the pill
        // radius until the next bounds, stroke or pill change runs updateInsetBounds again.
        if (boundsSet) {
            rebuildPath();
        }

        invalidateSelf();
    }

    /**
     * Rounds only the top-left corner, then runs square corners clockwise and lets close draw the
     * left side up to the arc.
     */
    public final void buildTopLeftPath() {

        path.reset();
        // Starting exactly at the arc's first point means arcTo adds no joining line. Angles run
        // clockwise from the +x axis because y grows downward, so sweeping 90 from 180 goes from
        // the oval's left point to its top point. With inset 2,2,98,38 and radius 8 the oval is
        // 2,2,18,18 and the arc runs from (2,10) to (10,2).
        path.moveTo(insetBounds.left, insetBounds.top + radius);

        // Top Left Corner
        path.arcTo(new RectF(insetBounds.left, insetBounds.top, insetBounds.left + diameter, insetBounds.top + diameter), 180, 90);

        path.lineTo(insetBounds.right, insetBounds.top);
        path.lineTo(insetBounds.right, insetBounds.bottom);
        path.lineTo(insetBounds.left, insetBounds.bottom);

        path.close();
    }

    /**
     * Starts at the square top-left; the top edge stops radius short of the right, and the arc
     * from 270 to 360 ends on the right edge at top plus radius.
     */
    public final void buildTopRightPath() {
        path.reset();
        path.moveTo(insetBounds.left, insetBounds.top);
        path.lineTo(insetBounds.right - radius, insetBounds.top);

        // Top Right Corner
        path.arcTo(new RectF(insetBounds.right - diameter, insetBounds.top, insetBounds.right, insetBounds.top + diameter), 270, 90);
        path.lineTo(insetBounds.right, insetBounds.bottom);
        path.lineTo(insetBounds.left, insetBounds.bottom);

        path.close();
    }

    /**
     * Three square corners come first; the bottom edge stops radius from the left, and the arc
     * from 90 to 180 ends on the left edge, from where close draws the left side up.
     */
    public final void buildBottomLeftPath() {
        path.reset();
        path.moveTo(insetBounds.left, insetBounds.top);
        path.lineTo(insetBounds.right, insetBounds.top);
        path.lineTo(insetBounds.right, insetBounds.bottom);
        path.lineTo(insetBounds.left + radius, insetBounds.bottom);

        // Bottom Left Corner
        path.arcTo(new RectF(insetBounds.left, insetBounds.bottom - diameter, insetBounds.left + diameter, insetBounds.bottom), 90, 90);
        path.close();
    }

    /**
     * The right edge stops radius above the bottom, and the arc from 0 to 90 ends on the bottom
     * edge before the straight run back to the left.
     */
    public final void buildBottomRightPath() {
        path.reset();
        path.moveTo(insetBounds.left, insetBounds.top);
        path.lineTo(insetBounds.right, insetBounds.top);
        path.lineTo(insetBounds.right, insetBounds.bottom - radius);

        // Bottom Right Corner
        path.arcTo(new RectF(insetBounds.right - diameter, insetBounds.bottom - diameter, insetBounds.right, insetBounds.bottom), 0, 90);

        path.lineTo(insetBounds.left, insetBounds.bottom);
        path.close();

    }

    /**
     * Two arcs for the top corners joined by the shortened top edge; the bottom corners stay
     * square.
     */
    public final void buildTopPath() {
        path.reset();
        path.moveTo(insetBounds.left, insetBounds.top + radius);

        // Top Left Corner
        path.arcTo(new RectF(insetBounds.left, insetBounds.top, insetBounds.left + diameter, insetBounds.top + diameter), 180, 90);

        path.lineTo(insetBounds.right - radius, insetBounds.top);

        // Top Right Corner
        path.arcTo(new RectF(insetBounds.right - diameter, insetBounds.top, insetBounds.right, insetBounds.top + diameter), 270, 90);

        path.lineTo(insetBounds.right, insetBounds.bottom);
        path.lineTo(insetBounds.left, insetBounds.bottom);

        path.close();
    }

    /**
     * Starts square at the top-left and rounds the bottom-right then bottom-left corner while
     * going clockwise.
     */
    public final void buildBottomPath() {
        path.reset();
        path.moveTo(insetBounds.left, insetBounds.top);
        path.lineTo(insetBounds.right, insetBounds.top);
        path.lineTo(insetBounds.right, insetBounds.bottom - radius);

        // Bottom Right Corner
        path.arcTo(new RectF(insetBounds.right - diameter, insetBounds.bottom - diameter, insetBounds.right, insetBounds.bottom), 0, 90);

        path.lineTo(insetBounds.left + radius, insetBounds.bottom);

        // Bottom Left Corner
        path.arcTo(new RectF(insetBounds.left, insetBounds.bottom - diameter, insetBounds.left + diameter, insetBounds.bottom), 90, 90);

        path.close();
    }

    /**
     * Rounds the top-left and bottom-left corners, so both the start point and the point close
     * returns to lie radius inside the left edge's ends.
     */
    public final void buildLeftPath() {
        path.reset();
        path.moveTo(insetBounds.left, insetBounds.top + radius);

        // Top Left Corner
        path.arcTo(new RectF(insetBounds.left, insetBounds.top, insetBounds.left + diameter, insetBounds.top + diameter), 180, 90);

        path.lineTo(insetBounds.right, insetBounds.top);

        path.lineTo(insetBounds.right, insetBounds.bottom);
        path.lineTo(insetBounds.left + radius, insetBounds.bottom);

        // Bottom Left Corner
        path.arcTo(new RectF(insetBounds.left, insetBounds.bottom - diameter, insetBounds.left + diameter, insetBounds.bottom), 90, 90);

        path.close();
    }

    /**
     * Rounds the two right corners; the left corners and close back to the origin stay square.
     */
    public final void buildRightPath() {
        path.reset();
        path.moveTo(insetBounds.left, insetBounds.top);

        path.lineTo(insetBounds.right - radius, insetBounds.top);

        // Top Right Corner
        path.arcTo(new RectF(insetBounds.right - diameter, insetBounds.top, insetBounds.right, insetBounds.top + diameter), 270, 90);

        path.lineTo(insetBounds.right, insetBounds.bottom - radius);

        // Bottom Right Corner
        path.arcTo(new RectF(insetBounds.right - diameter, insetBounds.bottom - diameter, insetBounds.right, insetBounds.bottom), 0, 90);

        path.lineTo(insetBounds.left, insetBounds.bottom);
        path.close();
    }

    /**
     * Like the right-side path plus the bottom-left arc, leaving only the top-left corner square.
     */
    public final void buildOtherTopLeftPath() {
        path.reset();
        path.moveTo(insetBounds.left, insetBounds.top);
        path.lineTo(insetBounds.right - radius, insetBounds.top);

        // Top Right Corner
        path.arcTo(new RectF(insetBounds.right - diameter, insetBounds.top, insetBounds.right, insetBounds.top + diameter), 270, 90);

        path.lineTo(insetBounds.right, insetBounds.bottom - radius);

        // Bottom Right Corner
        path.arcTo(new RectF(insetBounds.right - diameter, insetBounds.bottom - diameter, insetBounds.right, insetBounds.bottom), 0, 90);

        path.lineTo(insetBounds.left + radius, insetBounds.bottom);

        // Bottom Left Corner
        path.arcTo(new RectF(insetBounds.left, insetBounds.bottom - diameter, insetBounds.left + diameter, insetBounds.bottom), 90, 90);

        path.close();
    }

    /**
     * Rounds top-left, bottom-right and bottom-left; the top edge runs all the way to the right so
     * the top-right corner stays square.
     */
    public final void buildOtherTopRightPath() {
        path.reset();
        path.moveTo(insetBounds.left, insetBounds.top + radius);

        // Top Left Corner
        path.arcTo(new RectF(insetBounds.left, insetBounds.top, insetBounds.left + diameter, insetBounds.top + diameter), 180, 90);

        path.lineTo(insetBounds.right, insetBounds.top);
        path.lineTo(insetBounds.right, insetBounds.bottom - radius);

        // Bottom Right Corner
        path.arcTo(new RectF(insetBounds.right - diameter, insetBounds.bottom - diameter, insetBounds.right, insetBounds.bottom), 0, 90);

        path.lineTo(insetBounds.left + radius, insetBounds.bottom);

        // Bottom Left Corner
        path.arcTo(new RectF(insetBounds.left, insetBounds.bottom - diameter, insetBounds.left + diameter, insetBounds.bottom), 90, 90);

        path.close();
    }

    /**
     * Rounds the three corners along the top and right; the bottom edge ends at the left edge so
     * the bottom-left corner is square.
     */
    public final void buildOtherBottomLeftPath() {
        path.reset();
        path.moveTo(insetBounds.left, insetBounds.top + radius);

        // Top Left Corner
        path.arcTo(new RectF(insetBounds.left, insetBounds.top, insetBounds.left + diameter, insetBounds.top + diameter), 180, 90);

        path.lineTo(insetBounds.right - radius, insetBounds.top);

        // Top Right Corner
        path.arcTo(new RectF(insetBounds.right - diameter, insetBounds.top, insetBounds.right, insetBounds.top + diameter), 270, 90);

        path.lineTo(insetBounds.right, insetBounds.bottom - radius);

        // Bottom Right Corner
        path.arcTo(new RectF(insetBounds.right - diameter, insetBounds.bottom - diameter, insetBounds.right, insetBounds.bottom), 0, 90);

        path.lineTo(insetBounds.left, insetBounds.bottom);
        path.close();
    }

    /**
     * Rounds top-left, top-right and bottom-left; the right edge runs to the bottom so the
     * bottom-right corner is square.
     */
    public final void buildOtherBottomRightPath() {
        path.reset();
        path.moveTo(insetBounds.left, insetBounds.top + radius);

        // Top Left Corner
        path.arcTo(new RectF(insetBounds.left, insetBounds.top, insetBounds.left + diameter, insetBounds.top + diameter), 180, 90);

        path.lineTo(insetBounds.right - radius, insetBounds.top);

        // Top Right Corner
        path.arcTo(new RectF(insetBounds.right - diameter, insetBounds.top, insetBounds.right, insetBounds.top + diameter), 270, 90);

        path.lineTo(insetBounds.right, insetBounds.bottom);
        path.lineTo(insetBounds.left + radius, insetBounds.bottom);

        // Bottom Left Corner
        path.arcTo(new RectF(insetBounds.left, insetBounds.bottom - diameter, insetBounds.left + diameter, insetBounds.bottom), 90, 90);

        path.close();
    }

    /**
     * Rounds the top-left and bottom-right corners, leaving the other diagonal square.
     */
    public final void buildDiagonalFromTopLeftPath() {
        path.reset();
        path.moveTo(insetBounds.left, insetBounds.top + radius);

        // Top Left Corner
        path.arcTo(new RectF(insetBounds.left, insetBounds.top, insetBounds.left + diameter, insetBounds.top + diameter), 180, 90);

        path.lineTo(insetBounds.right, insetBounds.top);

        path.lineTo(insetBounds.right, insetBounds.bottom - radius);

        // Bottom Right Corner
        path.arcTo(new RectF(insetBounds.right - diameter, insetBounds.bottom - diameter, insetBounds.right, insetBounds.bottom), 0, 90);

        path.lineTo(insetBounds.left, insetBounds.bottom);

        path.close();
    }

    /**
     * Rounds the top-right and bottom-left corners, leaving the top-left and bottom-right square.
     */
    public final void buildDiagonalFromTopRightPath() {
        path.reset();
        path.moveTo(insetBounds.left, insetBounds.top);
        path.lineTo(insetBounds.right - radius, insetBounds.top);

        // Top Right Corner
        path.arcTo(new RectF(insetBounds.right - diameter, insetBounds.top, insetBounds.right, insetBounds.top + diameter), 270, 90);

        path.lineTo(insetBounds.right, insetBounds.bottom);
        path.lineTo(insetBounds.left + radius, insetBounds.bottom);

        // Bottom Left Corner
        path.arcTo(new RectF(insetBounds.left, insetBounds.bottom - diameter, insetBounds.left + diameter, insetBounds.bottom), 90, 90);

        path.close();
    }

    /**
     * All four arcs joined by edges each shortened by radius at both ends.
     */
    public final void buildAllCornersPath() {
        path.reset();
        path.moveTo(insetBounds.left, insetBounds.top + radius);

        // Top Left Corner
        path.arcTo(new RectF(insetBounds.left, insetBounds.top, insetBounds.left + diameter, insetBounds.top + diameter), 180, 90);

        path.lineTo(insetBounds.right - radius, insetBounds.top);

        // Top Right Corner
        path.arcTo(new RectF(insetBounds.right - diameter, insetBounds.top, insetBounds.right, insetBounds.top + diameter), 270, 90);

        path.lineTo(insetBounds.right, insetBounds.bottom - radius);

        // Bottom Right Corner
        path.arcTo(new RectF(insetBounds.right - diameter, insetBounds.bottom - diameter, insetBounds.right, insetBounds.bottom), 0, 90);

        path.lineTo(insetBounds.left + radius, insetBounds.bottom);

        // Bottom Left Corner
        path.arcTo(new RectF(insetBounds.left, insetBounds.bottom - diameter, insetBounds.left + diameter, insetBounds.bottom), 90, 90);

        path.close();
    }

    /**
     * Takes the rectangle to inset as an argument; the callers here pass the stored bounds field.
     * Example: bounds 0,0,100,40 with stroke 4 give inset 2,2,98,38, and with pillShape the radius
     * becomes 18 and diameter 36, so both short ends become full semicircles.
     */
    public final void updateInsetBounds(RectF baseBounds) {
        insetBounds.set(baseBounds);
        // Keep the stroke inside the drawable's bounds
        if (strokeWidth > 0) {
            insetBounds.inset(strokeWidth * 0.5F, strokeWidth * 0.5F);
        }

        // Pill shape: the radius follows half of the height
        if (pillShape) {
            radius = (int) (insetBounds.height() / 2.0F);
            diameter = (int) insetBounds.height();
        }

        // Rebuilds every time, since the inset and possibly the radius have just changed.
        rebuildPath();
    }

    /**
     * Reads insetBounds, radius and diameter as they stand, so the inset must already match the
     * current bounds and stroke.
     */
    public final void rebuildPath() {
        switch (cornerPosition) {
            case TOP_LEFT:
                buildTopLeftPath();

                break;

            case TOP_RIGHT:
                buildTopRightPath();

                break;

            case BOTTOM_LEFT:
                buildBottomLeftPath();

                break;

            case BOTTOM_RIGHT:
                buildBottomRightPath();

                break;

            case TOP:
                buildTopPath();

                break;

            case BOTTOM:
                buildBottomPath();

                break;

            case LEFT:
                buildLeftPath();

                break;

            case RIGHT:
                buildRightPath();

                break;

            case OTHER_TOP_LEFT:
                buildOtherTopLeftPath();

                break;

            case OTHER_TOP_RIGHT:
                buildOtherTopRightPath();

                break;

            case OTHER_BOTTOM_LEFT:
                buildOtherBottomLeftPath();

                break;

            case OTHER_BOTTOM_RIGHT:
                buildOtherBottomRightPath();

                break;

            case DIAGONAL_FROM_TOP_LEFT:
                buildDiagonalFromTopLeftPath();

                break;

            case DIAGONAL_FROM_TOP_RIGHT:
                buildDiagonalFromTopRightPath();

                break;

            // ALL and any value without its own case fall through to the four-corner path.
            case ALL:
            default:
                buildAllCornersPath();

                break;
        }
    }

}
