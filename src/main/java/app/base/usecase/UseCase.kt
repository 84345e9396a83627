/*
 * Runs doWork on the IO dispatcher inside a coroutine launched on Main in the given scope, then
 * passes the result to onResult on Main.
 */
package app.base.usecase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

abstract class UseCase<Params, out Type> {

    /**
     * 工作的真正实现
     */
    abstract suspend fun doWork(params: Params): Result<Type>

    private object EmptyResultHandler : (Result<*>) -> Unit {
        override fun invoke(result: Result<*>) {
        }
    }

    /**
     * The default handler ignores the result.
     */
    fun execute(params: Params, scope: CoroutineScope, onResult: (Result<Type>) -> Unit = EmptyResultHandler) {
        scope.launch(Dispatchers.Main) {
            val deferred = async(Dispatchers.IO) {
                doWork(params)
            }
            onResult(deferred.await())
        }
    }
}
