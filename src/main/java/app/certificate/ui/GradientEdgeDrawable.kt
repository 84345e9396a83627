/*
 * Draws only a thin strip along the bottom edge of its bounds. The strip holds a left-to-right
 * gradient between two colors, each passed through ColorAlphaUtil.withAlpha with 0.26f. edgeWidth
 * chooses between a full-width strip and one pinned to the right edge. Alpha and color filter only
 * affect that gradient.
 */
package app.certificate.ui

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import app.ext.getColor
import app.ext.getDimensionPixelSize
import app.text2.ColorAlphaUtil
import com.evrodor.doctor.R

/**
 * edgeWidth is in pixels, and the default -1 is the full-width case.
 */
class GradientEdgeDrawable(val edgeWidth: Int = -1) : Drawable() {
    private val gradient = GradientDrawable(
        GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(
            ColorAlphaUtil.withAlpha(getColor(R.color.theme_color), 0.26f),
            ColorAlphaUtil.withAlpha(getColor(R.color.blue_15e4ff), 0.26f)
        )
    )
    /**
     * The strip height is fixed at construction and does not depend on the bounds.
     */
    private val edgeHeight = getDimensionPixelSize(R.dimen.dp_16)

    override fun draw(canvas: Canvas) {
        gradient.draw(canvas)
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)

        // -1 stretches the edge across the full width
        if (edgeWidth == -1) {
            gradient.setBounds(0, bounds.bottom - edgeHeight, bounds.right, bounds.bottom)
        } else {
            // Right-aligned strip example: right 1000, bottom 500, edgeWidth 300, edgeHeight 48
            // gives the rect (700, 452, 1000, 500).
            gradient.setBounds(
                bounds.right - edgeWidth,
                bounds.bottom - edgeHeight,
                bounds.right,
                bounds.bottom
            )
        }
    }

    override fun setAlpha(alpha: Int) {
        gradient.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        gradient.colorFilter = colorFilter
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }
}
