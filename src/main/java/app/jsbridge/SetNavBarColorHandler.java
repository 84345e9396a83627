/*
 * Sets a color, a tint and a title through the host's ResultCallback on the handler's thread.
 * handle only reads the three strings, and the color parsing and the reply happen later in
 * applyNavBarStyle.
 */
package app.jsbridge;

import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;

import com.evrodor.doctor.module.base.widget.MWebView;

import org.json.JSONException;
import org.json.JSONObject;

import app.web.ResultCallback;

public class SetNavBarColorHandler extends JsBridgeHandler {

    public SetNavBarColorHandler(Handler handler, MWebView webView) {
        super(handler, webView);
    }

    private void applyNavBarStyle(String color, String tint, String title, String callbackId) {
        // A host that is not a ResultCallback gets a server error with a null message.
        if (!(this.webView.getContext() instanceof ResultCallback)) {
            replyServerError(callbackId, null);
            return;
        }
        ResultCallback resultCallback = (ResultCallback) this.webView.getContext();
        try {
            int colorInt;
            // Tint is parsed first. A bad tint or color string makes Color.parseColor throw
            // IllegalArgumentException before any callback runs, so nothing is applied and a
            // parameter error is sent.
            int tintInt = TextUtils.isEmpty(tint) ? 0 : Color.parseColor(tint);
            if (!TextUtils.isEmpty(color)) {
                colorInt = Color.parseColor(color);
                // A color that parses to 0, such as "#00000000", is skipped like an empty one.
                // "#FF0000" parses to 0xFFFF0000 and goes to onCount.
                if (colorInt != 0) {
                    resultCallback.onCount(colorInt);
                }
            }
            if (tintInt != 0) {
                resultCallback.onIndex(tintInt);
            }
            if (!TextUtils.isEmpty(title)) {
                resultCallback.onMessage(title);
            }
            replySuccess(callbackId);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            replyParamError(callbackId);
        } catch (Exception e) {
            e.printStackTrace();
            replyServerError(callbackId, null);
        }
    }

    @Override
    public boolean handle(String params, String callbackId) {
        if (params == null) {
            return false;
        }
        try {
            JSONObject json = new JSONObject(params);
            // optString yields an empty string for a missing key, which applyNavBarStyle skips
            // through TextUtils.isEmpty.
            String title = json.optString("title");
            String color = json.optString("color");
            String tint = json.optString("tintColor");
            handler.post(() -> applyNavBarStyle(color, tint, title, callbackId));
        } catch (JSONException e) {
            e.printStackTrace();
            replyParamError(callbackId);
            return false;
        }
        return true;
    }
}
