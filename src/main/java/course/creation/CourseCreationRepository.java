/*
 * Wraps the course-creation network API in one shared repository. Most public methods build a
 * request param, enqueue the call from CreationApiProvider.getCreationApi(), and relay the result
 * to a DataCallback as onSuccess(data) or onError(code, message). Some success handlers turn a
 * null payload into an error with code "-100" and the localized system_error string; others pass
 * the payload on even when it is null. Document conversion is a chain: convertDocument starts a
 * server task, then checkConvertTask schedules ConvertTaskPoller, which re-posts itself every 1000
 * ms until the task reports failed or finished. The instance keeps no per-call state; the only
 * field is the extension list that getFileType reads.
 */
package course.creation;

import android.text.TextUtils;

import com.evrodor.common.util.ResUtils;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.DoctorApp;
import com.evrodor.doctor.module.base.model.CourseChapter;
import com.evrodor.doctor.module.base.net.BaseCallBack;
import com.evrodor.doctor.module.base.net.BaseJsonPrimitiveCallBack;
import com.evrodor.doctor.module.base.net.DataCallback;
import com.evrodor.doctor.module.base.net.JsonPrimitiveResult;
import com.evrodor.doctor.module.base.net.ResponseThrowable;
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

import app.session.LocalCacheCallBack;
import app.ordered.MovableList;
import androidx.annotation.NonNull;
import java.util.List;

/**
 * 课程创作功能模块
 */
public class CourseCreationRepository {
    /**
     * Extensions that getFileType tests against the end of a URL, in this order, with the first
     * match used. The test is a plain case-sensitive endsWith without a dot, so "a.PDF" matches
     * nothing, while any string ending in "pdf" matches "pdf".
     */
    public final String[] fileTypes = new String[]{"pptx", "ppt", "doc", "docx", "pdf"};

    /**
     * The shared instance, read as CourseCreationRepository.instance by the Kotlin callers.
     */
    public static final CourseCreationRepository instance = InstanceHolder.INSTANCE;

    /**
     * Returns the same object as the static instance field, since both read
     * InstanceHolder.INSTANCE.
     */
    public static CourseCreationRepository getInstance() {
        return CourseCreationRepository.InstanceHolder.get();
    }

    /**
     * The holder creates the single instance when the holder class is first initialized.
     * Initializing the outer class's instance field reads INSTANCE, so the object exists once
     * CourseCreationRepository itself is initialized.
     */
    public static class InstanceHolder {
        public static final CourseCreationRepository INSTANCE = new CourseCreationRepository();

        public static CourseCreationRepository get() {
            return INSTANCE;
        }
    }


    /**
     * 共享课程
     */
    public void shareCourse(long id, int region, DataCallback<Void> callback) {
        // The region argument is sent as the share scope, and the course id identifies which
        // course is shared.
        ShareParam param = new ShareParam();
        param.courseId = id;
        param.shareScope = region;
        CreationApiProvider.getCreationApi().shareCourse(param).enqueue(new BaseCallBack<Void>() {
            @Override
            public void onError(ResponseThrowable responseThrowable) {
                // The base BaseCallBack error handling runs before the failure goes to the caller.
                // Some methods here (shareCourse, unshareCourse, setCoursePublished, deleteCourse,
                // withdrawCourse, loadLabelList, loadMyCreationList) do this; the rest skip the
                // super call and only forward.
                super.onError(responseThrowable);
                callback.onError(responseThrowable.code, responseThrowable.errorMsg);
            }

            @Override
            public void onSuccess(Result<Void> data) {
                // For a Void result, getData() can only be null, so the caller gets
                // onSuccess(null) when the request succeeds.
                callback.onSuccess(data.getData());
            }
        });
    }

    /**
     * 取消共享课程
     */
    public void unshareCourse(long id, DataCallback<Void> callback) {
        // Unsharing needs only the course id. This is the same param type used by deleteCourse and
        // withdrawCourse.
        CourseIdParam param = new CourseIdParam();
        param.courseId = id;
        CreationApiProvider.getCreationApi().unshareCourse(param).enqueue(new BaseCallBack<Void>() {
            @Override
            public void onError(ResponseThrowable responseThrowable) {
                super.onError(responseThrowable);
                callback.onError(responseThrowable.code, responseThrowable.errorMsg);
            }

            @Override
            public void onSuccess(Result<Void> data) {
                callback.onSuccess(data.getData());
            }
        });
    }

