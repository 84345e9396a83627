package app.text2

import android.animation.ArgbEvaluator
import androidx.core.graphics.ColorUtils
import kotlin.math.roundToInt

/**
 * Color arithmetic for gradients and fading bars.
 */
object ColorAlphaUtil {

    /** [color] with its alpha set to [alpha] (0 transparent .. 1 opaque). */
    @JvmStatic
    fun withAlpha(color: Int, alpha: Float): Int =
        ColorUtils.setAlphaComponent(color, (alpha.coerceIn(0f, 1f) * 255).roundToInt())

    /** The color [fraction] (0..1) of the way from [from] to [to], each ARGB channel mixed. */
    @JvmStatic
    fun blendColor(from: Int, to: Int, fraction: Float): Int =
        ArgbEvaluator().evaluate(fraction.coerceIn(0f, 1f), from, to) as Int

    @JvmStatic
    fun evaluate(from: Int, to: Int, fraction: Float): Int = blendColor(from, to, fraction)
}
