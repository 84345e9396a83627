/*
 * Shows function icons as pages of a paged grid with a page indicator under it. `init` keeps the
 * indicator in step with the selected page. `bind` builds a fresh `FunctionAdapter` from the
 * entry's items and sizes the indicator from the grid's count. The adapter fixes the grid at four
 * columns and one or two rows, reports an exposure event per visible icon and routes clicks by URL
 * or by function code. `setExposed` passes the row's visibility straight to the grid.
 */
package child.holder

import analytics.event.EventPacket
import analytics2.reportClickEvent
import analytics2.reportExposureEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.binding.ChildIconToolsBinding
import app.ext.applyDefaultStyle
import app.ext.layoutInflater
import router.FunctionRouter
import app.media.PageRouter
import childmodule.OrderedEntry
import com.evrodor.common.widget.Expandable
import com.evrodor.doctor.module.base.model.FunctionItem
import com.evrodor.doctor.module.main.module.child.widget.ToolView
import com.evrodor.widget.PagerGridView
import link.router.WebViewInterceptor

class FunctionViewHolder(private val binding: ChildIconToolsBinding) :
    RecyclerView.ViewHolder(binding.root), Expandable {
    override fun setExposed(visible: Boolean) {
        binding.toolListView.setRecycleViews(visible)
    }

    init {
        binding.indicator.applyDefaultStyle()
        binding.toolListView.addOnPageChangeListener(object : PagerGridView.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Each page selection moves the indicator's highlight to the same index.
            override fun onPageSelected(position: Int) {
                binding.indicator.setSelectedIndex(position)
            }
        })

    }

    class FunctionAdapter : PagerGridView.GridAdapter<FunctionItem>() {
        override fun getColumnCount(page: Int): Int {
            // Same for every page, whatever the page index.
            return 4
        }

        /**
         * Depends on the total item count, not on the page: 0 items give 0 rows, 1–4 give 1 row, 5
         * or more give 2 rows on every page.
         */
        override fun getRowCount(page: Int): Int {
            val count = itemCount
            if (count == 0) {
                return 0
            }
            return if (count > 4) {
                2
            } else 1
        }

        /**
         * Views that are not `ToolView` are left unbound.
         */
        override fun bindView(view: View, position: Int) {
            if (view is ToolView) {
                view.setTool(getItem(position))
            }
        }

        override fun createView(parentView: ViewGroup): View {
            return ToolView(parentView.context)
        }

        /**
         * The `child_icon_c` click event is always sent. A URL that `WebViewInterceptor` accepts
         * opens through `PageRouter`. Anything else is routed by function code and also sends
         * `home_icon_c`.
         */
        override fun onItemClick(view: View, position: Int) {
            val item = getItem(position)
            view.reportClickEvent("child_icon_c") {
                put("iconCode", item.functionCode)
            }
            if (WebViewInterceptor.canOpen(item.functionUrl)) {
                PageRouter.openUrl(view.context, item.functionUrl)
            } else {
                FunctionRouter.openWithCode(view.context, item.functionCode, item.functionUrl)
                EventPacket.obtainPlain("home_icon_c")
                    .put("iconCode", item.functionCode)
                    .send()
            }
        }

        override fun onItemVisible(view: View, position: Int) {
            val item = getItem(position)
            view.reportExposureEvent("child_icon_s") {
                put("iconCode", item.functionCode)
            }
        }
    }


    fun bind(itemData: OrderedEntry) {
        // A new adapter is made on every bind; none is reused between binds.
        val adapter: PagerGridView.GridAdapter<FunctionItem> = FunctionAdapter()
        // The cast assumes the entry's data is a mutable list of `FunctionItem`; the element type
        // is not checked at runtime.
        adapter.setItems(itemData.data as MutableList<FunctionItem>)
        binding.toolListView.setAdapter(adapter)
        // The indicator appears only when the grid's count is above 1. Otherwise `isInvisible`
        // hides it but keeps its layout space, so the row height does not change.
        if (binding.toolListView.count > 1) {
            binding.indicator.isVisible = true
            binding.indicator.setIndicatorNum(binding.toolListView.count)
        } else {
            binding.indicator.isInvisible = true
        }
    }

    companion object Creator {
        fun create(parent: ViewGroup): RecyclerView.ViewHolder {
            val itemBinding = ChildIconToolsBinding.inflate(parent.layoutInflater, parent, false)
            return FunctionViewHolder(itemBinding)
        }
    }
}
