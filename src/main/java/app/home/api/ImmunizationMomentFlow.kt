/*
 * Fetches immunization moment data through HomeApi and emits it as a successful Result, whose data
 * may still be null.
 */
package app.home.api

import com.evrodor.doctor.module.base.net.ExceptionHandle
import com.evrodor.doctor.module.base.service.dynamic.model.ImmunizationMoment
import kotlinx.coroutines.flow.FlowCollector

/**
 * 接种精彩瞬间数据的获取数据流
 */
class ImmunizationMomentFlow {
    suspend fun collect(collector: FlowCollector<Result<ImmunizationMoment?>>) {
        val response = HomeApi.api.immunityCard()
        if (response.isSuccess) {
            collector.emit(Result.success(response.data))
        } else {
            // Nothing is emitted on this path; the server's code and message travel in the thrown
            // exception.
            throw ExceptionHandle.ServerException(response.code, response.errorMsg)
        }
    }
}
