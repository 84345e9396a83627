/*
 * Clears the app cache using the web view's context, then answers the JavaScript callback with a
 * code-200 success. Params are ignored.
 */
package app.jsbridge;

import android.os.Handler;

import com.evrodor.doctor.module.base.widget.MWebView;

import app.util3.AppUtils;

/**
 * 清除缓存
 */
public class ClearCacheHandler extends JsBridgeHandler {

    public ClearCacheHandler(Handler handler, MWebView webView) {
        super(handler, webView);
    }

    @Override
    public boolean handle(String params, final String callback) {
        AppUtils.clearCache(webView.getContext());
        // The reply is sent right after clearCache returns, on whatever thread called handle.
        replySuccess(callback);
        return true;
    }
}