    /**
     * 提交课程出题审核
     */
    public void submitQuestions(Long courseId, int rightNum, MovableList<QuestionData> questionList, Boolean hasEdited, DataCallback<Void> callback) {
        // hasEdited is unboxed here, so passing null throws a NullPointerException before any
        // request is sent. The course id, edit flag, required correct-answer count and question
        // list all go into one submit request.
        CourseQuestionSubmitRequestParam param = new CourseQuestionSubmitRequestParam(courseId, hasEdited.booleanValue(), rightNum, questionList);
        CreationApiProvider.getCreationApi().submitCourseQuestions(param).enqueue(new BaseCallBack<Void>() {
            @Override
            public void onError(ResponseThrowable responseThrowable) {
                callback.onError(responseThrowable.code, responseThrowable.errorMsg);
            }

            @Override
            public void onSuccess(Result<Void> data) {
                // Success carries no payload, so null is passed explicitly instead of reading the
                // Void data.
                callback.onSuccess(null);
            }
        });
    }

    /**
     * 编辑课程分类
     */
    public void updateCourseCategory(Long id, String categoryName, DataCallback<Void> callback) {
        // The category id and its new name travel together. Rename failures are forwarded without
        // the base error handling.
        UpdateCourseCategoryParam param = new UpdateCourseCategoryParam(id, categoryName);
        CreationApiProvider.getCreationApi().updateCourseCategory(param).enqueue(new BaseCallBack<Void>() {
            @Override
            public void onError(ResponseThrowable responseThrowable) {
                callback.onError(responseThrowable.code, responseThrowable.errorMsg);
            }

            @Override
            public void onSuccess(Result<Void> data) {
                callback.onSuccess(data.getData());
            }
        });
    }

    /**
     * 课程上下架
     */
    public final void setCoursePublished(long courseId, boolean publishFlag, DataCallback<Void> callback) {
        // Shared by publishCourse (flag true) and unpublishCourse (flag false). Because it is
        // final, the flag-to-request mapping is the same for every caller.
        PublishParam param = new PublishParam();
        param.courseId = courseId;
        param.publishFlag = publishFlag;
        CreationApiProvider.getCreationApi().setCoursePublished(param).enqueue(new BaseCallBack<Void>() {
            @Override
            public void onError(ResponseThrowable responseThrowable) {
                super.onError(responseThrowable);
                callback.onError(responseThrowable.code, responseThrowable.errorMsg);
            }

            @Override
            public void onSuccess(Result<Void> data) {
                callback.onSuccess(null);
            }
        });
    }

    /**
     * 预览课程
     */
    public void previewCourse(CourseSaveOrPreviewParam param, DataCallback<CoursePreviewModel> callback) {
        CreationApiProvider.getCreationApi().previewCourse(param).enqueue(new BaseCallBack<CoursePreviewModel>() {
            @Override
            public void onError(ResponseThrowable responseThrowable) {
                callback.onError(responseThrowable.code, responseThrowable.errorMsg);
            }

            @Override
            public void onSuccess(Result<CoursePreviewModel> data) {
                // A response that succeeds but has no preview body is reported as an error with
                // code "-100" and the generic system_error text. The caller never gets
                // onSuccess(null).
                if (data.getData() != null) {
                    callback.onSuccess(data.getData());
                } else {
                    callback.onError("-100", ResUtils.getString(R.string.system_error));
                }
            }
        });
    }

    /**
     * Deletes a course by id. A Void success is forwarded as onSuccess(null), and failures run the
     * base error handling first.
     */
    public void deleteCourse(long courseId, DataCallback<Void> callback) {
        CourseIdParam param = new CourseIdParam();
        param.courseId = courseId;
        CreationApiProvider.getCreationApi().deleteCourse(param).enqueue(new BaseCallBack<Void>() {
            @Override
            public void onError(ResponseThrowable responseThrowable) {
                super.onError(responseThrowable);
                callback.onError(responseThrowable.code, responseThrowable.errorMsg);
            }

            @Override
            public void onSuccess(Result<Void> data) {
                callback.onSuccess(data.getData());
            }
        });
    }

    /**
     * 查询文档转图片任务状态
     */
    public void checkConvertTask(String key, String taskId, DataCallback<String[]> callback) {
        // Bundles the server task's key and id, which every later status request reuses unchanged.
        CheckConvertTaskParam param = new CheckConvertTaskParam();
        param.key = key;
        param.taskId = taskId;
        // No request is made here. The poller is posted through DoctorApp.postDelayed, so the
        // first status check happens 1000 ms later and the method returns at once.
        DoctorApp.getInstance().postDelayed(new CourseCreationRepository.ConvertTaskPoller(param, callback), 1000);
    }

