/*
 * Holds care text with its module id, and isSelected sits outside the constructor, so equals and
 * copy ignore it.
 */
package com.evrodor.doctor.module.base.service.cynelin.model

/**
 * desc   : 常见提醒
 */
data class CommonAttention(
    val careContent: String,
    val surveyCareModuleId: Int,
) {
    var isSelected:Boolean = false
}
