/*
 * Describes one live-broadcast program and turns its numeric status and start time into display
 * text.
 */
package com.evrodor.doctor.module.base.service.dynamic.model

import com.evrodor.common.util.DateUtil

data class CurriculumData(
    val programUrl: String?,
    val id: Int?,
    val name: String?,
    val speaker: String?,
    val startTime: String?,
    val status: Int?,
    val propagandaChartUrl: String?,
    val liveType: Int?,
    val isBusiness: Int?,
    val roomCode: String?,
    val hospitalName: String?,
    val userIcon: String?,
    val roomId: Int?,
) {


    /**
     * Status 0, 1 and 2 map to upcoming, live and replay labels; null or any other value gives the
     * unknown label.
     */
    fun getLiveStatus(): String {
        return when (status) {
            0 -> "待开播"
            1 -> "直播中"
            2 -> "直播回放"
            else -> "未知"
        }
    }

    /**
     * Parses startTime as yyyy-MM-dd HH:mm and keeps only month and day as MM.dd.
     */
    fun getLiveTime(): String {
        return DateUtil.formatDate(DateUtil.parseDate(startTime, "yyyy-MM-dd HH:mm"), "MM.dd")
    }

}
