/*
 * Single-method test on a JSON object, usable as a lambda that returns true or false.
 */
package app.json.callback;

import org.json.JSONObject;

@FunctionalInterface
public interface JsonPredicate {
    boolean test(JSONObject data);
}
