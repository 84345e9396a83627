/*
 * Groups noticeType, onlyHasStockFlag, nullable effectiveRange and vaccCodeList, which defaults to
 * null.
 */
package com.evrodor.doctor.module.base.service.cynelin.param

data class RemindersVaccineParams(
    val noticeType: Int,
    val vaccCodeList: List<String>? = null,
    val onlyHasStockFlag: Boolean,
    val effectiveRange: Int?,
)
