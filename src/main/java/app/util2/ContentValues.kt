/*
 * Builds a ContentValues from key/value pairs, sending each value to the put overload that matches
 * its runtime type.
 */
package app.util2

import android.content.ContentValues

/**
 * Null values are stored with putNull. A later duplicate key overwrites the earlier one, and an
 * unsupported type such as a List throws IllegalArgumentException naming its class and key.
 */
fun toContentValues(vararg pairs: Pair<String, Any?>): ContentValues {
    val cv = ContentValues(pairs.size)
    pairs.forEach { (key, value) ->
        when (value) {
            null -> cv.putNull(key)
            is String -> cv.put(key, value)
            is Int -> cv.put(key, value)
            is Long -> cv.put(key, value)
            is Boolean -> cv.put(key, value)
            is Float -> cv.put(key, value)
            is Double -> cv.put(key, value)
            is ByteArray -> cv.put(key, value)
            is Byte -> cv.put(key, value)
            is Short -> cv.put(key, value)
            else -> throw IllegalArgumentException("Illegal value type ${value::class.java.canonicalName} for key \"$key\"")
        }
    }
    return cv
}
