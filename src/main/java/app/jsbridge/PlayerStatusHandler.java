/*
 * On the handler's thread, registers this handler with the audio player manager through
 * setJsProcess, then replies with the manager's current player JSON.
 */
package app.jsbridge;

import android.os.Handler;

import com.evrodor.doctor.module.base.widget.MWebView;
import com.evrodor.doctor.module.player.AudioPlayerManager;

public class PlayerStatusHandler extends JsBridgeHandler {
    public PlayerStatusHandler(Handler handler, MWebView webView) {
        super(handler, webView);
    }

    private void sendPlayerStatus(String callbackId) {
        // On every call, registration comes before the reply.
        AudioPlayerManager.getInstance().setJsProcess(this);
        replySuccessWithData(callbackId, AudioPlayerManager.getInstance().getPlayerJson());
    }

    @Override
    public boolean handle(String params, String callbackId) {
        handler.post(() -> sendPlayerStatus(callbackId));
        return true;
    }
}
