/*
 * Turns DataCallback requests into coroutine code, either as a Flow built on ContinuationCallback
 * or as a suspending call returning Result. Chainable handlers on Result run an action only for a
 * failure, an empty or non-empty list, or a non-null or null success value. The handlers return
 * the same Result unchanged. Views find their ViewModel through ViewModelUtil.
 */
package app.ext

import android.view.View
import androidx.annotation.MainThread
import androidx.lifecycle.ViewModel
import com.evrodor.doctor.module.base.ui.BaseFragment
import com.evrodor.common.util.ViewModelUtil
import com.evrodor.doctor.module.base.net.DataCallback
import com.evrodor.doctor.module.base.net.ResponseThrowable
import com.evrodor.doctor.module.base.ui.BaseActivity
import kotlin.coroutines.resume
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.suspendCancellableCoroutine

inline fun <reified VM : ViewModel> View.findViewModel(): VM {
    // The !! throws if the lookup gives null; viewModelsLazy below does the same lookup lazily,
    // without it.
    return ViewModelUtil.findViewModelByOwner(this, VM::class.java)!!
}

fun <T, R> Flow<Result<T>>.mapResult(transform: (T) -> R): Flow<Result<R>> {
    return object : Flow<Result<R>> {
        override suspend fun collect(collector: FlowCollector<Result<R>>) {
            this@mapResult.collect(object : FlowCollector<Result<T>> {
                override suspend fun emit(value: Result<T>) {
                    // Result.map leaves failures as they are and runs transform only on success
                    // values.
                    collector.emit(value.map(transform))
                }
            })
        }
    }
}

@Deprecated(
    "Use onRespFailure(action: (String, String?) -> Unit) instead." + " This overload exposes only ResponseThrowable and is less safe.",
    ReplaceWith("onRespFailure { code, msg -> action(code, msg) }"),
    DeprecationLevel.WARNING
)
inline fun <T> Result<T>.onResponseError(action: (ResponseThrowable) -> Unit): Result<T> {
    exceptionOrNull()?.also {
        (it as? ResponseThrowable)?.also(action)
    }
    return this
}

inline fun <T> Result<T>.onRespFailure(action: (code: String, msg: String?) -> Unit): Result<T> {
    exceptionOrNull()?.also {
        if (it is ResponseThrowable) {
            action(it.code, it.errorMsg)
        } else {
            // A failure that is not a ResponseThrowable is reported with the fixed code "-1002"
            // and a generic message.
            action("-1002", "系统异常,请稍候重试")
        }
    }
    return this
}

fun <T> Result<List<T>>.onEmptyList(action: (() -> Unit)): Result<List<T>> {
    // This fires only for a successful non-null empty list; failures and null values are skipped.
    getOrNull()?.also {
        if (it.isEmpty()) action()
    }
    return this
}

fun <T> Result<List<T>>.onNonEmptyList(action: ((List<T>) -> Unit)): Result<List<T>> {
    getOrNull()?.also {
        if (it.isNotEmpty()) action(it)
    }
    return this
}

fun <T> Result<T>.onNotNull(action: ((T) -> Unit)): Result<T> {
    // A success holding null is skipped here; onSuccessNull handles that case.
    getOrNull()?.also {
        action(it)
    }
    return this
}


fun <T> Result<T>.onSuccessNull(action: (() -> Unit)): Result<T> {
    // isSuccess is needed because getOrNull is also null for failures.
    if (isSuccess && getOrNull() == null) action()
    return this
}

fun <T> Result<T>.toastError() {
    exceptionOrNull()?.also {
        val throwable: ResponseThrowable? = (it as? ResponseThrowable)
        // A failure that is not a ResponseThrowable, or a null errorMsg, falls back to the generic
        // message. A success shows nothing, and the Unit return ends a chain.
        val errorMsg = throwable?.errorMsg ?: "系统异常,请稍候重试"
        errorMsg.toastShort()
    }
}

/** A request written with a DataCallback, as a flow of its Result. */
fun <T> apiFlow(action: (DataCallback<T>) -> Unit): Flow<Result<T>> = requestFlowResult(action)

fun <T> requestFlow(action: (DataCallback<T>) -> Unit): Flow<Result<T>> = requestFlowResult(action)

fun <T> requestFlowResult(
    action: (DataCallback<T>) -> Unit
): Flow<Result<T>> {
    return callbackFlow<Result<T>> {
        action(
            ContinuationCallback(this)
        )
        // This keeps the producer open until ContinuationCallback closes it. If the collector
        // cancels first, the close action does nothing.
        awaitClose(NoopAction)
    }
}

fun <T> Flow<T>.showLoadingAt(activity: BaseActivity?): Flow<T> {
    return withLoading(activity)
}

/**
 * A null fragment, or one with no activity, passes null to withLoading.
 */
fun <T> Flow<T>.showLoadingAt(fragment: BaseFragment?): Flow<T> = withLoading(fragment?.activity)

suspend inline fun <T> suspendCallbackCancellableCoroutine(
    crossinline action: (DataCallback<T>) -> Unit
): Result<T> {
    return suspendCancellableCoroutine<Result<T>> { cont ->
        action(object : DataCallback<T>() {

            override fun onError(code: String?, msg: String?) {
                // Once the continuation is resumed or cancelled, it is no longer active, so a
                // later or second callback is dropped.
                if (cont.isActive) {
                    cont.resume(Result.failure(ResponseThrowable(code, msg)))
                }
            }

            override fun onSuccess(data: T?) {
                if (cont.isActive) {
                    @Suppress("UNCHECKED_CAST")
                    cont.resume(Result.success(data as T))
                }
            }
        })
        // The handler ignores the cancellation. A callback that comes in after it is then dropped
        // by the isActive checks.
        cont.invokeOnCancellation(NoopErrorAction)
    }
}

@MainThread
inline fun <reified VM : ViewModel> View.viewModelsLazy() = lazy {
    ViewModelUtil.findViewModelByOwner(this, VM::class.java)
}
