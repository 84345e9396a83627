/*
 * Passes a course draft between the repository and the screen through two shared flows, each
 * replaying its latest value to new collectors. loadCourseDetails fetches the details and emits
 * them, or null on failure, into courseDetailsFlow. The screen builds a save param from them and
 * emits it into saveParamFlow, where loadCourseDetail waits for it.
 */
package app.creation2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.ext.toFlow

import com.evrodor.doctor.module.base.service.creation.param.CourseSaveOrPreviewParam
import com.evrodor.doctor.module.base.service.creation.param.EditCourseDetails

import course.creation.CourseCreationRepository

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

class CourseDraftViewModel : ViewModel() {

    val courseDetailsFlow = MutableSharedFlow<EditCourseDetails?>(1)

    val saveParamFlow = MutableSharedFlow<CourseSaveOrPreviewParam>(1)

    /**
     * Hands the course's save param to onLoaded once the screen has built it from the loaded
     * details (the latest one when it is already there).
     */
    fun loadCourseDetail(courseId: Long, onLoaded: (CourseSaveOrPreviewParam) -> Unit) {
        viewModelScope.launch {
            // first suspends until a matching param arrives and then calls onLoaded once. A param
            // with a null courseId matches any id. For example, if the replay holds course 5 and
            // course 7 is asked for, it waits. Clearing the view model cancels the wait.
            onLoaded(saveParamFlow.first { it.courseId == null || it.courseId == courseId })
        }
    }

    /**
     * loadCourseDetails 加载课程草稿信息
     */
    fun loadCourseDetails(courseId: Long) {
        viewModelScope.launch {
            // A null is emitted both when the flow ends empty and when its first result holds no
            // value, so collectors cannot tell these cases apart.
            courseDetailsFlow.emit(
                toFlow<EditCourseDetails> {
                    CourseCreationRepository.instance.loadCourseDetails(
                        courseId, it
                    )
                }.firstOrNull()?.getOrNull()
            )
        }
    }
}
