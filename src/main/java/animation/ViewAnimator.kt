package animation

import android.view.View
import android.view.ViewGroup

/**
 * Scroll-driven header animation: each call puts a view between its start value (rate 1, not
 * scrolled) and its end value (rate 0, fully scrolled).
 */
object ViewAnimator {

    private fun valueAt(start: Int, end: Int, rate: Float): Int {
        val r = rate.coerceIn(0F, 1F)
        return (end + (start - end) * r).toInt()
    }

    /** Top margin. */
    fun animateOffset(view: View, start: Int, end: Int, rate: Float) {
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.topMargin = valueAt(start, end, rate)
        view.layoutParams = params
    }

    /** Width and height together. */
    fun animateSize(view: View, start: Int, end: Int, rate: Float) {
        val params = view.layoutParams ?: return
        val size = valueAt(start, end, rate)
        params.width = size
        params.height = size
        view.layoutParams = params
    }

    /** Height. */
    fun animateLayout(view: View, start: Int, end: Int, rate: Float) {
        val params = view.layoutParams ?: return
        params.height = valueAt(start, end, rate)
        view.layoutParams = params
    }
}
