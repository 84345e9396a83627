/*
 * Declares the Retrofit endpoints for course creation: hospital course categories, course detail,
 * the question bank and AI-generated questions and slides, document conversion, the personal
 * course lifecycle (save, preview, publish, share, delete, withdraw), labels and a permission
 * check. Each method is a POST to a relative path, resolved against the base URL of the service
 * that CreationApiProvider creates it from. Each method returns an unstarted Call whose response
 * is decoded into a wrapper, Result for every method but createQuestion. Nothing is sent until a
 * caller executes or enqueues the Call, and a Call can be run only once, so a retry needs clone().
 */
package course.creation;

import com.evrodor.doctor.module.base.net.JsonPrimitiveResult;
import com.evrodor.doctor.module.base.net.Result;
import com.evrodor.doctor.module.base.net.request.PagingListParam;
import com.evrodor.doctor.module.base.service.creation.model.AIGeneratedPPTInfo;
import com.evrodor.doctor.module.base.service.creation.model.AIGeneratedQuestionsPageInfo;
import com.evrodor.doctor.module.base.service.creation.model.CheckConvertTaskModel;
import com.evrodor.doctor.module.base.service.creation.model.CourseCategory;
import com.evrodor.doctor.module.base.service.creation.model.CoursePreviewModel;
import com.evrodor.doctor.module.base.service.creation.model.CourseSaveOrUpdateModel;
import com.evrodor.doctor.module.base.service.creation.model.DocConvertModel;
import com.evrodor.doctor.module.base.service.creation.model.LabelListModel;
import com.evrodor.doctor.module.base.service.creation.model.MyCreationListModel;
import com.evrodor.doctor.module.base.service.creation.param.CheckConvertTaskParam;
import com.evrodor.doctor.module.base.service.creation.param.CourseIdParam;
import com.evrodor.doctor.module.base.service.creation.param.CourseQuestionAuditInfo;
import com.evrodor.doctor.module.base.service.creation.param.CourseQuestionParam;
import com.evrodor.doctor.module.base.service.creation.param.CourseQuestionSubmitRequestParam;
import com.evrodor.doctor.module.base.service.creation.param.CourseSaveOrPreviewParam;
import com.evrodor.doctor.module.base.service.creation.param.CreateCourseCategoryParam;
import com.evrodor.doctor.module.base.service.creation.param.DeleteCourseCategoryParam;
import com.evrodor.doctor.module.base.service.creation.param.DocConvertParam;
import com.evrodor.doctor.module.base.service.creation.param.EditCourseDetails;
import com.evrodor.doctor.module.base.service.creation.param.GetAIGeneratedPPTParam;
import com.evrodor.doctor.module.base.service.creation.param.GetAIGeneratedQuestionsPageUrlParam;
import com.evrodor.doctor.module.base.service.creation.param.GetAIGeneratedQuestionsParam;
import com.evrodor.doctor.module.base.service.creation.param.LabelListParam;
import com.evrodor.doctor.module.base.service.creation.param.PersonalCreationParam;
import com.evrodor.doctor.module.base.service.creation.param.PublishParam;
import com.evrodor.doctor.module.base.service.creation.param.QuestionBankList;
import com.evrodor.doctor.module.base.service.creation.param.QuestionData;
import com.evrodor.doctor.module.base.service.creation.param.SelectedCourseQuestions;
import com.evrodor.doctor.module.base.service.creation.param.ShareParam;
import com.evrodor.doctor.module.base.service.creation.param.UpdateCourseCategoryParam;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CreationApi {

    @POST("hm/app/course/hospitalCategory/list")
    Call<Result<List<CourseCategory>>> getCourseCategories();

    /**
     * Takes the same request type and returns the same response type as getPersonalCourseDetail,
     * and only the path differs, so calling the wrong one still compiles.
     */
    @POST("hm/app/course/detail")
    Call<Result<EditCourseDetails>> getCourseDetail(@Body CourseIdParam body);
    @POST("hm/app/personalCourse/detail")
    Call<Result<EditCourseDetails>> getPersonalCourseDetail(@Body CourseIdParam body);

    /**
     * Creation is the only category call whose Result carries a value, a Long. Update and delete
     * return Result<Void>, so their success can be read only from the wrapper.
     */
    @POST("hm/app/course/hospitalCategory/create")
    Call<Result<Long>> createCourseCategory(@Body CreateCourseCategoryParam body);

    @POST("hm/app/course/hospitalCategory/update")
    Call<Result<Void>> updateCourseCategory(@Body UpdateCourseCategoryParam body);

    @POST("hm/app/course/hospitalCategory/delete")
    Call<Result<Void>> deleteCourseCategory(@Body DeleteCourseCategoryParam body);

    /**
     * The only method wrapped in JsonPrimitiveResult instead of Result, so code that handles
     * Result generically does not cover its Long response.
     */
    @POST("hm/app/course/question/saveOrUpdateQuestion")
    Call<JsonPrimitiveResult<Long>> createQuestion(@Body QuestionData body);

    @POST("hm/app/course/question/submitAudit")
    Call<Result<Void>> submitCourseQuestions(@Body CourseQuestionSubmitRequestParam body);

    /**
     * Pages through the shared PagingListParam rather than a creation-specific param.
     */
    @POST("hm/app/course/question/list")
    Call<Result<QuestionBankList>> getQuestionBankList(@Body PagingListParam body);

    @POST("hm/app/ai/question/content")
    Call<Result<List<QuestionData>>> getAIGeneratedQuestions(@Body GetAIGeneratedQuestionsParam body);
    @POST("hm/app/ai/ppt/content")
    Call<Result<AIGeneratedPPTInfo>> getAIGeneratedPPT(@Body GetAIGeneratedPPTParam body);

    /**
     * Shares CourseQuestionParam with getCourseQuestionAuditInfo, and the two differ only in path
     * and response type.
     */
    @POST("hm/app/course/question/getByCourseId")
    Call<Result<SelectedCourseQuestions>> getSelectedCourseQuestions(@Body CourseQuestionParam body);
    @POST("hm/app/course/question/auditInfo")
    Call<Result<CourseQuestionAuditInfo>> getCourseQuestionAuditInfo(@Body CourseQuestionParam body);

    /**
     * The two conversion calls take separate param types and share no types, so callers must carry
     * what they need from convertDocument's DocConvertModel into a CheckConvertTaskParam
     * themselves.
     */
    @POST("hm/app/aliyun/checkConvertTask")
    Call<Result<CheckConvertTaskModel>> checkConvertTask(@Body CheckConvertTaskParam body);

    @POST("hm/app/aliyun/docConvert")
    Call<Result<DocConvertModel>> convertDocument(@Body DocConvertParam body);

    @POST("hm/app/personalCourse/list")
    Call<Result<MyCreationListModel>> getMyCreationList(@Body PersonalCreationParam body);

    /**
     * Shares CourseSaveOrPreviewParam with previewCourse, so a field added to that param reaches
     * both endpoints.
     */
    @POST("hm/app/personalCourse/saveOrUpdate")
    Call<Result<CourseSaveOrUpdateModel>> saveCourse(@Body CourseSaveOrPreviewParam body);

    @POST("hm/app/ai/question/pageUrl")
    Call<Result<AIGeneratedQuestionsPageInfo>> getAIGeneratedQuestionsPageUrl(@Body GetAIGeneratedQuestionsPageUrlParam body);
    /**
     * Returns Result<Void>, so the response carries no course data reflecting the new publish
     * status.
     */
    @POST("hm/app/personalCourse/updatePublishStatus")
    Call<Result<Void>> setCoursePublished(@Body PublishParam param);

    @POST("hm/app/content/getLabelList")
    Call<Result<List<LabelListModel>>> getLabelList(@Body LabelListParam param);
    @POST("hm/app/personalCourse/updateShareScope")
    Call<Result<Void>> shareCourse(@Body ShareParam param);
    /**
     * Takes the same param as saveCourse but returns a CoursePreviewModel instead
     * of a CourseSaveOrUpdateModel.
     */
    @POST("hm/app/personalCourse/cacheCourse")
    Call<Result<CoursePreviewModel>> previewCourse(@Body CourseSaveOrPreviewParam param);

    /**
     * deleteCourse, withdrawCourse and unshareCourse all take only a CourseIdParam and return
     * Result<Void>, so the types do not catch a mix-up between them.
     */
    @POST("hm/app/personalCourse/delete")
    Call<Result<Void>> deleteCourse(@Body CourseIdParam param);

    @POST("hm/app/personalCourse/quashContentAudit")
    Call<Result<Void>> withdrawCourse(@Body CourseIdParam param);

    @POST("hm/app/personalCourse/quashShareAudit")
    Call<Result<Void>> unshareCourse(@Body CourseIdParam param);

    /**
     * Sends no body, and the answer is the Boolean inside Result.
     */
    @POST("hm/doctor/showResource")
    Call<Result<Boolean>> checkCreationPermission();
}
