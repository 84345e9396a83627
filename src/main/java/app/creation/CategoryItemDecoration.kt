/*
 * Adds a dp_30 left inset before the first item and a dp_30 right inset after the last; middle
 * items keep the default offsets.
 */
package app.creation

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evrodor.doctor.R

class CategoryItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val childAdapterPosition = parent.getChildAdapterPosition(view)
        when {
            childAdapterPosition == 0 -> {
                outRect.set(parent.context.resources.getDimension(R.dimen.dp_30).toInt(), 0, 0, 0)
            }
            // With no adapter, itemCount minus 1 is null and never matches; a single item takes
            // only the first branch.
            childAdapterPosition == parent.adapter?.itemCount?.minus(1) -> {
                outRect.set(0, 0, parent.context.resources.getDimension(R.dimen.dp_30).toInt(), 0)
            }
            else -> {
                super.getItemOffsets(outRect, view, parent, state)
            }
        }
    }
}
