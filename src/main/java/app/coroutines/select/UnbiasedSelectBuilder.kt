/*
 * Suppression gives access to internal kotlinx members such as CancellableContinuationImpl. The
 * builder wraps the caller's continuation in a cancellable continuation. If the block threw,
 * awaitResult returns that stored failure at once. Otherwise it runs the selection in a coroutine
 * and resumes the continuation with the outcome.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines.select

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.CancellableContinuationImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

@PublishedApi
internal class UnbiasedSelectBuilder<R>(uCont: Continuation<R>) : SelectBuilderBase<R>(uCont.context) {
    // resume mode 1: cancellable
    private val cont = CancellableContinuationImpl(uCont.intercepted(), 1)

    @PublishedApi
    internal fun completeExceptionally(e: Throwable) {
        cont.resumeWithException(e)
    }

    // Runs the selection in an undispatched coroutine and hands back the continuation's result.
    @PublishedApi
    internal fun awaitResult(): Any? {
        if (cont.isCompleted) {
            return cont.getResult()
        }
        // UNDISPATCHED runs until the first suspension on this thread, so an immediately ready
        // clause completes cont before getResult is read.
        CoroutineScope(context).launch(start = CoroutineStart.UNDISPATCHED) {
            val result = try {
                awaitSelection()
            } catch (e: Throwable) {
                cont.resumeWithError(e)
                return@launch
            }
            cont.resumeWithValue(result)
        }
        return cont.getResult()
    }
}
