package util

import com.evrodor.doctor.module.base.net.ExceptionHandle
import com.evrodor.doctor.module.base.net.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * A request as a flow of its data: a non-success response is thrown as ServerException, which
 * reaches the collector like any network error.
 */
fun <T> flowFrom(block: suspend () -> Result<T>): Flow<T> = flow {
    val result = block()
    if (result.isSuccess) {
        emit(result.data)
    } else {
        throw ExceptionHandle.ServerException(result.code, result.errorMsg)
    }
}.flowOn(Dispatchers.IO)
