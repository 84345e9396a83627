/*
 * Recovers a failing preferences flow by emitting empty Preferences for I/O errors and rethrowing
 * every other error.
 */
package app.datastore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

class ListDataFallback(
    private val collector: FlowCollector<Preferences>,
    private val cause: Throwable
) {
    suspend operator fun invoke() {
        // Downstream collectors then see an empty store instead of a read failure.
        if (cause is IOException) collector.emit(emptyPreferences()) else throw cause
    }
}
