/*
 * Renders a row of filter tabs, each showing a name and a current result text, arranged according
 * to the layout mode. setTabs stores a list of Tab values, clears every child view and rebuilds
 * the row, and changing the layout mode rebuilds it the same way once tabs exist. Each Tab keeps a
 * holder with the TextViews from its last inflation, so updateResult can change the shown text in
 * place without a rebuild. Clicks go through a tracked handler that reports the view and then
 * calls the tab's callback with its position.
 */
package com.evrodor.doctor.module.cynelin.ui.reminder.details.ongoing.filter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.evrodor.doctor.R
import app.binding.FilterItemBinding
import app.ext.getDimensionPixelSize
import tracking.ClickTracker
import tracking.TrackClick

class FilterTabView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Each Tab gets its own holder by default, and currentResult starts from result and then
     * follows updateResult, so a rebuild shows the latest text rather than the initial one.
     */
    data class Tab(
        val name: String,
        val result: String,
        val tabView: TabItemHolder = TabItemHolder(),
        val onClick: (Int) -> Unit,
    ) {
        class TabItemHolder {
            private lateinit var _tabNameTv: TextView
            private lateinit var _filterResultTv: TextView

            val nameView: TextView
                get() = _tabNameTv

            val conditionView: TextView
                get() = _filterResultTv

            /**
             * Inflates a new row detached from parent and overwrites the stored TextView
             * references, so after a rebuild the holder points only at the newest views.
             */
            fun createView(context: Context, parent: ViewGroup): View {
                val view = FilterItemBinding.inflate(LayoutInflater.from(context), parent, false)
                _tabNameTv = view.filterNameTv
                _filterResultTv = view.conditionTv
                return view.root
            }
        }

        var currentResult: String = result
            private set

        /**
         * The tab must have been laid out at least once, because reading conditionView before
         * createView throws for the uninitialized lateinit field.
         */
        fun updateResult(result: String) {
            this.currentResult = result
            tabView.conditionView.text = result
        }
    }

    private val tabs = mutableListOf<Tab>()

    sealed class TabMode

    /**
     * @param padding 默认为40dp
     */
    open class SpreadInsideMode(
        open val padding: Int = getDimensionPixelSize(R.dimen.dp_40),
    ) : TabMode()

    /**
     * @param startMargin 默认30dp
     * @param endMargin 默认40dp
     */
    open class ScrollableMode(
        open val startMargin: Int = getDimensionPixelSize(R.dimen.dp_30),
        open val endMargin: Int = getDimensionPixelSize(R.dimen.dp_40),
    ) : TabMode()

    /**
     * Assigning an unequal mode clears all children and lays the tabs out again; with no tabs,
     * only the mode is stored and the next setTabs applies it.
     */
    var layoutMode: TabMode = SpreadInsideMode()
        set(value) {
            if (field != value) {
                field = value
                if (tabs.isNotEmpty()) {
                    removeAllViews()
                    layoutTabs()
                }
            }
        }

    @TrackClick
    private fun onTabClick(tab: Tab, index: Int, v: View) {
        ClickTracker.trackViewOnClick(v)
        tab.onClick(index)
    }

    fun getTab(index: Int): Tab? {
        return tabs.getOrNull(index)
    }

    /**
     * The index passed to the click callback is fixed when the view is built, so it matches the
     * tab's position in the list from the last setTabs call.
     */
    private fun createTabView(index: Int, tab: Tab, parent: ViewGroup): View {
        val view = tab.tabView.run {
            createView(context, parent).apply {
                setOnClickListener { onTabClick(tab, index, it) }
                nameView.text = tab.name
                conditionView.text = tab.currentResult
            }
        }
        return view
    }

    private fun layoutTabs() {
        when (val layoutMode = layoutMode) {
            is SpreadInsideMode -> {
                setPadding(layoutMode.padding, 0, layoutMode.padding, 0)
                // Ids are generated up front because each container's constraints refer to both
                // neighbours, including the next one, which is not created yet.
                val ids = tabs.map { View.generateViewId() }
                for (i in tabs.indices) {
                    val tab = tabs[i]
                    val container = RelativeLayout(context).apply {
                        id = ids[i]
                    }
                    val clp = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ConstraintLayout.LayoutParams.WRAP_CONTENT).apply {
                        topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                        bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                        // Links the containers into one horizontal chain between the parent edges;
                        // the spread-inside style on the chain head pins the first and last tab to
                        // the padded edges and spaces the rest evenly.
                        if (i == 0) {
                            horizontalChainStyle = ConstraintLayout.LayoutParams.CHAIN_SPREAD_INSIDE
                            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                        } else {
                            startToEnd = ids[i - 1]
                        }
                        if (i == tabs.size - 1) {
                            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                        } else {
                            endToStart = ids[i + 1]
                        }
                    }
                    // With three tabs the gravities are START, CENTER_HORIZONTAL and END, and a
                    // single tab passes neither of the first two tests, so it is centered.
                    if (i == 0 && i < tabs.size - 1) {
                        container.gravity = Gravity.START
                    } else if (i > 0 && i == tabs.size - 1) {
                        container.gravity = Gravity.END
                    } else {
                        container.gravity = Gravity.CENTER_HORIZONTAL
                    }
                    container.addView(createTabView(i, tab, container), RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT))
                    addView(container, clp)
                }
                return
            }
            is ScrollableMode -> {
                val sv = HorizontalScrollView(context).apply {
                    // Fill-viewport stretches the row to at least the visible width when the tabs
                    // are narrower than the view.
                    isFillViewport = true
                    isHorizontalScrollBarEnabled = false
                    isVerticalScrollBarEnabled = false
                    isScrollbarFadingEnabled = false
                }
                val container = LinearLayoutCompat(context).apply {
                    gravity = Gravity.CENTER_VERTICAL
                    orientation = LinearLayoutCompat.HORIZONTAL
                }
                sv.addView(container, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                addView(sv, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
                for (i in tabs.indices) {
                    val view = createTabView(i, tabs[i], container)
                    container.addView(view, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT))
                    val lp = view.layoutParams as LinearLayout.LayoutParams
                    // The first tab is inset by startMargin and each later tab by endMargin from
                    // its predecessor, and the last tab also gets startMargin on its right. With
                    // the defaults and three tabs this gives 30dp, tab, 40dp, tab, 40dp, tab,
                    // 30dp.
                    lp.leftMargin = if (i == 0) layoutMode.startMargin else layoutMode.endMargin
                    if (i == tabs.size - 1) {
                        lp.rightMargin = layoutMode.startMargin
                    }
                    view.layoutParams = lp
                }
                // Added after the scroll view so it draws over the tabs at the end edge, 64dp wide
                // and full height. It is added even when the tab list is empty.
                val coverView = View(context).apply {
                    background = GradientDrawable(
                        GradientDrawable.Orientation.RIGHT_LEFT, intArrayOf(
                            Color.parseColor("#FFFFA175"),
                            Color.parseColor("#4CFFA175"),
                        )
                    )
                }
                val coverLp = LayoutParams(getDimensionPixelSize(R.dimen.dp_64), ViewGroup.LayoutParams.MATCH_PARENT)
                coverLp.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                addView(coverView, coverLp)
                return
            }
        }
    }

    /**
     * Copies the given list, so later changes to the caller's list do not reach the row, then
     * rebuilds every item view and click listener.
     */
    fun setTabs(tabs: List<Tab>) {
        this.tabs.clear()
        this.tabs += tabs
        removeAllViews()
        layoutTabs()
    }

}
