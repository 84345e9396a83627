package com.evrodor.doctor.module.base.service.creation.model

/**
 * 课程预览信息
 */
class CoursePreviewModel {

    /**
     * 预览地址
     */
    var previewUrl: String? = null
}
