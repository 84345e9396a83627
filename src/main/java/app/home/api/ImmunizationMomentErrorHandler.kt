/*
 * Maps an error from loading immunization moment data through ExceptionHandle and emits it as a
 * failed Result, so collectors receive a value instead of an exception.
 */
package app.home.api

import com.evrodor.doctor.module.base.net.ExceptionHandle
import com.evrodor.doctor.module.base.service.dynamic.model.ImmunizationMoment
import kotlinx.coroutines.flow.FlowCollector

/**
 * 获取门诊的接种精彩瞬间信息的错误处理
 */
class ImmunizationMomentErrorHandler {
    suspend fun handle(collector: FlowCollector<Result<ImmunizationMoment?>>, e: Throwable) {
        val exception = ExceptionHandle.handleException(e)
        collector.emit(Result.failure(exception))
    }
}
