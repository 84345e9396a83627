/*
 * Sets the activity's screen brightness from a 0 to 1 value sent by the page, and arranges for
 * onPageEnd to pass -1 to setScreenBrightness. handle only posts the work, so parsing, the range
 * check, the reply and listener registration all happen on the handler's thread. Both the set and
 * the reset cast the context to BaseActivity.
 */
package app.jsbridge;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;

import com.evrodor.common.widget.jsbridge.AbstractWebView;
import com.evrodor.doctor.module.base.ui.BaseActivity;
import com.evrodor.doctor.module.base.widget.MWebView;

import org.json.JSONException;
import org.json.JSONObject;

import app.webview.WebViewLifecycleListener;

public class SetBrightnessHandler extends JsBridgeHandler {

    /**
     * Resets the brightness when the page ends. A new handler is made for every call, so the
     * listener is shared, and the web view holds it at most once.
     */
    private static final WebViewLifecycleListener RESET_ON_PAGE_END = new WebViewLifecycleListener() {
        @Override
        public void onAttached(AbstractWebView webView) {

        }

        @Override
        public void onSessionStart(AbstractWebView webView) {

        }

        @Override
        public void onPageEnd(AbstractWebView webView) {
            BaseActivity activity = (BaseActivity) webView.getContext();
            activity.setScreenBrightness((Activity) webView.getContext(), -1);
        }

        @Override
        public void onDetached(AbstractWebView webView) {

        }
    };

    public SetBrightnessHandler(Handler handler, MWebView webView) {
        super(handler, webView);
    }

    private void applyBrightness(String params, String callbackId) {
        try {
            JSONObject json = new JSONObject(params);
            // A missing brightness reads as -1 and falls to the error branch. The check is
            // inclusive, so 0 and 1 pass, while 1.2 or -0.1 get the server error.
            float brightness = (float) json.optDouble("brightness", -1);
            if (brightness >= 0f && brightness <= 1f) {
                // Success is replied before the brightness is changed.
                replySuccess(callbackId);
                BaseActivity activity = (BaseActivity) webView.getContext();
                activity.setScreenBrightness((Activity) webView.getContext(), brightness);
                // The web view holds the reset listener once; on page end it calls
                // setScreenBrightness with -1.
                webView.addLifecycleListener(RESET_ON_PAGE_END);
            } else {
                replyServerError(callbackId, "0 to 1 adjusts the brightness but value is " + brightness);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            replyParamError(callbackId);
        }
    }

    @Override
    public boolean handle(String params, String callbackId) {
        // Empty or null params still returns true but gets no reply and causes no change.
        if (!TextUtils.isEmpty(params)) {
            handler.post(() -> applyBrightness(params, callbackId));
        }
        return true;
    }
}
