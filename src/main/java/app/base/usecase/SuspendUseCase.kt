package app.base.usecase

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

abstract class SuspendUseCase<Params, Type>(
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    /**
     * Executes the current use case.
     */
    suspend operator fun invoke(parameters: Params): Result<Type> {
        // doWork runs on the given dispatcher, Dispatchers.IO by default; the caller resumes on
        // its own context.
        return withContext(dispatcher) { doWork(parameters) }
    }

    /**
     * Override this to set the code to be executed.
     */
    protected abstract suspend fun doWork(params: Params): Result<Type>

}
