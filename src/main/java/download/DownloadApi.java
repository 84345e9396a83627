/*
 * Retrofit interface for download and statistics endpoints, every one a POST with a path relative
 * to the service's base URL. Replies come wrapped in a single primitive, a list or a plain result;
 * only the URL lookup and the export send a request body.
 */
package download;

import com.evrodor.doctor.module.base.net.JsonPrimitiveResult;
import com.evrodor.doctor.module.base.net.ListResult;
import com.evrodor.doctor.module.base.net.Result;
import com.evrodor.doctor.module.base.service.statistics.model.CourseSimpleInfo;
import com.evrodor.doctor.module.base.service.statistics.model.DownloadFile;
import com.evrodor.doctor.module.base.service.statistics.param.ExportParam;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 下载服务
 */
public interface DownloadApi {


    /**
     * No body is sent; the count comes back inside a JsonPrimitiveResult.
     */
    @POST("hm/app/stat/countFileToDownload")
    Call<JsonPrimitiveResult<Integer>> countFileToDownload();

    /**
     * The file list is wrapped in a ListResult and read out under a named key by the repository.
     */
    @POST("user/app/download/downloadFileList")
    Call<ListResult<List<DownloadFile>>> getDownloadFileList();

    /**
     * 获取下载链接
     */
    @POST("user/app/download/getFileDownloadUrl")
    Call<JsonPrimitiveResult<String>> getFileDownloadUrl(@Body Map<String, Long> map);

    /**
     * 获取课程
     */
    @POST("hm/app/hospitalCourse/simpleInfoList")
    Call<ListResult<List<CourseSimpleInfo>>> getCourseSimpleInfoList();

    /**
     * 导出统计
     */
    @POST("hm/app/stat/mmb/export")
    Call<Result<Void>> exportStatistics(@Body ExportParam param);


}
