/*
 * Wraps one nullable Boolean, which stays null until it is set.
 */
package com.evrodor.doctor.module.base.service.creation.model

class ExistMustCourseFlagModel {
    /**
     * true 存在必学课程
     */
    var existMustCourseFlag: Boolean? = null
}
