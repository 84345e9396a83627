/*
 * Loads notices, a notice download file and the server time, and sends a per-group request to the
 * server, each result going to its own live data. Every callback reaches its live data through the
 * getter rather than the field. A response that arrives before any screen asked for that live data
 * therefore still has somewhere to go.
 */
package app.cynelin.viewmodel;

import androidx.lifecycle.ViewModel;

import app.obmetix.CynelinRepository;
import app.stats.SystemTimeRepository;

import com.evrodor.doctor.module.base.database.entity.SystemTimeEntity;
import com.evrodor.doctor.module.base.model.NextPlanNoticeRecord;
import com.evrodor.doctor.module.base.net.DataCallback;
import com.evrodor.doctor.module.base.service.cynelin.model.NoticeDownloadFileModel;
import com.evrodor.doctor.module.base.service.cynelin.param.GetNoticeGroupParam;
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData;

import java.util.List;

/**
 * Notices come from CynelinRepository and server time from SystemTimeRepository. All live data
 * are created lazily by their getters and are null until then.
 */
public class NoticeListViewModel extends ViewModel {
    /**
     * Shared repository instance used for every notice request in this view model.
     */
    public final CynelinRepository repository = CynelinRepository.instance();

    /**
     * Used only by loadSystemTime to fetch the server time.
     */
    public final SystemTimeRepository timeRepository = SystemTimeRepository.getInstance();

    public DMutableLiveData<List<NextPlanNoticeRecord>> noticeRecords;

    public DMutableLiveData<Boolean> markResult;

    public DMutableLiveData<SystemTimeEntity> systemTime;

    public DMutableLiveData<NoticeDownloadFileModel> downloadFile;

    /**
     * groupId is passed unchanged to the repository, and the download file result or error goes to
     * downloadFile.
     */
    public void loadDownloadFile(long groupId) {
        repository.fetchNoticeDownloadFile(groupId, new DataCallback<NoticeDownloadFileModel>() {
            @Override
            public void onSuccess(NoticeDownloadFileModel data) {
                getDownloadFile().postSuccess(data);
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                getDownloadFile().postError(errorCode, errorMsg);
            }
        });
    }

    public DMutableLiveData<NoticeDownloadFileModel> getDownloadFile() {
        if (downloadFile == null) {
            downloadFile = new DMutableLiveData<>();
        }

        return downloadFile;
    }

    public DMutableLiveData<List<NextPlanNoticeRecord>> getNoticeRecords() {
        if (noticeRecords == null) {
            noticeRecords = new DMutableLiveData<>();
        }
        return noticeRecords;
    }

    /**
     * Packs the notice type and page index into a GetNoticeGroupParam, and each answer is posted
     * whole to noticeRecords. Calls for different pages or types all go to the same live data.
     */
    public void loadNoticeRecords(int type, int pageIndex) {
        GetNoticeGroupParam param = new GetNoticeGroupParam();
        param.noticeType = type;
        param.pageIndex = pageIndex;
        repository.fetchNextPlanNotices(param, new DataCallback<List<NextPlanNoticeRecord>>() {
            @Override
            public void onError(String errorCode, String errorMsg) {
                getNoticeRecords().postError(errorCode, errorMsg);
            }

            @Override
            public void onSuccess(List<NextPlanNoticeRecord> data) {
                getNoticeRecords().postSuccess(data);
            }
        });
    }

    public DMutableLiveData<Boolean> getMarkResult() {
        if (markResult == null) {
            markResult = new DMutableLiveData<>();
        }
        return markResult;
    }

    public DMutableLiveData<SystemTimeEntity> getSystemTime() {
        if (systemTime == null) {
            systemTime = new DMutableLiveData<>();
        }
        return systemTime;
    }

    /**
     * The result lands in systemTime; this method does not combine it with the notice data.
     */
    public void loadSystemTime() {
        timeRepository.getSystemTime(new DataCallback<SystemTimeEntity>() {
            @Override
            public void onSuccess(SystemTimeEntity data) {
                getSystemTime().postSuccess(data);
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                getSystemTime().postError(errorCode, errorMsg);
            }
        });
    }

    /**
     * Calls revokeNoticeGroup for the given group and posts the Boolean it returns, or the error,
     * to markResult.
     */
    public void markNoticeRead(long groupId) {
        repository.revokeNoticeGroup(groupId, new DataCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                getMarkResult().postSuccess(data);
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                getMarkResult().postError(errorCode, errorMsg);
            }
        });
    }
}
