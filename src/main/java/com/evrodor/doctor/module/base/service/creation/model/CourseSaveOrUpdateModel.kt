/*
 * Holds a course id and publish flag, both null until assigned.
 */
package com.evrodor.doctor.module.base.service.creation.model

/**
 * 课程保存或更新信息
 */
class CourseSaveOrUpdateModel {
    /**
     * 课程ID
     */
    var id: Long? = null

    var publishFlag: Boolean? = null
}
