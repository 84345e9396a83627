package datastore;

import android.content.SharedPreferences;

/**
 * The "sensorsdata_sdk_configuration" value of the analytics provider: a string, empty until one is stored.
 */
public class RemoteConfigStore extends ValueStore<String> {

    public RemoteConfigStore(SharedPreferences prefs) {
        super(prefs, "sensorsdata_sdk_configuration");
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
