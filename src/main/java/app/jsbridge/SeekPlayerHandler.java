/*
 * Seeks the shared audio player to a page-supplied time, then replies with success on the
 * handler's thread.
 */
package app.jsbridge;

import android.os.Handler;

import com.evrodor.doctor.module.base.widget.MWebView;
import com.evrodor.doctor.module.player.AudioPlayerManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 音频快进
 */
public class SeekPlayerHandler extends JsBridgeHandler {

    public SeekPlayerHandler(Handler handler, MWebView webView) {
        super(handler, webView);
    }

    @Override
    public boolean handle(String params, final String callback) {
        if (params == null) {
            return false;
        }
        try {
            // stime is in seconds and is converted to milliseconds, so 12.5 becomes 12500, and the
            // cast truncates anything below a millisecond. A missing stime gives NaN from
            // optDouble, and casting NaN to long yields 0.
            double dt = new JSONObject(params).optDouble("stime");
            final long time = (long) (dt * 1000L);
            handler.post(()-> seekPlayer(time, callback));
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
            replyParamError(callback);
        }
        return false;
    }

    private void seekPlayer(long time, final String callback) {
        AudioPlayerManager.getInstance().seekToPlayTime(time);
        replySuccess(callback);
    }
}
