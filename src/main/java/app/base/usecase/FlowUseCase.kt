/*
 * Base for use cases whose subclass supplies execute. invoke runs that flow on the given
 * dispatcher, IO by default, and emits any upstream exception as a failure built by
 * ExceptionHandle.handleException.
 */
package app.base.usecase

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import com.evrodor.doctor.module.base.net.ExceptionHandle

abstract class FlowUseCase<in Params, Type>(private val dispatcher: CoroutineDispatcher = Dispatchers.IO) {
    operator fun invoke(params: Params): Flow<Result<Type>> {
        return execute(params)
            .catch { e ->
                emit(Result.failure(ExceptionHandle.handleException(e)))
            }
            .flowOn(dispatcher)
    }

    abstract fun execute(params: Params): Flow<Result<Type>>
}
