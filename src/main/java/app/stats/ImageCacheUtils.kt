package app.stats

import android.content.Context
import app.ext.AppContext

/**
 * Keys of the things shown only once (guide overlays, advert exposures and clicks), kept in the
 * app's preferences so they stay shown across starts.
 */
object ImageCacheUtils {

    private const val PREFS_NAME = "shown_once_keys"

    private val prefs
        get() = AppContext.context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    @JvmStatic
    fun trackExposure(key: String) = save(key)

    @JvmStatic
    fun record(key: String) = save(key)

    @JvmStatic
    fun recordClick(key: String) = save(key)

    @JvmStatic
    fun save(key: String) {
        prefs.edit().putBoolean(key, true).apply()
    }

    @JvmStatic
    fun hasFlag(key: String): Boolean = contains(key)

    @JvmStatic
    fun isRecorded(key: String): Boolean = contains(key)

    @JvmStatic
    fun isShown(key: String): Boolean = contains(key)

    @JvmStatic
    fun contains(key: String): Boolean = prefs.getBoolean(key, false)
}
