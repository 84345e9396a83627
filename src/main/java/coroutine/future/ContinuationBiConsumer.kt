/*
 * Bridges a future's completion callback to a coroutine continuation. apply forwards to resume,
 * which resumes with the value, or with the failure after unwrapping a CompletionException to its
 * cause. Once cont is set to null, later completions are ignored.
 */
package coroutine.future

import java.util.concurrent.CompletionException
import java.util.function.BiFunction
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class ContinuationBiConsumer<T>(
    @Volatile // must be cleaned on cancellation
    @JvmField var cont: Continuation<in T>?
) : BiFunction<T?, Throwable?, Unit> {

    @Suppress("UNCHECKED_CAST")
    fun resume(value: T?, exception: Throwable?) {
        val cont = this.cont ?: return
        if (exception == null)
            cont.resume(value as T)
        else
            cont.resumeWithException((exception as? CompletionException)?.cause ?: exception)
    }

    override fun apply(t: T?, u: Throwable?) = resume(t, u)
}
