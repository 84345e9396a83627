/*
 * Lays out at most five RecyclerView items over four equal columns. The first item fills a large
 * tile across the left two columns, and the rest fill a two-by-two grid on the right. onMeasure
 * and onLayoutChildren share the same row-height rules, so the view is exactly as tall as the two
 * grid rows plus padding. firstPositionLayoutSize lets a caller shrink the large tile inside its
 * space.
 */
package com.evrodor.doctor.module.tools.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class HomeServiceLayoutManager(
    val spacing: Int = 0,
    val firstPositionLayoutSize: (width: Int, height: Int, secWidth: Int) -> Rect = { width, height, _ -> Rect(0, 0, width, height) }
) : RecyclerView.LayoutManager() {

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT)
    }

    fun getCappedItemCount(state: RecyclerView.State): Int {
        // Items past the fifth are neither measured nor laid out.
        return minOf(state.itemCount, 5)
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachAndScrapAttachedViews(recycler)
        val colWidth = (width - paddingLeft - paddingRight) / 4
        val cappedItemCount = getCappedItemCount(state)
        if (cappedItemCount == 0) return

        val views = arrayOfNulls<View>(cappedItemCount)
        val rows = IntArray(2)
        for (index in 0 until cappedItemCount) {
            val view: View = recycler.getViewForPosition(index)
            views[index] = view
            // The large tile's height comes from the grid rows, so it is skipped here. When there
            // is only one item, that item is measured like a grid cell.
            if (index == 0 && cappedItemCount > 1) {
                continue
            }
            measureChildWithMargins(view, View.MeasureSpec.makeMeasureSpec(colWidth, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            val height = getDecoratedMeasuredHeight(view)
            // Items 1 and 2 set row 0 and items 3 and 4 set row 1. With fewer than four items the
            // last one counts toward row 1; with three items, for example, item 1 sets rows[0] and
            // item 2 sets rows[1].
            var row = (index - 1) / 2
            if (index == cappedItemCount - 1 && cappedItemCount < 4) {
                row = 1
            }
            rows[row] = maxOf(rows[row], height)
        }

        // With one or two items only rows[1] is set, so the top row copies its height and both
        // rows end up equal.
        if (rows[0] == 0) {
            rows[0] = rows[1]
        }

        // Example: 400 px wide, no padding and spacing 20 give colWidth 100, firstWidth 180 and
        // secWidth 110. The right cells then span 180 to 290 and 290 to 400.
        val firstWidth = colWidth * 2 - spacing
        val firstHeight = rows[0] + rows[1]
        val secSpacing = spacing / 2
        val secWidth = colWidth + secSpacing
        for (i in 0 until cappedItemCount) {
            val view = views[i]!!
            addView(view)
            var left: Int
            var right: Int
            var top: Int
            var bottom: Int

            var row = 0
            if (i == 0 && cappedItemCount > 1) {
                // The caller's rect is clamped inside the tile and then shifted by the padding.
                val specifiedRect = firstPositionLayoutSize(firstWidth, firstHeight, secWidth)
                left = maxOf(0, specifiedRect.left) + paddingLeft
                right = minOf(firstWidth, specifiedRect.right) + paddingLeft
                top = maxOf(0, specifiedRect.top) + paddingTop
                bottom = minOf(firstHeight, specifiedRect.bottom) + paddingTop
            } else {
                // Here row picks the horizontal cell and col the vertical one. Items 1 to 4 go
                // top-left, top-right, bottom-left and bottom-right. With fewer than five items
                // the last one moves to bottom-right; with three items, item 2 lands there and
                // bottom-left stays empty.
                var col = (i - 1) / 2
                row = (i - 1) % 2
                if (i == cappedItemCount - 1 && cappedItemCount < 5) {
                    row = 1
                    col = 1
                }
                left = firstWidth + row * secWidth + paddingLeft
                right = left + secWidth

                top = paddingTop
                // top is the sum of the heights of the rows above this cell.
                for (col in 0 until col) {
                    top += rows[col]
                }
                bottom = top + rows[col]
            }
            // Each view is measured again to its exact final cell, because the height pass used
            // colWidth rather than secWidth.
            view.measure(
                View.MeasureSpec.makeMeasureSpec(right - left, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(bottom - top, View.MeasureSpec.EXACTLY)
            )
            layoutDecorated(view, left, top, right, bottom)
        }
    }

    override fun onMeasure(recycler: RecyclerView.Recycler, state: RecyclerView.State, widthSpec: Int, heightSpec: Int) {
        val width = View.MeasureSpec.getSize(widthSpec)

        val itemCount = state.itemCount
        // With no items the default LayoutManager measuring applies.
        if (itemCount == 0) {
            super.onMeasure(recycler, state, widthSpec, heightSpec)
            return
        }

        val colWidth = (width - paddingLeft - paddingRight) / 4

        val cappedItemCount = getCappedItemCount(state)

        val rows = IntArray(2)
        for (index in 0 until cappedItemCount) {
            if (index == 0 && cappedItemCount > 1) {
                continue
            }
            val view: View = recycler.getViewForPosition(index)
            measureChildWithMargins(view, View.MeasureSpec.makeMeasureSpec(colWidth, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            val height = getDecoratedMeasuredHeight(view)
            var row = (index - 1) / 2
            if (index == cappedItemCount - 1 && cappedItemCount < 4) {
                row = 1
            }
            rows[row] = maxOf(rows[row], height)
        }

        if (rows[0] == 0) {
            rows[0] = rows[1]
        }

        // Width is taken straight from the spec size, while height is always the two row heights
        // plus vertical padding, whatever the height spec mode.
        val height = rows[0] + rows[1] + paddingTop + paddingBottom
        setMeasuredDimension(width, height)
    }
}
