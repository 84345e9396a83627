/*
 * Declares the Retrofit endpoints for home-page function modules and the user's preferred
 * functions. Every call is a suspending POST that returns the project's Result wrapper. A single
 * implementation is created in the companion from the common service of ServiceFactory and is
 * shared by all callers.
 */
package app.tool

import com.evrodor.doctor.module.base.model.AllFunctions
import com.evrodor.doctor.module.base.model.FunctionExtInfo
import com.evrodor.doctor.module.base.model.FunctionItem
import com.evrodor.doctor.module.base.model.PreferFunctions
import com.evrodor.doctor.module.base.net.Result
import com.evrodor.doctor.module.base.net.ServiceFactory
import com.evrodor.doctor.module.base.service.cynelin.param.FunctionExtParam
import retrofit2.http.Body
import retrofit2.http.POST

interface FunctionApi {

    /**
     * 获取首页功能模块
     */
    @POST("basedata/homePage/getHomePageFunctions/v2")
    suspend fun getHomePageFunctions(): Result<List<FunctionItem>>

    /**
     * 获取全部的功能模块
     */
    @POST("basedata/homePage/getAllFunctions/v2")
    suspend fun getAllFunctions(): Result<List<AllFunctions>>

    /**
     * Returns a flat FunctionItem list, unlike getAllFunctions, which returns AllFunctions groups.
     */
    @POST("basedata/homePage/child/getAllFunctions")
    suspend fun getChildFunctions(): Result<List<FunctionItem>>


    /**
     * 保存用户常用功能
     */
    @POST("user/function/savePreferred")
    suspend fun savePreferredFunctions(@Body preferFunctions: PreferFunctions): Result<Unit>

    /**
    获取功能扩展信息
     */
    @POST("basedata/function/getExtInfo")
    suspend fun getFunctionExtInfo(@Body param: FunctionExtParam): Result<Map<String, FunctionExtInfo>>

    companion object {

        // Built when the companion is first loaded; JvmStatic lets Java callers reach it as
        // FunctionApi.getApi().
        @JvmStatic
        val api: FunctionApi = ServiceFactory.getInstance().commonService.create(FunctionApi::class.java)
    }
}
