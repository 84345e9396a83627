/*
 * Sends statistics export, course list, download file list, download link and pending count
 * requests to the DownloadRepository singleton. Each request has its own DMutableLiveData field.
 * Its callback puts either postSuccess with the payload or postError with code and message into
 * that field, so one observer sees both outcomes. The methods share no state besides these fields
 * and may be called in any order.
 */
package app.statistics;

import android.util.Pair;

import com.evrodor.doctor.module.base.net.DataCallback;
import com.evrodor.doctor.module.base.service.statistics.model.CourseSimpleInfo;
import com.evrodor.doctor.module.base.service.statistics.model.DownloadFile;
import com.evrodor.doctor.module.base.service.statistics.param.ExportParam;
import com.evrodor.doctor.module.base.viewmodel.BaseViewModel;
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData;

import androidx.annotation.Nullable;
import java.util.List;

import download.DownloadRepository;

public class StatisticsExportViewModel extends BaseViewModel {
    /**
     * On success this carries the requested export type, because the callback's data is Void.
     */
    public final DMutableLiveData<Integer> exportResult = new DMutableLiveData<>();
    public final DMutableLiveData<List<CourseSimpleInfo>> courses = new DMutableLiveData<>();

    /**
     * Filled by loadCourseCount from fetchFileToDownloadCount, and the success value may be null.
     */
    public final DMutableLiveData<Integer> courseCount = new DMutableLiveData<>();

    public final DMutableLiveData<List<DownloadFile>> downloadFiles = new DMutableLiveData<>();
    /**
     * Pairs the requested file with its fetched URL so observers can tell which file a link
     * belongs to. The URL half may be null.
     */
    public final DMutableLiveData<Pair<DownloadFile, String>> downloadResult = new DMutableLiveData<>();

    /**
     * courseId may be null. The four arguments are packed into a single ExportParam.
     */
    public void exportCourse(@Nullable Long courseId, int type, String startTime, String endTime) {
        DownloadRepository.getInstance().exportStatistics(new ExportParam(courseId, type, startTime, endTime), new DataCallback<Void>() {
            @Override
            public void onSuccess(Void data) {
                exportResult.postSuccess(type);
            }

            @Override
            public void onError(String code, String msg) {
                exportResult.postError(code, msg);
            }
        });
    }

    public void loadCourses() {
        DownloadRepository.getInstance().fetchCourseSimpleInfo(new DataCallback<List<CourseSimpleInfo>>() {
            @Override
            public void onError(String code, String msg) {
                courses.postError(code, msg);
            }

            @Override
            public void onSuccess(@Nullable List<CourseSimpleInfo> data) {
                courses.postSuccess(data);
            }
        });
    }

    public void fetchDownloadUrl(DownloadFile file) {
        // Only the id goes to the repository, and the file object itself is captured for the
        // success pair.
        DownloadRepository.getInstance().fetchFileDownloadUrl(file.getId(), new DataCallback<String>() {
            @Override
            public void onSuccess(@Nullable String data) {
                downloadResult.postSuccess(new Pair<>(file, data));
            }

            @Override
            public void onError(String code, String msg) {
                downloadResult.postError(code, msg);
            }
        });
    }

    public void loadDownloadFiles() {
        // A null list from the repository is posted as success unchanged.
        DownloadRepository.getInstance().fetchDownloadFileList(new DataCallback<List<DownloadFile>>() {
            @Override
            public void onError(String code, String msg) {
                downloadFiles.postError(code, msg);
            }

            @Override
            public void onSuccess(@Nullable List<DownloadFile> data) {
                downloadFiles.postSuccess(data);
            }
        });
    }

    public void loadCourseCount() {
        DownloadRepository.getInstance().fetchFileToDownloadCount(new DataCallback<Integer>() {
            @Override
            public void onSuccess(@Nullable Integer data) {
                courseCount.postSuccess(data);
            }

            @Override
            public void onError(String code, String msg) {
                courseCount.postError(code, msg);
            }
        });
    }
}
