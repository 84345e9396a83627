/*
 * Replies to a bridge call with the current network type remapped into the page's netType code, at
 * once on the calling thread; calls without a callback are refused.
 */
package app.jsbridge;

import android.os.Handler;

import app.util3.NetworkUtil;
import com.evrodor.doctor.module.base.widget.MWebView;

import org.json.JSONException;
import org.json.JSONObject;

public class NetworkTypeHandler extends JsBridgeHandler {

    public NetworkTypeHandler(Handler handler, MWebView mWebView) {
        super(handler, mWebView);
    }

    @Override
    public boolean handle(String params, String callback) {
        if (callback == null) {
            return false;
        }
        int securityVal = 0;
        // Mapping: type 0 becomes 2, type 1 becomes 1, and any other value stays 0.
        int type = NetworkUtil.getNetworkType();
        if (type == 0) {
            securityVal = 2;
        } else if (type == 1) {
            securityVal = 1;
        }
        JSONObject data = new JSONObject();
        try {
            data.put("netType", securityVal);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        replySuccessWithData(callback, data);
        return true;
    }
}
