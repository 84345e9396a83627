package app.ext

import com.evrodor.common.widget.ColorIndicator
import com.evrodor.doctor.R

/**
 * Normal and selected share one color, so the long rectangle marks the selection.
 */
fun ColorIndicator.applyDefaultStyle() {
    isIndicatorLongRect = true
    indicatorSize = dimenp(R.dimen.dp_8)
    indicatorPadding = dimenp(R.dimen.dp_6)
    indicatorRectWidth = dimenp(R.dimen.dp_12)
    normalColor = color(R.color.blue_002d6d_alpha_16)
    selectedColor = color(R.color.blue_002d6d_alpha_16)
}
