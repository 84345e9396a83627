/*
 * Room row for a required-task function entry; pagePathList derives page paths from functionPath
 * and is kept out of the table and serialization.
 */
package com.evrodor.doctor.module.base.database.entity

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import app.ext.isNotBlank
import app.ext.lazy

/**
 * 必做任务功能入口
 */
@Entity(tableName = "task_function_page")
data class TaskFunctionPage(
    @PrimaryKey(autoGenerate = true) val id: Long,
    //功能编码
    val functionCode: String = "",
    //功能名称
    val functionName: String = "",
    //入口页面
    val functionPath: String = ""
) {
    // 必做任务功能入口列表
    @delegate:Ignore
    @delegate:Transient
    val pagePathList by lazy {
        // Splits on commas and trims each piece, so "a, b" yields a and b; pieces failing
        // isNotBlank are dropped.
        functionPath.split(",").map { it.trim() }.filter { it.isNotBlank() }
    }
}
