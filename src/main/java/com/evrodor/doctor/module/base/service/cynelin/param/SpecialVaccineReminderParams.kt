/*
 * Four required non-null fields: groupCode, minMonthAge, maxMonthAge and noticeType.
 */
package com.evrodor.doctor.module.base.service.cynelin.param

data class SpecialVaccineReminderParams(
    val groupCode: String,//疫苗组
    val minMonthAge: Int,
    val maxMonthAge: Int,
    val noticeType: Int,//通知类型
)
