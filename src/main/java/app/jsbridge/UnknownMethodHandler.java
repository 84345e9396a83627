/*
 * Answers a call to a method the bridge has no handler for with status 404 and "not found method".
 */
package app.jsbridge;

import android.os.Handler;

import com.evrodor.doctor.module.base.widget.MWebView;

public class UnknownMethodHandler extends JsBridgeHandler {
    public UnknownMethodHandler(Handler handler, MWebView webView) {
        super(handler, webView);
    }

    @Override
    public boolean handle(String params, String callbackId) {
        if (callbackId != null) {
            replyWithStatus(callbackId, 404,"not found method");
        }
        // Returns true even without a callback id, in which case nothing is sent.
        return true;
    }
}
