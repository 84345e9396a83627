/*
 * Completes select calls against the caller's continuation. The two extensions resume a
 * cancellable continuation with a value or an error. The two inline entry points wrap the
 * uninterrupted caller continuation in a builder and run the block to register clauses. They then
 * return what the builder's await reports, and a returned suspension marker suspends the caller.
 */
package app.coroutines.select

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher

// Resumes in place when the context carries a dispatcher, otherwise resumes normally.
@OptIn(ExperimentalStdlibApi::class)
fun <R> CancellableContinuation<in R>.resumeWithValue(value: R) {
    // Looks up the dispatcher element of the continuation's context.
    val undispatchedContext = context[CoroutineDispatcher]
    if (undispatchedContext != null) {
        with(this@resumeWithValue) {
            // resumeUndispatched runs the resumed code on the current thread instead of posting it
            // through the dispatcher.
            undispatchedContext.resumeUndispatched(value)
        }
    } else {
        resumeWith(Result.success(value))
    }
}

// Same as resumeWithValue, but completes the continuation with an exception.
@OptIn(ExperimentalStdlibApi::class)
fun CancellableContinuation<*>.resumeWithError(e: Throwable) {
    val undispatchedContext = context[CoroutineDispatcher]
    if (undispatchedContext != null) {
        with(this@resumeWithError) {
            undispatchedContext.resumeUndispatchedWithException(e)
        }
    } else {
        resumeWith(Result.failure(e))
    }
}

/**
 * PublishedApi lets public inline code call this internal function.
 */
@PublishedApi
internal suspend inline fun <R> selectBuilder(crossinline block: SelectBuilder<R>.() -> Unit): R {
    return suspendCoroutineUninterceptedOrReturn { uCont ->
        val continuation = SelectContinuation<R>(uCont)
        // If registering clauses throws, the error completes the continuation instead of escaping,
        // so the await below still reports it.
        try {
            block.invoke(continuation)
        } catch (e: Throwable) {
            continuation.completeExceptionally(e)
        }
        continuation.await()
    }
}

@PublishedApi
internal suspend inline fun <R> selectUnbiased(crossinline block: SelectBuilder<R>.() -> Unit): R {
    return suspendCoroutineUninterceptedOrReturn { uCont ->
        val continuation = UnbiasedSelectBuilder<R>(uCont)
        try {
            block.invoke(continuation)
        } catch (e: Throwable) {
            continuation.completeExceptionally(e)
        }

        continuation.awaitResult()
    }
}
