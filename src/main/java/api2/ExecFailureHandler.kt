/*
 * Maps a throwable through ExceptionHandle.handleException and emits the result downstream as a
 * failure Result.
 */
package api2

import com.evrodor.doctor.module.base.net.ExceptionHandle
import kotlinx.coroutines.flow.FlowCollector

class ExecFailureHandler{
    suspend fun FlowCollector<Result<Void>>.invoke(throwable: Throwable) {
        val exception = ExceptionHandle.handleException(throwable)
        emit(Result.failure(exception))
    }

}
