/*
 * Backs the screen for editing a course's question set. Each load or submit method calls a
 * repository singleton and passes the success or error result into its own observable holder,
 * which the screen watches. Course details go through a replaying shared flow instead, so a
 * collector that subscribes after the load still gets the latest result. No method reads another's
 * holder, so the methods can be called in any order, and repeated calls simply post newer results.
 */
package app.creation2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ai.repository.AiRepository
import app.ext.toFlow
import app.ordered.MovableList
import com.evrodor.doctor.module.base.model.CourseChapter
import com.evrodor.doctor.module.base.net.DataCallback
import com.evrodor.doctor.module.base.service.ai.model.AiEntryConfig
import com.evrodor.doctor.module.base.service.creation.model.AIGeneratedQuestionsPageInfo
import com.evrodor.doctor.module.base.service.creation.param.CourseQuestionAuditInfo
import com.evrodor.doctor.module.base.service.creation.param.EditCourseDetails
import com.evrodor.doctor.module.base.service.creation.param.QuestionData
import com.evrodor.doctor.module.base.service.creation.param.SelectedCourseQuestions
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData
import course.creation.CourseCreationRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class SelectedQuestionEditViewModel : ViewModel() {

    /**
     * The replay of one keeps only the most recent Result, whether success or failure, so each
     * later load replaces what new collectors receive.
     */
    val courseDetailsFlow = MutableSharedFlow<Result<EditCourseDetails>>(replay = 1)
    val auditInfo: DMutableLiveData<CourseQuestionAuditInfo> = DMutableLiveData()
    val selectedQuestions: DMutableLiveData<SelectedCourseQuestions> = DMutableLiveData()
    val submitResult: DMutableLiveData<Void> = DMutableLiveData()

    /**
     * The list is nullable because the repository's success callback may deliver null, and that
     * null is posted as a success as it stands.
     */
    val questionList: DMutableLiveData<MutableList<QuestionData>?> = DMutableLiveData()
    val aiQuestions: DMutableLiveData<AIGeneratedQuestionsPageInfo?> = DMutableLiveData()




    fun loadCourseDetails(courseId: Long) {
        viewModelScope.launch {
            // The callback-style repository call is adapted into a flow, and first() suspends
            // until its first value arrives; because it runs in viewModelScope, clearing the
            // ViewModel cancels the wait and nothing is emitted.
            toFlow<EditCourseDetails> {
                CourseCreationRepository.getInstance().loadEditCourseDetails(courseId, it)
            }.first().also {
                courseDetailsFlow.emit(it)
            }
        }
    }


    /**
     * Posts the course's question list, or the error code and message, to questionList from the
     * repository callback.
     */
    fun loadQuestions(courseId: Long) {
        CourseCreationRepository.getInstance()
            .loadAiGeneratedQuestions(courseId, object : DataCallback<MutableList<QuestionData>>() {
                override fun onSuccess(listData: MutableList<QuestionData>?) {
                    questionList.postSuccess(listData)
                }

                override fun onError(code: String, errorMsg: String) {
                    questionList.postError(code, errorMsg)
                }
            })
    }

    /**
     * ai 知识测试
     */
    fun generateAiQuestions(content: String?, chapters: List<CourseChapter>?) {
        // Content and chapters are forwarded unchanged even when null, and the page result or
        // error lands in aiQuestions.
        CourseCreationRepository.getInstance().loadAiGeneratedQuestionsPage(
            content, chapters, 2, object :
                DataCallback<AIGeneratedQuestionsPageInfo>() {
                override fun onSuccess(info: AIGeneratedQuestionsPageInfo?) {
                    aiQuestions.postSuccess(info)
                }

                override fun onError(code: String, errorMsg: String) {
                    aiQuestions.postError(code, errorMsg)
                }

            }
        )
    }


    /**
     * Audit info for the course is posted to auditInfo, with a null payload passed through as
     * success.
     */
    fun loadAuditInfo(courseId: Long) {
        CourseCreationRepository.getInstance().loadCourseQuestionAudit(courseId,
            object : DataCallback<CourseQuestionAuditInfo>() {
                override fun onSuccess(data: CourseQuestionAuditInfo?) {
                    auditInfo.postSuccess(data)
                }

                override fun onError(code: String, errorMsg: String) {
                    auditInfo.postError(code, errorMsg)
                }

            })
    }

    /**
     * Fetches the questions already chosen for the course into selectedQuestions.
     */
    fun loadSelectedQuestions(courseId: Long) {
        CourseCreationRepository.getInstance().loadSelectedCourseQuestions(courseId,
            object : DataCallback<SelectedCourseQuestions>() {
                override fun onSuccess(data: SelectedCourseQuestions?) {
                    selectedQuestions.postSuccess(data)
                }

                override fun onError(code: String, errorMsg: String) {
                    selectedQuestions.postError(code, errorMsg)
                }

            })
    }

    /**
     * Returns the repository's flow directly, with the same fixed first argument as the
     * question-page request; the caller collects it and this ViewModel keeps no copy.
     */
    fun getAiEntryConfig(courseId: Long): Flow<Result<AiEntryConfig>> {
        return AiRepository.instance.getCourseQuizEntryConfig(
            2,
            courseId
        )
    }

    /**
     * Only generatedByAI is required: a call with nothing else sends id null, index 0 and data
     * null to the repository unchanged.
     */
    fun submitQuestions(
        id: Long? = null,
        index: Int = 0,
        data: MovableList<QuestionData?>? = null,
        generatedByAI: Boolean
    ) {

        CourseCreationRepository.getInstance().submitQuestions(
            id, index, data, generatedByAI, object : DataCallback<Void>() {
                // The payload type is Void, so observers of submitResult learn only whether the
                // submit finished or failed.
                override fun onSuccess(data: Void?) {
                    submitResult.postSuccess(data)
                }

                override fun onError(code: String, errorMsg: String) {
                    submitResult.postError(code, errorMsg)
                }

            })
    }

}
