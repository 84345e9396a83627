/*
 * Wraps each ZjsApi call in a cold Flow that runs on Dispatchers.IO and emits one Result. A
 * non-success response is thrown as ExceptionHandle.ServerException, and catch turns it into a
 * failure value, so collectors read errors from the Result instead of from the flow.
 * confirmChangeBindZjs and refreshAfterBind then chain refreshUserInfo, which reloads the
 * signed-in user only after a success and forwards the same Result. getZjsCertStatus makes no
 * request when UserSession reports the user as not bound.
 */
package api2

import app.base.usecase.BaseRepository
import app.ext.lazyInstance
import app.ext.userInfoFlow
import app.session.UserSession
import com.evrodor.doctor.module.base.net.ExceptionHandle
import com.evrodor.doctor.module.base.service.user.model.ChangeBindZjsContent
import com.evrodor.doctor.module.base.service.user.model.ZjsAppletAuthLink
import com.evrodor.doctor.module.base.service.user.model.ZjsAppletHomeLink
import com.evrodor.doctor.module.base.service.user.model.ZjsCertStatus
import com.evrodor.doctor.module.base.service.user.param.ConfirmChangeBindParam
import com.evrodor.doctor.module.base.service.user.param.ZjsScenceParam
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * Holds no state of its own. Every method builds a new flow, so no request is sent until a caller
 * collects it.
 */
class BindZjsRepository private constructor(): BaseRepository() {

    fun confirmChangeBindZjs(param: ConfirmChangeBindParam = ConfirmChangeBindParam()): Flow<Result<Void>> {
        return flow {
            val result = ZjsApi.instance.confirmChangeBind(param)
            if (result.isSuccess) {
                emit(Result.success(result.data))
            }else {
                // Throwing here, rather than emitting a failure, sends server errors through the
                // same catch as network or parsing exceptions, so they all pass through
                // ExceptionHandle.handleException.
                throw ExceptionHandle.ServerException(result.code, result.errorMsg)
            }
        }.catch {
            emit(Result.failure(ExceptionHandle.handleException(it)))
        }.flowOn(Dispatchers.IO).flatMapLatest{
            refreshUserInfo(it)
        }.flowOn(Dispatchers.IO)
    }

    fun changeBindZjsAuth(): Flow<Result<Void>> {
        return flow {
            val result = ZjsApi.instance.changeBindAuth()
            if (result.isSuccess) {
                emit(Result.success(result.data))
            }else {
                throw ExceptionHandle.ServerException(result.code, result.errorMsg)
            }
        }.catch {
            emit(Result.failure(ExceptionHandle.handleException(it)))
        }.flowOn(Dispatchers.IO)
    }

    fun getChangeBindZjsContent(): Flow<Result<ChangeBindZjsContent>> {
        return flow {
            val result = ZjsApi.instance.getChangeBindContent()
            if (result.isSuccess) {
                emit(Result.success(result.data))
            }else {
                throw ExceptionHandle.ServerException(result.code, result.errorMsg)
            }
        }.catch {
            emit(Result.failure(ExceptionHandle.handleException(it)))
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Follows the same chain as confirmChangeBindZjs: call registerZjsBind, then reload the user
     * on success.
     */
    fun refreshAfterBind(): Flow<Result<Void>> {
        return flow {
            val result = ZjsApi.instance.registerZjsBind()
            if (result.isSuccess) {
                emit(Result.success(result.data))
            }else {
                throw ExceptionHandle.ServerException(result.code, result.errorMsg)
            }
        }.catch {
            emit(Result.failure(ExceptionHandle.handleException(it)))
        }.flowOn(Dispatchers.IO).flatMapLatest{
            refreshUserInfo(it)
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Calls syncZjsCertStatus and returns its Result as is, with no user reload, unlike
     * refreshAfterBind.
     */
    fun clearZjsBind(): Flow<Result<Void>> {
        return  flow {
            val result = ZjsApi.instance.syncZjsCertStatus()
            if (result.isSuccess) {
                emit(Result.success(result.data))
            }else {
                throw ExceptionHandle.ServerException(result.code, result.errorMsg)
            }
        }.catch {
            emit(Result.failure(ExceptionHandle.handleException(it)))
        }.flowOn(Dispatchers.IO)
    }

    fun getZjsAppletAuthLink(params: ZjsScenceParam): Flow<Result<ZjsAppletAuthLink>> {
        return flow {
            val result = ZjsApi.instance.getZjsAuthConfig(params)
            if (result.isSuccess) {
                emit(Result.success(result.data))
            }else {
                throw ExceptionHandle.ServerException(result.code, result.errorMsg)
            }
        }.catch {
            emit(Result.failure(ExceptionHandle.handleException(it)))
        }.flowOn(Dispatchers.IO)
    }

    fun getZjsAppletHomeLink(): Flow<Result<ZjsAppletHomeLink>> {
        return flow {
            val result = ZjsApi.instance.getZjsHomeLink()
            if (result.isSuccess) {
                emit(Result.success(result.data))
            }else {
                throw ExceptionHandle.ServerException(result.code, result.errorMsg)
            }
        }.catch {
            emit(Result.failure(ExceptionHandle.handleException(it)))
        }.flowOn(Dispatchers.IO)
    }

    fun getZjsCertStatus(): Flow<Result<ZjsCertStatus>> {
        // The binding flag is read when this method is called, not when the flow is collected. A
        // flow built before a bind keeps the branch chosen at that moment.
        return if (UserSession.instance.user.isBindZjs) {
            flow {
                val result = ZjsApi.instance.getZjsCertStatus()
                if (result.isSuccess) {
                    emit(Result.success(result.data))
                }else {
                    throw ExceptionHandle.ServerException(result.code, result.errorMsg)
                }
            }.catch {
                emit(Result.failure(ExceptionHandle.handleException(it)))
            }.flowOn(Dispatchers.IO)
        }else {
            // When the user is not bound, this emits a success holding ZjsCertStatus(false) at
            // once, so callers handle both branches the same way.
            flowOf(Result.success(ZjsCertStatus(false)))
        }

    }

    /**
     * The default argument is a success carrying null, so a bare refreshUserInfo() call reloads
     * the user and then emits that success. A failure, such as one from confirmChangeBindZjs,
     * comes back unchanged through flowOf.
     */
    fun refreshUserInfo(result: Result<Void> = Result.success(null as Void?) as Result<Void>): Flow<Result<Void>> {
        return if (result.isSuccess) {
            // Reload the signed-in user, then pass the result on; a failed reload still passes it on
            userInfoFlow { }.map { result }.catch { emit(result) }
        } else {
            flowOf(result)
        }
    }

    companion object{
        /**
         * Exposes getInstance() to its callers. The private constructor leaves this as the only
         * way to get the repository.
         */
        private val lazyRepository = lazyInstance {
            BindZjsRepository()
        }

        /**
         * Each call returns the value held by lazyRepository.
         */
        @JvmStatic
        fun getInstance(): BindZjsRepository = lazyRepository.value


    }
}
