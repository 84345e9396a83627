/*
 * Wraps a TaskCenterListView in a list row and forwards the row's payload to it when that payload
 * is a List.
 */
package com.evrodor.doctor.module.user.widget

import android.content.Context
import com.evrodor.common.widget.list.AbsItemView
import com.evrodor.doctor.R
import com.evrodor.doctor.module.base.service.task.model.TaskEntity
import item.ListItem

/**
 * 正在进行中任务列表
 */
class TaskCenterRunningGroupView(context: Context) : AbsItemView<ListItem>(context) {


    override fun getContentViewLayout(): Int {
        return R.layout.layout_task_center_running
    }

    override fun bind(position: Int, data: ListItem?) {
        val taskListView = findViewById<TaskCenterListView>(R.id.lv_task_center)!!
        // let runs even on null, and the is-check then rejects it; the cast is unchecked, so the
        // element types are not verified here.
        data?.data.let {
            if (it is List<*>) {
                taskListView.setTaskData(it as List<TaskEntity>)
            }
        }
    }

}
