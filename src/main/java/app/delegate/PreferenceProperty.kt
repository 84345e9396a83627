/*
 * Implements a property delegate backed by SharedPreferences, stored in the file named by prefName
 * under a key taken from name or from the property. Only Long, Int, Boolean and String values are
 * handled; any other type throws IllegalArgumentException.
 */
package app.delegate

import android.content.Context
import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class PreferenceProperty<T>(
    val context: Context,
    val name: String,
    val defaultValue: T,
    val prefName: String = "default"
) : ReadWriteProperty<Any?, T> {

    /**
     * Opened on the first read or write, not at construction.
     */
    private val prefs by lazy {
        context.getSharedPreferences(prefName, Context.MODE_PRIVATE)
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        val key = key(property)
        return readPref(key)
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        val key = key(property)
        write(key, value)
    }

    @Suppress("UNCHECKED_CAST")
    private fun readPref(key: String): T {
        // The getter is picked from defaultValue's type, so a 0L default reads through getLong; a
        // null default reaches the else branch and throws.
        val res: Any? = when (defaultValue) {
            is Long -> prefs.getLong(key, defaultValue)
            is Int -> prefs.getInt(key, defaultValue)
            is Boolean -> prefs.getBoolean(key, defaultValue)
            is String -> prefs.getString(key, defaultValue)
            else -> throw IllegalArgumentException("Unsupported type.")
        }
        return res as T
    }

    private fun write(key: String, value: T) {
        val e = prefs.edit()
        // Each put returns the editor, so apply runs on the when result; the else branch throws
        // before anything is written.
        when (value) {
            is Long -> e.putLong(key, value)
            is Int -> e.putInt(key, value)
            is Boolean -> e.putBoolean(key, value)
            is String -> e.putString(key, value)
            else -> throw IllegalArgumentException("Unsupported type.")
        }.apply()
    }

    // An empty name falls back to the delegated property's own name
    private fun key(property: KProperty<*>) = if (name.isEmpty()) property.name else name
}
