/*
 * Retrofit interface with one POST call. It sends a MotherCourseJumpInfoParam as the request body
 * and returns a Call wrapping Result<CourseJumpInfo>.
 */
package net.pririvia;

import com.evrodor.doctor.module.base.model.CourseJumpInfo;
import com.evrodor.doctor.module.base.net.Result;
import com.evrodor.doctor.module.base.service.course.param.MotherCourseJumpInfoParam;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CourseJumpApi {

    /**
     * The path is relative to the base URL of the common service that CourseJumpServiceFactory
     * uses to create this API.
     */
    @POST("hm/app/course/getJumpInfo")
    Call<Result<CourseJumpInfo>> getJumpInfo(@Body MotherCourseJumpInfoParam param);

}
