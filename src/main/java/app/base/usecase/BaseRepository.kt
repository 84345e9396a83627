/*
 * Converts calls that return the network Result wrapper into kotlin.Result, either as cold Flows
 * or synchronously. A successful response yields its data. A failed one becomes
 * ExceptionHandle.ServerException, and the catching variants turn that exception into a failure
 * through ExceptionHandle.handleException. exec adds this catch and runs upstream work on
 * Dispatchers.IO, while execute leaves both to the caller.
 */
package app.base.usecase

import com.evrodor.doctor.module.base.net.ExceptionHandle
import com.evrodor.doctor.module.base.net.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

abstract class BaseRepository {
    /**
     * 执行远程 API 请求并返回 Flow
     */
    inline fun <reified T> exec(noinline block: suspend () -> Result<T>): Flow<kotlin.Result<T>> =
        execute(block).catch { e ->
            emit(kotlin.Result.failure(ExceptionHandle.handleException(e)))
        }.flowOn(Dispatchers.IO)

    /**
     * 执行远程 API 请求并返回 Flow（不捕获异常，不切换线程）
     */
    inline fun <reified T> execute(noinline block: suspend () -> Result<T>): Flow<kotlin.Result<T>> = flow {
        val response = block()
        if (response.isSuccess) {
            emit(kotlin.Result.success(response.data))
        } else {
            // Throwing here instead of emitting lets a downstream catch, such as exec's, treat
            // server errors and thrown exceptions the same way.
            throw ExceptionHandle.ServerException(response.code, response.errorMsg)
        }
    }

    /**
     * 先发射本地数据，再发起远程请求
     */
    inline fun <reified T> exec(
        noinline localBlock: suspend () -> T,
        noinline remoteBlock: suspend () -> Result<T>
    ): Flow<kotlin.Result<T>> = flow {
        // 先获取本地数据
        val localData = localBlock()
        // Local data is emitted before the remote call starts, so a collector may see two
        // successes, or a success followed by a failure.
        emit(kotlin.Result.success(localData))

        // 再请求远程数据
        val response = remoteBlock()
        if (response.isSuccess) {
            emit(kotlin.Result.success(response.data))
        } else {
            throw ExceptionHandle.ServerException(response.code, response.errorMsg)
        }
    }.catch { e ->
        emit(kotlin.Result.failure(ExceptionHandle.handleException(e)))
    }.flowOn(Dispatchers.IO)

    /**
     * 同步执行请求
     */
    fun <T> safeApiCall(apiCall: () -> Result<T>): kotlin.Result<T> {
        // Runs apiCall on the caller's thread; a failed response and any Throwable both become a
        // failure built by handleException.
        return try {
            val response = apiCall()
            if (response.isSuccess) {
                kotlin.Result.success(response.data)
            } else {
                kotlin.Result.failure(ExceptionHandle.handleException(ExceptionHandle.ServerException(response.code, response.errorMsg)))
            }
        } catch (e: Throwable) {
            kotlin.Result.failure(ExceptionHandle.handleException(e))
        }
    }
}
