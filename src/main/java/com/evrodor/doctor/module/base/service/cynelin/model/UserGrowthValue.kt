/*
 * Pairs a numeric score with a grade name.
 */
package com.evrodor.doctor.module.base.service.cynelin.model

data class UserGrowthValue(
    val score: Double,
    val gradeName: String
)
