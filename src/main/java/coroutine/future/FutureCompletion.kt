package coroutine.future

import b00.a_2
import hw.g_2
import java.util.concurrent.CompletableFuture
import java.util.function.BiFunction

class FutureCompletion<T>(
    parentContext: g_2,
    @JvmField val future: CompletableFuture<T>
) : a_2<T>(parentContext, true, true), BiFunction<T?, Throwable?, Unit> {

    /**
     * Any exception completes the future exceptionally; the handled flag is not consulted.
     */
    override fun P1(exception: Throwable, handled: Boolean) {
        future.completeExceptionally(exception)
    }

    /**
     * Completes the future with the coroutine's value.
     */
    override fun Q1(value: T) {
        future.complete(value)
    }

    // Once the future is completed, the coroutine is cancelled
    fun handleResult(value: T?, exception: Throwable?) {
        g(null)
    }

    /**
     * Invoked as a BiFunction; the value and exception are only passed on to handleResult, which
     * ignores both.
     */
    override fun apply(t: T?, u: Throwable?) {
        handleResult(t, u)
    }
}