    /**
     * 获取课程编辑详情
     */
    public void loadEditCourseDetails(long courseId, DataCallback<EditCourseDetails> callback) {
        // Loads the editable form of a course. The id goes through the CourseIdParam constructor
        // instead of field assignment, and a null payload is passed through as is.
        CreationApiProvider.getCreationApi().getCourseDetail(new CourseIdParam(courseId)).enqueue(new BaseCallBack<EditCourseDetails>() {
            @Override
            public void onError(ResponseThrowable responseThrowable) {
                callback.onError(responseThrowable.code, responseThrowable.errorMsg);
            }

            @Override
            public void onSuccess(Result<EditCourseDetails> data) {
                callback.onSuccess(data.getData());
            }
        });
    }

    /**
     * 获取课程信息
     */
    public void loadCourseDetails(long courseId, DataCallback<EditCourseDetails> callback) {
        // Uses a different endpoint from loadEditCourseDetails but decodes into the same
        // EditCourseDetails type. Callers can handle both results the same way.
        CreationApiProvider.getCreationApi().getPersonalCourseDetail(new CourseIdParam(courseId)).enqueue(new BaseCallBack<EditCourseDetails>() {
            @Override
            public void onError(ResponseThrowable responseThrowable) {
                callback.onError(responseThrowable.code, responseThrowable.errorMsg);
            }

            @Override
            public void onSuccess(Result<EditCourseDetails> data) {
                callback.onSuccess(data.getData());
            }
        });
    }

    /**
     * 保存课程
     */
    public void saveCourse(CourseSaveOrPreviewParam param, DataCallback<CourseSaveOrUpdateModel> callback) {
        // Uses the same param type as previewCourse. A success without a body becomes the "-100"
        // system_error failure, so a saved course always comes back with a result model.
        CreationApiProvider.getCreationApi().saveCourse(param).enqueue(new BaseCallBack<CourseSaveOrUpdateModel>() {
            @Override
            public void onError(ResponseThrowable responseThrowable) {
                callback.onError(responseThrowable.code, responseThrowable.errorMsg);
            }

            @Override
            public void onSuccess(Result<CourseSaveOrUpdateModel> data) {
                if (data.getData() != null) {
                    callback.onSuccess(data.getData());
                } else {
                    callback.onError("-100", ResUtils.getString(R.string.system_error));
                }
            }
        });
    }

    /**
     * 创建课程分类
     */
    public void createCourseCategory(String name, DataCallback<Long> callback) {
        CreateCourseCategoryParam param = new CreateCourseCategoryParam(name);
        // Result delivery is left entirely to LocalCacheCallBack, which receives the caller's
        // callback directly. The empty braces make an anonymous subclass with no overrides, unlike
        // every other call in this class.
        CreationApiProvider.getCreationApi().createCourseCategory(param).enqueue(new LocalCacheCallBack<Long>(callback) {
        });
    }

    /**
     * 撤回课程
     */
    public void withdrawCourse(long courseId, DataCallback<Void> callback) {
        CourseIdParam param = new CourseIdParam();
        param.courseId = courseId;
        CreationApiProvider.getCreationApi().withdrawCourse(param).enqueue(new BaseCallBack<Void>() {
            @Override
            public void onError(ResponseThrowable responseThrowable) {
                super.onError(responseThrowable);
                callback.onError(responseThrowable.code, responseThrowable.errorMsg);
            }

            @Override
            public void onSuccess(Result<Void> data) {
                callback.onSuccess(null);
            }
        });
    }

    /**
     * 删除课程分类
     */
    public void deleteCourseCategory(Long id, DataCallback<Void> callback) {
        // Deletes a category by its id. Failures are forwarded without the base error handling.
        DeleteCourseCategoryParam param = new DeleteCourseCategoryParam(id);
        CreationApiProvider.getCreationApi().deleteCourseCategory(param).enqueue(new BaseCallBack<Void>() {
            @Override
            public void onError(ResponseThrowable responseThrowable) {
                callback.onError(responseThrowable.code, responseThrowable.errorMsg);
            }

            @Override
            public void onSuccess(Result<Void> data) {
                callback.onSuccess(data.getData());
            }
        });
    }

