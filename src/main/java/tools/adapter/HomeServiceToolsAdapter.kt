/*
 * Shows the home row of selected tools, where each row's role comes from its position rather than
 * from a view type. The last position is the trailing slot, position 0 is the first, and
 * everything else is a middle row. The role decides what a holder draws: the first row shows its
 * icon without a title, middle rows show icon and title, and the last row shows a placeholder or
 * nothing. A switchable item outside the last slot gets a delete icon, and its tap reaches
 * onItemClick with the item's current index.
 */
package tools.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ItemListAdapter
import app.binding.LayoutToolsIconBinding
import app.ext.getLayoutInflater
import app.ext.isNotBlankOrNull
import app.media.PageRouter
import com.evrodor.doctor.R

class HomeServiceToolsAdapter : ItemListAdapter<HomeServiceToolsAdapter.ToolIconViewHolder, ToolItem>() {

    /**
     * Called only from the delete icon, with the index found by items.indexOf at tap time; that
     * index is -1 if the item is no longer in items.
     */
    var onItemClick: ((Int, ToolItem) -> Unit)? = null
    /**
     * Runs on every bind of position 0 while the list has at least two items.
     */
    var onFirstItemBound: ((ToolItem) -> Unit)? = null


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ToolIconViewHolder {
        val binding = LayoutToolsIconBinding.inflate(parent.getLayoutInflater(), parent, false)
        return ToolIconViewHolder(binding) {
            val item = it.tag as ToolItem
            onItemClick?.invoke(items.indexOf(item), item)
        }
    }


    override fun getItemViewType(position: Int): Int {
        // Every row uses one view type and shares one holder pool; the role is recomputed by
        // getItemType on each bind.
        return 0
    }

    override fun onBindViewHolder(holder: ToolIconViewHolder, position: Int) {
        // Because the role depends on itemCount, a row whose role changes after an insert or
        // removal keeps its old look until it is rebound.
        val viewType = getItemType(position)

        val item = items[position]

        holder.bind(position, viewType, item)

        if (isFirstItem(position)) {
            onFirstItemBound?.invoke(items[position])
        }
    }


    class ToolIconViewHolder(val viewBinding: LayoutToolsIconBinding, onDeletedHomeServiceItem: (v: View) -> Unit) :
            RecyclerView.ViewHolder(viewBinding.root) {
        val onDeleteListener = onDeletedHomeServiceItem


        fun bind(
                position: Int,
                viewType: Int,
                item: ToolItem
        ) {
            viewBinding.tvTitle.text = item.functionName

            when (viewType) {
                VIEW_TYPE_FIRST -> {
                    bindNormalItem(item)
                }

                VIEW_TYPE_LAST -> bindEditableItem(item)
                VIEW_TYPE_MIDDLE -> bindDeletableItem(item)
            }
        }

        private fun bindNormalItem(
                item: ToolItem
        ) {
            bindIcon(item)
            // INVISIBLE keeps the title's space in the layout, unlike GONE.
            setTitleVisible(false)
        }

        private fun setTitleVisible(visible: Boolean) {
            viewBinding.tvTitle.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        }

        private fun bindEditableItem(
                item: ToolItem
        ) {
            // A switchable item in the last slot shows a fixed placeholder and badge with no click
            // handling; any other item leaves the slot blank.
            if (item.isSwitchable) {
                viewBinding.ivIcon.visibility = View.VISIBLE
                viewBinding.ivIcon.setImageResource(R.drawable.uneditable_tool_placeholder_icon)
                setTitleVisible(true)
                viewBinding.supIcon.visibility = View.VISIBLE
                viewBinding.supIcon.setImageResource(R.drawable.uneditable_tool_icon)
                viewBinding.supIcon.setOnClickListener(null)
            } else {
                viewBinding.ivIcon.visibility = View.INVISIBLE
                setTitleVisible(false)
                viewBinding.supIcon.visibility = View.GONE
            }
            // Clears any root click that bindIcon set when this holder last showed a first or
            // middle row.
            viewBinding.root.setOnClickListener(null)
        }


        private fun bindDeletableItem(item: ToolItem) {
            bindIcon(item)
            setTitleVisible(true)
        }

        private fun bindIcon(item: ToolItem) {
            viewBinding.ivIcon.visibility = View.VISIBLE
            viewBinding.ivIcon.setImageUri(item.functionIcon)
            when (item.isSwitchable) {
                false -> {
                    // 判断右上角展示角标
                    if (item.cornerIcon.isNotBlankOrNull()) {
                        viewBinding.supIcon.visibility = View.VISIBLE
                        viewBinding.supIcon.setImageUri("null")
                        viewBinding.supIcon.setImageUri(item.cornerIcon)
                        viewBinding.supIcon.setOnClickListener(null)
                    } else {
                        viewBinding.supIcon.visibility = View.GONE
                    }
                    viewBinding.root.setOnClickListener {
                        PageRouter.openUrl(itemView.context, item.functionUrl)
                    }
                }

                true -> {
                    viewBinding.supIcon.visibility = View.VISIBLE
                    viewBinding.supIcon.setImageResource(R.drawable.delete_tool_icon)
                    viewBinding.supIcon.setOnClickListener { onDeleteListener(it) }
                    // The holder's delete callback reads this tag to find the item.
                    viewBinding.supIcon.tag = item

                    viewBinding.root.setOnClickListener(null)

                }
            }
        }

    }

    fun isDeletable(position: Int): Boolean {
        // Example: with 4 items, a switchable item at position 3 is in the last slot and is not
        // deletable; positions outside the list give false.
        return if (position in 0 until itemCount) {
            items[position].isSwitchable && getItemType(position) != VIEW_TYPE_LAST
        } else {
            false
        }
    }

    fun isFirstItem(position: Int): Boolean {
        return if (position in 0 until itemCount) {
            getItemType(position) == VIEW_TYPE_FIRST
        } else {
            false
        }
    }

    fun getItemType(position: Int): Int {
        return when {
            // Last is tested before first, so in a one-item list position 0 is VIEW_TYPE_LAST and
            // isFirstItem returns false; with 3 items the roles are first, middle, last.
            position == itemCount - 1 -> VIEW_TYPE_LAST
            position == 0 -> VIEW_TYPE_FIRST
            else -> VIEW_TYPE_MIDDLE
        }
    }

    companion object {
        const val VIEW_TYPE_FIRST = 0
        const val VIEW_TYPE_LAST = 1
        const val VIEW_TYPE_MIDDLE = 2
    }
}
