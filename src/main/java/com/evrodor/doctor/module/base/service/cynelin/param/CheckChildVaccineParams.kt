/*
 * Pairs a notice type and checked flag with a list of Long reminder ids.
 */
package com.evrodor.doctor.module.base.service.cynelin.param

data class CheckChildVaccineParams(
    val noticeType: Int,
    val remindVaccIdList: List<Long>,
    val checked: Boolean
)
