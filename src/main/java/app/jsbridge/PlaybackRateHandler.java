/*
 * Changes the audio player's playback speed from the page's "rate" string, applying it and
 * replying on the handler's thread.
 */
package app.jsbridge;

import android.os.Handler;
import android.text.TextUtils;

import com.evrodor.doctor.module.base.widget.MWebView;
import com.evrodor.doctor.module.player.AudioPlayerManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改音频倍数
 */
public class PlaybackRateHandler extends JsBridgeHandler {

    public PlaybackRateHandler(Handler handler, MWebView webView) {
        super(handler, webView);
    }

    @Override
    public boolean handle(String params, final String callback) {
        if (params == null) {
            return false;
        }
        try {
            JSONObject object = new JSONObject(params);
            // Rate stays a string here and is parsed only in setPlaybackRate. optString gives ""
            // when the key is absent.
            final String rate = object.optString("rate");
            handler.post(()-> setPlaybackRate(rate, callback));
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
            replyParamError(callback);
        }
        return false;
    }

    private void setPlaybackRate(final String rate, final String callback) {
        // An empty rate skips the speed change but still replies with success, so params {} leave
        // the speed unchanged.
        if (!TextUtils.isEmpty(rate)) {
            AudioPlayerManager.getInstance().setSpeedPlaying(Float.parseFloat(rate));
        }
        replySuccess(callback);
    }
}
