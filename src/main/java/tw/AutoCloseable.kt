/*
 * Closes an AutoCloseable once the work on it ends, whether that work returned or threw. The use
 * function wraps a block this way, and closeFinally applies the same rule to a failure it is
 * given. A null receiver is never closed.
 */
@file:JvmName("AutoCloseableKt")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package tw

import kotlin.internal.InlineOnly

@SinceKotlin("1.2")
@PublishedApi
internal fun closeFinally(closeable: AutoCloseable?, cause: Throwable?) {
    when {
        closeable == null -> {}
        cause == null -> closeable.close()
        else ->
            try {
                closeable.close()
            } catch (closeException: Throwable) {
                cause.addSuppressed(closeException)
            }
    }
}

@InlineOnly
@SinceKotlin("1.2")
public inline fun <T : AutoCloseable?, R> T.use(block: (T) -> R): R {
    // Keeps the block's failure as the exception that is rethrown. If close then throws as well,
    // that error is attached to it as suppressed instead of replacing it.
    var exception: Throwable? = null
    try {
        return block(this)
    } catch (e: Throwable) {
        exception = e
        throw e
    } finally {
        when {
            this == null -> {}
            exception == null -> close()
            else ->
                try {
                    close()
                } catch (closeException: Throwable) {
                    exception.addSuppressed(closeException)
                }
        }
    }
}
