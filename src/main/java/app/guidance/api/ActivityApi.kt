/*
 * Declares one Retrofit endpoint that POSTs to activity/enroll/list and returns the wrapped
 * RecommendActivity result.
 */
package app.guidance.api

import com.evrodor.doctor.module.base.model.RecommendActivity
import com.evrodor.doctor.module.base.net.Result
import com.evrodor.doctor.module.base.net.ServiceFactory
import retrofit2.Call
import retrofit2.http.POST

interface ActivityApi {

    /**
     * 可参与活动列表
     */
    @POST("activity/enroll/list")
    fun listActivities(): Call<Result<RecommendActivity>>

    companion object {
        // Builds the implementation from the shared commonService Retrofit instance, so the
        // endpoint path resolves against that service's base URL.
        @JvmStatic
        fun createApi(): ActivityApi =
            ServiceFactory.getInstance().commonService.create(ActivityApi::class.java)
    }
}
