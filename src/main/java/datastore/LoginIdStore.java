package datastore;

import android.content.SharedPreferences;

/**
 * The "events_login_id" value of the analytics provider: a string, empty until one is stored.
 */
public class LoginIdStore extends ValueStore<String> {

    public LoginIdStore(SharedPreferences prefs) {
        super(prefs, "events_login_id");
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
