/*
 * Keeps its children in step with a task list: existing TaskCenterItemView children are reused by
 * position, new ones are appended when the list grows, and extras are hidden. Each visible item is
 * bound and reports its exposure, then the whole list is passed to TaskTracker.
 */
package com.evrodor.doctor.module.user.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.evrodor.doctor.module.base.service.task.model.TaskEntity
import kotlin.math.max
import tracker.TaskTracker

/**
 * 任务中心列表容器
 */
class TaskCenterListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    @JvmField
    var taskData: List<TaskEntity>? = null

    fun setTaskData(data: List<TaskEntity>?) {
        // The comparison is List equality, so a new list with equal entries skips rebinding and
        // tracking; an empty list leaves the old rows showing.
        if (data == null || data.isEmpty() || data == taskData) {
            return
        }
        taskData = data
        val taskCount = data.size
        val viewCount = childCount
        for (position in 0 until max(viewCount, taskCount)) {
            var view: TaskCenterItemView
            if (position < viewCount) {
                // Every existing child must be a TaskCenterItemView, or this cast throws.
                view = getChildAt(position) as TaskCenterItemView
            } else {
                view = TaskCenterItemView(context)
                addView(view)
            }
            // Surplus item views from a longer previous list are hidden
            if (position < taskCount) {
                val task = data[position]
                bindItem(view, task)
                view.visibility = VISIBLE
                view.trackExpose(task)
            } else {
                view.visibility = GONE
            }
        }
        TaskTracker.getInstance().onTasksShown(data)
    }

    fun bindItem(itemView: TaskCenterItemView, task: TaskEntity) {
        itemView.bind(task)
    }

}
