/*
 * Pairs an optional header tip with an optional, mutable attention list.
 */
package com.evrodor.doctor.module.base.service.cynelin.model

data class HospitalAttentionWrapper (
    val headTip: String?,
    val attentions: MutableList<HospitalAttention>?
)
