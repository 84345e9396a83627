/*
 * Shows the full tool grid and lets switchable tools be added through their corner icon. A
 * non-switchable item opens functionUrl when tapped and may show a corner badge. A switchable item
 * shows an add icon instead; if itemFilter accepts it, a tap sets isAdded and asks for a partial
 * redraw. State lives on the ToolItem objects themselves. Updates go through notifyItemChanged
 * with one of two payloads: one only refreshes corner-icon visibility, the other reruns bindItem.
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

class AllServiceToolsAdapter : ItemListAdapter<AllServiceToolsAdapter.AllServiceToolsViewHolder, ToolItem>() {

    /**
     * When null or returning false, tapping an add icon changes nothing.
     */
    var itemFilter: ((ToolItem) -> Boolean)? = null


    companion object {
        /**
         * Only the first payload is examined, so if several updates are merged into one bind, only
         * the first kind is applied.
         */
        const val PAYLOAD_VISIBILITY = 1
        const val PAYLOAD_REBIND = 2
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AllServiceToolsViewHolder {
        val viewBinding = LayoutToolsIconBinding.inflate(parent.getLayoutInflater(), parent, false)

        return AllServiceToolsViewHolder(viewBinding)
    }

    override fun onBindViewHolder(holder: AllServiceToolsViewHolder, position: Int) {
        val item = getItem(position)
        val viewBinding = holder.viewBinding
        viewBinding.tvTitle.text = item.functionName
        viewBinding.ivIcon.setImageUri(item.functionIcon)


        bindItem(viewBinding, item, position)
    }

    override fun onBindViewHolder(holder: AllServiceToolsViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isNotEmpty()) {
            when (payloads.firstOrNull()) {
                PAYLOAD_VISIBILITY -> {
                    // 更新 supIcon 可见性
                    val item = getItem(position)
                    // Only visibility changes here; the image, tag and listener from the last full
                    // bind are kept.
                    holder.viewBinding.supIcon.visibility = if (!item.isSupIconHidden) View.VISIBLE else View.GONE
                }

                PAYLOAD_REBIND -> {
                    // 重新绑定该项
                    with(holder.viewBinding, { bindItem(this, items[position], position) })


                }
            }
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    private fun bindItem(viewBinding: LayoutToolsIconBinding, item: ToolItem, index: Int) {
        when (item.isSwitchable) {
            false -> {
                viewBinding.root.setOnClickListener {
                    PageRouter.openUrl(viewBinding.root.context, item.functionUrl)
                }
                // 判断右上角展示角标
                if (item.cornerIcon.isNotBlankOrNull()) {
                    viewBinding.supIcon.visibility = View.VISIBLE
                    viewBinding.supIcon.setImageUri("null")
                    viewBinding.supIcon.setImageUri(item.cornerIcon)
                    // Clearing the listener stops a recycled view from still running
                    // onAddIconClick for an earlier switchable item.
                    viewBinding.supIcon.setOnClickListener(null)
                } else {
                    viewBinding.supIcon.visibility = View.GONE
                }
            }

            true -> {
                viewBinding.supIcon.setImageResource(R.drawable.add_tool_icon)
                viewBinding.supIcon.setOnClickListener(::onAddIconClick)
                // The position is captured at bind time so that onAddIconClick can notify the
                // matching row.
                viewBinding.supIcon.tag = index to item

                viewBinding.supIcon.visibility = if (item.isSupIconHidden) View.GONE else View.VISIBLE
                // Without this, a recycled row could still open the URL of an earlier
                // non-switchable item.
                viewBinding.root.setOnClickListener(null)
            }
        }
    }

    fun onAddIconClick(v: View) {
        val pair = v.tag as Pair<Int, ToolItem>
        val position = pair.first
        val item = pair.second
        // Example: an accepted item at position 3 becomes added, and only row 3's corner icon
        // visibility is refreshed.
        if (itemFilter?.invoke(item) == true) {
            item.isAdded = true
            notifyItemChanged(position, PAYLOAD_VISIBILITY)
        }
    }

    fun setAllEditable(editable: Boolean) {
        for (index in items.indices) {
            items[index].isEditable = editable
            // Sends one notification per row, each rebinding listeners and badges but not the
            // title or main icon.
            notifyItemChanged(index, PAYLOAD_REBIND)
        }
    }

    fun cancelItemEditable(position: Int) {
        // Positions outside the list, such as -1 or items.size, are ignored.
        if (position in 0 until items.size) {
            with(items[position], {
                isAdded = false
                notifyItemChanged(position, PAYLOAD_VISIBILITY)
            }
            )
        }
    }

    class AllServiceToolsViewHolder(val viewBinding: LayoutToolsIconBinding) : RecyclerView.ViewHolder(
        viewBinding.root
    )
}
