/*
 * A custom ViewGroup shows a row of function entries: one inflated child per item, each bound with
 * an icon, a name and badges, opening the item's target on click and sending click and exposure
 * events. setFunctionList picks a ViewMode from the item count, reuses children by position when
 * their layout matches, and then requests layout. onMeasure and onLayout both branch on viewMode,
 * and maxItemHeight carries the tallest item from measure into layout. Grid and single modes place
 * every item in one row of equal columns. Large mode gives the first item a head two columns wide
 * and two rows tall, and puts children 1 to 4 in a 2x2 block to its right.
 */
package com.evrodor.doctor.module.cynelin.widget

import analytics.event.EventPacket
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ext.isNotBlank
import router.FunctionRouter
import app.media.PageRouter
import com.evrodor.common.widget.RemoteImageView
import com.evrodor.common.widget.RoundRectTextView
import com.evrodor.doctor.R
import com.evrodor.doctor.module.base.model.FunctionItem
import dm.ScreenUtil
import link.router.WebViewInterceptor
import kotlin.math.max
import kotlin.math.min

/**
 * description:功能导航区域
 */
class FunctionGridView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    /**
     * The list from the last non-empty setFunctionList call; child view i always renders items[i].
     */
    private val items: MutableList<FunctionItem> = mutableListOf()
    //已创建的Item缓存，按位置复用
    private val holders: MutableList<ItemHolder> = mutableListOf()
    /**
     * Set to min(size, 4): 3 items give 3 columns, 6 items give 4 columns, of which the large head
     * takes 2.
     */
    private var columnCount: Int = 0
    /**
     * The tallest child including its vertical margins. It only grows through max() across measure
     * passes and is reset to 0 only when a new list arrives.
     */
    private var maxItemHeight: Int = 0
    /**
     * Read only by large mode, as the space between its two rows of small items.
     */
    private var verticalGap = ScreenUtil.getDimensionPixelSize(R.dimen.dp_38)
    private var viewMode = ViewMode.GRID_VIEW_MODE

    /**
     * 1 item gives SINGLE, 2 to 4 give GRID, 5 or more give LARGE.
     */
    private fun resolveViewMode(count: Int): ViewMode {
        return when {
            count > 4 -> ViewMode.LARGE_VIEW_MODE
            count == 1 -> ViewMode.SINGLE_VIEW_MODE
            else -> {
                ViewMode.GRID_VIEW_MODE
            }
        }
    }

    /**
     * 排列九宫格布局
     */
    private fun layoutGrid(l: Int, t: Int, r: Int, b: Int) {
        // max(columnCount, 1) avoids dividing by zero before any list is set, when columnCount is
        // still 0.
        val gridWidth: Int = (r - l - paddingLeft - paddingRight) / max(columnCount, 1)
        items.forEachIndexed { i, _ ->
            val child = getChildAt(i)
            if (child.visibility == View.GONE) {
                return@forEachIndexed
            }
            val layoutParams = child.layoutParams as MarginLayoutParams
            // Column i starts at i * gridWidth. With gridWidth 270, paddingLeft 16 and no margin,
            // i = 2 lands at 556.
            val left = i * gridWidth + layoutParams.leftMargin + paddingLeft
            // Every item shares the same top, so grid and single modes form a single row.
            val top = 0 + layoutParams.topMargin + paddingTop
            child.layout(left, top, left + child.measuredWidth, top + child.measuredHeight)
        }
    }

    /**
     *  排列大功能模式
     */
    private fun layoutLarge(l: Int, t: Int, r: Int, b: Int) {
        // No zero guard is needed here: large mode is chosen only for more than 4 items, so
        // columnCount is 4.
        val gridWidth: Int = (r - l - paddingLeft - paddingRight) / columnCount
        val head = getChildAt(0)
        val headLayoutParams = head.layoutParams as MarginLayoutParams
        val headLeft = headLayoutParams.leftMargin + paddingLeft
        val headTop = headLayoutParams.topMargin + paddingTop
        val headRight = headLeft + head.measuredWidth
        val headBottom = headTop + head.measuredHeight
        // The head's bounds are computed even when it is GONE, but only a visible head gets laid
        // out.
        if (head.visibility != View.GONE) {
            head.layout(headLeft, headTop, headRight, headBottom)
        }

        for (i in 1 until 5) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) {
                continue
            }
            val layoutParams = child.layoutParams as MarginLayoutParams
            // Children 1 to 4 fill a 2x2 block row by row: i=1 gives (row 0, col 0), i=2 gives (0,
            // 1), i=3 gives (1, 0), i=4 gives (1, 1).
            val column = (i - 1) % 2
            val row = (i - 1) / 2
            // Shifted right by two columns because the head occupies columns 0 and 1. With
            // gridWidth 250, child 4 starts at 750 plus its margin and padding.
            val left = gridWidth * 2 + column * gridWidth + layoutParams.leftMargin + paddingLeft
            // Row 1 starts one maxItemHeight plus one verticalGap below row 0, the same spacing
            // measureLarge used to size the head.
            val top = paddingTop + row * maxItemHeight + verticalGap * row + layoutParams.topMargin
            child.layout(left, top, left + child.measuredWidth, top + child.measuredHeight)
        }

    }

    /**
     * Single mode falls through to the grid layout. There columnCount is 1, so the lone item gets
     * the full inner width.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        when (viewMode) {
            ViewMode.LARGE_VIEW_MODE -> layoutLarge(l, t, r, b)
            else -> layoutGrid(l, t, r, b)
        }
    }

    /**
     * The small items are measured first because the head's height is derived from the
     * maxItemHeight they produce. Returns the height this view should take.
     */
    private fun measureLarge(widthMeasureSpec: Int, heightMeasureSpec: Int): Int {
        val widthSize = View.MeasureSpec.getSize(widthMeasureSpec)
        var heightSize = View.MeasureSpec.getSize(heightMeasureSpec)
        val heightMode = View.MeasureSpec.getMode(heightMeasureSpec)
        val gridWidth = (widthSize - paddingLeft - paddingRight) / columnCount
        //从第二个元素开始
        for (i in 1 until 5) {
            val childAt = getChildAt(i)
            if (childAt.visibility == View.GONE) {
                continue
            }
            val layoutParams = childAt.layoutParams as MarginLayoutParams
            // The width is fixed to one column minus the horizontal margins. The height is left
            // UNSPECIFIED so each child reports its natural height.
            childAt.measure(
                View.MeasureSpec.makeMeasureSpec(
                    gridWidth - layoutParams.leftMargin - layoutParams.rightMargin,
                    View.MeasureSpec.EXACTLY
                ), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            val totalHeight = layoutParams.topMargin + childAt.measuredHeight + layoutParams.bottomMargin
            maxItemHeight = max(maxItemHeight, totalHeight)
        }

        // Two item rows plus the gap. With maxItemHeight 200 and a gap of 38 this is 438.
        val minHeight = 2 * maxItemHeight + verticalGap
        val child = getChildAt(0)
        val layoutParams = child.layoutParams as MarginLayoutParams
        // The head spans two columns, minus its own horizontal margins.
        val headWidth = gridWidth * 2 - layoutParams.leftMargin - layoutParams.rightMargin
        // With margins 10 and 10 this is 418. max() then measures the head at 438, and
        // headTotalHeight below becomes 458.
        val headHeight = 2 * maxItemHeight + verticalGap - layoutParams.topMargin - layoutParams.bottomMargin
        child.measure(
            View.MeasureSpec.makeMeasureSpec(headWidth, View.MeasureSpec.EXACTLY),
            //大功能模式 让应用大小始终等于 标准功能 的两个高度
            View.MeasureSpec.makeMeasureSpec(max(minHeight, headHeight), View.MeasureSpec.EXACTLY)
        )
        val headTotalHeight = layoutParams.topMargin + child.measuredHeight + layoutParams.bottomMargin

        // The height the content needs, including padding, used when the parent does not fix the
        // height.
        val contentHeight = paddingTop + max(minHeight, headTotalHeight) + paddingBottom
        // EXACTLY keeps the parent's size, AT_MOST caps the content height at the parent's limit,
        // and UNSPECIFIED takes the content height as is.
        when (heightMode) {
            View.MeasureSpec.EXACTLY  // = 1073741824
            -> {
            }
            View.MeasureSpec.AT_MOST -> heightSize = min(heightSize, contentHeight)// = -2147483648
            View.MeasureSpec.UNSPECIFIED -> heightSize = contentHeight// = 0
        }
        return heightSize
    }

    /**
     * Same column math as the grid layout. The height is the tallest item plus vertical padding.
     */
    private fun measureGrid(widthMeasureSpec: Int, heightMeasureSpec: Int): Int {
        val widthSize = View.MeasureSpec.getSize(widthMeasureSpec)
        var heightSize = View.MeasureSpec.getSize(heightMeasureSpec)
        val heightMode = View.MeasureSpec.getMode(heightMeasureSpec)
        val gridWidth = (widthSize - paddingLeft - paddingRight) / max(columnCount, 1)
        items.forEachIndexed { i, _ ->
            val child = getChildAt(i)
            if (child.visibility == View.GONE) {
                return@forEachIndexed
            }
            val layoutParams = child.layoutParams as MarginLayoutParams
            child.measure(
                View.MeasureSpec.makeMeasureSpec(
                    gridWidth - layoutParams.leftMargin - layoutParams.rightMargin,
                    View.MeasureSpec.EXACTLY
                ), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            val totalHeight = layoutParams.topMargin + child.measuredHeight + layoutParams.bottomMargin
            maxItemHeight = max(maxItemHeight, totalHeight)
        }

        // With paddingTop 8, tallest item 120 and paddingBottom 8, this gives 136.
        val contentHeight = paddingTop + maxItemHeight + paddingBottom
        when (heightMode) {
            View.MeasureSpec.EXACTLY -> {
            }
            View.MeasureSpec.AT_MOST -> heightSize = min(heightSize, contentHeight)
            View.MeasureSpec.UNSPECIFIED -> heightSize = contentHeight
        }
        return heightSize
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val measureSpec = when (viewMode) {
            ViewMode.LARGE_VIEW_MODE -> {
                measureLarge(widthMeasureSpec, heightMeasureSpec)
            }
            else -> measureGrid(widthMeasureSpec, heightMeasureSpec)
        }
        // The chosen height is passed as an EXACTLY spec, so View's default measuring keeps it.
        // The width follows the parent's spec under the same defaults.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(measureSpec, View.MeasureSpec.EXACTLY))
    }

    /**
     * 更新功能数据
     */
    fun setFunctionList(list: List<FunctionItem>?) {
        // A null or empty list only hides the view. The previous items, holders and children are
        // kept.
        if (list.isNullOrEmpty()) {
            visibility = View.GONE
            return
        }
        // Cleared so the next measure pass does not keep the height from the previous list.
        maxItemHeight = 0
        visibility = View.VISIBLE

        items.clear()
        items.addAll(list)

        columnCount = min(list.size, 4)
        viewMode = resolveViewMode(items.size)

        var layoutId: Int

        val count = items.size
        val newHolders = mutableListOf<ItemHolder>()
        for (i in 0 until count) {
            val item = items[i]

            layoutId = when (viewMode) {
                ViewMode.SINGLE_VIEW_MODE -> R.layout.item_single_function
                ViewMode.LARGE_VIEW_MODE -> if (i == 0) {
                    R.layout.large_item_function
                } else {
                    R.layout.item_function
                }
                ViewMode.GRID_VIEW_MODE -> R.layout.item_function
            }

            // Children are reused by position. A cached view is swapped only when its stored
            // layout id differs from the one this mode needs.
            val itemHolder = if (i < holders.size) {
                var reuseItemHolder = holders[i]
                val cacheLayoutId = reuseItemHolder.itemView.getTag(R.id.tag_layout)
                if (cacheLayoutId != layoutId) {
                    // The replacement is inserted at index i so the child order keeps matching
                    // items. It gets default MarginLayoutParams because an inflated root with a
                    // null parent has none.
                    removeView(reuseItemHolder.itemView)
                    val itemView = View.inflate(context, layoutId, null)
                    itemView.setTag(R.id.tag_layout, layoutId)
                    reuseItemHolder = ItemHolder(itemView)
                    addView(itemView, i)
                }
                reuseItemHolder
            } else {
                val child = View.inflate(context, layoutId, null)
                child.setTag(R.id.tag_layout, layoutId)
                val itemHolder = ItemHolder(child)
                // Plain LayoutParams fail checkLayoutParams, so ViewGroup converts them through
                // generateLayoutParams into MarginLayoutParams, which the measure and layout casts
                // depend on.
                addView(child, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
                itemHolder
            }

            newHolders.add(itemHolder)
            bindItem(itemHolder, item, i)
        }

        //如果之前已经创建的Item多余当前Item数量，则移除之前多余的View
        if (holders.size > count) {
            for (index in count until holders.size) {
                val removeChild = holders[index]
                removeView(removeChild.itemView)
            }
        }
        holders.clear()
        holders.addAll(newHolders)
        // Triggers a new measure and layout so the mode and column count take effect.
        requestLayout()
    }

    private class ItemHolder(val itemView: View) {
        /**
         * Every item layout must contain iv_icon and tv_name, or building the holder throws. The
         * remaining views are optional and may be null.
         */
        val iconView: RemoteImageView = itemView.findViewById<RemoteImageView>(R.id.iv_icon)!!
        val nameView: TextView = itemView.findViewById<TextView>(R.id.tv_name)!!
        val descView = itemView.findViewById<TextView>(R.id.tv_desc)
        val supIcon = itemView.findViewById<RemoteImageView>(R.id.sup_icon)
        val supText = itemView.findViewById<RoundRectTextView>(R.id.sup_text)
    }

    private fun bindItem(holder: ItemHolder, item: FunctionItem, i: Int) {
        holder.iconView.loadUrl(item.functionIcon, 0)
        holder.nameView.text = item.functionName

        if (item.cornerIcon.isNotBlank()) {
            holder.supIcon?.apply {
                visibility = View.VISIBLE
                setImageUri(item.cornerIcon)
            }
        } else {
            holder.supIcon?.visibility = View.GONE
        }

        // An unread count overrides the corner icon. With unreadNum 3 the badge text shows "3" and
        // supIcon is hidden, even if cornerIcon is set.
        if ((item.functionExtInfo?.unreadNum ?: 0) > 0) {
            holder.supIcon?.visibility = View.GONE
            holder.supText?.apply {
                visibility = View.VISIBLE
                text = item.functionExtInfo?.unreadNum?.toString()
            }
        } else {
            holder.supText?.visibility = View.GONE
        }

        // The description is shown only for the first item in single or large mode, since those
        // layouts have room for it.
        if (viewMode != ViewMode.GRID_VIEW_MODE && i == 0) {
            //设置功能描述
            holder.descView?.apply {
                visibility = View.VISIBLE
                text = item.functionDesc
            }
        } else {
            holder.descView?.visibility = View.GONE
        }

        // The listener is set on every bind, so a reused view never keeps a click target from the
        // old list.
        holder.itemView.setOnClickListener { onFunctionClick(item, this, it) }
    }

    /**
     * 点击功能跳转
     */
    private fun onFunctionClick(item: FunctionItem, gridView: FunctionGridView, clickedView: View) {
        // Web URLs open through PageRouter. Anything else is routed by functionCode, and the click
        // event is sent in both cases.
        if (WebViewInterceptor.isWebUrl(item.functionUrl)) {
            PageRouter.openUrl(gridView.context, item.functionUrl)
        } else {
            FunctionRouter.openWithCode(clickedView.context, item.functionCode, item.functionUrl)
        }

        EventPacket.obtainPlain("home_icon_c")
            .put("iconCode", item.functionCode)
            .send()
    }

    /**
     * 上报功能统计s
     */
    fun reportExposure() {
        // Sends one exposure event per item in the current list.
        items.forEach {
            //曝光事件
            EventPacket.obtainWithContext("home_icon_s", context)
                .put("iconCode", it.functionCode)
                .send()
        }
    }

    /**
     * These overrides give every child MarginLayoutParams, whether it comes from XML, from
     * conversion or from defaults.
     */
    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams {
        return MarginLayoutParams(context, attrs)
    }

    override fun generateLayoutParams(params: LayoutParams?): LayoutParams {
        return MarginLayoutParams(params)
    }

    override fun generateDefaultLayoutParams(): LayoutParams {
        return MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
    }

    override fun checkLayoutParams(p: LayoutParams?): Boolean {
        return p is MarginLayoutParams
    }

    /**
     * Chosen by resolveViewMode from the item count. It selects the item layouts, the measure and
     * layout strategy, and whether descriptions appear.
     */
    enum class ViewMode {
        SINGLE_VIEW_MODE,//一行一个
        GRID_VIEW_MODE,//九宫格
        LARGE_VIEW_MODE//大功能模式
    }

}
