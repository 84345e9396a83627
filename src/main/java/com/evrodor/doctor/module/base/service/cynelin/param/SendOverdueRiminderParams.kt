/*
 * Only noticeType and listType are non-null; the five others accept null but lack defaults.
 */
package com.evrodor.doctor.module.base.service.cynelin.param

data class SendOverdueRiminderParams(
    val noticeType: Int,
    val listType: Boolean,
    val monthAgeList: List<Int>?,
    val vaccCodeList: List<String>?,
    val channelList: List<Int>?,
    val overdueDays: Int?,
    val reseedTime: String?,
)
