/*
 * Wraps a context as a closable coroutine scope. Calling close cancels the context's job, which
 * ends its child coroutines.
 */
package app.authorize

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import java.io.Closeable
import kotlin.coroutines.CoroutineContext

internal class CoroutineScopeHolder(context: CoroutineContext) : Closeable,
    CoroutineScope {
    override val coroutineContext: CoroutineContext = context

    override fun close() {
        coroutineContext.cancel()
    }
}
