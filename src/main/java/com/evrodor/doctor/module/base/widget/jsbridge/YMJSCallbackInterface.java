/*
 * Lets page JavaScript hand a date back to native code, and delivers it to a DateCallback on the
 * main thread.
 */
package com.evrodor.doctor.module.base.widget.jsbridge;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

public class YMJSCallbackInterface {
    private Handler handler;
    private DateCallback callback;

    public YMJSCallbackInterface(DateCallback callback) {
        handler = new Handler(Looper.getMainLooper());
        this.callback = callback;
    }

    /**
     * WebView calls this on its own JavaScript thread, not the UI thread, so the callback is
     * posted to the main looper.
     */
    @JavascriptInterface
    public boolean returnDateBridge(final String date, final String readableDate, final boolean isInitial) {
        // 要在runOnUIThread里
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onDateReturned(date, readableDate, isInitial);
                }
            }
        });
        // Returns true at once, before the callback has run; a null callback drops the date.
        return true;
    }

    public interface DateCallback {
        void onDateReturned(final String date, final String readableDate, final boolean isInitial);
    }
}
