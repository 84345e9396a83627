package datastore;

import android.content.SharedPreferences;

/**
 * The "app_end_data" value of the analytics provider: a string, empty until one is stored.
 */
public class AppEndDataStore extends ValueStore<String> {

    public AppEndDataStore(SharedPreferences prefs) {
        super(prefs, "app_end_data");
    }

    @Override
    public String get() {
        return prefs.getString(key, "");
    }

    @Override
    public void commit(String value) {
        prefs.edit().putString(key, value).apply();
    }
}
