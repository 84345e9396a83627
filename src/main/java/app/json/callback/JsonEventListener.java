/*
 * Listener for JSON payloads that also mirrors the start, stop, resume and pause lifecycle steps.
 */
package app.json.callback;

import org.json.JSONObject;

public interface JsonEventListener {
    
    void onJsonEvent(JSONObject data);
    
    void onStart();
    
    void onStop();
    
    void onResume();
    
    void onPause();
}
