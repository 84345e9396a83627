/*
 * Calls registerZjsBind on the ZjsApi service and emits the response data as a success.
 */
package api2

import com.evrodor.doctor.module.base.net.ExceptionHandle
import kotlinx.coroutines.flow.FlowCollector

class RegisterBindZjsFlow {

    suspend fun FlowCollector<Result<Void>>.invoke() {
        val result = ZjsApi.service().registerZjsBind()
        if (result.isSuccess) {
            emit(Result.success(result.data))
        } else {
            // Failure is thrown, not emitted, with the response's code and error message.
            throw ExceptionHandle.ServerException(result.code, result.errorMsg)
        }
    }
}
