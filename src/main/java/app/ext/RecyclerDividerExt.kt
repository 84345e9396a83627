/*
 * Adds a Material divider between RecyclerView items along either axis, with a given thickness, a
 * color resource and the same inset at start and end. The default color is transparent, so by
 * default the divider only adds space. Each call adds another decoration, so calling it twice on
 * one list draws two dividers.
 */
package app.ext

import android.view.ContextThemeWrapper
import androidx.annotation.ColorRes
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.divider.MaterialDividerItemDecoration
import com.evrodor.doctor.R

@JvmOverloads
fun RecyclerView.addHorizontalDivider(
    thickness: Int,
    @ColorRes colorRes: Int = R.color.transparent,
    inset: Int = 0
) {
    // The divider's default attributes and its color are resolved from a MaterialComponents light
    // theme, not from the view's own theme.
    val context = androidx.appcompat.view.ContextThemeWrapper(context, R.style.Theme_MaterialComponents_Light_NoActionBar)
    val dividerItemDecoration = MaterialDividerItemDecoration(context, RecyclerView.HORIZONTAL).apply {
        // No divider is drawn after the final item.
        setLastItemDecorated(false)
        dividerThickness = thickness
        dividerColor = getColor(colorRes, context)
        dividerInsetStart = inset
        dividerInsetEnd = inset
    }
    addItemDecoration(dividerItemDecoration)
}

@JvmOverloads
fun RecyclerView.addVerticalDivider(
    thickness: Int,
    @ColorRes colorRes: Int = R.color.transparent,
    inset: Int = 0
) {
    val context = androidx.appcompat.view.ContextThemeWrapper(context, R.style.Theme_MaterialComponents_Light_NoActionBar)
    val dividerItemDecoration = MaterialDividerItemDecoration(context, RecyclerView.VERTICAL).apply {
        setLastItemDecorated(false)
        dividerThickness = thickness
        dividerColor = getColor(colorRes, context)
        dividerInsetStart = inset
        dividerInsetEnd = inset
    }
    addItemDecoration(dividerItemDecoration)
}
