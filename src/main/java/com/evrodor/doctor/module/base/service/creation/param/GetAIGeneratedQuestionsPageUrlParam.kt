/*
 * Bundles a nullable course title and chapter list with an integer source value.
 */
package com.evrodor.doctor.module.base.service.creation.param

import com.evrodor.doctor.module.base.model.CourseChapter

data class GetAIGeneratedQuestionsPageUrlParam(
    val courseTitle: String?,
    val chapterList: List<CourseChapter>?,
    val source:Int
)
