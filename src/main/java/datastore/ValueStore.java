package datastore;

import android.content.SharedPreferences;

/**
 * One value of the analytics provider, kept in the SDK's preferences under its name so that it
 * survives the process.
 */
public abstract class ValueStore<T> {

    protected final SharedPreferences prefs;
    protected final String key;

    protected ValueStore(SharedPreferences prefs, String key) {
        this.prefs = prefs;
        this.key = key;
    }

    public abstract T get();

    public abstract void commit(T value);
}
