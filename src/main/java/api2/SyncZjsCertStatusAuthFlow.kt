/*
 * Calls syncZjsCertStatus on the ZjsApi service and emits the response data as a success.
 */
package api2

import com.evrodor.doctor.module.base.net.ExceptionHandle
import kotlinx.coroutines.flow.FlowCollector

class SyncZjsCertStatusAuthFlow{

    suspend fun FlowCollector<Result<Void>>.invoke() {
        val result = ZjsApi.service().syncZjsCertStatus()
        if (result.isSuccess) {
            emit(Result.success(result.data))
        } else {
            // Failure throws instead of emitting, keeping the response's code and message.
            throw ExceptionHandle.ServerException(result.code, result.errorMsg)
        }
    }

}
