/*
 * Resumes the shared audio player on the handler's thread and then replies with success. Params
 * are ignored.
 */
package app.jsbridge;

import android.os.Handler;

import com.evrodor.doctor.module.base.widget.MWebView;
import com.evrodor.doctor.module.player.AudioPlayerManager;

/**
 * 恢复播放
 */
public class ResumePlayerHandler extends JsBridgeHandler {

    public ResumePlayerHandler(Handler handler, MWebView webView) {
        super(handler, webView);
    }

    @Override
    public boolean handle(String params, final String callback) {
        // handle returns true at once, before the posted resume runs.
        handler.post(()-> resumePlayer(callback));
        return true;
    }

    private void resumePlayer(final String callback) {
        AudioPlayerManager.getInstance().resume();
        replySuccess(callback);
    }
}
