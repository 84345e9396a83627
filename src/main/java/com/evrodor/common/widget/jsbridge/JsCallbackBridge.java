/*
 * Receives values from JavaScript through a WebView interface method and hands them to a
 * BridgeCallback on the main thread.
 */
package com.evrodor.common.widget.jsbridge;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

/**
 * Js 调用 data 回调类
 *
 */
public class JsCallbackBridge {

    public Handler handler = new Handler(Looper.getMainLooper());

    public BridgeCallback callback;

    public JsCallbackBridge(BridgeCallback callback) {
        this.callback = callback;
    }

    /**
     * 原生提供方法给 Js
     *
     * @return 始终返回 true
     */
    @JavascriptInterface
    public boolean returnDateBridge(final String value, final String type, final boolean isLast) {
        // WebView runs JavaScript interface calls off the main thread, so the callback is posted
        // to the main looper. The method returns true before the callback runs.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onDateReturned(value, type, isLast);
                }
            }
        });
        return true;
    }

    public interface BridgeCallback {
        void onDateReturned(String value, String type, boolean isLast);
    }
}
