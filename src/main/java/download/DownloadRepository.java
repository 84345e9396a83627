/*
 * Wraps DownloadApi calls for the export, the course list, the download URL, the download file
 * list and the downloadable count, and turns each Retrofit reply into a DataCallback result. Each
 * method enqueues its call asynchronously through one of the base callback types, which hand over
 * either the parsed reply or a ResponseThrowable. List and primitive replies are unpacked by a
 * named key before they reach the caller, and errors are forwarded as their code and message. The
 * repository keeps no state beyond its lazily created singleton.
 */
package download;

import android.text.TextUtils;

import com.evrodor.common.util.ResUtils;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.net.BaseCallBack;
import com.evrodor.doctor.module.base.net.BaseJsonPrimitiveCallBack;
import com.evrodor.doctor.module.base.net.BaseListCallBack;
import com.evrodor.doctor.module.base.net.DataCallback;
import com.evrodor.doctor.module.base.net.JsonPrimitiveResult;
import com.evrodor.doctor.module.base.net.ListResult;
import com.evrodor.doctor.module.base.net.ResponseThrowable;
import com.evrodor.doctor.module.base.net.Result;
import com.evrodor.doctor.module.base.service.statistics.model.CourseSimpleInfo;
import com.evrodor.doctor.module.base.service.statistics.model.DownloadFile;
import com.evrodor.doctor.module.base.service.statistics.param.ExportParam;

import androidx.annotation.NonNull;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 下载与统计请求
 */
public class DownloadRepository {

    /**
     * The holder class is initialised on first access, so the instance is built on the first
     * getInstance call.
     */
    public static DownloadRepository getInstance() {
        return SingletonHolder.getInstance();
    }

    public static class SingletonHolder {
        public final static DownloadRepository INSTANCE = new DownloadRepository();

        public static DownloadRepository getInstance() {
            return INSTANCE;
        }
    }

    /**
     * 导出统计
     */
    public void exportStatistics(ExportParam param, DataCallback<Void> callback) {
        DownloadServices.getDownloadApi().exportStatistics(param).enqueue(new BaseCallBack<Void>() {

            @Override
            public void onError(ResponseThrowable responseThrowable) {
                // Only this method calls the base error handling before forwarding, so whatever
                // BaseCallBack does on error also happens for exports.
                super.onError(responseThrowable);
                callback.onError(responseThrowable.code, responseThrowable.errorMsg);
            }

            @Override
            public void onSuccess(Result<Void> response) {
                // The result type is Void, so the caller only learns that the export succeeded.
                callback.onSuccess(response.getData());
            }
        });
    }

    /**
     * 获取课程列表
     */
    public void fetchCourseSimpleInfo(DataCallback<List<CourseSimpleInfo>> callback) {
        DownloadServices.getDownloadApi().getCourseSimpleInfoList().enqueue(new BaseListCallBack<List<CourseSimpleInfo>>() {
            @Override
            public void onError(@NonNull ResponseThrowable responseThrowable) {
                callback.onError(responseThrowable.code, responseThrowable.errorMsg);
            }

            @Override
            public void onSuccess(@NonNull ListResult<List<CourseSimpleInfo>> result) {
                // The list is read from the "courseList" key of the reply.
                callback.onSuccess(result.getListData("courseList"));
            }
        });
    }

    /**
     * 根据id，下载链接
     */
    public void fetchFileDownloadUrl(long filId, DataCallback<String> callback) {
        // The body is the one-entry map {"id": filId}, serialised as JSON by the Retrofit body
        // converter.
        Map<String,Long> params = new HashMap<>();
        params.put("id",filId);
        DownloadServices.getDownloadApi().getFileDownloadUrl(params).enqueue(new BaseJsonPrimitiveCallBack<String>() {
            @Override
            public void onError(@NonNull ResponseThrowable responseThrowable) {
                callback.onError(responseThrowable.code, responseThrowable.errorMsg);
            }

            @Override
            public void onSuccess(@NonNull JsonPrimitiveResult<String> result) {
                String downUrl = result.getDataValue("url");
                // TextUtils.isEmpty covers both null and "", so a reply with no usable URL becomes
                // an error with code "-100" and the localised data_error text instead of a
                // success.
                if (TextUtils.isEmpty(downUrl)) {
                    callback.onError("-100", ResUtils.getString(R.string.data_error));
                } else {
                    callback.onSuccess(downUrl);
                }
            }
        });
    }

    /**
     * 下载列表
     */
    public void fetchDownloadFileList(DataCallback<List<DownloadFile>> callback) {
        DownloadServices.getDownloadApi().getDownloadFileList().enqueue(new BaseListCallBack<List<DownloadFile>>() {
            @Override
            public void onError(@NonNull ResponseThrowable responseThrowable) {
                callback.onError(responseThrowable.code, responseThrowable.errorMsg);
            }

            @Override
            public void onSuccess(@NonNull ListResult<List<DownloadFile>> result) {
                // The list is read from the "fileList" key of the reply.
                callback.onSuccess(result.getListData("fileList"));
            }
        });
    }

    /**
     * 获取可下载的文件数量
     */
    public void fetchFileToDownloadCount(DataCallback<Integer> callback) {
        DownloadServices.getDownloadApi().countFileToDownload().enqueue(new BaseJsonPrimitiveCallBack<Integer>() {
            @Override
            public void onError(@NonNull ResponseThrowable responseThrowable) {
                callback.onError(responseThrowable.code, responseThrowable.errorMsg);
            }

            @Override
            public void onSuccess(@NonNull JsonPrimitiveResult<Integer> result) {
                // A count missing from the reply is reported as 0 rather than as an error.
                callback.onSuccess(result.getDataValue("count",0));
            }
        });
    }


}
