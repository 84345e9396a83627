/*
 * Maps an error from loading the outpatient service list through ExceptionHandle and emits it as a
 * failed Result, so collectors receive a value instead of an exception.
 */
package app.home.api

import com.evrodor.doctor.module.base.net.ExceptionHandle
import com.evrodor.doctor.module.base.service.dynamic.model.OutpatientService
import kotlinx.coroutines.flow.FlowCollector

/**
 * 获取门诊服务数据的错误处理
 */
class OutpatientServiceListErrorHandler {
    suspend fun handle(
        collector: FlowCollector<Result<List<OutpatientService>?>>,
        e: Throwable
    ) {
        val exception = ExceptionHandle.handleException(e)
        collector.emit(Result.failure(exception))
    }
}
