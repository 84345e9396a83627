/*
 * Reports a playback event id and duration from the page to EvaluationManager. Nothing is posted
 * to the handler thread, and a successful report sends no reply.
 */
package app.jsbridge;

import android.os.Handler;

import com.evrodor.doctor.module.base.widget.MWebView;

import org.json.JSONException;
import org.json.JSONObject;

import app.config.EvaluationManager;

/**
 * {
 * "eventId":1234,
 * "duration":1024,
 * }
 */
public class PlayerEventHandler extends JsBridgeHandler {

    public PlayerEventHandler(Handler handler, MWebView webView) {
        super(handler, webView);
    }

    @Override
    public boolean handle(String params, String callback) {
        if (params == null) {
            return false;
        }
        try {
            JSONObject jo = new JSONObject(params);
            // A missing eventId becomes -1 and a missing duration 0, and both are still reported.
            // Only invalid JSON stops the report, and it replies with code 500 rather than 400.
            long id = jo.optLong("eventId", -1);
            int duration = jo.optInt("duration");
            EvaluationManager.getInstance().reportEvent(id, duration);
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
            replyServerError(callback, "请求参数错误");
        }
        return false;
    }

}
