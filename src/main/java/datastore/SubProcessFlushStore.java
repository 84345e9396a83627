package datastore;

import android.content.SharedPreferences;

/**
 * Whether a flush from a sub-process is pending ("sub_process_flush_data"); false until set.
 */
public class SubProcessFlushStore extends ValueStore<Boolean> {

    public SubProcessFlushStore(SharedPreferences prefs) {
        super(prefs, "sub_process_flush_data");
    }

    @Override
    public Boolean get() {
        return prefs.getBoolean(key, false);
    }

    @Override
    public void commit(Boolean value) {
        prefs.edit().putBoolean(key, Boolean.TRUE.equals(value)).apply();
    }
}
