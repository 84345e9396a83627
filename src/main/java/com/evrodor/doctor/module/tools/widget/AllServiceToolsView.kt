/*
 * Shows one tools group as a titled four-column grid backed by AllServiceToolsAdapter. It keeps
 * the adapter in step with the hooks BaseServiceToolsView fires whenever its group or editable
 * flag is assigned. Callers can also install an item filter and clear the editable state of a
 * single item by its function code.
 */
package com.evrodor.doctor.module.tools.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.AllServiceToolsLayoutBinding
import app.ext.getLayoutInflater
import tools.adapter.AllServiceToolsAdapter
import tools.adapter.ToolItem

class AllServiceToolsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseServiceToolsView(context, attrs) {


    /**
     * item过滤
     */
    var onAddHomeService: ((toolsItem: ToolItem) -> Boolean)? = null
        set(value) {
            // Each assignment, including null, is passed on to the adapter as its item filter.
            field = value
            adapter.setItemFilter(value)
        }

    private val binding = AllServiceToolsLayoutBinding.inflate(getLayoutInflater(), this, true)

    private val adapter = AllServiceToolsAdapter()

    init {
        binding.allServiceRv.apply {
            layoutManager = GridLayoutManager(context, 4)
            adapter = this@AllServiceToolsView.adapter
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onToolsGroupChanged() {
        toolsGroup?.apply {
            binding.tvServiceTitle.text = title
        }
        // The group's items, or null when no group is set, replace the adapter list, and the whole
        // grid is then redrawn.
        adapter.replaceItems(toolsGroup?.items)
        adapter.notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onEditableChanged() {
        // The flag is written onto the group's own items as well as the adapter, so the items
        // themselves carry it.
        toolsGroup?.items?.forEach {
            it.isEditable = editable
        }
        adapter.setAllEditable(editable)
    }

    fun removeService(functionCode: String) {
        // Only the first item whose functionCode matches is affected. Because forEachIndexed is
        // inline, the return exits removeService itself. Nothing happens when no item matches.
        adapter.items.forEachIndexed { index, toolsItem ->
            if (toolsItem.functionCode == functionCode) {
                adapter.cancelItemEditable(index)
                return
            }
        }
    }

}
