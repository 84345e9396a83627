/*
 * Immutable value holding a course's edited title, chapters, pass count, questions, required flag,
 * share scope and hospital categories; equality compares all seven fields.
 */
package com.evrodor.doctor.module.base.service.creation.param

import com.evrodor.doctor.module.base.model.CourseChapter

data class EditCourseDetails(
    val courseTitle: String,
    val chapterList: List<CourseChapter>?,  //课程内容
    val passNum: Int?,  //至少答对题数
    val questionList: List<QuestionData>?,//试题列表
    val mustCourseFlag: Boolean,//是否必修课程
    val shareScope: Int,  //共享范围（参考共享范围地区）
    val hospitalCategory: HashSet<Long>?//共享类型（参考共享类型地区）
)
