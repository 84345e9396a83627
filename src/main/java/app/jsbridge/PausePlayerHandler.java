/*
 * Pauses the shared audio player on the handler's thread and then replies with success. Params are
 * ignored.
 */
package app.jsbridge;

import android.os.Handler;

import com.evrodor.doctor.module.base.widget.MWebView;
import com.evrodor.doctor.module.player.AudioPlayerManager;

/**
 * 暂停播放
 */
public class PausePlayerHandler extends JsBridgeHandler {

    public PausePlayerHandler(Handler handler, MWebView webView) {
        super(handler, webView);
    }

    @Override
    public boolean handle(String params, final String callback) {
        // Posting defers the pause, so handle returns true before the player has paused.
        handler.post(()-> pausePlayer(callback));
        return true;
    }

    private void pausePlayer(final String callback) {
        AudioPlayerManager.getInstance().pause();
        replySuccess(callback);
    }
}