    /**
     * 文档转图片
     */
    public void convertDocument(String uri, DataCallback<String[]> callback) {
        // The document URL is sent as is; the server does the conversion.
        DocConvertParam param = new DocConvertParam();
        param.fileUrl = uri;
        // The type comes from the URL suffix. For example, "slides/intro.pptx" sends "pptx", while
        // an unsupported or missing suffix sends an empty string.
        param.fileType = getFileType(uri);
        CreationApiProvider.getCreationApi().convertDocument(param).enqueue(new BaseCallBack<DocConvertModel>() {
            @Override
            public void onError(ResponseThrowable responseThrowable) {
                callback.onError(responseThrowable.code, responseThrowable.errorMsg);
            }

            @Override
            public void onSuccess(Result<DocConvertModel> data) {
                DocConvertModel model = data.getData();
                if (model != null) {
                    // Success only means the task started. The same caller callback goes to the
                    // poller, so the caller later gets the converted image URLs or a failure from
                    // ConvertTaskPoller, not from this request.
                    checkConvertTask(model.key, model.taskId, callback);
                } else {
                    // A start response without a task body ends the chain here, and no polling is
                    // scheduled.
                    callback.onError("-100", ResUtils.getString(R.string.system_error));
                }
            }
        });
    }


    /**
     * 获取AI生成的PPT内容
     */
    public void loadAiGeneratedPpt(long PPTId, DataCallback<AIGeneratedPPTInfo> callback) {
        // Fetches AI-generated slide content by its id and passes the payload through even if it
        // is null.
        GetAIGeneratedPPTParam param = new GetAIGeneratedPPTParam(PPTId);
        CreationApiProvider.getCreationApi().getAIGeneratedPPT(param).enqueue(new BaseCallBack<AIGeneratedPPTInfo>() {
            @Override
            public void onError(ResponseThrowable responseThrowable) {
                callback.onError(responseThrowable.code, responseThrowable.errorMsg);
            }

            @Override
            public void onSuccess(Result<AIGeneratedPPTInfo> data) {
                callback.onSuccess(data.getData());
            }
        });
    }

    /**
     * 获取AI生成的课程试题
     */
    public void loadAiGeneratedQuestions(long aiQuestionId, DataCallback<List<QuestionData>> callback) {
        // The questions come back already as QuestionData items, the same type submitQuestions and
        // createQuestion use, so they can be merged into a course's question list.
        GetAIGeneratedQuestionsParam param = new GetAIGeneratedQuestionsParam(aiQuestionId);
        CreationApiProvider.getCreationApi().getAIGeneratedQuestions(param).enqueue(new BaseCallBack<List<QuestionData>>() {
            @Override
            public void onError(ResponseThrowable responseThrowable) {
                callback.onError(responseThrowable.code, responseThrowable.errorMsg);
            }

            @Override
            public void onSuccess(Result<List<QuestionData>> data) {
                callback.onSuccess(data.getData());
            }
        });
    }

    /**
     * 获取AI出题页Url
     */
    public void loadAiGeneratedQuestionsPage(String courseTitle, List<CourseChapter> chapterList, int questionSource, DataCallback<AIGeneratedQuestionsPageInfo> callback) {
        // Title, chapter list and question source are sent together to get the page info for AI
        // question generation. The payload is forwarded without a null check.
        GetAIGeneratedQuestionsPageUrlParam param = new GetAIGeneratedQuestionsPageUrlParam(courseTitle, chapterList, questionSource);
        CreationApiProvider.getCreationApi().getAIGeneratedQuestionsPageUrl(param).enqueue(new BaseCallBack<AIGeneratedQuestionsPageInfo>() {
            @Override
            public void onError(ResponseThrowable responseThrowable) {
                callback.onError(responseThrowable.code, responseThrowable.errorMsg);
            }

            @Override
            public void onSuccess(Result<AIGeneratedQuestionsPageInfo> data) {
                callback.onSuccess(data.getData());
            }
        });
    }

    /**
     * 查询课程分类列表
     */
    public void loadCourseCategories(DataCallback<List<CourseCategory>> callback) {
        // The request has no parameters. The category list is forwarded as is, so an empty or null
        // list reaches the caller unchanged.
        CreationApiProvider.getCreationApi().getCourseCategories().enqueue(new BaseCallBack<List<CourseCategory>>() {
            @Override
            public void onError(ResponseThrowable responseThrowable) {
                callback.onError(responseThrowable.code, responseThrowable.errorMsg);
            }

            @Override
            public void onSuccess(Result<List<CourseCategory>> data) {
                callback.onSuccess(data.getData());
            }
        });
    }

