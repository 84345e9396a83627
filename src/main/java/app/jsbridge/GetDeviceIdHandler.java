/*
 * Returns the device code to the page as a "uuid" field. It answers synchronously on the calling
 * thread rather than posting to handler.
 */
package app.jsbridge;

import android.os.Handler;

import com.evrodor.doctor.module.base.widget.MWebView;

import org.json.JSONException;
import org.json.JSONObject;

import app.device.DeviceInfo;

public class GetDeviceIdHandler extends JsBridgeHandler {
    public GetDeviceIdHandler(Handler handler, MWebView webView) {
        super(handler, webView);
    }

    @Override
    public boolean handle(String params, String callbackId) {
        if (callbackId == null) {
            return false;
        }
        JSONObject result = new JSONObject();
        try {
            result.put("uuid", DeviceInfo.getDeviceCode());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        replySuccessWithData(callbackId, result);
        return true;
    }
}
