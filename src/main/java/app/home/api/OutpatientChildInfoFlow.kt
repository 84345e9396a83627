/*
 * Fetches outpatient child info through HomeApi and emits it as a successful Result, whose data
 * may still be null.
 */
package app.home.api

import com.evrodor.doctor.module.base.net.ExceptionHandle
import com.evrodor.doctor.module.base.service.dynamic.model.OutpatientChildInfo
import kotlinx.coroutines.flow.FlowCollector

/**
 * 门诊服务获取的孩子的信息的获取数据流
 */
class OutpatientChildInfoFlow {
    suspend fun collect(collector: FlowCollector<Result<OutpatientChildInfo?>>) {
        val response = HomeApi.api.childData()
        if (response.isSuccess) {
            collector.emit(Result.success(response.data))
        } else {
            // Nothing is emitted on this path; the server's code and message travel in the thrown
            // exception.
            throw ExceptionHandle.ServerException(response.code, response.errorMsg)
        }
    }
}
