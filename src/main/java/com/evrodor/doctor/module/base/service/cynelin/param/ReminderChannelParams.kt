/*
 * Holds a notice type with a channel list and an effective range, both nullable and without
 * defaults.
 */
package com.evrodor.doctor.module.base.service.cynelin.param

data class ReminderChannelParams(
    val noticeType: Int,
    val channelList: List<Int>?,
    val effectiveRange: Int?
)
