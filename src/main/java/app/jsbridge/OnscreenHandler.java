/*
 * Sets the audio player's screen state from the page's "onscreen" value, applying it and replying
 * on the handler's thread.
 */
package app.jsbridge;

import android.os.Handler;

import com.evrodor.doctor.module.base.widget.MWebView;
import com.evrodor.doctor.module.player.AudioPlayerManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 切换横竖屏
 */
public class OnscreenHandler extends JsBridgeHandler {

    public OnscreenHandler(Handler handler, MWebView webView) {
        super(handler, webView);
    }

    @Override
    public boolean handle(String params, final String callback) {
        if (params == null) {
            return false;
        }
        try {
            // optInt yields 0 when "onscreen" is missing or not numeric. Only invalid JSON reaches
            // the catch and gets a 400 reply.
            final int onscreen = new JSONObject(params).optInt("onscreen");
            // The player call and the success reply run later via the handler, so true is returned
            // before either happens.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    AudioPlayerManager.getInstance().setScreenState(onscreen);
                    replySuccess(callback);
                }
            });
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
            replyParamError(callback);
        }
        return false;
    }
}
