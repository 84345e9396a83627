package com.evrodor.doctor.module.base.service.cynelin.param

/**
 * @property noticeType 通知方式
 * @property monthAgeList 月龄范围
 * @property vaccCodeList 疫苗编码范围
 * @property channelList 通道
 * @property overdueDays 逾期天数
 */
data class ToBeNotifiedParams(
    val noticeType: Int,
    val monthAgeList: List<Int>? = null,
    val vaccCodeList: List<String>? = null,
    val channelList: List<Int>? = null,
    val overdueDays: Int? = null
)
