package app.config;

import org.json.JSONObject;

/**
 * Receives the app's own (custom) events after the tracker has put the page path into them.
 */
public interface CustomListener {

    void onCustomEvent(String eventName, JSONObject properties);
}
