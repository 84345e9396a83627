/*
 * Small view helpers, plus a bridge that turns a DataCallback request into a one-shot Flow of
 * Result.
 */
package app.ext

import android.view.LayoutInflater
import android.view.View
import com.evrodor.doctor.module.base.net.DataCallback
import com.evrodor.doctor.module.base.net.ExceptionHandle
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

val Int.dimensionPixel: Int
    get() = getDimensionPixelSize(this)

val View.inflater: LayoutInflater
    get() = context.inflater

/**
 * Runs a callback-style request and emits its one answer as a Result, then completes.
 */
fun <T> toResultFlow(request: (DataCallback<T>) -> Unit): Flow<Result<T?>> = callbackFlow {
    request(object : DataCallback<T>() {
        override fun onSuccess(t: T?) {
            // A success keeps a null payload as Result.success(null). An error carries its code
            // and message in a ServerException.
            trySend(Result.success(t))
            close()
        }

        override fun onError(code: String?, message: String?) {
            trySend(Result.failure(ExceptionHandle.ServerException(code, message)))
            close()
        }
    })
    // Suspends until close() above ends the flow; callbackFlow requires this call.
    awaitClose()
}
