/*
 * Turns course library operations into CourseApi calls. Each public method fills a request param
 * object, gets a CourseApi from the shared ServiceFactory and enqueues the call through one of two
 * helpers. enqueue passes the data inside Result to the DataCallback, while enqueueDone handles
 * calls that return Void. In both helpers errors go through BaseCallBack's own onError first and
 * then reach the callback as a code and a message. The repository has no fields, and its single
 * instance comes from getInstance.
 */
package course;

import com.evrodor.doctor.module.base.model.Combo;
import com.evrodor.doctor.module.base.model.CourseTag;
import com.evrodor.doctor.module.base.model.LibraryCourse;
import com.evrodor.doctor.module.base.net.BaseCallBack;
import com.evrodor.doctor.module.base.net.DataCallback;
import com.evrodor.doctor.module.base.net.ResponseThrowable;
import com.evrodor.doctor.module.base.net.Result;
import com.evrodor.doctor.module.base.net.ServiceFactory;
import com.evrodor.doctor.module.base.net.response.PagingListResult;
import com.evrodor.doctor.module.base.service.library.param.AddComboParam;
import com.evrodor.doctor.module.base.service.library.param.AddCourseParam;
import com.evrodor.doctor.module.base.service.library.param.ComboCourseListParam;
import com.evrodor.doctor.module.base.service.library.param.CourseListParam;
import com.evrodor.doctor.module.base.service.library.param.RemoveCourseParam;

import java.util.List;

import retrofit2.Call;

/**
 * 知识库：方案、标签、课程，及选用到本门诊
 */
public class CourseRepository {

    /**
     * INSTANCE is created when InstanceHolder is first loaded, which the JVM's class
     * initialization does once and thread-safely.
     */
    public static CourseRepository getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static class InstanceHolder {
        public static final CourseRepository INSTANCE = new CourseRepository();
    }

    /**
     * A CourseApi is requested from the common service on every call, and nothing is cached here.
     */
    public static CourseApi getCourseApi() {
        return ServiceFactory.getInstance().getCommonService().create(CourseApi.class);
    }

    /**
     * 推荐方案
     */
    public void getCombos(DataCallback<List<Combo>> callback) {
        enqueue(getCourseApi().getRecommendCombos(), callback);
    }

    /**
     * 全部方案
     */
    public void getComboList(DataCallback<List<Combo>> callback) {
        enqueue(getCourseApi().getComboList(), callback);
    }

    /**
     * pid and rows become pageIndex and pageSize of the combo's course list.
     */
    public void getComboCourses(long comboId, int pid, int rows, DataCallback<PagingListResult<LibraryCourse>> callback) {
        ComboCourseListParam param = new ComboCourseListParam();
        param.cardComboId = comboId;
        param.pageIndex = pid;
        param.pageSize = rows;
        enqueue(getCourseApi().getComboCourses(param), callback);
    }

    public void getCourseTags(DataCallback<List<CourseTag>> callback) {
        enqueue(getCourseApi().getCourseTags(), callback);
    }

    /**
     * filter is the region level (1 全国, 2 本省, 3 本市, 4 本县区). The request has no field for vip.
     */
    public void getCourses(int filter, boolean vip, List<Long> labelIds, List<Long> contentTypes,
                           int page, int size, DataCallback<PagingListResult<LibraryCourse>> callback) {
        // Filtering and search both go through getCourses. This path sets region, labels and
        // content types and leaves contentTitle unset.
        CourseListParam param = new CourseListParam();
        param.region = filter;
        param.labelList = labelIds;
        param.contentType = contentTypes;
        param.pageIndex = page;
        param.pageSize = size;
        enqueue(getCourseApi().getCourses(param), callback);
    }

    /**
     * Search sends only the title and the paging values, with no region, labels or content types.
     */
    public void searchCourses(String name, boolean vip, int pid, int rows, DataCallback<PagingListResult<LibraryCourse>> callback) {
        CourseListParam param = new CourseListParam();
        param.contentTitle = name;
        param.pageIndex = pid;
        param.pageSize = rows;
        enqueue(getCourseApi().getCourses(param), callback);
    }

    /**
     * The combo id goes into the param's id, while favoriteCourse below sends its id as cardId and
     * unfavoriteCourse as id.
     */
    public void favoriteCombo(long id, DataCallback<Boolean> callback) {
        AddComboParam param = new AddComboParam();
        param.id = id;
        enqueueDone(getCourseApi().addCombo(param), callback);
    }

    public void favoriteCourse(long id, DataCallback<Boolean> callback) {
        AddCourseParam param = new AddCourseParam();
        param.cardId = id;
        enqueueDone(getCourseApi().addCourse(param), callback);
    }

    public void unfavoriteCourse(long id, DataCallback<Boolean> callback) {
        RemoveCourseParam param = new RemoveCourseParam();
        param.id = id;
        enqueueDone(getCourseApi().removeCourse(param), callback);
    }

    /**
     * super.onError runs first, so BaseCallBack's default error handling happens before the caller
     * sees code and errorMsg.
     */
    private static <T> void enqueue(Call<Result<T>> call, DataCallback<T> callback) {
        call.enqueue(new BaseCallBack<T>() {
            @Override
            public void onError(ResponseThrowable responseThrowable) {
                super.onError(responseThrowable);
                callback.onError(responseThrowable.code, responseThrowable.errorMsg);
            }

            @Override
            public void onSuccess(Result<T> data) {
                // Only the payload reaches the caller, and the Result wrapper is dropped here.
                callback.onSuccess(data.getData());
            }
        });
    }

    /**
     * For calls that answer no data: success is reported as true.
     */
    private static void enqueueDone(Call<Result<Void>> call, DataCallback<Boolean> callback) {
        call.enqueue(new BaseCallBack<Void>() {
            @Override
            public void onError(ResponseThrowable responseThrowable) {
                super.onError(responseThrowable);
                callback.onError(responseThrowable.code, responseThrowable.errorMsg);
            }

            @Override
            public void onSuccess(Result<Void> data) {
                // The Void result is ignored, and reaching this method is what counts as done.
                callback.onSuccess(true);
            }
        });
    }
}
