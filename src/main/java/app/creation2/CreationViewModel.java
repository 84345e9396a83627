/*
 * Connects creation screens to CourseCreationRepository. Each action method makes one asynchronous
 * repository call and forwards its success or error to a LiveData the UI observes. Publish,
 * unpublish, share, unshare and withdraw all report through the single notice LiveData as a fixed
 * localized message, so observers learn which action finished only from that text. Paged creation
 * lists carry the caller's LoadType, deletion posts the requested id, and saved questions come
 * back with their new id.
 */
package app.creation2;

import com.evrodor.common.util.ResUtils;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.net.DataCallback;
import com.evrodor.doctor.module.base.service.creation.model.LabelListModel;
import com.evrodor.doctor.module.base.service.creation.model.MyCreationListModel;
import com.evrodor.doctor.module.base.service.creation.param.QuestionData;
import com.evrodor.doctor.module.base.viewmodel.BaseViewModel;
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData;
import com.evrodor.doctor.module.base.viewmodel.DUnPeekLiveData;
import com.evrodor.doctor.module.base.viewmodel.LazyLoadMutableLiveData;
import com.evrodor.common.widget.list.LoadType;

import course.creation.CourseCreationRepository;

import androidx.annotation.Nullable;

import java.util.List;

public class CreationViewModel extends BaseViewModel {
    /**
     * Paged creation list; each post also carries the LoadType that loadCreations was given.
     */
    private final LazyLoadMutableLiveData<MyCreationListModel> creationList = new LazyLoadMutableLiveData<>();
    /**
     * Holds the id of the last course deleted, or the error from deleting it.
     */
    private final DMutableLiveData<Long> deletedId = new DMutableLiveData<>();
    /**
     * Shared outcome channel for publish, cancel publish, both share cancels, share and withdraw.
     */
    private final DMutableLiveData<String> notice = new DMutableLiveData<>();
    /**
     * Label list; a null or empty answer is posted as an error, never as an empty success.
     */
    private final DUnPeekLiveData<List<LabelListModel>> labels = new DUnPeekLiveData<>();
    /**
     * Question bank page, passed through unchanged and possibly null.
     */
    private final DMutableLiveData<List<QuestionData>> questions = new DMutableLiveData<>();
    /**
     * The question given to saveQuestion, returned with the id the repository assigned.
     */
    private final DMutableLiveData<QuestionData> savedQuestion = new DMutableLiveData<>();

    public LazyLoadMutableLiveData<MyCreationListModel> getCreationList() {
        return creationList;
    }

    public DMutableLiveData<Long> getDeletedId() {
        return deletedId;
    }

    /**
     * monthAge is forwarded unchanged to loadLabelList.
     */
    public void loadLabels(boolean monthAge) {
        CourseCreationRepository.getInstance().loadLabelList(monthAge, new DataCallback<List<LabelListModel>>() {
            @Override
            public void onSuccess(List<LabelListModel> data) {
                // Null and empty both become error "-100" with the no-data text, so a success
                // always holds at least one label.
                if (data != null && !data.isEmpty()) {
                    labels.postSuccess(data);
                } else {
                    labels.postError("-100", ResUtils.getString(R.string.current_no_data));
                }
            }

            @Override
            public void onError(String code, String msg) {
                labels.postError(code, msg);
            }
        });
    }

    public DUnPeekLiveData<List<LabelListModel>> getLabels() {
        return labels;
    }

    /**
     * loadType is not sent to the repository; the callback captures it and posts it with the page
     * or error, so the observer knows how to apply the result.
     */
    public void loadCreations(LoadType loadType, int pageNo, int pageSize, int articleStatus) {
        CourseCreationRepository.getInstance().loadMyCreationList(pageNo, pageSize, articleStatus, new DataCallback<MyCreationListModel>() {
            @Override
            public void onSuccess(MyCreationListModel data) {
                creationList.postSuccess(loadType, data);
            }

            @Override
            public void onError(String code, String msg) {
                creationList.postError(loadType, code, msg);
            }
        });
    }

    public void loadQuestions(int pageNo, int pageSize) {
        CourseCreationRepository.getInstance().loadQuestionBank(pageNo, pageSize, new DataCallback<List<QuestionData>>() {
            @Override
            public void onSuccess(@Nullable List<QuestionData> questionData) {
                // A null list is posted as a success without any check, unlike loadLabels.
                questions.postSuccess(questionData);
            }

            @Override
            public void onError(String code, String msg) {
                questions.postError(code, msg);
            }
        });
    }

