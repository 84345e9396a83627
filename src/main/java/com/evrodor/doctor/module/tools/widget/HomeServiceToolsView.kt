/*
 * A custom view that shows a group of home tools in a RecyclerView and mirrors the current first
 * tool in a separate card (firstServiceBg) that opens that tool's URL. Every add and remove
 * changes toolsGroup.tools and the adapter's dataSource at the same index, so the two lists must
 * stay in the same order. The adapter's first-item hook and the drag callback call
 * onHomeFirstItemSelected to fill the card and fade it in. Starting a drag calls
 * onStartDragFirstItem, which fades the card out. The inherited toolsGroup and editable values
 * drive the two change callbacks.
 */
package com.evrodor.doctor.module.tools.widget

import tools.adapter.HomeServiceToolsAdapter
import tools.adapter.ToolItem
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.binding.HomeServiceToolsBinding
import com.evrodor.doctor.R
import app.hometools.HomeToolsDragCallback
import app.ext.getDimensionPixelSize
import app.ext.layoutInflater
import app.ext.toastShort
import app.media.PageRouter

/**
 * 首页服务工具 view
 */
class HomeServiceToolsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : BaseServiceToolsView(context, attrs) {

    private val viewBinding: HomeServiceToolsBinding
    private val homeHomeServiceToolsAdapter: HomeServiceToolsAdapter

    var onRemovedTool: ((ToolItem) -> Unit)? = null

    init {
        viewBinding = HomeServiceToolsBinding.inflate(layoutInflater, this, true)
        homeHomeServiceToolsAdapter = HomeServiceToolsAdapter()

        // Turning clipping off lets children, such as a dragged item, draw outside this view's
        // bounds and padding.
        clipChildren = false
        clipToPadding = false

        viewBinding.homeServiceRv.let { rv ->
            val padding1 = rv.resources.getDimensionPixelSize(R.dimen.dp_25)
            // The lambda returns a square as wide as the item, starting dp_28 pixels down. For a
            // width of 100 it gives Rect(0, p, 100, p + 100).
            rv.layoutManager =
                HomeServiceLayoutManager(padding1) { _, _, width ->
                    val padding2 = getDimensionPixelSize(R.dimen.dp_28)
                    Rect(0, padding2, width, padding2 + width)
                }
            rv.adapter = homeHomeServiceToolsAdapter
            rv.itemAnimator = object : DefaultItemAnimator() {
                init {
                    supportsChangeAnimations = false
                }

                override fun W(item: RecyclerView.ViewHolder) {
                    if (item.layoutPosition < 0) {
                        homeHomeServiceToolsAdapter.notifyItemChanged(0)
                    }
                }
            }
        }

        homeHomeServiceToolsAdapter.setOnItemDelete(::deleteTools)
        homeHomeServiceToolsAdapter.setOnFirstItemBound(::onHomeFirstItemSelected)

        // The card's tag holds the URL stored by onHomeFirstItemSelected, and clicks do nothing in
        // edit mode.
        viewBinding.firstServiceBg.setOnClickListener {
            val url = it.tag as String
            if (!editable) {
                PageRouter.openUrl(context, url)
            }
        }

        // The drag callback gets the adapter and both card hooks: one hides the card when a drag
        // starts, and the other refills it when a first item is chosen.
        ItemTouchHelper(
            HomeToolsDragCallback(homeHomeServiceToolsAdapter,
                ::onStartDragFirstItem,
                ::onHomeFirstItemSelected)
        ).apply {
            attachToRecyclerView(viewBinding.homeServiceRv)
        }

    }

    /**
     * 服务更新
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onToolsGroupChanged() {
        toolsGroup?.let { viewBinding.tvServiceTitle.text = it.title }
        homeHomeServiceToolsAdapter.replaceItems(toolsGroup?.tools)
        // A full refresh is used because the whole list may have been replaced.
        homeHomeServiceToolsAdapter.notifyDataSetChanged()
    }

    /**
     * 编辑状态更新
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onEditableChanged() {
        viewBinding.tvEditTips.visibility = if (editable) View.VISIBLE else View.GONE

        // Both the group's list and the adapter's list get the flag, so either one can be read
        // later without a mismatch.
        toolsGroup?.tools?.forEach { it.editable = editable }
        homeHomeServiceToolsAdapter.dataSource.forEach { it.editable = editable }

        homeHomeServiceToolsAdapter.notifyDataSetChanged()
    }

    fun getHomeTools(): List<ToolItem> {
        val dataSource = homeHomeServiceToolsAdapter.dataSource
        if (dataSource.isEmpty()) {
            return emptyList()
        }
        // The last entry is the fixed slot that new tools go before, so only the entries before it
        // are returned.
        return dataSource.dropLast(1)
    }

    fun addHomeTool(homeTool: ToolItem): Boolean {
        // New tools go just before the last entry. With 3 entries the index is 2; with 5 entries
        // (four tools plus the last one) it is 4 and the add is refused.
        val index = toolsGroup!!.tools.size - 1

        if (index >= 4) {
            "最多只能添加4个首页服务，请删除后再添加".toastShort()
            return false
        }

        // A tool counts as a duplicate only when both functionCode and functionName match.
        if (toolsGroup!!.tools
                .find { it.functionCode == homeTool.functionCode && it.functionName == homeTool.functionName } != null
        ) {
            "首页服务中已存在”${homeTool.functionName}“".toastShort()
            return false
        }

        homeTool.addedToHome = true
        toolsGroup!!.tools.add(index, homeTool)
        homeHomeServiceToolsAdapter.dataSource.add(index, homeTool)
        homeHomeServiceToolsAdapter.notifyItemInserted(index)

        return true
    }

    fun deleteTools(index: Int, homeTool: ToolItem) {
        // Two entries means one tool plus the last entry, so deletion is refused to keep at least
        // one tool.
        if (toolsGroup!!.tools.size <= 2) {
            "至少保留一个应用".toastShort()
            return
        }

        homeTool.addedToHome = false
        // The adapter position is used for both lists, which only works while they stay in the
        // same order.
        toolsGroup!!.tools.removeAt(index)
        homeHomeServiceToolsAdapter.dataSource.removeAt(index)
        homeHomeServiceToolsAdapter.notifyItemRemoved(index)
        onRemovedTool?.invoke(homeTool)
    }

    fun onHomeFirstItemSelected(item: ToolItem) {
        // The card animates back in only if a drag fully hid it; otherwise only its text and URL
        // change.
        if (viewBinding.firstServiceBg.alpha == 0f) {
            viewBinding.firstServiceBg.animate()
                .alpha(1f)
                .scaleX(1f)
                .scaleY(1f)
                .setDuration(150L)
                .start()
        }

        viewBinding.firstServiceNameTv.text = item.functionName
        viewBinding.firstServiceDescTv.text = item.functionDesc

        viewBinding.firstServiceBg.tag = item.functionUrl
    }

    fun onStartDragFirstItem(item: ToolItem) {

        // The card is hidden by fading it and shrinking it to 81% scale over 150 ms, which is the
        // reverse of the show animation.
        if (viewBinding.firstServiceBg.alpha == 1f) {
            viewBinding.firstServiceBg.animate()
                .alpha(0f)
                .scaleX(0.81f)
                .scaleY(0.81f)
                .setDuration(150L)
                .start()
        }
    }

}
