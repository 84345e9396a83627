/*
 * Bundles a group code string with an integer notice type as one value.
 */
package com.evrodor.doctor.module.base.service.cynelin.param

data class VaccineCodeParams(
    val groupCode: String,
    val noticeType: Int
)
