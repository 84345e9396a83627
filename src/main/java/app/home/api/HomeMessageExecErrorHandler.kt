/*
 * Maps any error raised while fetching home message data through ExceptionHandle and emits it as a
 * failed Result, so collectors receive a value instead of an exception.
 */
package app.home.api

import com.evrodor.doctor.module.base.net.ExceptionHandle
import com.evrodor.doctor.module.base.service.message.model.HomeMessageInfo
import kotlinx.coroutines.flow.FlowCollector

/**
 * 主页消息数据获取的错误处理工具
 */
class HomeMessageExecErrorHandler {
    suspend fun handle(collector: FlowCollector<Result<HomeMessageInfo?>>, e: Throwable) {
        val exception = ExceptionHandle.handleException(e)
        collector.emit(Result.failure(exception))
    }
}
