/*
 * MaterialDividerItemDecoration that can suppress the divider at adapter position 0 when
 * showFirstDivider is false.
 */
package app.widget.decoration

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.divider.MaterialDividerItemDecoration

/**
 * 可控制是否显示首个分隔线的<分隔线>分隔器
 * */
class FirstDividerDecoration(
    context: Context,
    @RecyclerView.Orientation orientation: Int,
    private val showFirstDivider: Boolean
) : MaterialDividerItemDecoration(
    context,
    orientation
) {

    override fun shouldDrawDivider(position: Int, adapter: RecyclerView.Adapter<*>?): Boolean {
        // Only position 0 is special-cased; every other position, and the case where
        // showFirstDivider is true, defers to the Material decision.
        if (!showFirstDivider && position == 0) {
            return false
        }

        return super.shouldDrawDivider(position, adapter)
    }
}
