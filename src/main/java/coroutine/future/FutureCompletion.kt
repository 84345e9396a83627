/*
 * Runs a coroutine whose outcome completes a CompletableFuture. A normal result completes the
 * future with the value, and cancellation or failure completes it exceptionally. apply serves as
 * the future's completion callback and cancels the coroutine whenever the future finishes, which
 * has no effect if the coroutine is already done.
 */
@file:OptIn(InternalCoroutinesApi::class)

package coroutine.future

import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.InternalCoroutinesApi
import kotlin.coroutines.CoroutineContext
import java.util.concurrent.CompletableFuture
import java.util.function.BiFunction

class FutureCompletion<T>(
    parentContext: CoroutineContext,
    @JvmField val future: CompletableFuture<T>
) : AbstractCoroutine<T>(parentContext, true, true), BiFunction<T?, Throwable?, Unit> {

    override fun onCancelled(exception: Throwable, handled: Boolean) {
        future.completeExceptionally(exception)
    }

    /**
     * Completes the future with the coroutine's value.
     */
    override fun onCompleted(value: T) {
        future.complete(value)
    }

    // Once the future is completed, the coroutine is cancelled
    fun handleResult(value: T?, exception: Throwable?) {
        cancel(null)
    }

    override fun apply(t: T?, u: Throwable?) {
        handleResult(t, u)
    }
}
