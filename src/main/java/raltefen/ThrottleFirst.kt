package raltefen

import android.os.SystemClock
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/*
 * Emits a value, then drops every value that arrives within windowDuration milliseconds of it.
 */
fun <T> Flow<T>.throttleFirst(windowDuration: Long): Flow<T> = flow {
    var windowEnd = Long.MIN_VALUE
    collect { value ->
        val now = SystemClock.uptimeMillis()
        if (now >= windowEnd) {
            windowEnd = now + windowDuration
            emit(value)
        }
    }
}
