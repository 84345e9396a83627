/*
 * Declares the hospital endpoints as a Retrofit interface. Every method is a POST whose response
 * body is read as a Result of the named type. Calling a method only builds a Call, which the
 * caller must enqueue or execute. Methods with a @Body parameter send that object as the request
 * body through the converter of the service that creates the interface, and the others send no
 * body. listDepartments takes a plain map instead of a parameter class, so its key names are set
 * by the caller. Paths are relative to that service's base URL.
 */
package app.hospital.api;

import com.evrodor.doctor.module.base.database.entity.HospitalEntity;
import com.evrodor.doctor.module.base.model.AppointmentPositionInfo;
import com.evrodor.doctor.module.base.model.Department;
import com.evrodor.doctor.module.base.model.HospitalBaseInfo;
import com.evrodor.doctor.module.base.model.HospitalInfo;
import com.evrodor.doctor.module.base.model.KeyValueInfo;
import com.evrodor.doctor.module.base.model.UserHospitalInfo;
import com.evrodor.doctor.module.base.model.enums.HospitalMember;
import com.evrodor.doctor.module.base.net.Result;
import com.evrodor.doctor.module.base.service.hospital.model.HospitalCertInfoModel;
import com.evrodor.doctor.module.base.service.hospital.param.GetHospitalInfoParam;
import com.evrodor.doctor.module.base.service.hospital.param.GetHospitalsParam;
import com.evrodor.doctor.module.base.service.hospital.param.HospitalIdParam;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 医院接口
 */

public interface HospitalApi {

    /**
     * 获取医院基础信息
     */
    @POST("user/hospitalBaseInfo")
    Call<Result<HospitalBaseInfo>> getHospitalBaseInfo();

    /**
     * 获取医院成员列表
     */
    @POST("user/hospital/members")
    Call<Result<List<HospitalMember>>> getMembers(@Body GetHospitalInfoParam param);

    /**
     * 添加医院
     */
    @POST("user/hospital/addHospital")
    Call<Result<Boolean>> addHospital(@Body HospitalIdParam param);

    /**
     * 医院列表
     */
    @POST("basedata/hospital/list")
    Call<Result<HospitalInfo>> listHospitals(@Body GetHospitalsParam param);

    /**
     * 获取人员的有效医院列表
     */
    @POST("user/hospital/getUserHospitalList")
    Call<Result<List<UserHospitalInfo>>> getUserHospitalList();

    /**
     * 切换当前医院
     */
    @POST("user/hospital/changeHospital")
    Call<Result<Boolean>> changeHospital(@Body HospitalIdParam param);

    /**
     * 获取医院入驻信息
     */
    @POST("user/hospital/entryInfo")
    Call<Result<HospitalCertInfoModel>> getEntryInfo(@Body GetHospitalInfoParam param);

    /**
     * 获取医院信息
     */
    @POST("user/hospital/detail")
    Call<Result<HospitalEntity>> getHospitalDetail(@Body GetHospitalInfoParam param);

    /**
     * 医院科室列表
     */
    @POST("user/department/listByHospital")
    Call<Result<List<Department>>> listDepartments(@Body HashMap<String, Long> param);

    /**
     * 获取职称
     */
    @POST("basedata/hospital/getJobTitle")
    Call<Result<List<KeyValueInfo>>> getJobTitles();

    /**
     *获取预约职位信息
     */
    @POST("basedata/hospital/getPosition")
    Call<Result<List<AppointmentPositionInfo>>> getPosition();


    /**
     * Posts with no body and returns a list of key-value pairs, the same shape that getJobTitles
     * returns.
     */
    @POST("basedata/hospital/getStation")
    Call<Result<List<KeyValueInfo>>> getStations();
}
