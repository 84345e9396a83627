/*
 * This gives the layout solid rectangular dividers of a given size and color, drawn only between
 * children.
 */
package app.ext

import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.widget.LinearLayout

fun LinearLayout.setDividers(width: Int = 0, height: Int = 0, padding:Int = 0, color: Int = 0) {
    // SHOW_DIVIDER_MIDDLE draws dividers between children only, never before the first child or
    // after the last.
    this.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
    this.dividerDrawable = ShapeDrawable(RectShape()).apply {
        // The intrinsic size sets the divider's thickness; with the defaults of 0 the divider
        // takes no space.
        this.intrinsicHeight = height
        this.intrinsicWidth = width
        this.paint.color = color
    }
    // dividerPadding insets each divider at both ends.
    this.dividerPadding = padding
}
