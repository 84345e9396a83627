/*
 * Starts playback for page-supplied media. The "media" object is copied into a PlayRequest on the
 * calling thread, and player setup runs later on the handler's thread. Setup hands
 * AudioPlayerManager this handler and the progressFunc name, along with the request, rate and
 * screen state. Playback resumes only when autoplay is 1, and the page gets a success reply after
 * setup.
 */
package app.jsbridge;

import android.os.Handler;
import android.text.TextUtils;

import com.evrodor.doctor.module.base.widget.MWebView;
import com.evrodor.doctor.module.player.AudioPlayerManager;

import app.player.PlayRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 播放媒体
 * {
 * "media":{"title","url","cover","id","platform","weburl","extra","mtype"},
 * "progressFunc":"",
 * "rate":"",
 * "onscreen":1,
 * "autoplay":1, //1 为自动播放
 * }
 */
public class PlayMediaHandler extends JsBridgeHandler {

    public static final int DEFAULT_PLAYER_TYPE = 1;


    public PlayMediaHandler(Handler handler, MWebView webView) {
        super(handler, webView);
    }

    @Override
    public boolean handle(String params, final String callback) {
        if (params == null) {
            return false;
        }
        try {
            final PlayRequest request = new PlayRequest();
            final JSONObject object = new JSONObject(params);
            // getJSONObject throws when "media" is absent or not an object, which leads to a 400
            // reply. Each field inside media uses an opt getter, so missing ones become "" or 0.
            JSONObject mediaJso = object.getJSONObject("media");
            request.title = mediaJso.optString("title");
            request.url = mediaJso.optString("url");
            request.cover = mediaJso.optString("cover");
            request.id = mediaJso.optInt("id");
            request.platform = mediaJso.optInt("platform");
            request.webUrl = mediaJso.optString("weburl");
            request.extra = mediaJso.optString("extra");
            request.mediaType = mediaJso.optInt("mtype");
            request.progressFunc = object.optString("progressFunc");
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // An empty or missing rate keeps the current speed. A value such as "1.5" is
                    // passed to the player as 1.5f.
                    String rate = object.optString("rate");
                    if (!TextUtils.isEmpty(rate)) {
                        AudioPlayerManager.getInstance().setSpeedPlaying(Float.parseFloat(rate));
                    }
                    // All player settings, including this handler and the progress function name,
                    // are applied before the optional resume call below.
                    AudioPlayerManager.getInstance().setScreenState(object.optInt("onscreen"));
                    AudioPlayerManager.getInstance().setPlayerInfo(request);
                    AudioPlayerManager.getInstance().setJsProcess(PlayMediaHandler.this);
                    AudioPlayerManager.getInstance().setJsCallbackName(request.progressFunc);

                    // Only autoplay exactly 1 resumes. A value of 0, a missing key or any other
                    // value just loads the request, and success is replied either way.
                    if (object.optInt("autoplay") == 1) {
                        AudioPlayerManager.getInstance().resume();
                    }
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
