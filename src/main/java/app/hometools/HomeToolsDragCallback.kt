/*
 * Drives drag-to-reorder for the home tool list through ItemTouchHelper. Only positions the
 * adapter reports as deletable can start a drag, be chosen as a drop target or be swapped. Long
 * press does not start drags, so ItemTouchHelper.startDrag must be called elsewhere, and swiping
 * is off because the swipe flags are zero. onSelectedChanged enlarges the lifted item and, for the
 * first item, shows its title and reports the drag start; clearView undoes this and reports the
 * first item as selected. onChildDraw and clearView share crossRegionWarned so the cross-region
 * toast shows at most once per drag.
 */
package app.hometools

import android.graphics.Canvas
import android.graphics.Rect
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.ext.toastLong
import tools.adapter.HomeServiceToolsAdapter
import tools.adapter.HomeServiceToolsAdapter.ToolIconViewHolder
import tools.adapter.ToolItem
import java.util.Collections

class HomeToolsDragCallback(
    private val homeToolsAdapter: HomeServiceToolsAdapter,
    val onStartDragFirstItem: (ToolItem) -> Unit, // 首项拖动开始回调
    val onFirstItemSelected: (ToolItem) -> Unit // 首项选中回调
) : ItemTouchHelper.Callback() {
   
    /**
     * Set once the cross-region toast has shown; cleared when a frame is not an active drag and in
     * clearView, so the next drag can warn again.
     */
    private var crossRegionWarned = false
    /**
     * All four directions, so an item can be dragged both horizontally and vertically.
     */
    private val dragDirections = ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT or ItemTouchHelper.UP or ItemTouchHelper.DOWN
   
    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // Either position can be NO_POSITION while an adapter update is pending, which is why both
        // are checked before use.
        val fromPos = viewHolder.bindingAdapterPosition
        val toPos = target.bindingAdapterPosition
       
        // 检查是否可以移动
        if (fromPos == RecyclerView.NO_POSITION || toPos == RecyclerView.NO_POSITION) {
            return false
        }
       
        // 只允许可删除项之间的移动
        if (!homeToolsAdapter.isDeletable(fromPos) || !homeToolsAdapter.isDeletable(toPos)) {
            // Both ends must be deletable, so non-deletable items never change place.
            return false
        }
       
        // 移动数据项
        moveItem(fromPos, toPos)
       
        // Returning true tells ItemTouchHelper the move happened, so later targets are measured
        // from the new position.
        return true
    }
   
    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
       
        // 当开始拖拽时
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder != null) {
            val position = viewHolder.bindingAdapterPosition
           
            // 检查是否是首项
            if (viewHolder is ToolIconViewHolder && homeToolsAdapter.isFirstItem(position)) {
                // 首项显示标题
                viewHolder.setTitleVisible(true)
                // 通知拖动开始
                onStartDragFirstItem(homeToolsAdapter.items[position] as ToolItem)
            }
           
            // 添加放大动画
            viewHolder.itemView.animate().scaleX(1.1f).scaleY(1.1f).setDuration(150)
        }
    }
   
    /**
     * Swaps the two items, then issues two moves so the views match a swap rather than a shift.
     * For from=1, to=3: move(1,3) gives views [0,2,3,1], then move(2,1) gives [0,3,2,1], matching
     * the swapped data. Equal or out-of-range positions change nothing.
     */
    fun moveItem(from: Int, to: Int) {
        if (from != to && from >= 0 && from < homeToolsAdapter.items.size && to >= 0 && to < homeToolsAdapter.items.size) {
            Collections.swap(homeToolsAdapter.items, from, to)
            if (from < to) {
                homeToolsAdapter.notifyItemMoved(from, to)
                homeToolsAdapter.notifyItemMoved(to - 1, from)
            } else {
                homeToolsAdapter.notifyItemMoved(from, to)
                homeToolsAdapter.notifyItemMoved(to + 1, from)
            }
            // The non-null payload lets the adapter rebind both swapped rows partially instead of
            // fully.
            homeToolsAdapter.notifyItemChanged(from, Unit)
            homeToolsAdapter.notifyItemChanged(to, Unit)
        }
    }
   
    /**
     * Picks the target whose hit rectangle overlaps the dragged view's the most, but only if the
     * overlap exceeds half the target's area. For a 100x100 target, a 60x100 overlap (6000 > 5000)
     * qualifies. Returning null means no move this frame.
     */
    override fun chooseDropTarget(selected: RecyclerView.ViewHolder, dropTargets: MutableList<RecyclerView.ViewHolder>, curX: Int, curY: Int): RecyclerView.ViewHolder? {
        val originalLocation = Rect()
        selected.itemView.getHitRect(originalLocation)
       
        var bestTarget: RecyclerView.ViewHolder? = null
        var bestScore = 0
       
        val targetIterator = dropTargets.iterator()
       
        while (targetIterator.hasNext()) {
            val target = targetIterator.next()
            val pos = target.bindingAdapterPosition
           
            // Non-deletable targets are never candidates, matching the rule in onMove.
            if (!homeToolsAdapter.isDeletable(pos)) continue // 只允许在可删除项之间移动
           
            val itemView = target.itemView
            val location = Rect()
            itemView.getHitRect(location)
           
            val intersectRect = Rect()
            if (intersectRect.setIntersect(originalLocation, location)) {
                val intersectionSize = intersectRect.width() * intersectRect.height()
                // itemSize / 2 uses integer division, so odd areas round down.
                val itemSize = itemView.width * itemView.height
               
                if (intersectionSize > itemSize / 2 && intersectionSize > bestScore) {
                    bestScore = intersectionSize
                    bestTarget = target
                }
            }
        }
       
        return bestTarget
    }
   
    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
       
        // 获取位置
        val position = viewHolder.bindingAdapterPosition
       
        // 判断是否首项，是则隐藏标题
        val isFirstItem = homeToolsAdapter.isFirstItem(position)
        (viewHolder as ToolIconViewHolder).setTitleVisible(!isFirstItem)
       
        // Only a drop that ends on the first position reports that item as selected; every other
        // position gets its title shown.
        if (isFirstItem) {
            // 拖动停止在首项时，通知首项选中
            onFirstItemSelected(homeToolsAdapter.items[position] as ToolItem)
        }
       
        // 恢复大小
        viewHolder.itemView.animate().scaleX(1.0f).scaleY(1.0f).setDuration(150)
       
        // 重置警告状态
        crossRegionWarned = false
    }
   
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val position = viewHolder.bindingAdapterPosition
        // 只有可删除项可拖拽
        return if (homeToolsAdapter.isDeletable(position)) {
            // 允许特定方向的拖拽
            makeMovementFlags(dragDirections, 0)
        } else {
            // 完全禁止拖拽
            makeMovementFlags(0, 0)
        }
    }
   
    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        if (isCurrentlyActive && actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            // 拖拽过程中检查是否超过列表底部，提示不支持
            val itemView = viewHolder.itemView
            // Warns when the item's bottom passes the list's content bottom by over 70% of its
            // height. For bottom 900, dY 150, content bottom 950 and height 100: 900+150-950 = 100
            // > 70, so the toast fires.
            val viewHeight = itemView.height
           
            // 列表内容区域的底部边界
            val serviceAreaBottom = recyclerView.height - recyclerView.paddingBottom
           
            // 如果向下拖拽超过了底部边界（简单估算）
            if (dY > 0 && itemView.bottom + dY - serviceAreaBottom > viewHeight * 0.7f && !crossRegionWarned) {
                toastLong("当前应用不支持跨区拖拽")
                crossRegionWarned = true
            }
        } else {
            // 重置警告状态
            crossRegionWarned = false
        }
       
        // The super call applies the dX/dY translation that moves the dragged view.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }
   
    override fun isLongPressDragEnabled(): Boolean {
        return false // 禁用长按触发拖拽
    }
   
    /**
     * Never reached for swipes because getMovementFlags always gives zero swipe flags.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // 不处理滑动事件
    }
}
