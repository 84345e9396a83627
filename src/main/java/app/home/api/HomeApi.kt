/*
 * Declares the home page Retrofit endpoints, each a suspend POST that returns the app's Result
 * wrapper. Callers go through the companion's api property, for example HomeApi.api.messageCard(),
 * and call each endpoint on its own. Only popularScienceIndex sends a request body. Several
 * payloads are nullable inside Result, so a success may carry no data. The companion's getInstance
 * hands out ChildModuleRepository rather than a HomeApi.
 */
package app.home.api

import com.evrodor.doctor.module.base.database.entity.ChildDynamicModule
import com.evrodor.doctor.module.base.database.entity.HomeDynamicModule
import com.evrodor.doctor.module.base.net.Result
import com.evrodor.doctor.module.base.net.ServiceFactory
import com.evrodor.doctor.module.base.service.dynamic.model.ImmunizationMoment
import com.evrodor.doctor.module.base.service.dynamic.model.OutpatientChildInfo
import com.evrodor.doctor.module.base.service.dynamic.model.OutpatientService
import com.evrodor.doctor.module.base.service.dynamic.model.PopularScience
import com.evrodor.doctor.module.base.service.dynamic.param.PopularScienceParam
import com.evrodor.doctor.module.base.service.message.model.HomeMessageInfo

import retrofit2.http.Body
import retrofit2.http.POST

interface HomeApi {

    /**
     * 首页 - 模块列表
     */
    @POST("basedata/homePage/moduleList/v2")
    suspend fun homeModuleList(): Result<List<HomeDynamicModule>>

    /**
     * Same shape as homeModuleList but returns ChildDynamicModule entries, with no doc comment in
     * the source.
     */
    @POST("basedata/homePage/child/moduleList")
    suspend fun childModuleList(): Result<List<ChildDynamicModule>>

    /**
     * 首页 - 消息卡片
     */
    @POST("basedata/homePage/msgCard")
    suspend fun messageCard(): Result<HomeMessageInfo>

    /**
     * 首页 - 科普
     */
    @POST("contentcenter/science/getIndex")
    suspend fun popularScienceIndex(@Body param: PopularScienceParam): Result<PopularScience>

    /**
     * 首页 - 门诊服务
     */
    @POST("inocservice/hospital/getClinicServiceInfo")
    suspend fun clinicServiceInfo(): Result<List<OutpatientService>>

    /**
     * 首页 - 门诊 - 加载就诊儿童信息
     */
    @POST("inocservice/hospital/getChildData")
    suspend fun childData(): Result<OutpatientChildInfo?>

    /**
     * 免疫计划卡片
     */
    @POST("user/immunityPlan/card")
    suspend fun immunityCard(): Result<ImmunizationMoment?>

    /**
     * The companion is named Holder, so Java callers reach these members through HomeApi.Holder.
     */
    companion object Holder {
        // A getter, not a stored value: each access calls create again, and nothing is cached in
        // this code.
        val api: HomeApi
            get() = ServiceFactory.getInstance().getCommonService().create(HomeApi::class.java)

        /**
         * 儿童tab的数据流
         */
        fun getInstance(): ChildModuleRepository = ChildModuleRepository
    }
}
