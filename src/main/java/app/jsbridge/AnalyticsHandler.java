/*
 * Forwards a custom analytics event from page JavaScript by parsing params as a JSON object and
 * passing it, with the web view, to EventPacket.postPacket.
 */
package app.jsbridge;

import android.os.Handler;

import com.evrodor.doctor.module.base.widget.MWebView;

import org.json.JSONObject;

import analytics.event.EventPacket;

/**
 * 自定义统计事件
 */
public class AnalyticsHandler extends JsBridgeHandler {

    public AnalyticsHandler(Handler handler, MWebView webView) {
        super(handler, webView);
    }

    @Override
    public boolean handle(String params, String callback) {
        // Null params returns false. Malformed JSON is only logged but still counts as handled.
        // The callback is never answered here.
        if (params != null) {
            try {
                EventPacket.postPacket(new JSONObject(params), webView);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }
        return false;
    }
}