    /**
     * 获取创作权限
     */
    public void checkCreationPermission(DataCallback<Boolean> callback) {
        // The permission flag is a boxed Boolean passed straight through, so the caller may get
        // null as well as true or false.
        CreationApiProvider.getCreationApi().checkCreationPermission().enqueue(new BaseCallBack<Boolean>() {
            @Override
            public void onError(ResponseThrowable responseThrowable) {
                callback.onError(responseThrowable.code, responseThrowable.errorMsg);
            }

            @Override
            public void onSuccess(Result<Boolean> data) {
                callback.onSuccess(data.getData());
            }
        });
    }


    /**
     * 获取出题审核详情
     */
    public void loadCourseQuestionAudit(long courseId, DataCallback<CourseQuestionAuditInfo> callback) {
        // Uses the same CourseQuestionParam as loadSelectedCourseQuestions, keyed only by course
        // id.
        CourseQuestionParam param = new CourseQuestionParam(courseId);
        CreationApiProvider.getCreationApi().getCourseQuestionAuditInfo(param).enqueue(new BaseCallBack<CourseQuestionAuditInfo>() {
            @Override
            public void onError(ResponseThrowable responseThrowable) {
                callback.onError(responseThrowable.code, responseThrowable.errorMsg);
            }

            @Override
            public void onSuccess(Result<CourseQuestionAuditInfo> data) {
                callback.onSuccess(data.getData());
            }
        });
    }

    /**
     * 获取课程已选试题
     */
    public void loadSelectedCourseQuestions(long courseId, DataCallback<SelectedCourseQuestions> callback) {
        // Returns the questions already chosen for the course, with no null check on the payload.
        CourseQuestionParam param = new CourseQuestionParam(courseId);
        CreationApiProvider.getCreationApi().getSelectedCourseQuestions(param).enqueue(new BaseCallBack<SelectedCourseQuestions>() {
            @Override
            public void onError(ResponseThrowable responseThrowable) {
                callback.onError(responseThrowable.code, responseThrowable.errorMsg);
            }

            @Override
            public void onSuccess(Result<SelectedCourseQuestions> data) {
                callback.onSuccess(data.getData());
            }
        });
    }

    /**
     * 获取文档/幻灯片文件类型
     */
    public String getFileType(String fileUrl) {
        // An empty string is the result for a null or empty URL and for any URL whose suffix is
        // not in fileTypes.
        String fileType = "";

        // TextUtils.isEmpty is true for null as well as "", so a null URL returns "" instead of
        // throwing at endsWith.
        if (TextUtils.isEmpty(fileUrl)) {
            return fileType;
        }

        // Stops at the first matching extension. For example, "lecture.docx" fails "pptx", "ppt"
        // and "doc", then matches "docx".
        for (String f : fileTypes) {
            if (fileUrl.endsWith(f)) {
                fileType = f;
                break;
            }
        }

        return fileType;
    }


    /**
     * 获取标签列表
     */
    public void loadLabelList(boolean filterMonthAge, DataCallback<List<LabelListModel>> callback) {
        // The month-age filter flag is the only criterion sent when fetching labels.
        LabelListParam param = new LabelListParam();
        param.filterMonthAge = filterMonthAge;
        CreationApiProvider.getCreationApi().getLabelList(param).enqueue(new BaseCallBack<List<LabelListModel>>() {
            @Override
            public void onError(ResponseThrowable responseThrowable) {
                super.onError(responseThrowable);
                callback.onError(responseThrowable.code, responseThrowable.errorMsg);
            }

            @Override
            public void onSuccess(Result<List<LabelListModel>> data) {
                callback.onSuccess(data.getData());
            }
        });
    }

    /**
     * 我的创作列表
     */
    public void loadMyCreationList(int page, int pageSize, int type, DataCallback<MyCreationListModel> callback) {
        // Paging arguments map onto pageIndex and pageSize, and type selects which kind of
        // creations to list. The whole list model, with its paging data, goes to the caller.
        PersonalCreationParam param = new PersonalCreationParam();
        param.pageIndex = page;
        param.pageSize = pageSize;
        param.type = type;
        CreationApiProvider.getCreationApi().getMyCreationList(param).enqueue(new BaseCallBack<MyCreationListModel>() {
            @Override
            public void onError(ResponseThrowable responseThrowable) {
                super.onError(responseThrowable);
                callback.onError(responseThrowable.code, responseThrowable.errorMsg);
            }

            @Override
            public void onSuccess(Result<MyCreationListModel> data) {
                callback.onSuccess(data.getData());
            }
        });
    }

