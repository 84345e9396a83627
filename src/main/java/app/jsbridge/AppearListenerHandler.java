/*
 * Lets page script register two JavaScript functions that run as the web view reports lifecycle
 * events. handle posts the work to the handler's thread. There applyOnOff parses the request,
 * replies with the resulting on state, and adds or removes this object as a lifecycle listener on
 * the web view. The stored function names are the shared state: onAttached runs disappearFunc and
 * onDetached runs appearFunc, each only while it is non-null.
 */
package app.jsbridge;

import android.os.Handler;
import android.text.TextUtils;

import com.evrodor.common.widget.jsbridge.AbstractWebView;
import com.evrodor.doctor.module.base.widget.MWebView;

import app.webview.WebViewLifecycleListener;

import org.json.JSONException;
import org.json.JSONObject;

public class AppearListenerHandler extends JsBridgeHandler implements WebViewLifecycleListener {

    /**
     * The request value "on" is compared against enabledValue; any other value turns registration
     * off and is echoed back as disabledValue.
     */
    public int enabledValue = 1;
    public int disabledValue = 2;
    public String appearFunc;
    public String disappearFunc;

    public AppearListenerHandler(Handler handler, MWebView webView) {
        super(handler, webView);
    }

    @Override
    public boolean handle(String params, final String callback) {
        // Returns true at once; the reply is sent later from the posted task, on the handler's
        // thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                applyOnOff(params, callback);
            }
        });
        return true;
    }

    private void applyOnOff(String params, String callback) {
        // Defaults to enabled, so empty params or unparsable JSON count as a request to turn on.
        int val = enabledValue;
        if (!TextUtils.isEmpty(params)) {
            try {
                JSONObject jsonObject = new JSONObject(params);
                val = jsonObject.optInt("on", enabledValue);
                // optString yields an empty string, not null, for a missing key, so after a
                // successful parse both fields are non-null; with empty params the fields keep the
                // values left by an earlier call.
                appearFunc = jsonObject.optString("appearFunc");
                disappearFunc = jsonObject.optString("disappearFunc");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (val == enabledValue) {
            // With neither function set there is nothing to run, so the page gets a 400 reply and
            // listening stops.
            if (appearFunc != null || disappearFunc != null) {
                sendOnState(callback, enabledValue);
                webView.addLifecycleListener(this);
            } else {
                sendParamError(callback);
                webView.removeLifecycleListener(this);
            }
        } else {
            // Clearing both names makes any later lifecycle event skip its callJs, since both
            // lifecycle methods check for null.
            appearFunc = null;
            disappearFunc = null;
            sendOnState(callback, disabledValue);
            webView.removeLifecycleListener(this);
        }
    }

    public final void sendParamError(String callback) {
        if (callback != null) {
            replyWithStatus(callback, 400, "request parameter error !");
        }
    }

    /**
     * Replies success with {"on": val}; nothing is sent when callback is null.
     */
    public final void sendOnState(String callback, int val) {
        if (callback != null) {
            JSONObject data = new JSONObject();
            try {
                data.put("on", val);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            replySuccessWithData(callback, data);
        }
    }


    @Override
    public void onAttached(AbstractWebView webView) {
        if (disappearFunc != null) {
            callJs(disappearFunc);
        }
    }

    @Override
    public void onSessionStart(AbstractWebView webView) {

    }

    @Override
    public void onPageEnd(AbstractWebView webView) {

    }

    @Override
    public void onDetached(AbstractWebView webView) {
        if (appearFunc != null) {
            callJs(appearFunc);
        }
    }
}
