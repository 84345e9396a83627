/*
 * A course summary whose group label comes from the must-course flag: 必修课 when true, 选修课
 * otherwise.
 */
package com.evrodor.doctor.module.base.service.statistics.model

data class CourseSimpleInfo(
    val courseId: Long,
    val courseTitle: String,
    val mustCourseFlag: Boolean
) {

    val courseGroupName: String
        get() = if (mustCourseFlag) {
            "必修课"
        } else {
            "选修课"
        }
}
