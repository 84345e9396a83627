/*
 * Turns each course-creation action of the screen into one asynchronous request to
 * CourseCreationRepository, an uploader or AiRepository, and posts the outcome to one
 * DMutableLiveData field through postSuccess or postError. The observer never receives a return
 * value and learns the result only from that field. Calls of the same method share one field, so
 * results are told apart by the position, contentId, taskId or categoryId carried in the posted
 * value. The two AI entry config loaders instead return the repository Flow to the caller, and
 * nothing is posted for them. The class keeps no other state, so the methods can be called in any
 * order.
 */
package app.creation2

import ai.repository.AiRepository

import app.media.DocumentUploader
import app.media.FileUploader

import com.evrodor.doctor.module.base.model.CourseChapter
import com.evrodor.doctor.module.base.net.DataCallback
import com.evrodor.doctor.module.base.service.ai.model.AiEntryConfig
import com.evrodor.doctor.module.base.service.creation.model.AIGeneratedPPTInfo
import com.evrodor.doctor.module.base.service.creation.model.AIGeneratedQuestionsPageInfo
import com.evrodor.doctor.module.base.service.creation.model.CourseCategory
import com.evrodor.doctor.module.base.service.creation.model.CoursePreviewModel
import com.evrodor.doctor.module.base.service.creation.model.CourseSaveOrUpdateModel
import com.evrodor.doctor.module.base.service.creation.model.UpdateCategoryModel
import com.evrodor.doctor.module.base.service.creation.param.CourseSaveOrPreviewParam
import com.evrodor.doctor.module.base.service.creation.param.QuestionData
import com.evrodor.doctor.module.base.viewmodel.BaseViewModel
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData
import com.evrodor.doctor.module.creation.utils.DocumentWrapper

import course.creation.CourseCreationRepository

import kotlinx.coroutines.flow.Flow

class CourseCreationViewModel : BaseViewModel() {

    /**
     * Receives completion results of both uploadDocument and uploadImage, each through a
     * PptUploadCallback built with the caller's position.
     */
    val pptData = DMutableLiveData<PptItem>()

    val uploadStatus = DMutableLiveData<VideoItem>()

    /**
     * Shared by all three upload methods: slide uploads give ProgressCallback a position, video
     * uploads give it a contentId.
     */
    val uploadProgress = DMutableLiveData<ProgressItem>()

    /**
     * Posted only by SaveCourseCallback, which copies the request's publishFlag onto the result
     * first.
     */
    val saveResult = DMutableLiveData<CourseSaveOrUpdateModel>()

    /**
     * previewResult 课程预览
     */
    val previewResult = DMutableLiveData<CoursePreviewModel>()

    /**
     * categories 分类
     */
    val categories = DMutableLiveData<List<CourseCategory>>()

    /**
     * selectedCategory 选中分类
     */
    val selectedCategory = DMutableLiveData<CourseCategory>()

    /**
     * updateCategoryResult 更新分类回调
     */
    val updateCategoryResult = DMutableLiveData<UpdateCategoryModel>()

    /**
     * Kept apart from updateCategoryResult: a delete posts UpdateCategoryModel(position,
     * categoryId), a rename also carries the new name.
     */
    val renameCategoryResult = DMutableLiveData<UpdateCategoryModel>()

    /**
     * questionsPage 生成题目回调
     */
    val questionsPage = DMutableLiveData<AIGeneratedQuestionsPageInfo>()

    /**
     * Holds the questions of an existing task loaded by loadQuestions, while questionsPage holds
     * the reply to generateQuestions.
     */
    val questions = DMutableLiveData<List<QuestionData>>()

    /**
     * pptResult PPT 结果
     */
    val pptResult = DMutableLiveData<AIGeneratedPPTData>()

    /**
     * Returns the repository Flow unchanged, so the request only runs when the caller collects it,
     * and its elements may be null.
     */
    fun loadAiEntryConfig(): Flow<Result<AiEntryConfig>?> {
        return AiRepository.instance.getCoursePPTEntryConfig()
    }

