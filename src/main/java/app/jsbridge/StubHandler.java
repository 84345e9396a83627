/*
 * Placeholder for bridge commands that have no implementation. It answers with code 500, echoes
 * the raw params string as the message, and reports the command as handled.
 */
package app.jsbridge;

import android.os.Handler;

import com.evrodor.doctor.module.base.widget.MWebView;

/**
 * 暂未实现的js handler
 */
public class StubHandler extends JsBridgeHandler {

    public StubHandler(Handler handler, MWebView webView) {
        super(handler, webView);
    }

    @Override
    public boolean handle(String params, String callback) {
        // With no callback nothing is answered, yet true is still returned.
        if (callback != null) {
            replyWithStatus(callback, CODE_SERVER_ERROR, params);
        }
        return true;
    }
}
