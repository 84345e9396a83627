/*
 * Applies one fixed look to a ColorIndicator: long rectangular indicators sized from dimension
 * resources, with one color resource for both normal and selected states.
 */
package app.ext

import com.evrodor.common.widget.ColorIndicator
import com.evrodor.doctor.R

fun ColorIndicator.applyDefaultStyle() {
    setIndicatorLongRect(true)
    setIndicatorSize(getDimensionPixelSize(R.dimen.dp_8).toFloat())
    setIndicatorPadding(getDimensionPixelSize(R.dimen.dp_6).toFloat())
    setIndicatorRectWidth(getDimensionPixelSize(R.dimen.dp_12).toFloat())
    setNormalColor(getColor(R.color.blue_002d6d_alpha_16))
    setSelectedColor(getColor(R.color.blue_002d6d_alpha_16))
}