    fun loadAiEntryConfigByTopic(topicId: Long?): Flow<Result<AiEntryConfig>?> {
        // The literal 1 is passed through as given, the same value generateQuestions sends.
        return AiRepository.instance.getCourseQuizEntryConfig(1, topicId)
    }

    /**
     * uploadDocument 上传 PPT
     */
    fun uploadDocument(documentWrapper: DocumentWrapper?, position: Int) {
        // A new uploader is made on every call and no reference is kept here, so two calls upload
        // independently. Both listeners are set before startUpload so they are attached when the
        // upload begins.
        val uploader = DocumentUploader(42)
        uploader.addDocument(documentWrapper)
        uploader.setUploadCompletionListener(PptUploadCallback(pptData, position))
        uploader.setUploadProgressListener(ProgressCallback(uploadProgress, position))
        uploader.startUpload()
    }

    /**
     * uploadImage 上传图片
     */
    fun uploadImage(photo: String?, position: Int) {
        // Same steps as uploadDocument but with a FileUploader given a photo path, so images and
        // documents report to the same pptData and uploadProgress fields.
        val uploader = FileUploader(42)
        uploader.addPhotoPath(photo)
        uploader.setUploadCompletionListener(PptUploadCallback(pptData, position))
        uploader.setUploadProgressListener(ProgressCallback(uploadProgress, position))
        uploader.startUpload()
    }

    /**
     * uploadVideo 上传视频
     */
    fun uploadVideo(videoPath: String?, contentId: Int, duration: Float) {
        // Uses 44 where the slide uploads use 42, and still passes the video through addPhotoPath;
        // completion goes to uploadStatus instead of pptData.
        val uploader = FileUploader(44)
        uploader.addPhotoPath(videoPath)
        uploader.setUploadCompletionListener(
            VideoUploadCallback(
                uploadStatus,
                contentId,
                duration
            )
        )
        uploader.setUploadProgressListener(ProgressCallback(uploadProgress, contentId))
        uploader.startUpload()
    }

    /**
     * previewCourse 课程预览
     */
    fun previewCourse(param: CourseSaveOrPreviewParam?) {
        // The nullable param is forwarded as is; any check on it is left to the repository.
        CourseCreationRepository.instance.previewCourse(
            param, object : DataCallback<CoursePreviewModel?>() {
                override fun onSuccess(data: CoursePreviewModel?) {
                    previewResult.postSuccess(data)
                }

                override fun onError(code: String, errorMsg: String) {
                    previewResult.postError(code, errorMsg)
                }
            })
    }

    /**
     * saveCourse 保存课程
     */
    fun saveCourse(param: CourseSaveOrPreviewParam) {
        // A named callback is used so the original param stays available when the response
        // arrives.
        CourseCreationRepository.instance.saveCourse(param, SaveCourseCallback(param, this))
    }

    /**
     * createCategory 创建课程分类
     */
    fun createCategory(name: String) {
        CourseCreationRepository.instance.createCourseCategory(
            name, object : DataCallback<Long?>() {
                override fun onSuccess(courseId: Long?) {
                    // The posted category is built locally from the returned id and the requested
                    // name, and a null id becomes -1L. For example, creating "Pediatrics" with a
                    // null id posts CourseCategory(-1, "Pediatrics", false, false, true). The
                    // result goes to selectedCategory, not categories, so the category list is not
                    // reloaded here.
                    selectedCategory.postSuccess(CourseCategory(courseId ?: -1L, name, false, false, true))
                }

                override fun onError(code: String, errorMsg: String) {
                    selectedCategory.postError(code, errorMsg)
                }
            }
        )
    }

    /**
     * deleteCategory 删除分类
     */
    fun deleteCategory(position: Int, categoryId: Long) {
        CourseCreationRepository.instance.deleteCourseCategory(
            categoryId, object : DataCallback<Void?>() {
                override fun onSuccess(data: Void?) {
                    // The reply has no data, so the caller's own position and categoryId are
                    // echoed back, letting the observer find the deleted row without reloading.
                    updateCategoryResult.postSuccess(
                        UpdateCategoryModel(
                            position,
                            categoryId
                        )
                    )
                }

                override fun onError(code: String, errorMsg: String) {
                    updateCategoryResult.postError(code, errorMsg)
                }
            }
        )
    }

