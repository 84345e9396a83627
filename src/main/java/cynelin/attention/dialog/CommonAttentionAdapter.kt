/*
 * Shows a single-choice list of attention items, where each row shows the item's text and a check
 * box taken from its isSelected flag. A tap anywhere on a row, including the check box, moves the
 * one selection to that row and redraws the whole list.
 */
package cynelin.attention.dialog

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import app.adapter.ItemListAdapter
import app.binding.CommonAttentionItemBinding as CommonAttentionBinding
import com.evrodor.doctor.module.base.service.cynelin.model.CommonAttention

class CommonAttentionAdapter : ItemListAdapter<CommonAttentionViewHolder, CommonAttention>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonAttentionViewHolder {
        return CommonAttentionViewHolder(
            CommonAttentionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: CommonAttentionViewHolder, position: Int) {
        val data = getItem(position)
        holder.binding.tvContent.text = data.careContent
        holder.binding.ivCheck.isChecked = data.isSelected
        holder.binding.tvContent.isSelected = data.isSelected
        // Forward the tap to the row so that the row handles the selection
        holder.binding.ivCheck.setOnTouchListener { view, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                (view.parent as? View)?.performClick()
            }
            // Returning true consumes every touch, so the check box never toggles itself and its
            // state changes only through the row click and a rebind.
            true
        }
        holder.binding.root.setOnClickListener {
            selectAttention(position)
        }
    }

    /**
     * Clears the first selected item, if there is one, before marking this position, which keeps
     * at most one item selected; the full refresh rebinds every row, so click handlers capture
     * positions that match the current list.
     */
    fun selectAttention(position: Int) {
        dataSource.find { it.isSelected }?.apply {
            isSelected = false
        }
        dataSource[position].isSelected = true
        notifyDataSetChanged()
    }
}
