/*
 * Lets the page pass two hide flags to the hosting activity's ResultCallback on the handler's
 * thread, then replies success.
 */
package app.jsbridge;

import android.content.Context;
import android.os.Handler;

import com.evrodor.doctor.module.base.widget.MWebView;

import org.json.JSONException;
import org.json.JSONObject;

import app.web.ResultCallback;

public class HideNavBarHandler extends JsBridgeHandler {
    public HideNavBarHandler(Handler handler, MWebView webView) {
        super(handler, webView);
    }

    /**
     * Runs on the handler's thread. The hide flag goes to onToggle, hideStatusBar goes to onFlag,
     * and only then is success replied.
     */
    private void applyHideState(ResultCallback resultCallback, boolean toggle, boolean flag, String callbackId) {
        resultCallback.onToggle(toggle);
        resultCallback.onFlag(flag);
        replySuccess(callbackId);
    }

    @Override
    public boolean handle(String params, String callbackId) {
        Context context = webView.getContext();
        // When the context is not a ResultCallback, nothing is done and true is returned with no
        // reply. Null params with such a host returns false, also with no reply.
        if (context instanceof ResultCallback) {
            ResultCallback resultCallback = (ResultCallback) context;
            if (params == null) {
                return false;
            }
            try {
                JSONObject json = new JSONObject(params);
                // Both flags default to false when missing, so an empty object passes false to
                // both callbacks.
                boolean hide = json.optBoolean("hide", false);
                boolean hideStatusBar = json.optBoolean("hideStatusBar");
                handler.post(() -> applyHideState(resultCallback, hide, hideStatusBar, callbackId));
            } catch (JSONException e) {
                e.printStackTrace();
                replyParamError(callbackId);
                return false;
            }
        }
        return true;
    }
}
