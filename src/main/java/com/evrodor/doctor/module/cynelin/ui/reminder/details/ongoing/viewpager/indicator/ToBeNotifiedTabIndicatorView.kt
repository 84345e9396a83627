/*
 * Forwards each tab selection to an optional callback and paints a small red pill with white text
 * over the top right corner of any tab that has tag text. Tag texts are kept in a sparse map keyed
 * by adapter position. Setting one rebinds only that tab, and the decoration reads the map on
 * every draw pass.
 */
package com.evrodor.doctor.module.cynelin.ui.reminder.details.ongoing.viewpager.indicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.SparseArray
import androidx.recyclerview.widget.RecyclerView
import com.evrodor.doctor.common.widget.skeleton.MTabIndicatorView
import app.ext.isNotBlankOrNull

class ToBeNotifiedTabIndicatorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    MTabIndicatorView(context, attrs) {

    /**
     * Keyed by adapter position, not child index; positions never set read back as null and get no
     * tag.
     */
    private val tagTexts: SparseArray<String> = SparseArray()

    var onTabSelected: ((Int) -> Unit)? = null

    init {
        // The library's tab adapter and holder are not open to subclasses, so each tag is drawn
        // over the top right corner of its tab.
        addItemDecoration(TagDecoration())
    }

    override fun onTabSelected(position: Int) {
        super.onTabSelected(position)
        onTabSelected?.invoke(position)
    }

    /**
     * Passing null or blank text clears the tag for that position.
     */
    fun setTagText(position: Int, text: String?) {
        tagTexts.put(position, text)
        // Only the changed tab is rebound, which redraws its tag.
        adapter?.notifyItemChanged(position)
    }

    private inner class TagDecoration : RecyclerView.ItemDecoration() {
        private val density = resources.displayMetrics.density
        private val bgPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FF5A5A") }
        private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            textSize = 10 * density
        }
        private val rect = RectF()

        override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            for (i in 0 until parent.childCount) {
                val child = parent.getChildAt(i)
                val text: String? = tagTexts[parent.getChildAdapterPosition(child)]
                // A null or blank text draws no tag.
                if (!text.isNotBlankOrNull()) continue
                val pad = 4 * density
                val width = textPaint.measureText(text) + pad * 2
                // The pill sits flush with the child's top and right edges; at density 2 the text
                // size is 20 px and the pad 8 px, so the pill is 28 px tall.
                rect.set(child.right - width, child.top.toFloat(), child.right.toFloat(), child.top + textPaint.textSize + pad)
                // A corner radius of half the height makes both ends fully round.
                c.drawRoundRect(rect, rect.height() / 2, rect.height() / 2, bgPaint)
                c.drawText(text!!, rect.left + pad, rect.bottom - pad / 2 - textPaint.descent(), textPaint)
            }
        }
    }
}
