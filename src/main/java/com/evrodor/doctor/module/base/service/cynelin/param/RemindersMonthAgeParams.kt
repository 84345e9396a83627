package com.evrodor.doctor.module.base.service.cynelin.param

/**
 * @property noticeType 通知方式
 * @property monthAgeList 月龄范围
 */
data class RemindersMonthAgeParams(
    val noticeType: Int,
    val monthAgeList: List<Int>? = null,
    val effectiveRange: Int?,
)
