/*
 * Base holder that keeps a typed view binding whose root becomes the item view; its setExposed
 * does nothing unless a subclass overrides it.
 */
package app.mine.adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.evrodor.common.widget.Expandable

open class MineBaseViewHolder<VB: ViewBinding>(val viewBinding: VB) :
    RecyclerView.ViewHolder(viewBinding.root), Expandable {
    override fun setExposed(visible: Boolean) {

    }
}
