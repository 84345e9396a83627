package app.analytics;

import org.json.JSONObject;

/**
 * Called by AnalysisSdk for every event that passed its filter, before the event is queued. The
 * event is a JSON record with "event", "properties" and "time".
 */
public interface EventCallback {

    void onEvent(JSONObject event);
}
