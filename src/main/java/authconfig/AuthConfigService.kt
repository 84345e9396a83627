/*
 * Declares the Retrofit endpoints for the authorization config list, auth info, accepting, the
 * outpatient agreement and URL authorization. Each one is a suspend POST whose response is read
 * into a Result wrapper, and GetAuthUrlParam serves both URL calls.
 */
package authconfig

import com.evrodor.doctor.module.base.net.Result
import com.evrodor.doctor.module.base.net.ServiceFactory
import com.evrodor.doctor.module.base.service.authorize.model.AuthConfigItem
import com.evrodor.doctor.module.base.service.authorize.model.AuthInfo
import com.evrodor.doctor.module.base.service.authorize.model.JoinAgreementAuth
import com.evrodor.doctor.module.base.service.authorize.model.UriAuthInfo
import com.evrodor.doctor.module.base.service.authorize.model.UriAuthStatus
import com.evrodor.doctor.module.base.service.bean.param.AcceptAuthInfoParam
import com.evrodor.doctor.module.base.service.bean.param.GetAuthInfoParam
import com.evrodor.doctor.module.base.service.bean.param.GetAuthUrlParam
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Authorization (consent) calls behind AuthConfigRepository, on the shared common service.
 */
interface AuthConfigService {
    companion object {
        /**
         * The getter calls create on each access, so every read builds a fresh proxy from whatever
         * common service ServiceFactory holds at that moment.
         */
        val instance: AuthConfigService
            get() = ServiceFactory.getInstance().commonService.create(AuthConfigService::class.java)
    }

    @POST("user/auth/config/list")
    suspend fun getAuthConfigList(): Result<List<AuthConfigItem>>

    @POST("user/auth/info")
    suspend fun getAuthInfo(@Body param: GetAuthInfoParam): Result<AuthInfo>

    /**
     * Result<Void> carries no data, so only the wrapper itself tells the caller how the accept
     * call went.
     */
    @POST("user/auth/accept")
    suspend fun acceptAuth(@Body param: AcceptAuthInfoParam): Result<Void>

    @POST("user/auth/joinOutpatientAgreement/info")
    suspend fun getConfirmJoinOutpatientAgreementInfo(): Result<JoinAgreementAuth>

    @POST("user/auth/url/info")
    suspend fun getUrlAuthInfo(@Body param: GetAuthUrlParam): Result<UriAuthInfo>

    @POST("user/auth/url/status")
    suspend fun getUrlAuthStatus(@Body param: GetAuthUrlParam): Result<UriAuthStatus>
}