    /**
     * 获取题库列表
     */
    public void loadQuestionBank(int page, int pageSize, DataCallback<List<QuestionData>> callback) {
        // Uses the generic paging param, while the response is a QuestionBankList wrapper.
        PagingListParam param = new PagingListParam();
        param.pageIndex = page;
        param.pageSize = pageSize;
        CreationApiProvider.getCreationApi().getQuestionBankList(param).enqueue(new BaseCallBack<QuestionBankList>() {
            @Override
            public void onError(ResponseThrowable responseThrowable) {
                callback.onError(responseThrowable.code, responseThrowable.errorMsg);
            }

            @Override
            public void onSuccess(Result<QuestionBankList> data) {
                if (data.getData() != null) {
                    // Only the results list reaches the caller, so any other fields of the wrapper
                    // are dropped. A present wrapper with a null results list still counts as
                    // success.
                    callback.onSuccess(data.getData().results);
                } else {
                    callback.onError("-100", ResUtils.getString(R.string.system_error));
                }
            }
        });
    }

    /**
     * 上架课程
     */
    public void publishCourse(long courseId, DataCallback<Void> callback) {
        // Publishing is setCoursePublished with the flag set to true.
        setCoursePublished(courseId, true, callback);
    }

    /**
     * 下架课程
     */
    public void unpublishCourse(long courseId, DataCallback<Void> callback) {
        // Unpublishing is setCoursePublished with the flag set to false.
        setCoursePublished(courseId, false, callback);
    }

    /**
     * 轮询任务
     */
    public static class ConvertTaskPoller implements Runnable {
        /**
         * The caller's callback and the unchanged status request, both kept so that each re-post
         * of this same instance checks the same task and reports to the same caller.
         */
        public DataCallback<String[]> callback;
        public CheckConvertTaskParam param;

        public ConvertTaskPoller(CheckConvertTaskParam param, DataCallback<String[]> callback) {
            this.callback = callback;
            this.param = param;
        }

        @Override
        public void run() {
            // Each run sends one status request. The next one is scheduled only from this
            // response, so polls never overlap and the interval runs from response to next
            // request.
            CreationApiProvider.getCreationApi().checkConvertTask(param).enqueue(new BaseCallBack<CheckConvertTaskModel>() {
                @Override
                public void onError(ResponseThrowable responseThrowable) {
                    // A network or server error during polling ends the chain: it is forwarded and
                    // nothing is re-posted.
                    callback.onError(responseThrowable.code, responseThrowable.errorMsg);
                }

                @Override
                public void onSuccess(Result<CheckConvertTaskModel> data) {
                    CheckConvertTaskModel model = data.getData();
                    if (model != null) {
                        // failed is tested before finished, so a model with both flags set is
                        // reported as a failure. This branch uses a fixed message meaning that
                        // document-to-image conversion failed.
                        if (model.failed) {
                            callback.onError("-100", "文档转换图片失败");
                        } else if (model.finished) {
                            // On completion the image URL array goes to the original caller of
                            // convertDocument, or of checkConvertTask.
                            callback.onSuccess(model.imgList);
                        } else {
                            // While the task is neither failed nor finished, this same poller is
                            // posted again after 1000 ms. It keeps no attempt count, so polling
                            // lasts as long as the server keeps reporting an unfinished task.
                            DoctorApp.getInstance().postDelayed(ConvertTaskPoller.this, 1000);
                        }
                    } else {
                        // A status response with no body stops polling with the generic
                        // system_error failure.
                        callback.onError("-100", ResUtils.getString(R.string.system_error));
                    }
                }
            });
        }
    }

    /**
     * 创建一道题
     */
    public void createQuestion(QuestionData questionData, DataCallback<Long> callback) {
        // Uses the JSON-primitive callback type because the new question's id is read from the
        // response by key, not decoded as a typed model.
        CreationApiProvider.getCreationApi().createQuestion(questionData).enqueue(new BaseJsonPrimitiveCallBack<Long>() {
            @Override
            public void onError(@NonNull ResponseThrowable error) {
                callback.onError(error.code, error.errorMsg);
            }

            @Override
            public void onSuccess(@NonNull JsonPrimitiveResult<Long> data) {
                if (data.getData() != null) {
                    // Only the whole payload is null-checked. The "id" value is read by key and
                    // cast to Long, and that value is the only thing the caller receives.
                    callback.onSuccess((Long) data.getDataValue("id"));
                } else {
                    callback.onError("-100", ResUtils.getString(R.string.system_error));
                }
            }
        });
    }
}
