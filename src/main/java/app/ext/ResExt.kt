/*
 * Looks up resources and theme attributes through AppContext, so every lookup that does not take a
 * context needs AppContext.init first. getColor without a context and getDrawable use the themed
 * wrapper, while the other lookups use the application context.
 */
package app.ext

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

fun getDrawableFromAttr(attr: Int): Drawable? {

    val typedValue = TypedValue()
    val theme = AppContext.context.theme
    // The attribute is resolved to a resource id, which is then read as a style for the same
    // attribute; index 0 of the result is that attribute.
    theme.resolveAttribute(attr, typedValue, true)

    val a = theme.obtainStyledAttributes(typedValue.resourceId, intArrayOf(attr))
    val drawable = a.getDrawable(0)
    a.recycle()
    return drawable
}

inline fun <T> Int.parseTypedArray(parseTypeArray: (TypeArray: TypedArray) -> T): T? {

    val typedValue = TypedValue()
    val theme = AppContext.context.theme
    theme.resolveAttribute(this, typedValue, true)

    // Same lookup as getDrawableFromAttr. The parser must finish with the array before returning,
    // because the array is recycled right after.
    val typedArray = theme.obtainStyledAttributes(typedValue.resourceId, intArrayOf(this))
    val target = parseTypeArray(typedArray)
    typedArray.recycle()
    return target
}

@ColorInt
fun getColor(colorRes: Int): Int {
    return getColor(colorRes, AppContext.themeContext)
}

@ColorInt
fun getColor(colorRes: Int, context: Context): Int {
    return ContextCompat.getColor(context, colorRes)
}

fun getDimensionPixelSize(dimenRes: Int): Int {
    return AppContext.context.resources.getDimensionPixelSize(dimenRes)
}

@JvmName("getDimensionPixelSizeOfRes")
fun Int.getDimensionPixelSize(): Int = getDimensionPixelSize(this)

fun getDrawable(drawableRes: Int): Drawable? {
    return ContextCompat.getDrawable(AppContext.themeContext, drawableRes)
}

fun Int.getString(): String {
    return AppContext.context.getString(this)
}

fun getString3(stringRes: Int): String = AppContext.context.getString(stringRes)

fun String.getDimenPixelSize(context: Context = AppContext.context): Int {
    // Looks up the dimen by name in the android package only. An unknown name gives id 0, and
    // getDimensionPixelSize then throws.
    val resourceId = context.resources.getIdentifier(this, "dimen", "android")
    return context.resources.getDimensionPixelSize(resourceId)
}

fun TextView.setTextColorRes(@ColorRes textColorRes: Int) {
    setTextColor(getColor(textColorRes, context))
}