    /**
     * generatePpt ai 生成 PPT
     */
    fun generatePpt(taskId: Long) {
        CourseCreationRepository.instance.loadAiGeneratedPpt(
            taskId, object : DataCallback<AIGeneratedPPTInfo?>() {
                override fun onSuccess(data: AIGeneratedPPTInfo?) {
                    // taskId becomes pptId. A successful call with null data still posts success,
                    // with title and imgUrls both null.
                    pptResult.postSuccess(AIGeneratedPPTData(taskId, data?.title, data?.imgUrls))
                }

                override fun onError(code: String, errorMsg: String) {
                    pptResult.postError(code, errorMsg)
                }

            })
    }

    /**
     * loadQuestions ai 生成题目
     */
    fun loadQuestions(taskId: Long) {
        CourseCreationRepository.instance.loadAiGeneratedQuestions(
            taskId, object : DataCallback<MutableList<QuestionData>?>() {
                override fun onError(code: String, errorMsg: String) {
                    questions.postError(code, errorMsg)
                }

                override fun onSuccess(data: MutableList<QuestionData>?) {
                    questions.postSuccess(data)
                }
            })
    }

    /**
     * generateQuestions 生成题目
     */
    fun generateQuestions(title: String?, chapters: List<CourseChapter>?) {
        // Starts generation with the literal 1; the posted page info is what a later loadQuestions
        // call would need.
        CourseCreationRepository.instance.loadAiGeneratedQuestionsPage(
            title,
            chapters,
            1,
            object : DataCallback<AIGeneratedQuestionsPageInfo?>() {
                override fun onSuccess(data: AIGeneratedQuestionsPageInfo?) {
                    questionsPage.postSuccess(data)
                }

                override fun onError(code: String, errorMsg: String) {
                    questionsPage.postError(code, errorMsg)
                }
            })
    }

    /**
     * loadCategories 加载课程分类
     */
    fun loadCategories() {
        CourseCreationRepository.instance.loadCourseCategories(
            object : DataCallback<MutableList<CourseCategory>?>() {
                override fun onError(code: String, errorMsg: String) {
                    categories.postError(code, errorMsg)
                }

                override fun onSuccess(data: MutableList<CourseCategory>?) {
                    // A null list is posted as a success, not as an error.
                    categories.postSuccess(data)
                }
            })
    }

    /**
     * renameCategory 重命名分类
     */
    fun renameCategory(position: Int, categoryId: Long, categoryName: String) {
        CourseCreationRepository.instance.updateCourseCategory(
            categoryId, categoryName, object : DataCallback<Void?>() {
                override fun onSuccess(data: Void?) {
                    // As with deletion, the model is rebuilt from the caller's arguments, here
                    // including the new name.
                    renameCategoryResult.postSuccess(
                        UpdateCategoryModel(
                            position,
                            categoryId,
                            categoryName
                        )
                    )
                }

                override fun onError(code: String, errorMsg: String) {
                    renameCategoryResult.postError(code, errorMsg)
                }
            }
        )
    }

    /**
     * pptId holds the taskId passed to generatePpt, not an id returned by the server.
     */
    data class AIGeneratedPPTData(val pptId: Long, val title: String?, val imgUrls: List<String>?)

    /**
     * Holds the request param and the view model so that onSuccess can combine data from both
     * before posting.
     */
    class SaveCourseCallback(
        private val param: CourseSaveOrPreviewParam,
        private val viewModel: CourseCreationViewModel
    ) : DataCallback<CourseSaveOrUpdateModel?>() {
        override fun onSuccess(courseId: CourseSaveOrUpdateModel?) {
            // publishFlag is taken from the request and not from the reply, so observers see the
            // flag the user chose.
            courseId!!.publishFlag = param.publishFlag
            viewModel.saveResult.postSuccess(courseId)
        }

        override fun onError(code: String, errorMsg: String) {
            viewModel.saveResult.postError(code, errorMsg)
        }
    }
}
