/*
 * Maps an error from loading outpatient child info through ExceptionHandle and emits it as a
 * failed Result, so collectors receive a value instead of an exception.
 */
package app.home.api

import com.evrodor.doctor.module.base.net.ExceptionHandle
import com.evrodor.doctor.module.base.service.dynamic.model.OutpatientChildInfo
import kotlinx.coroutines.flow.FlowCollector

/**
 * 门诊服务获取的孩子的信息的错误处理
 */
class OutpatientChildInfoErrorHandler {
    suspend fun handle(collector: FlowCollector<Result<OutpatientChildInfo?>>, e: Throwable) {
        val exception = ExceptionHandle.handleException(e)
        collector.emit(Result.failure(exception))
    }
}
