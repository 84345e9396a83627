/*
 * Finishes the activity hosting the web view when the page asks, doing so on the handler's thread,
 * and then reports success.
 */
package app.jsbridge;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.evrodor.doctor.module.base.ui.BaseActivity;
import com.evrodor.doctor.module.base.widget.MWebView;

public class CloseWindowHandler extends JsBridgeHandler {
    public CloseWindowHandler(Handler handler, MWebView webView) {
        super(handler, webView);
    }

    private void closeWindow(String callbackId) {
        Context context = webView.getContext();
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).finish();
        } else if (context instanceof Activity) {
            ((Activity) context).finish();
        }
        // Success is sent after finish is requested, and also when the context is not an Activity
        // at all, so the reply alone does not show that a window closed.
        replySuccess(callbackId);
    }

    @Override
    public boolean handle(String params, String callbackId) {
        handler.post(() -> closeWindow(callbackId));
        return true;
    }
}
