/*
 * Wraps each authorization call of AuthConfigService in a Result, so callers get either the
 * response data or a failure already mapped by ExceptionHandle.handleException. Every method
 * checks the response's isSuccess flag and turns an unsuccessful response into a ServerException
 * carrying the server code and message. One catch point per method then converts that exception,
 * and any other error from the call, into Result.failure. The suspend methods do this with
 * try/catch in the caller's coroutine, while the two Flow methods use the catch operator and run
 * the call on Dispatchers.IO.
 */
package authconfig

import app.base.usecase.BaseRepository
import app.ext.lazy
import com.evrodor.doctor.module.base.net.ExceptionHandle
import com.evrodor.doctor.module.base.service.authorize.model.AuthConfigItem
import com.evrodor.doctor.module.base.service.authorize.model.AuthInfo
import com.evrodor.doctor.module.base.service.authorize.model.JoinAgreementAuth
import com.evrodor.doctor.module.base.service.authorize.model.UriAuthInfo
import com.evrodor.doctor.module.base.service.authorize.model.UriAuthStatus
import com.evrodor.doctor.module.base.service.bean.param.AcceptAuthInfoParam
import com.evrodor.doctor.module.base.service.bean.param.GetAuthInfoParam
import com.evrodor.doctor.module.base.service.bean.param.GetAuthUrlParam
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class AuthConfigRepository : BaseRepository() {

    suspend fun getAuthConfigList(): Result<List<AuthConfigItem>> {
        return try {
            AuthConfigService.instance.getAuthConfigList().let {
                if (it.isSuccess) {
                    Result.success(it.data)
                } else {
                    // Throwing here instead of returning a failure sends server errors through the
                    // same handleException mapping as transport errors.
                    throw ExceptionHandle.ServerException(it.code,it.errorMsg)
                }

            }
        } catch (e: Throwable) {
            // Every Throwable is caught, so this method reports errors only through the returned
            // Result and does not throw to the caller.
            Result.failure(ExceptionHandle.handleException(e))
        }
    }

    /**
     *   请求授权信息
     */
    suspend fun getAuthInfo(code: Int): Result<AuthInfo> {
        return try {
            // The numeric code is sent wrapped in GetAuthInfoParam.
            AuthConfigService.instance.getAuthInfo(GetAuthInfoParam(code)).let {
                if (it.isSuccess) {
                    Result.success(it.data)
                } else {
                    throw ExceptionHandle.ServerException(it.code,it.errorMsg)
                }

            }
        } catch (e: Throwable) {
            Result.failure(ExceptionHandle.handleException(e))
        }
    }


    fun acceptAuth(
        scene: Int, type: Int
    ): Flow<Result<Void>> {
        // The flow is cold: nothing runs until it is collected, and each new collection sends the
        // request again.
        return flow {
            val apiResult: Result<Void> = AuthConfigService.instance.acceptAuth(
                AcceptAuthInfoParam(scene, type)
            ).let {

                if (it.isSuccess) {
                    Result.success(it.data)
                } else {
                    throw ExceptionHandle.ServerException(it.code, it.errorMsg)
                }
            }
            emit(apiResult)
        }.catch {
            emit(Result.failure(ExceptionHandle.handleException(it)))
        }.flowOn(Dispatchers.IO)

    }


    fun getConfirmJoinOutpatientAgreementInfo(): Flow<Result<JoinAgreementAuth?>> {
        return flow {
            val apiResult: Result<JoinAgreementAuth> =
                AuthConfigService.instance.getConfirmJoinOutpatientAgreementInfo().let {
                    if (it.isSuccess) {
                        Result.success(it.data)
                    } else {
                        throw ExceptionHandle.ServerException(it.code, it.errorMsg)
                    }
                }
            emit(apiResult)
        }.catch {
            emit(Result.failure(ExceptionHandle.handleException(it)))
        }.flowOn(Dispatchers.IO)
    }

    /**
     *   请求授权信息,返回是否授权，授权跳转链接
     */
    suspend fun getUrlAuthInfo(
        url: String
    ): Result<UriAuthInfo> {
        return try {
            // The URL goes in GetAuthUrlParam, the same parameter type that getUrlAuthStatus
            // sends.
            AuthConfigService.instance.getUrlAuthInfo(GetAuthUrlParam(url)).let {
                if (it.isSuccess) {
                    Result.success(it.data)
                } else {
                    throw ExceptionHandle.ServerException(it.code,it.errorMsg)
                }

            }
        } catch (e: Throwable) {
            Result.failure(ExceptionHandle.handleException(e))
        }
    }

    /**
     *   请求授权信息
     */
    suspend fun getUrlAuthStatus(url: String): Result<UriAuthStatus> {
        return try {
            AuthConfigService.instance.getUrlAuthStatus(GetAuthUrlParam(url)).let {
                if (it.isSuccess) {
                    Result.success(it.data)
                } else {
                    throw ExceptionHandle.ServerException(it.code,it.errorMsg)
                }

            }
        } catch (e: Throwable) {
            Result.failure(ExceptionHandle.handleException(e))
        }
    }

    companion object {

        @JvmStatic
        fun getInstance(): AuthConfigRepository = shared

        /**
         * The repository is created on the first getInstance call, and every later call returns
         * that same object.
         */
        private val shared: AuthConfigRepository by lazy { AuthConfigRepository() }

    }


}
