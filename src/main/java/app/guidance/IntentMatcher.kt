/*
 * Extracts a value from an Intent and tests strategy names against it.
 */
package app.guidance

import android.content.Intent

interface IntentMatcher<T> {
    fun extract(intent: Intent): T
    fun matches(key: String, value: T): Boolean
}
