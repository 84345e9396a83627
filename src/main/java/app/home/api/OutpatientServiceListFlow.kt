/*
 * Fetches the outpatient service list through HomeApi and emits it as a successful Result, whose
 * list may still be null.
 */
package app.home.api

import com.evrodor.doctor.module.base.net.ExceptionHandle
import com.evrodor.doctor.module.base.service.dynamic.model.OutpatientService
import kotlinx.coroutines.flow.FlowCollector

/**
 * 获取的门诊服务列表的获取数据流
 */
class OutpatientServiceListFlow {
    suspend fun collect(collector: FlowCollector<Result<List<OutpatientService>?>>) {
        val response = HomeApi.api.clinicServiceInfo()
        if (response.isSuccess) {
            collector.emit(Result.success(response.data))
        } else {
            // Nothing is emitted on this path; the server's code and message travel in the thrown
            // exception.
            throw ExceptionHandle.ServerException(response.code, response.errorMsg)
        }
    }
}
