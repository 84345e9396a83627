/*
 * Passes the page's boolean "show" flag to the host's ResultCallback.onResult on the handler's
 * thread, then replies success.
 */
package app.jsbridge;

import android.content.Context;
import android.os.Handler;

import com.evrodor.doctor.module.base.widget.MWebView;

import org.json.JSONException;
import org.json.JSONObject;

import app.web.ResultCallback;

public class ToolbarVisibleHandler extends JsBridgeHandler {
    public ToolbarVisibleHandler(Handler handler, MWebView webView) {
        super(handler, webView);
    }

    private void setVisible(ResultCallback resultCallback, boolean toggle, String callbackId) {
        resultCallback.onResult(toggle);
        replySuccess(callbackId);
    }

    @Override
    public boolean handle(String params, String callbackId) {
        Context context = webView.getContext();
        // A host that is not a ResultCallback gets no reply, and true is still returned. Null
        // params with a ResultCallback host returns false, also with no reply.
        if (context instanceof ResultCallback) {
            ResultCallback resultCallback = (ResultCallback) context;
            if (params == null) {
                return false;
            }
            try {
                JSONObject json = new JSONObject(params);
                // A missing "show" defaults to false.
                boolean toggle = json.optBoolean("show", false);
                handler.post(() -> setVisible(resultCallback, toggle, callbackId));
            } catch (JSONException e) {
                e.printStackTrace();
                replyParamError(callbackId);
                return false;
            }
        }
        return true;
    }
}
