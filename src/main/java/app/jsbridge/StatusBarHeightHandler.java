/*
 * Replies at once with {"statusBarHeight": ...} read from StatusBarUtil; params are ignored and
 * the callback is passed to replySuccessWithData unchecked, even when it is null.
 */
package app.jsbridge;

import android.os.Handler;

import com.evrodor.common.util.StatusBarUtil;
import com.evrodor.doctor.module.base.widget.MWebView;

import org.json.JSONException;
import org.json.JSONObject;

public class StatusBarHeightHandler extends JsBridgeHandler {
    public StatusBarHeightHandler(Handler handler, MWebView mWebView) {
        super(handler, mWebView);
    }

    @Override
    public boolean handle(String params, String callback) {
        JSONObject data = new JSONObject();
        try {
            data.put("statusBarHeight", StatusBarUtil.getStatusBarHeight());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        replySuccessWithData(callback, data);
        return true;
    }
}
