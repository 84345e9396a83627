/*
 * Draws one rounded background behind each section of a RecyclerView. A section starts at a row
 * for which isTitle returns true and runs up to the row before the next title. getItemOffsets adds
 * dividerHeight below the last row of each section so sections sit apart. onDraw paints the
 * backgrounds beneath the rows across the padded width. Both methods call isTitle on adapter
 * positions, so it must answer consistently for a position and match the group layout.
 */
package app.widget.decoration

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView
import com.evrodor.doctor.R
import app.ext.getDimensionPixelSize

/**
 * @param color 背景色
 * @param radius 圆角半径
 * @param dividerHeight item间距，要与item所在的group一致
 * @param isTitle 判断哪些item位于group顶部，要与item所在的group一致
 */
class SectionBackgroundDecoration(
    @ColorInt private val color: Int = Color.WHITE,
    private val radius: Int = getDimensionPixelSize(R.dimen.dp_24),
    private val dividerHeight: Int = getDimensionPixelSize(R.dimen.dp_24),
    private val isTitle: (position: Int) -> Boolean
) : RecyclerView.ItemDecoration() {

    /**
     * A single paint carries the background colour and is reused for every section.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).also {
        it.color = color
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        val adapter = parent.adapter ?: return
        // Example: with titles at 0 and 3 and itemCount 5, rows 2 and 4 get a bottom offset and
        // all other rows get none.
        if (position + 1 == adapter.itemCount || isTitle(position + 1)) {
            outRect.set(0, 0, 0, dividerHeight)
        } else {
            outRect.set(0, 0, 0, 0)
        }
    }

    /**
     * Runs before child views are drawn, so the rectangles lie beneath the rows; sections are
     * recomputed from the whole adapter on every draw.
     */
    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter ?: return
        val ranges = mutableListOf<Pair<Int, Int>>()
        var i = 0
        while (i < adapter.itemCount) {
            // Rows before the first title belong to no section and get no background.
            if (isTitle(i)) {
                var p = i + 1
                while (p < adapter.itemCount) {
                    if (isTitle(p)) {
                        break
                    }
                    p += 1
                }
                // The same example gives the ranges (0,2) and (3,4).
                ranges.add(i to p - 1)
                i = p
            } else {
                i += 1
            }
        }
        ranges.forEach {
            val (s, e) = it
            val startHolder = parent.findViewHolderForAdapterPosition(s)
            // When the title row is not attached, the background starts at the first attached
            // row of the section; a section with no attached rows is skipped.
            val startView = startHolder?.itemView
                ?: (s..e).asSequence().mapNotNull { p -> parent.findViewHolderForAdapterPosition(p)?.itemView }.firstOrNull()
                ?: return@forEach
            // Scans backwards for the last attached row, so the background ends where the visible
            // part of the section ends.
            var end: View? = null
            for (p in e downTo s) {
                val resultView = parent.findViewHolderForAdapterPosition(p)?.itemView
                if (resultView != null) {
                    end = resultView
                    break
                }
            }
            val endView = end ?: return@forEach
            // The rectangle spans the RecyclerView's horizontal padding, from the top of the first
            // attached row to the bottom of the last.
            canvas.drawRoundRect(
                parent.paddingLeft.toFloat(),
                startView.top.toFloat(),
                (parent.width - parent.paddingRight).toFloat(),
                endView.bottom.toFloat(),
                radius.toFloat(),
                radius.toFloat(),
                paint
            )
        }
    }
}
