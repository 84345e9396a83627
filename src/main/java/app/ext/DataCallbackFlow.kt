package app.ext

import com.evrodor.doctor.module.base.net.DataCallback
import com.evrodor.doctor.module.base.net.ResponseThrowable
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Runs a repository call that answers through a DataCallback and emits its one answer: success
 * with the data (which may be null), or failure with a ResponseThrowable holding the code and
 * message. The flow ends after that answer.
 */
@Suppress("UNCHECKED_CAST")
fun <T> toFlow(call: (DataCallback<T>) -> Unit): Flow<Result<T>> = callbackFlow {
    call(object : DataCallback<T>() {
        override fun onSuccess(t: T?) {
            trySend(Result.success(t as T))
            close()
        }

        override fun onError(code: String?, message: String?) {
            trySend(Result.failure(ResponseThrowable(code, message)))
            close()
        }
    })
    awaitClose()
}
