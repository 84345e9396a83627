@file:OptIn(InternalCoroutinesApi::class, ExperimentalCoroutinesApi::class)

package coroutine.future

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelFutureOnCompletion
import kotlinx.coroutines.handleCoroutineException
import kotlinx.coroutines.newCoroutineContext
import java.util.concurrent.CancellationException
import java.util.concurrent.CompletableFuture
import java.util.concurrent.CompletionException
import java.util.concurrent.CompletionStage
import java.util.concurrent.ExecutionException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Converts this deferred value to an instance of [CompletableFuture] that is completed
 * with the deferred's result or with the exception thrown while reading it.
 * Completing the returned future cancels this deferred.
 */
fun <T> Deferred<T>.asCompletableFuture(): CompletableFuture<T> =
    CompletableFuture<T>().also { future ->
        future.attachJob(this)
        invokeOnCompletion {
            // If p() throws, the future is completed exceptionally with that throwable rather than
            // left pending.
            try {
                future.complete(getCompleted())
            } catch (t: Throwable) {
                future.completeExceptionally(t)
            }
        }
    }

/**
 * Converts this job to an instance of [CompletableFuture] that will be completed
 * with [Unit] when the job completes normally, or exceptionally with the job's cause otherwise.
 *
 * Completing or cancelling the returned future cancels the job.
 */
public fun Job.asCompletableFuture(): CompletableFuture<Unit> =
    CompletableFuture<Unit>().also { future ->
        future.attachJob(this)
        // A null cause completes with Unit; any non-null cause completes exceptionally.
        invokeOnCompletion { cause ->
            if (cause == null) {
                future.complete(Unit)
            } else {
                future.completeExceptionally(cause)
            }
        }
    }

/**
 * Converts this [CompletionStage] to a deferred value.
 */
fun <T> CompletionStage<T>.asDeferred(): Deferred<T> {
    val future = toCompletableFuture()
    // Fast path if already completed
    if (future.isDone) {
        try {
            // get() returns at once because isDone was checked; a cancelled future throws
            // CancellationException, which is passed on unchanged.
            return CompletableDeferred(future.get())
        } catch (e: Throwable) {
            // Take cause for ExecutionException
            val cause = (e as? ExecutionException)?.cause ?: e
            return CompletableDeferred<T>().also { it.completeExceptionally(cause) }
        }
    }

    val deferred = CompletableDeferred<T>()
    // The handle callback may receive a CompletionException from a dependent stage; only its cause
    // is given to the deferred.
    handle { value, exception ->
        try {
            if (exception == null) {
                deferred.complete(value)
            } else {
                val cause = (exception as? CompletionException)?.cause ?: exception
                deferred.completeExceptionally(cause)
            }
        } catch (e: Throwable) {
            // A throwable from completing the deferred goes to handleCoroutineException rather than being thrown
            // back into the future's handler.
            handleCoroutineException(EmptyCoroutineContext, e)
        }
    }
    deferred.cancelFutureOnCompletion(future)
    return deferred
}

/**
 * Awaits for completion of [CompletionStage] without blocking a thread and resumes when [CompletionStage] is complete.
 * If the waiting coroutine is cancelled, the completion stage is cancelled as well.
 */
suspend fun <T> CompletionStage<T>.awaitFuture(): T {
    // Fast path if already completed
    val future = toCompletableFuture()
    if (future.isDone) {
        try {
            @Suppress("BlockingMethodInNonBlockingContext")
            // Future would be already completed
            return future.get()
        } catch (e: ExecutionException) {
            throw e.cause ?: e // unwrap original cause from ExecutionException
        }
    }
    return suspendCancellableCoroutine { continuation ->
        val consumer = ContinuationBiConsumer<T>(continuation)
        // The consumer is registered before the cancellation handler; after cancellation its cont
        // is null and any result is dropped.
        handle(consumer)
        continuation.invokeOnCancellation {
            // The flag has no effect on CompletableFuture; cancel completes it with
            // CancellationException.
            future.cancel(false)
            consumer.cont = null // shall clean reference to continuation
        }
    }
}

/**
 * Starts a new coroutine and returns its result as an implementation of [CompletableFuture].
 * The coroutine is cancelled when the resulting future is complete.
 *
 * @param context additional to the current context of the coroutine.
 * @param start coroutine start option. A lazy start is not supported.
 * @param block the coroutine code.
 * @throws IllegalArgumentException if [start] is lazy
 */
public fun <T> CoroutineScope.future(
	context: CoroutineContext = EmptyCoroutineContext,
	start: CoroutineStart = CoroutineStart.DEFAULT,
	block: suspend CoroutineScope.() -> T
): CompletableFuture<T> {
	require(!start.isLazy) {
		"$start start is not supported"
	}
    val newContext = newCoroutineContext(context)
    val future = CompletableFuture<T>()
    val coroutine = FutureCompletion(newContext, future)
    // Registered before start so that any completion of the future, including one from the block
    // itself, reaches coroutine.apply.
    future.handle(coroutine)
    coroutine.start(start, coroutine, block)
    return future
}

private fun CompletableFuture<*>.attachJob(job: Job) {
    // Normal completion passes null to job.cancel; a CancellationException is passed as is; any other
    // failure is wrapped with the original as cause.
    handle { _, exception ->
        val cause = if (exception == null) {
            null
        } else {
            exception as? CancellationException
                ?: kotlinx.coroutines.CancellationException("CompletableFuture was completed exceptionally", exception)
        }
        job.cancel(cause)
    }
}
