package com.evrodor.doctor.module.base.service.creation.model

/**
 * 课程分类信息
 */
data class CourseCategory(
    var id: Long = -1,
    var categoryName: String = "",
    var hasCommon: Boolean = false,
    var isDefault: Boolean = false,
    var isChecked: Boolean = false
)
