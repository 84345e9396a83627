/*
 * Namespaces preference keys by joining a prefix, an underscore and the key, and forwards every
 * read, write and removal to the PreferenceCache singleton. Integer lists are stored as one
 * comma-separated string and parsed back on read.
 */
package app.prefs;

import java.util.ArrayList;
import java.util.List;

public class PrefixedPrefs {

    public String prefix;

    public PrefixedPrefs(String prefix) {
        this.prefix = prefix;
    }

    public static PrefixedPrefs forPrefix(final String prefix) {
        return new PrefixedPrefs(prefix);
    }

    public boolean getBoolean(final String key, final boolean defaultValue) {
        return cache().getBoolean(prefixedKey(key), defaultValue);
    }

    public int getInt(final String key, final int defaultValue) {
        return cache().getInt(prefixedKey(key), defaultValue);
    }
    public List<Integer> getIntList(final String key) {
        // Example: a stored "3,14,7" gives [3, 14, 7].
        String stored = cache().getString(prefixedKey(key), null);
        if (stored != null) {
            try {
                String[] tokens = stored.split(",");
                if (tokens != null && tokens.length > 0) {
                    List<Integer> intList = new ArrayList<Integer>();
                    for (String token: tokens) {
                        intList.add(Integer.valueOf(token));
                    }
                    return intList;
                }
            } catch (Exception e) {
                // Any token that is not an integer throws and the method returns null; this
                // includes the single empty token produced by a stored empty string.
                e.printStackTrace();
            }
        }
        return null;
    }

    public long getLong(final String key, final long defaultValue) {
        return cache().getLong(prefixedKey(key), defaultValue);
    }

    public final String prefixedKey(final String key) {
        // Example: prefix "user" and key "age" give "user_age".
        return prefix + '_' + key;
    }

    public final PreferenceCache cache() {
        // Fetched on every call, so after release the next call works on the newly built
        // singleton.
        return PreferenceCache.getInstance();
    }

    public String getString(final String key, final String defaultValue) {
        return cache().getString(prefixedKey(key), defaultValue);
    }

    public String join(List<?> array_list, String separator) {
        if (array_list == null) {
            return null;
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < array_list.size(); i++) {
            if (i > 0) {
                stringBuilder.append(separator);
            }
            // A null element adds nothing between its separators, so [1, null, 3] becomes "1,,3",
            // which getIntList cannot parse.
            if (array_list.get(i) != null) {
                stringBuilder.append(array_list.get(i));
            }
        }
        return stringBuilder.toString();
    }
    public void putBoolean(final String key, final boolean value) {
        cache().putBoolean(prefixedKey(key), value);
    }

    public void putInt(final String key, final int value) {
        cache().putInt(prefixedKey(key), value);
    }
    public void putIntList(final String key, final List<Integer> value) {
        // A null list joins to null, and putString then removes the key.
        cache().putString(prefixedKey(key), join(value, ","));
    }

    public void putLong(final String key, final long value) {
        cache().putLong(prefixedKey(key), value);
    }

    public void putString(final String key, final String value) {
        cache().putString(prefixedKey(key), value);
    }

    public void remove(final String key) {
        cache().remove(prefixedKey(key));
    }
}
