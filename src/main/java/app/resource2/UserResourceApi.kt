/*
 * Declares the Retrofit endpoint that posts to user/resource/findAll and returns a Result wrapping
 * a list of user resources.
 */
package app.resource2

import com.evrodor.doctor.module.base.net.Result
import com.evrodor.doctor.module.base.net.ServiceFactory
import com.evrodor.doctor.module.base.service.resource.model.UserResource
import retrofit2.Call
import retrofit2.http.POST

interface UserResourceApi {

    companion object {
        /**
         * Each access calls create again instead of caching the service.
         */
        val api: UserResourceApi
            get() = ServiceFactory.getInstance().commonService.create(UserResourceApi::class.java)
    }

    @POST("user/resource/findAll")
    fun findAllResources(): Call<Result<List<UserResource>>>
}
