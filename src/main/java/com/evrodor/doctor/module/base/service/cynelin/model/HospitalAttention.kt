package com.evrodor.doctor.module.base.service.cynelin.model

/**
 * 接种须知-接种全过程叮嘱项
 *
 * @param careContent String 叮嘱内容
 * @param labelId Int 标签大类id
 * @param labelName String 标签大类名称
 * @param surveyCareModuleId Int 关怀模块id
 *
 */

data class HospitalAttention(
    val careContent: String,
    val labelId: Int,
    val labelName: String,
    val surveyCareModuleId: Int
)
