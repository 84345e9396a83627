/*
 * Describes one growth grade by its name, its image path and its score bounds.
 */
package com.evrodor.doctor.module.base.service.growequity.model

data class GrowthLevelInfo(
    val gradeName:String,
    val scoreMin:Long,
    val scoreMax:Long,
    val gradeIPImagePath:String,
)
