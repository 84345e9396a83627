/*
 * Builds the TextViews a ViewSwitcher swaps between, each with the given color and a text size
 * read from a dimension resource.
 */
package switcher

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import android.widget.ViewSwitcher
import com.evrodor.doctor.R
import com.evrodor.common.util.ResUtils

class TextViewFactory(val context: Context, val textColor: Int) : ViewSwitcher.ViewFactory {
    override fun makeView(): View {
        return TextView(context).apply {
            setTextColor(textColor)
            // The pixel unit keeps the already converted size from being scaled again.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, ResUtils.getDimenPixelSize(R.dimen.sp_22).toFloat())
        }
    }
}
