// Stand-in for the Qiniu Android SDK (com.qiniu.android): called once when an upload ends.
package com.qiniu.android.storage;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

public interface UpCompletionHandler {
    /** response is the host's JSON answer ({"key","hash"}), or null when there is none. */
    void complete(String key, ResponseInfo info, JSONObject response);
}
