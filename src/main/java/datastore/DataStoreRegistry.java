/*
 * Holds one ValueStore per preference key, built once from the SDK's shared preferences and looked
 * up by that key; get returns null for every name until init has run.
 */
package datastore;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

import preferences.PrefsHelper;

/**
 * The analytics provider's stored values, by name.
 */
public final class DataStoreRegistry {

    private static final Map<String, ValueStore<?>> STORES = new HashMap<>();

    private DataStoreRegistry() {
    }

    public static synchronized void init(Context context) {
        // A non-empty map means init already ran, so later calls keep the first stores.
        if (!STORES.isEmpty()) {
            return;
        }
        SharedPreferences prefs = PrefsHelper.getSharedPreferences(context);
        for (ValueStore<?> store : new ValueStore<?>[]{new AppEndDataStore(prefs), new LoginIdStore(prefs),
                new SubProcessFlushStore(prefs), new RemoteConfigStore(prefs)}) {
            STORES.put(store.key, store);
        }
    }

    public static synchronized ValueStore<?> get(String name) {
        return STORES.get(name);
    }
}
