/*
 * Stores one JSON string under a single string key of the given mutable preferences when invoked.
 */
package app.datastore

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

class DataStoreSaver(
    private val key: Preferences.Key<String>,
    private val json: String
) {
    suspend operator fun invoke(it: MutablePreferences) {
        it[key] = json
    }
}
