/*
 * Room entity naming a page on which a floating ad is shown. pagePathList splits the
 * comma-separated pageRegex into trimmed entries that pass isNotBlank.
 */
package com.evrodor.doctor.module.base.database.entity

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import app.ext.isNotBlank
import app.ext.lazy

/**
 * 悬浮广告：悬浮广告显示在指定的页面
 */

@Entity(tableName = "suspend_ad_page")
data class SuspendAdPage(
    /**
     * 主键ID
     */
    @PrimaryKey(autoGenerate = true)
    val id: Long,

    /**
     * 页面编码
     */
    val pageCode: Int = 0,

    /**
     * URL规则
     */
    val pageRegex: String = "",

    /**
     * 页面类型
     */
    val pageType: Int = 0
) {
    /**
     * Ignore keeps Room from mapping the delegate field as a column, and Transient marks that
     * field transient.
     */
    @delegate:Ignore
    @delegate:Transient
    val pagePathList: List<String> by lazy {
        pageRegex.split(",").map { it.trim() }.filter { it.isNotBlank() }
    }
}
