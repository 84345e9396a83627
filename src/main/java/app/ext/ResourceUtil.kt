/*
 * Reads dimensions and colors through AppContext's context, so callers need no Context of their
 * own.
 */
package app.ext

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat

/**
 * Resource lookups on the application context.
 */
object ResourceUtil {

    @JvmStatic
    fun getDimension(@DimenRes dimenRes: Int): Float = AppContext.context.resources.getDimension(dimenRes)

    /**
     * ContextCompat resolves the color resource to an ARGB int.
     */
    @JvmStatic
    @ColorInt
    fun getColor(@ColorRes colorRes: Int): Int = ContextCompat.getColor(AppContext.context, colorRes)
}
