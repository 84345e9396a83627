package app.network;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Indents a JSON message for the log; other text comes back as it is.
 */
public final class MessageFormatter {

    private MessageFormatter() {
    }

    public static String format(String message) {
        if (message == null) {
            return "";
        }
        String text = message.trim();
        try {
            if (text.startsWith("[")) {
                return new JSONArray(text).toString(2);
            }
            if (text.startsWith("{")) {
                return new JSONObject(text).toString(2);
            }
        } catch (JSONException e) {
            // not JSON: logged as it came
        }
        return message;
    }
}
