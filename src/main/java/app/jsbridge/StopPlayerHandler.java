/*
 * Stops the shared audio player on the handler's thread and then replies with success. Params are
 * ignored.
 */
package app.jsbridge;

import android.os.Handler;

import com.evrodor.doctor.module.base.widget.MWebView;
import com.evrodor.doctor.module.player.AudioPlayerManager;

/**
 * 停止播放
 */
public class StopPlayerHandler extends JsBridgeHandler {

    public StopPlayerHandler(Handler handler, MWebView webView) {
        super(handler, webView);
    }

    @Override
    public boolean handle(String params, final String callback) {
        // Posting defers the stop, so true is returned before the player has stopped.
        handler.post(() -> stopPlayer(callback));
        return true;
    }

    private void stopPlayer(final String callback) {
        AudioPlayerManager.getInstance().stop();
        replySuccess(callback);
    }
}
