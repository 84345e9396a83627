/*
 * Keeps one shared manager that binds to PlayService and passes every PlayerControl and listener
 * call on to the service it gets back. When no service has connected yet, each call does nothing
 * or returns 0, false or null. bindPlayService must run first, and its connection must complete,
 * before any playback call takes effect. If the service's binder dies, the manager binds again
 * with the saved context. Screen state, the last prepared PlayRequest (as Gson JSON) and the time
 * the player first became visible are kept in PrefixedPrefs, so they survive restarts. It also
 * builds the JSON that the JS bridge receives, both progress updates and media info.
 */
package com.evrodor.doctor.module.player;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.evrodor.common.util.GsonUtils;

import app.player.PlayRequest;
import app.player.PlayerControl;

import app.prefs.PrefixedPrefs;

import media.MediaPlayerListener;
import media.PlayerListenerRegistry;
import media.PlayerStateListener;

import org.json.JSONObject;

import app.jsbridge.JsBridgeHandler;

/**
 * 播放器辅助工具类<br/>
 * 配合PlayerControllerActivity 使用, 响应JS 播放器相关逻辑
 */
public class AudioPlayerManager implements PlayerControl, PlayerListenerRegistry {

    /**
     * Name of the preference store that PrefixedPrefs opens for all keys below.
     */
    public static final String PREFS_NAME = "audio_player";

    /**
     * Holds SCREEN_ON or SCREEN_OFF; the constructor reads it back, so the bar's state survives a
     * process restart.
     */
    public static final String KEY_SCREEN_ON = "key_audio_player_screen";

    /**
     * Holds the Gson JSON of the last prepared PlayRequest, which loadPlayerInfo restores when the
     * service has no current item.
     */
    public static final String KEY_PLAYER_INFO = "key_player_info";

    /**
     * Milliseconds since the epoch when the player view first appeared; 0 means not yet recorded.
     */
    public static final String KEY_VISIBLE_TIME = "key_player_view_visible_time";

    public static final int SCREEN_ON = 1;

    public static final int SCREEN_OFF = 0;

    /**
     * Codes sent as "state" in buildJsParams; see that method for how one is chosen.
     */
    public static final int STATE_PLAYING = 1;
    public static final int STATE_IDLE = 2;
    public static final int STATE_PAUSED = 3;
    /**
     * Saved by bindPlayService; the death recipient needs it to bind again.
     */
    public Context context;

    public JsBridgeHandler jsProcess;

    /**
     * Set in onServiceConnected. Every forwarding method checks only this reference, and
     * onServiceDisconnected does not clear it.
     */
    public PlayService playService;
    public PlayService.PlayBinder binder;
    public static AudioPlayerManager instance;
    public ServiceConnection serviceConnection;
    /**
     * True between onServiceConnected and a disconnect or unbind; none of the forwarding methods
     * read it.
     */
    public boolean bound;
    /**
     * Guards against binding twice and against unbinding without a bind.
     */
    private boolean bindRequested;
    /**
     * 屏幕状态（on/off）变化时通知播放器页面刷新
     */
    public OnScreenChangeListener screenListener;

    public PrefixedPrefs prefs;

    public static final String TAG = AudioPlayerManager.class.getSimpleName();

    /**
     * Either SCREEN_ON or SCREEN_OFF; setScreenState keeps it equal to the stored preference.
     */
    public int onScreen;

    /**
     * Name of the JS function that receives progress JSON; when empty, invokeJsCallback sends
     * nothing.
     */
    public String jsCallbackName;

    /**
     * Creates the shared manager lazily; the lock and second null check stop two threads that
     * arrive first together from each building one.
     */
    public static AudioPlayerManager getInstance() {
        if (instance == null) {
            synchronized (AudioPlayerManager.class) {
                if (instance == null) {
                    instance = new AudioPlayerManager();
                }
            }
        }
        return instance;
    }

    /**
     * Runs when the service's process dies. It drops the dead link and binds again with the same
     * connection object, so the next onServiceConnected replaces binder and playService and links
     * a new death recipient.
     */
    public IBinder.DeathRecipient deathRecipient = new IBinder.DeathRecipient() {
        @Override
        public void binderDied() {
            Log.d(TAG, "binderDied");
            if (binder == null) {
                return;
            }
            // Unlinks the dead binder so it no longer holds this recipient before the new bind.
            binder.unlinkToDeath(deathRecipient, 0);
            if (context == null) {
                return;
            }
            Intent intent = new Intent(context, PlayService.class);
            context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        }
    };

    /**
     * 界面显示状态
     */
    public int getScreenState() {
        return this.onScreen;
    }

    /**
     * Restores the screen state from storage, with SCREEN_OFF on first run.
     */
    public AudioPlayerManager() {
        prefs = new PrefixedPrefs(PREFS_NAME);
        this.onScreen = prefs.getInt(KEY_SCREEN_ON, SCREEN_OFF);
    }

