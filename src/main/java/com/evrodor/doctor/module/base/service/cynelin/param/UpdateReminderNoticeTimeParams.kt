/*
 * Pairs noticeType with integer remindDayOffset; both are required and non-null.
 */
package com.evrodor.doctor.module.base.service.cynelin.param

data class UpdateReminderNoticeTimeParams(
    val noticeType: Int,
    val remindDayOffset: Int
)
