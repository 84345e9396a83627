/*
 * Fills the bounds with a vertical gradient band on top and plain white below it. onBoundsChange
 * splits the area at gradientHeight, so the two layers never overlap. Alpha and color filter are
 * passed to both layers.
 */
package app.certificate.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import app.ext.getDimensionPixelSize
import com.evrodor.doctor.R

class GradientBackgroundDrawable(context: Context) : Drawable() {

    private val gradient = GradientDrawable(
        GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(
            context.resources.getColor(R.color.blue_bee0ff),
            Color.WHITE
        )
    )

    private val backgroundColor = ColorDrawable(Color.WHITE)

    /**
     * Read once at construction; every later bounds change reuses this height.
     */
    private val gradientHeight = getDimensionPixelSize(R.dimen.dp_340)

    override fun draw(canvas: Canvas) {
        gradient.draw(canvas)
        backgroundColor.draw(canvas)
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)

        // Example: with gradientHeight 900 px and bounds 1080×2000, the gradient covers y 0–900,
        // fading from light blue to white.
        gradient.setBounds(0, 0, bounds.right, gradientHeight)

        // Continuing the example, white fills y 900–2000, so the gradient's white end meets plain
        // white.
        backgroundColor.setBounds(0, gradientHeight, bounds.right, bounds.bottom)
    }

    override fun setAlpha(alpha: Int) {
        gradient.alpha = alpha
        backgroundColor.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        gradient.colorFilter = colorFilter
        backgroundColor.colorFilter = colorFilter
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }
}
