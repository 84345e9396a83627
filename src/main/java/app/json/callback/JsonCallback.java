/*
 * Callback that receives a status string together with a JSON object result.
 */
package app.json.callback;

import org.json.JSONObject;

public interface JsonCallback {
    
    void onResult(String status, JSONObject response);
}
