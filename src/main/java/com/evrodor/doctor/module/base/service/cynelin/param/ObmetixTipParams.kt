/*
 * Holds only a notice type integer, compared by value as a data class.
 */
package com.evrodor.doctor.module.base.service.cynelin.param

data class ObmetixTipParams(
    val noticeType: Int
)