    public DMutableLiveData<List<QuestionData>> getQuestions() {
        return questions;
    }

    public DMutableLiveData<String> getNotice() {
        return notice;
    }

    public DMutableLiveData<QuestionData> getSavedQuestion() {
        return savedQuestion;
    }

    /**
     * Success posts a fixed localized message rather than server data; failure forwards the
     * repository's code and message.
     */
    public void publishCourse(long courseId) {
        CourseCreationRepository.getInstance().publishCourse(courseId, new DataCallback<Void>() {
            @Override
            public void onSuccess(Void data) {
                notice.postSuccess(ResUtils.getString(R.string.publish_success));
            }

            @Override
            public void onError(String code, String msg) {
                notice.postError(code, msg);
            }
        });
    }

    public void cancelPublish(long courseId) {
        CourseCreationRepository.getInstance().unpublishCourse(courseId, new DataCallback<Void>() {
            @Override
            public void onSuccess(Void data) {
                notice.postSuccess(ResUtils.getString(R.string.publish_cancel_success));
            }

            @Override
            public void onError(String code, String msg) {
                notice.postError(code, msg);
            }
        });
    }

    /**
     * Cancels sharing by calling shareCourse with the NONE scope value, whereas cancelShareToAll
     * calls unshareCourse; both post the same share-cancel message.
     */
    public void cancelShare(long my_creation_id) {
        CourseCreationRepository.getInstance().shareCourse(my_creation_id, MyCreationListModel.ShareScope.NONE.getScope(), new DataCallback<Void>() {
            @Override
            public void onSuccess(Void data) {
                notice.postSuccess(ResUtils.getString(R.string.share_cancel_success));
            }

            @Override
            public void onError(String code, String msg) {
                notice.postError(code, msg);
            }
        });
    }

    /**
     * Cancelling moderation withdraws the content audit (quashContentAudit).
     */
    public void cancelModeration(long my_creation_id) {
        CourseCreationRepository.getInstance().withdrawCourse(my_creation_id, new DataCallback<Void>() {
            @Override
            public void onSuccess(Void data) {
                notice.postSuccess(ResUtils.getString(R.string.cancel_content_moderation_success));
            }

            @Override
            public void onError(String code, String msg) {
                notice.postError(code, msg);
            }
        });
    }

    /**
     * region is passed as the share scope, the same argument that cancelShare fills with
     * ShareScope.NONE's scope.
     */
    public void shareCourse(long courseId, int region) {
        CourseCreationRepository.getInstance().shareCourse(courseId, region, new DataCallback<Void>() {
            @Override
            public void onSuccess(Void data) {
                notice.postSuccess(ResUtils.getString(R.string.share_success));
            }

            @Override
            public void onError(String code, String msg) {
                notice.postError(code, msg);
            }
        });
    }

    public void cancelShareToAll(long courseId) {
        CourseCreationRepository.getInstance().unshareCourse(courseId, new DataCallback<Void>() {
            @Override
            public void onSuccess(Void data) {
                notice.postSuccess(ResUtils.getString(R.string.share_cancel_success));
            }

            @Override
            public void onError(String code, String msg) {
                notice.postError(code, msg);
            }
        });
    }

    /**
     * Deletes the course; on success the courseId itself is posted to deletedId, on failure the
     * error goes to the same LiveData.
     */
    public void deleteCreation(long courseId) {
        CourseCreationRepository.getInstance().deleteCourse(courseId, new DataCallback<Void>() {
            @Override
            public void onSuccess(Void data) {
                deletedId.postSuccess(courseId);
            }

            @Override
            public void onError(String code, String msg) {
                deletedId.postError(code, msg);
            }
        });
    }

    /**
     * The passed object is changed in place: on success its id is set and that same instance is
     * posted.
     */
    public void saveQuestion(QuestionData questionData) {
        CourseCreationRepository.getInstance().createQuestion(questionData, new DataCallback<Long>() {
            @Override
            public void onSuccess(@Nullable Long id) {
                // A success without an id becomes error "-100" with the system-error text, and
                // questionData keeps its old id.
                if (id == null) {
                    savedQuestion.postError("-100", ResUtils.getString(R.string.system_error));
                } else {
                    questionData.setId(id);
                    savedQuestion.postSuccess(questionData);
                }
            }

            @Override
            public void onError(String code, String msg) {
                savedQuestion.postError(code, msg);
            }
        });
    }
}
