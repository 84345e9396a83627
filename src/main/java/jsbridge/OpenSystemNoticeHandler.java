/*
 * Answers a web page bridge call by opening this app's notification settings screen. It replies
 * success, or the exception message when the start fails, and always reports the call as handled.
 */
package jsbridge;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.provider.Settings;

import com.evrodor.doctor.module.base.widget.MWebView;

import app.jsbridge.JsBridgeHandler;

/**
 * Opens the system notification settings of this app (bridge code 00037). The params are ignored.
 */
public class OpenSystemNoticeHandler extends JsBridgeHandler {

    public OpenSystemNoticeHandler(Handler handler, MWebView webView) {
        super(handler, webView);
    }

    @Override
    public boolean handle(String params, String callback) {
        Context context = webView.getContext();
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        // Starting an activity from a context that is not an activity needs the new task flag, or
        // startActivity can throw.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            replySuccess(callback);
        } catch (Exception e) {
            replyServerError(callback, e.getMessage());
        }
        return true;
    }
}
