/*
 * Helpers that limit collection with a timeout, find a matching value in a shared flow, and run
 * Result flows in a lifecycle or given scope. Results can be routed to a live-data holder as a
 * success or as an error code and message.
 */
package app.ext

import android.view.View
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.evrodor.doctor.module.base.net.ResponseThrowable
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withTimeout

fun <T> bufferedSharedFlow(
    replay: Int = 0,
    extraBufferCapacity: Int = 0,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND,
): MutableSharedFlow<T> {
    // The caller gets the DistinctFlow wrapper, not the bare MutableSharedFlow.
    return DistinctFlow(
        MutableSharedFlow<T>(
            replay = replay,
            extraBufferCapacity = extraBufferCapacity,
            onBufferOverflow = onBufferOverflow
        )
    )
}

suspend fun <T> Flow<T>.collectWithinDuration(timeoutMillis: Long, collector: FlowCollector<T>) {
    // On expiry, withTimeout throws TimeoutCancellationException, which is a
    // CancellationException.
    withTimeout(timeoutMillis) {
        collect(collector)
    }
}

suspend fun <T> SharedFlow<T>.getTimeoutOrNull(
    timeoutMillis: Long,
    predicate: (T) -> Boolean = { true }
): T? {
    // Replayed values are checked first, oldest first, so a cached match returns at once without
    // waiting.
    for (value in replayCache) {
        if (predicate(value)) {
            return value
        }
    }
    var result: T? = null
    try {
        this.collectWithinDuration(timeoutMillis, FlowCollector<T> { value ->
            if (predicate(value)) {
                result = value
                // A SharedFlow never completes, so throwing is what stops collection after the
                // first match.
                throw CancellationException()
            }
        })
    } catch (e: CancellationException) {
        // Both a match and a timeout end up here. ensureActive rethrows only if the calling
        // coroutine was itself cancelled, so a timeout returns null.
        currentCoroutineContext().ensureActive()
    }

    return result
}

fun <T> Flow<Result<T>>.collectInLifecycleScope(view: View): Job? {
    // Returns null when no lifecycle owner is found on the view or its ancestors. Emitted results
    // are collected and discarded.
    return view.findViewTreeLifecycleOwner()?.let { owner ->
        owner.lifecycleScope?.let { scope ->
            launchIn(scope)
        }
    }
}


@Suppress("UNCHECKED_CAST")
fun <T> Flow<Result<T>>.postAndLaunchIn(
    liveData: DMutableLiveData<T>,
    scope: CoroutineScope
): Job {
    return this.onEach {
        if (it.isSuccess) {
            // A success holding null still posts null through the unchecked cast.
            liveData.postSuccess(it.getOrNull() as T)
        }
        //统一处理错误
        val exception = it.exceptionOrNull()
        if (exception != null) {
            if (exception is ResponseThrowable) {
                liveData.postError(exception.code, exception.errorMsg)
            } else {
                // Any failure that is not a ResponseThrowable is posted with the fixed code
                // "-1002" and a generic message.
                liveData.postError("-1002", "系统异常,请稍候重试")
            }
        }
    }.launchIn(scope)
}
