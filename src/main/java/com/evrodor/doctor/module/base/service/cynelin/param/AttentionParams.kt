/*
 * Carries a label id plus an optional care module id, null when omitted.
 */
package com.evrodor.doctor.module.base.service.cynelin.param

data class AttentionParams(
    val labelId: Int,
    val surveyCareModuleId: Int? = null
)
