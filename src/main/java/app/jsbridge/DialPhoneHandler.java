/*
 * Reads a title and a phone number from the page and shows the app's service call dialog for them
 * on the handler's thread.
 */
package app.jsbridge;

import android.os.Handler;
import android.text.TextUtils;

import com.evrodor.common.widget.ServiceCallDialog;
import com.evrodor.doctor.module.base.widget.MWebView;

import org.json.JSONException;
import org.json.JSONObject;

public class DialPhoneHandler extends JsBridgeHandler {
    public DialPhoneHandler(Handler handler, MWebView webView) {
        super(handler, webView);
    }

    @Override
    public boolean handle(String params, String callbackId) {
        // Null params is refused with false and no reply of any kind.
        if (params == null) {
            return false;
        }
        try {
            JSONObject json = new JSONObject(params);
            // Because of the null fallback, a missing title or tel stays null, and a null title is
            // passed to the dialog as is.
            String title = json.optString("title", null);
            String tel = json.optString("tel", null);
            // Success is replied before the dialog is posted, so the page is answered before the
            // dialog shows. An empty or missing tel gets a parameter error instead.
            if (!TextUtils.isEmpty(tel)) {
                replySuccess(callbackId);
                handler.post(() -> dialPhone(title, tel));
            } else {
                replyParamError(callbackId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            replyParamError(callbackId);
            return false;
        }
        return true;
    }

    private void dialPhone(String title, String phone) {
        ServiceCallDialog.show(webView.getContext(),title,phone);
    }
}
