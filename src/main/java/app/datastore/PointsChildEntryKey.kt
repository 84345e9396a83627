package app.datastore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey

/**
 * Declares one String DataStore preference key stored under "points_child_entry", grouped as a
 * StoreKey.
 */
object PointsChildEntryKey : StoreKey {
    val pointsChildEntryKey: Preferences.Key<String> =
        stringPreferencesKey("points_child_entry")
}
