/*
 * Unwraps a Result: code "00000" passes the non-null data to onSuccess and returns its result; any
 * other code throws RequestFailedException.
 */
package app.base.usecase

import com.evrodor.doctor.module.base.net.Result

inline fun <reified T : Any, reified R> Result<T>.handleResult(
    onSuccess: (data: T) -> R,
    onFailure: (code: String, errorMsg: String?) -> Unit
) = if (code == "00000") {
    onSuccess(data!!)
} else {
    onFailure(code, errorMsg)
    // onFailure runs before the throw, so handleResult never returns normally on failure.
    throwError(code, errorMsg)
}

fun throwError(code: String, msg: String?): Nothing =
    throw RequestFailedException(code, msg)

inline fun <reified T : Any, reified R> Result<T>.handleSuccess(
    onSuccess: (data: T) -> R
) = if (code == "00000") {
    onSuccess(data!!)
} else {
    throwError(code, errorMsg)
}
