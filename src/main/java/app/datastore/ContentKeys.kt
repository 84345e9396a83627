/*
 * Declares three Long DataStore preference keys, each stored under its own name, for content,
 * question and topic ids.
 */
package app.datastore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey

object ContentKeys : StoreKey {
    val contentIdKey: Preferences.Key<Long> = longPreferencesKey("content_id")
    val questionIdKey: Preferences.Key<Long> = longPreferencesKey("question_id")
    val topicIdKey: Preferences.Key<Long> = longPreferencesKey("topic_id")
}
