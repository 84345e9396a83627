package com.evrodor.doctor.module.base.service.task.model

import es.d_2

//任务模块
data class TaskModuleInfo(
    val moduleInfo: d_2,
    val taskList:List<TaskEntity>?
)
