/*
 * Lists TaskEntity items as vertically stacked TaskItemView children. Existing children are
 * reused, and extra ones are hidden rather than removed. The exposure state is forwarded to every
 * TaskItemView child.
 */
package com.evrodor.doctor.module.user.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.core.view.isVisible
import com.evrodor.common.widget.Expandable
import com.evrodor.doctor.module.base.service.growequity.model.TaskEntity
import kotlin.math.max

class TaskListViewNew @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), Expandable {

    private var tasks: List<TaskEntity>? = null

    init {
        orientation = VERTICAL
    }

    override fun setExposed(exposed: Boolean) {
        for (v in children) {
            if (v is TaskItemView) {
                v.setExposed(exposed)
            }
        }
    }

    fun setTaskData(taskList: List<TaskEntity>?) {
        // A null or empty list keeps the current rows. An equal list compared with List.equals
        // skips rebinding.
        if (taskList == null || taskList.isEmpty() || taskList == tasks) return
        tasks = taskList
        val dataSize = taskList.size
        val childSize = childCount
        // With 3 children and 5 tasks, two views are added and all five are bound. With 5 children
        // and 2 tasks, two are bound and three are hidden.
        val count = max(childSize, dataSize)
        for (i in 0 until count) {
            val child = if (i < childSize) {
                // This assumes every child is a TaskItemView; any other child type throws
                // ClassCastException.
                getChildAt(i) as TaskItemView
            } else {
                TaskItemView(context).also { addView(it) }
            }
            if (i < dataSize) {
                child.bind(i, taskList[i])
                child.isVisible = true
            } else {
                child.isVisible = false
            }
        }
    }

}