    /**
     * This does nothing unless bindService was called. The flag is cleared here because
     * onServiceDisconnected is not called for an explicit unbind.
     */
    public void unbindPlayService(Context context) {
        if (bindRequested) {
            context.unbindService(serviceConnection);
            bindRequested = false;
            bound = false;
        }
    }

    public void bindPlayService(Context context) {
        // The context is replaced even when a bind is already pending, so any later rebind after
        // binder death uses the newest caller's context.
        this.context = context;
        // Repeated calls while a bind is pending do nothing, so there is one connection per bind.
        if (!bindRequested) {
            bindRequested = true;
            Intent intent = new Intent(context, PlayService.class);
            // A new connection object is made for each bind; unbindPlayService must pass this same
            // object back.
            serviceConnection = new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                    Log.d(TAG, "onServiceConnected");
                    // The cast requires the service's onBind to return a PlayService.PlayBinder,
                    // which is only possible for a local, same-process bind.
                    binder = (PlayService.PlayBinder) service;
                    playService = binder.getService();
                    bound = true;
                    // Links the binder so that binderDied above can bind again if the service
                    // process dies.
                    binder.linkToDeath(deathRecipient, 0);
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {
                    Log.d(TAG, "onServiceDisconnected");
                    bound = false;
                }
            };
            context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        }
    }

    public boolean isOnScreen() {
        return onScreen == SCREEN_ON;
    }

    /**
     * Stores the new state and then notifies the screen listener, which is the currently resumed
     * PlayerControllerActivity; that activity then shows or hides its bar.
     */
    public void setScreenState(int onscreen) {
        this.onScreen = onscreen;
        prefs.putInt(KEY_SCREEN_ON, onscreen);
        if (screenListener != null) {
            screenListener.onScreenChanged();
        }
    }

    public void setScreenListener(OnScreenChangeListener screenListener) {
        this.screenListener = screenListener;
    }


    /**
     * This method and those below all forward to the service when one has connected. Otherwise
     * they do nothing or return 0, false, 0.0f or null.
     */
    @Override
    public void start() {
        if (playService != null) {
            playService.start();
        }
    }

    @Override
    public void resume() {
        if (playService != null) {
            playService.resume();
        }
    }

    @Override
    public void pause() {
        if (playService != null) {
            playService.pause();
        }
    }

    @Override
    public void end() {
        if (playService != null) {
            playService.end();
        }
    }

    @Override
    public void destroy() {
        if (playService != null) {
            playService.destroy();
        }
    }

    @Override
    public int getCurrentPosition() {
        if (playService != null) {
            return playService.getCurrentPosition();
        }

        return 0;
    }

    @Override
    public int getDuration() {
        if (playService != null) {
            return playService.getDuration();
        }
        return 0;
    }

    @Override
    public void seekToPlayTime(long position) {
        if (playService != null) {
            playService.seekToPlayTime(position);
        }
    }

    @Override
    public boolean isPlaying() {
        if (playService != null) {
            return playService.isPlaying();
        }
        return false;
    }

    @Override
    public boolean isLoading() {
        if (playService != null) {
            return playService.isLoading();
        }
        return false;
    }

    @Override
    public boolean isReady() {
        if (playService != null) {
            return playService.isReady();
        }
        return false;
    }

    @Override
    public void setMediaPlayerListener(MediaPlayerListener mediaPlayerListener) {
        if (playService != null) {
            playService.setMediaPlayerListener(mediaPlayerListener);
        }
    }

    @Override
    public boolean playItem(PlayRequest playerInfo) {
        if (playService != null) {
            return playService.playItem(playerInfo);
        }
        return false;
    }

    @Override
    public PlayRequest getPlayerInfo() {
        if (playService != null) {
            return playService.getPlayerInfo();
        }
        return null;
    }

    @Override
    public void prepare() {
        if (playService != null) {
            playService.prepare();
        }
    }

    @Override
    public void stop() {
        if (playService != null) {
            playService.stop();
        }
    }

    @Override
    public void addPlayerStateListener(PlayerStateListener playerStateListener) {
        if (playService != null) {
            playService.addPlayerStateListener(playerStateListener);
        }
    }

    @Override
    public void setDataSource(PlayRequest playerInfo) {
        if (playService != null) {
            playService.setDataSource(playerInfo);
        }
    }

    @Override
    public void setPlayerInfo(PlayRequest playerInfo) {
        if (playService != null) {
            playService.setPlayerInfo(playerInfo);
        }
    }

    @Override
    public void reset() {
        if (playService != null) {
            playService.reset();
        }
    }

    @Override
    public void removePlayerStateListener(PlayerStateListener playerStateListener) {
        if (playService != null) {
            playService.removePlayerStateListener(playerStateListener);
        }
    }

    @Override
    public boolean isCompleted() {
        if (playService != null) {
            return playService.isCompleted();
        }
        return false;
    }

    @Override
    public void pause(boolean cancelNotification) {
        if (playService != null) {
            playService.pause(cancelNotification);
        }
    }

    @Override
    public void setSpeedPlaying(float speed) {
        if (playService != null) {
            playService.setSpeedPlaying(speed);
        }
    }

    @Override
    public float getCurrentSpeed() {
        if (playService != null) {
            return playService.getCurrentSpeed();
        }
        return 0.0f;
    }

    public void clearScreenListener() {
        this.screenListener = null;
    }

    @Override
    public void setNeedMute(boolean mute) {
        if (playService != null) {
            playService.setNeedMute(mute);
        }
    }

    /**
     * Sends progress JSON to the page only when there is a current item, a callback name and a
     * bridge handler. Any missing piece makes it return silently.
     */
    public void invokeJsCallback() {
        PlayRequest playerInfo = getPlayerInfo();
        if (playerInfo == null) {
            return;
        }
        if (TextUtils.isEmpty(this.jsCallbackName)) {
            return;
        }
        String params = buildJsParams(playerInfo);
        Log.d(TAG, "doJSProcessCallBack,mJSCallBackString=" + this.jsCallbackName + ", params" + params);
        if (this.jsProcess != null) {
            this.jsProcess.callJs(this.jsCallbackName, params, "");
        }
    }

    /**
     * 构建 js 参数 buildJsParams
     *
     * @param playerInfo 当前播放信息
     * @return 对应参数
     */
    public String buildJsParams(PlayRequest playerInfo) {
        if (playerInfo == null) {
            return "";
        }
        JSONObject jsonObject = new JSONObject();
        String params = "";
        try {
            // Converts milliseconds to seconds as floats, e.g. 83500 ms becomes 83.5; with no
            // service both are 0.
            float currentPositionF = getCurrentPosition() * 1f / 1000;
            float durationF = getDuration() * 1f / 1000;
            // Not ready gives STATE_IDLE (2); ready and playing gives STATE_PLAYING (1); ready but
            // not playing gives STATE_PAUSED (3).
            int palyingState = isReady() ? (isPlaying() ? STATE_PLAYING : STATE_PAUSED) : STATE_IDLE;
            jsonObject.put("time", currentPositionF);
            jsonObject.put("dur", durationF);
            jsonObject.put("state", palyingState);
            jsonObject.put("onscreen", onScreen);
            params = jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * 记录播放器界面第一次出现时间
     */
    public void recordVisibleTime() {
        // Only the first appearance is stored; later calls return early until clearVisibleTime
        // writes 0 again.
        long time = prefs.getLong(KEY_VISIBLE_TIME, 0);
        if (time != 0) {
            return;
        }
        time = System.currentTimeMillis();
        prefs.putLong(KEY_VISIBLE_TIME, time);

    }

    public void clearVisibleTime() {
        prefs.putLong(KEY_VISIBLE_TIME, 0);
    }

    public void savePlayerInfo(PlayRequest cachePlayerInfo) {
        // Errors from serialization are swallowed, so a failed save leaves the earlier stored JSON
        // in place.
        try {
            String infoJson = GsonUtils.toJson(cachePlayerInfo);
            prefs.putString(KEY_PLAYER_INFO, infoJson);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns null when nothing is stored, when the stored string is empty, or when parsing fails.
     */
    public PlayRequest loadPlayerInfo() {
        PlayRequest playerInfo = null;
        try {
            String json = prefs.getString(KEY_PLAYER_INFO, "");
            if (!TextUtils.isEmpty(json)) {
                playerInfo = GsonUtils.fromJsonOrNull(json, PlayRequest.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return playerInfo;
    }

    /**
     * 获取JS 传过来的回调
     */
    public String getJsCallbackName() {
        return jsCallbackName;
    }

    public void setJsCallbackName(String callBackString) {
        this.jsCallbackName = callBackString;
    }

    public interface OnScreenChangeListener {
        void onScreenChanged();
    }

    public void setJsProcess(JsBridgeHandler jsProcess) {
        this.jsProcess = jsProcess;
    }

    /**
     * 获取Webview 执行的JS,支持当前播放状态和jsProcess 进度回调函数
     */
    public JSONObject getPlayerInfoJson() {
        // With no current item the result is an empty object. Otherwise "media" holds the item's
        // fields and "progressFunc" holds the callback name, so the page can reconnect its
        // progress handler.
        PlayRequest playerInfo = getPlayerInfo();
        JSONObject jsonObject = new JSONObject();
        if (playerInfo == null) {
            return jsonObject;
        }
        JSONObject mediaObj = new JSONObject();
        try {
            mediaObj.put("cover", playerInfo.cover);
            mediaObj.put("url", playerInfo.url);
            mediaObj.put("title", playerInfo.title);
            mediaObj.put("mtype", playerInfo.mediaType);
            mediaObj.put("id", playerInfo.id);
            mediaObj.put("platform", playerInfo.platform);
            jsonObject.put("media", mediaObj);
            jsonObject.put("progressFunc", jsCallbackName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     *  获取Webview 执行的JS,支持当前播放状态和jsProcess 进度回调函数
     * @return json对象
     */
    public JSONObject getPlayerJson() {
        // Returns an empty object when no bridge handler is set, so a page without a bridge sees
        // no player.
        if (jsProcess == null) {
            return new JSONObject();
        }
        return getPlayerInfoJson();
    }
}
