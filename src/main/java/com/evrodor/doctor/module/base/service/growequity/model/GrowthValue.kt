/*
 * Holds one growth score as a Float, while the grade bounds in GrowthLevelInfo use Long.
 */
package com.evrodor.doctor.module.base.service.growequity.model

data class GrowthValue(
    val score: Float
)
