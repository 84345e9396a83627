/*
 * Answers a bridge call with this web view's analytics view path, replying at once on the calling
 * thread with {"path": ...}.
 */
package app.jsbridge;

import android.os.Handler;
import android.text.TextUtils;

import com.evrodor.doctor.module.base.widget.MWebView;

import org.json.JSONException;
import org.json.JSONObject;

import app.screen.AnalyticsTracker;

public class CachePathHandler extends JsBridgeHandler {
    public CachePathHandler(Handler handler, MWebView mWebView) {
        super(handler, mWebView);
    }

    @Override
    public boolean handle(String params, String callback) {
        String path = AnalyticsTracker.getInstance().getViewPath(webView, false);
        JSONObject data = new JSONObject();
        // A null or empty path still gets a success reply, just with an empty data object.
        if (!TextUtils.isEmpty(path)) {
            try {
                data.put("path", path);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        replySuccessWithData(callback, data);
        return true;
    }
}
