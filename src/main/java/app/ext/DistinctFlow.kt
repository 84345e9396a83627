/*
 * Wraps a MutableSharedFlow and passes a value on only the first time it is emitted, so later
 * values equal to it are dropped. Collection, the replay cache and the subscription count come
 * straight from the wrapped flow.
 */
package app.ext

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow

class DistinctFlow<T>(private val delegate: MutableSharedFlow<T>) : MutableSharedFlow<T> {

    /**
     * Grows with every distinct value and is never cleared, not even by resetReplayCache.
     */
    private val seen = LinkedHashSet<T>()

    override val replayCache: List<T>
        get() = delegate.replayCache

    override val subscriptionCount: StateFlow<Int>
        get() = delegate.subscriptionCount

    @ExperimentalCoroutinesApi
    override fun resetReplayCache() {
        delegate.resetReplayCache()
    }

    override suspend fun emit(value: T) {

        if (value !in seen) {
            seen.add(value)
            delegate.emit(value)
        }
    }

    override fun tryEmit(value: T): Boolean {
        return if (value !in seen) {
            seen.add(value)
            delegate.tryEmit(value)
        } else {
            false
        }
    }

    override suspend fun collect(collector: FlowCollector<T>): Nothing {
        delegate.collect(collector)
    }
}
