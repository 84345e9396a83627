package app.util;

import org.json.JSONObject;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Reuses the property objects of analytics events. An object handed to recycle() is given out
 * again, emptied, by a later obtain(); nothing may keep it after recycling.
 */
public final class JsonUtils {

    private static final int POOL_SIZE = 10;
    private static final ArrayDeque<JSONObject> POOL = new ArrayDeque<>(POOL_SIZE);

    private JsonUtils() {
    }

    public static synchronized JSONObject obtain() {
        JSONObject object = POOL.pollLast();
        if (object == null) {
            return new JSONObject();
        }
        List<String> keys = new ArrayList<>();
        for (Iterator<String> it = object.keys(); it.hasNext(); ) {
            keys.add(it.next());
        }
        for (String key : keys) {
            object.remove(key);
        }
        return object;
    }

    public static synchronized void recycle(JSONObject object) {
        if (object != null && POOL.size() < POOL_SIZE && !POOL.contains(object)) {
            POOL.addLast(object);
        }
    }
}
