package datastore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.datastore.DataStoreSaver
import app.datastore.ListDataFallback
import app.ext.dataStore
import com.evrodor.common.CommonApp
import com.evrodor.common.util.GsonUtils
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

/**
 * Values kept as JSON strings in the app's preferences DataStore.
 */
object DataStoreHelper {

    private val store get() = CommonApp.getInstance2().dataStore

    /**
     * The stored value parsed as T; null while nothing is stored under the key.
     */
    inline fun <reified T> data(key: Preferences.Key<String>): Flow<T> = data(key, object : TypeToken<T>() {}.type)

    fun <T> data(key: Preferences.Key<String>, type: Type): Flow<T> = store.data
        .catch { ListDataFallback(this, it)() }
        .map { preferences ->
            @Suppress("UNCHECKED_CAST")
            GsonUtils.fromJsonOrNullType<T>(preferences[key], type) as T
        }

    suspend fun edit(key: Preferences.Key<String>, json: String) {
        store.edit { DataStoreSaver(key, json)(it) }
    }
}
