/*
 * Maps a throwable through ExceptionHandle.handleException and emits it as a failure Result to the
 * collector.
 */
package api2

import com.evrodor.doctor.module.base.net.ExceptionHandle
import kotlinx.coroutines.flow.FlowCollector

class ExecFailureHandlerCopy{
    suspend fun FlowCollector<Result<Void>>.invoke(throwable: Throwable) {
        val exception = ExceptionHandle.handleException(throwable)
        emit(Result.failure(exception))
    }
}
