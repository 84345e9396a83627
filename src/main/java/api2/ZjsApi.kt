/*
 * Declares a Retrofit service for the user's Zjs binding, change-bind, applet-link and certificate
 * endpoints, each a suspend POST that returns a Result wrapper. The companion builds the proxy
 * from the common service held by ServiceFactory. Both instance and service() call createApi on
 * every access, so no proxy is cached here. Only confirmChangeBind and getZjsAuthConfig send a
 * request body; the other calls post none.
 */
package api2

import com.evrodor.doctor.module.base.net.Result
import com.evrodor.doctor.module.base.net.ServiceFactory
import com.evrodor.doctor.module.base.service.user.model.ChangeBindZjsContent
import com.evrodor.doctor.module.base.service.user.model.ZjsAppletAuthLink
import com.evrodor.doctor.module.base.service.user.model.ZjsAppletHomeLink
import com.evrodor.doctor.module.base.service.user.model.ZjsCertStatus
import com.evrodor.doctor.module.base.service.user.param.ConfirmChangeBindParam
import com.evrodor.doctor.module.base.service.user.param.ZjsScenceParam

import retrofit2.http.Body
import retrofit2.http.POST

interface ZjsApi {
    companion object {
        @JvmStatic
        fun createApi(): ZjsApi {
            // Retrofit's create returns a proxy whose methods are mapped from the annotations on
            // this interface.
            return ServiceFactory.getInstance().commonService.create(ZjsApi::class.java)
        }

        /** The proxy the repository and the flows call. */
        @JvmStatic
        val instance: ZjsApi get() = createApi()

        @JvmStatic
        fun service(): ZjsApi = createApi()
    }

    /**
     * No request body is sent; Result<Void> reports only the call's status.
     */
    @POST("user/zjs/registerBind/V3")
    suspend fun registerZjsBind(): Result<Void>

    /**
     * The param object is sent as the request body; the reply carries no data beyond its status.
     */
    @POST("user/zjs/confirmChangeBind/V2")
    suspend fun confirmChangeBind(@Body param: ConfirmChangeBindParam): Result<Void>

    @POST("user/zjs/link")
    suspend fun getZjsHomeLink(): Result<ZjsAppletHomeLink>

    @POST("user/zjs/getChangeBindContent/V2")
    suspend fun getChangeBindContent(): Result<ChangeBindZjsContent>

    /**
     * Only this call and confirmChangeBind take a body; the scene param decides which auth link
     * comes back.
     */
    @POST("user/auth/getZjsProgramAuthConfig")
    suspend fun getZjsAuthConfig(@Body authParam: ZjsScenceParam): Result<ZjsAppletAuthLink>

    @POST("user/cert/syncZjsCertStatusAuth")
    suspend fun syncZjsCertStatus(): Result<Void>

    @POST("user/zjs/changeBindAuth")
    suspend fun changeBindAuth(): Result<Void>

    @POST("user/zjs/getCertStatus/V2")
    suspend fun getZjsCertStatus(): Result<ZjsCertStatus>


}
