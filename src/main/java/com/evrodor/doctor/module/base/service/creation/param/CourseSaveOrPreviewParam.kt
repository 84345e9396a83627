/*
 * Mutable holder of course fields for saving or previewing; every field starts null except
 * hospitalCategory, which starts as an empty set and cannot become null.
 */
package com.evrodor.doctor.module.base.service.creation.param

import app.ordered.MovableList
import com.evrodor.doctor.module.base.model.CourseChapter

class CourseSaveOrPreviewParam {
    var courseId:Long? = null
    var courseTitle:String? = null
    var hospitalCategory:HashSet<Long> = hashSetOf()
    var passNum:Int? = null
    var mustCourseFlag:Boolean? = null
    var publishFlag:Boolean? = null
    var shareScope:Int? = null
    var questionIdList:MovableList<Long>? = null
    var chapterList:List<CourseChapter>? = null
}
