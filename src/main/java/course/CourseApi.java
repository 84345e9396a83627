package course;

import com.evrodor.doctor.module.base.model.Combo;
import com.evrodor.doctor.module.base.model.CourseTag;
import com.evrodor.doctor.module.base.model.LibraryCourse;
import com.evrodor.doctor.module.base.net.Result;
import com.evrodor.doctor.module.base.net.response.PagingListResult;
import com.evrodor.doctor.module.base.service.library.param.AddComboParam;
import com.evrodor.doctor.module.base.service.library.param.AddCourseParam;
import com.evrodor.doctor.module.base.service.library.param.ComboCourseListParam;
import com.evrodor.doctor.module.base.service.library.param.CourseListParam;
import com.evrodor.doctor.module.base.service.library.param.RemoveCourseParam;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Hospital science library: combos, tags and library courses, and choosing them for the clinic.
 */
public interface CourseApi {

    /**
     * 推荐方案
     */
    @POST("hm/app/cardCombo/recommendList")
    Call<Result<List<Combo>>> getRecommendCombos();

    /**
     * 全部方案
     */
    @POST("hm/app/cardCombo/list")
    Call<Result<List<Combo>>> getComboList();

    /**
     * 选用方案
     */
    @POST("hm/app/cardCombo/add")
    Call<Result<Void>> addCombo(@Body AddComboParam body);

    /**
     * 方案课程列表
     */
    @POST("hm/app/cardCombo/courseList")
    Call<Result<PagingListResult<LibraryCourse>>> getComboCourses(@Body ComboCourseListParam body);

    /**
     * 知识库标签
     */
    @POST("hm/app/library/tagList")
    Call<Result<List<CourseTag>>> getCourseTags();

    /**
     * 知识库课程列表（筛选、搜索）
     */
    @POST("hm/app/library/courseList")
    Call<Result<PagingListResult<LibraryCourse>>> getCourses(@Body CourseListParam body);

    /**
     * 选用课程
     */
    @POST("hm/app/library/addCourse")
    Call<Result<Void>> addCourse(@Body AddCourseParam body);

    /**
     * 取消选用课程
     */
    @POST("hm/app/library/removeCourse")
    Call<Result<Void>> removeCourse(@Body RemoveCourseParam body);
}
