package task

import adapter.GrowEquityPagerAdapter
import com.evrodor.doctor.module.base.service.task.model.TaskEntity

/**
 * Values the task-centre rows report with their events: the state of a task's limit and the page
 * (navigation entry) the rows are shown on.
 */
object TaskUtil {

    /** "已完成" for a finished limit, "未完成" for an open one, "" for a task without a limit. */
    @JvmStatic
    fun getPowerLimitState(limit: TaskEntity.PowerLimit?): String = when {
        limit == null -> ""
        limit.finished -> "已完成"
        else -> "未完成"
    }

    /** The task rows live on the growth page's tasks tab, the entry type that opens that tab. */
    @JvmStatic
    fun getSourceId(): Int = GrowEquityPagerAdapter.TYPE_TASKS
}
