/*
 * Reports whether notifications are enabled as "on" set to 1 or 0. It checks through the
 * application instance rather than the web view's context and answers synchronously.
 */
package app.jsbridge;

import android.os.Handler;

import com.evrodor.doctor.module.DoctorApp;
import com.evrodor.doctor.module.base.widget.MWebView;

import org.json.JSONException;
import org.json.JSONObject;

import app.notification.NotificationHelper;

public class NotificationStatusHandler extends JsBridgeHandler {

    public NotificationStatusHandler(Handler handler, MWebView webView) {
        super(handler, webView);
    }

    @Override
    public boolean handle(String params, String callbackId) {
        NotificationHelper helper = NotificationHelper.of(DoctorApp.getInstance3());
        boolean enabled = helper.isEnabled();
        JSONObject result = new JSONObject();
        try {
            result.put("on", enabled ? 1 : 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // callbackId is not checked here, so a null id is passed straight to replySuccessWithData.
        replySuccessWithData(callbackId, result);
        return true;
    }
}
