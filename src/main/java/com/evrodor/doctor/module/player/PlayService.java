/*
 * Runs audio playback as a bound Android service: it creates one PlayerControl from PlayerFactory
 * on creation, forwards control calls to it, and registers itself as that player's
 * MediaPlayerListener so playback events come back here. Each event is fanned out to the
 * registered PlayerStateListeners and usually refreshes the PlayerNotificationManager
 * notification. Shared fields keep the current PlayRequest, the last reported position and
 * duration, a seek deferred until the player can take it, and per-segment play times that are
 * summed when playback completes. prepare() clears that state, and setPlayerInfo() calls it before
 * storing a new request.
 */
package com.evrodor.doctor.module.player;

import android.app.Service;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import app.player.PlayRequest;
import app.player.PlayerControl;
import app.player.PlayerFactory;
import app.player.PlayerNotificationManager;

import statistics.PushStatistics;

import androidx.annotation.Nullable;
import java.util.ArrayList;
import java.util.List;

import media.MediaPlayerListener;
import media.PlayerListenerRegistry;
import media.PlayerStateListener;

/**
 * description: 包装音频播放器控制接口
 */
public class PlayService extends Service implements PlayerControl, PlayerListenerRegistry, MediaPlayerListener {

    public static final String SERVICE_TAG = PlayService.class.getSimpleName();
    public static final String PLAYER_TAG = YMAudioPlayer.class.getSimpleName();
    public static final int STATE_STOPPED = 1;
    // 自动播放完毕
    public static final int STATE_AUTO_COMPLETED = 1;
    // 播放完毕
    public static final int STATE_COMPLETED = 2;
    /**
     * Created once in start(); every other method dereferences it, so start() must have run first,
     * which onCreate() ensures.
     */
    public PlayerControl mediaPlayer;
    public PlayRequest currentPlayerInfo;
    /**
     * Seek target kept while the player cannot seek yet; applied and zeroed by
     * seekToPendingTime(), and zero means nothing is pending.
     */
    public long pendingSeekTime;
    public int duration;
    public int currentPosition;
    /**
     * Position at which the current play segment began; zero means no segment is open.
     */
    public long startProgressTime;
    public PlayBinder binder = new PlayBinder();
    public List<PlayerStateListener> listeners = new ArrayList<>();
    /**
     * A ThreadLocal, so consumeCancelNotification() only sees a value set on the same thread that
     * reads it.
     */
    public ThreadLocal<Boolean> cancelNotificationFlag = new ThreadLocal<>();
    /**
     * Lengths of finished play segments, appended by recordPlayTime() and summed and cleared by
     * totalPlayTime().
     */
    public List<Long> playTimes = new ArrayList<>();

    @Override
    public void addPlayerStateListener(PlayerStateListener playerStateListener) {
        // Duplicates are ignored, so a listener added twice is notified once per event.
        if (!listeners.contains(playerStateListener)) {
            listeners.add(playerStateListener);
        }
    }

    @Override
    public void start() {
        // The null check makes repeated calls harmless; only the first builds and starts the
        // player and hooks up the callbacks.
        if (mediaPlayer == null) {
            mediaPlayer = PlayerFactory.createPlayer(this, 0);
            mediaPlayer.start();
            setMediaPlayerListener(this);
        }
    }

    @Override
    public void reset() {
        // Acts as a toggle: a ready player replays the current request, a playing one pauses, and
        // anything else reloads the source through resume().
        if (isReady()) {
            playItem(currentPlayerInfo);
        } else if (isPlaying()) {
            pause();
        } else {
            resume();
        }
    }

    @Override
    public void removePlayerStateListener(PlayerStateListener playerStateListener) {
        if (listeners.contains(playerStateListener)) {
            listeners.remove(playerStateListener);
        }
    }

    @Override
    public void setMediaPlayerListener(MediaPlayerListener mediaPlayerListener) {
        // Always registers this service and ignores the argument, so player events reach the
        // handlers below.
        mediaPlayer.setMediaPlayerListener(this);
    }

    @Override
    public boolean playItem(PlayRequest playerInfo) {
        Log.d(PLAYER_TAG, "resume");
        if (currentPlayerInfo == null) {
            return false;
        }
        // The player returns true when the request's URL is already loaded and it only resumed, so
        // a deferred seek is applied; on false a new source is loading and the pending seek is
        // dropped.
        boolean reset = mediaPlayer.playItem(playerInfo);
        if (!reset) {
            pendingSeekTime = 0;
            return false;
        } else {
            seekToPendingTime();
            return true;
        }
    }


    @Override
    public void setNeedMute(boolean needMute) {
        mediaPlayer.setNeedMute(needMute);
    }

    @Override
    public void setSpeedPlaying(float speed) {
        mediaPlayer.setSpeedPlaying(speed);
    }

    @Override
    public void prepare() {
        Log.d(PLAYER_TAG, "resetPlayer");
        // Makes the pause or completion callback on this thread skip the notification and leave
        // the foreground.
        cancelNotificationFlag.set(true);
        mediaPlayer.prepare();
        pendingSeekTime = 0;
        currentPlayerInfo = null;
        duration = 0;
        currentPosition = 0;
        for (PlayerStateListener listener : listeners) {
            if (listener != null) {
                listener.onPlayerReset();
            }
        }
    }

    @Override
    public void destroy() {
        cancelNotificationFlag.set(true);
        end();
        mediaPlayer.destroy();
        // Runs last so listeners get onPlayerReset and the stored request, position and duration
        // are cleared after the player is released.
        prepare();
    }

    @Override
    public void pause(boolean cancelNotification) {
        Log.d(PLAYER_TAG, "pause");
        if (currentPlayerInfo == null) {
            return;
        }
        // Stored before pausing so onMediaPause() can read it through consumeCancelNotification().
        cancelNotificationFlag.set(cancelNotification);
        mediaPlayer.pause(cancelNotification);
    }

    @Override
    public void seekToPlayTime(long position) {
        Log.d(PLAYER_TAG, "seekToPlayTime, time=" + position);
        // While not playing, the position is kept and applied later by onPrepared() or a
        // successful playItem(); for example seekToPlayTime(30000) on a paused player only sets
        // pendingSeekTime to 30000.
        if (!isPlaying()) {
            pendingSeekTime = position;
        } else {
            mediaPlayer.seekToPlayTime(position);
        }
    }

    @Override
    public boolean isReady() {
        return mediaPlayer.isReady();
    }

    @Override
    public float getCurrentSpeed() {
        return mediaPlayer.getCurrentSpeed();
    }


    @Override
    public PlayRequest getPlayerInfo() {
        return currentPlayerInfo;
    }

    @Override
    public void resume() {
        Log.d(PLAYER_TAG, "play");
        if (currentPlayerInfo == null) {
            return;
        }
        // Reloads the current request from its source rather than resuming the player in place.
        setDataSource(currentPlayerInfo);
    }

    @Override
    public void pause() {
        Log.d(PLAYER_TAG, "pause");
        if (currentPlayerInfo == null) {
            return;
        }
        mediaPlayer.pause();
    }

    @Override
    public void setPlayerInfo(PlayRequest playerInfo) {
        // Clears the old request and notifies listeners of the reset before the new one is stored.
        prepare();
        currentPlayerInfo = playerInfo;
    }

    @Override
    public void setDataSource(PlayRequest playerInfo) {
        if (playerInfo == null) {
            return;
        }
        // Compares by reference: passing the same request object again keeps any pending seek,
        // while a different object, even with an equal URL, clears it.
        if (currentPlayerInfo != playerInfo) {
            currentPlayerInfo = playerInfo;
            resetSeekTime();
        }

        mediaPlayer.setDataSource(playerInfo);
    }

    @Override
    public boolean isPlaying() {
        if (currentPlayerInfo == null) {
            return false;
        }
        return mediaPlayer.isPlaying();
    }

    @Override
    public boolean isLoading() {
        if (mediaPlayer.isLoading()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isCompleted() {
        if (currentPlayerInfo == null) {
            return false;
        }
        return mediaPlayer.isCompleted();
    }

    @Override
    public void end() {
        mediaPlayer.end();
        // Passing true to stopForeground also removes the foreground notification.
        stopForeground(true);
    }

    @Override
    public void stop() {
        stopForeground(true);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(SERVICE_TAG, "PlayService onCreate");
        start();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PushStatistics.trackStartCommand(this, intent, flags, startId);
        // START_STICKY asks the system to recreate the service if its process is killed.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroy();
    }

    /**
     * Hook called by doUploadTime() with the summed play time; it does nothing here.
     */
    public final void onUploadTimeRecorded(long totalPlayTime) {


    }

    @Override
    public void onError(int what, int extra) {
        Log.d(PLAYER_TAG, "onError");
        for (PlayerStateListener listener : listeners) {
            if (listener != null) {
                listener.onPlayerError("what=" + what + " ; extra=" + extra);
            }
        }
    }


    @Override
    public void onPrepared() {
        Log.d(PLAYER_TAG, "onPrepared");
        for (PlayerStateListener listener : listeners) {
            if (listener != null) {
                listener.onPlayerPrepared(currentPlayerInfo);
            }
        }
        PlayerNotificationManager.getInstance(this).showNotification();
        // Runs after the listeners and notification, so a seek deferred while loading starts once
        // the media is prepared.
        seekToPendingTime();
    }

    @Override
    public void onMediaSeekResume(boolean success) {

    }

    @Override
    public void onMediaPause() {
        Log.d(PLAYER_TAG, "onMediaPause");
        for (PlayerStateListener listener : listeners) {
            if (listener != null) {
                listener.onPlayerPause();
            }
        }
        // Reading the flag also clears it and leaves the foreground when it was set, so a pause
        // requested with cancelNotification=true hides the notification.
        boolean cancelNotification = consumeCancelNotification();
        if (!cancelNotification) {
            // 显示通知
            PlayerNotificationManager.getInstance(this).showNotification();
        }
        // Closes the current play segment so the time played before pausing is kept.
        recordPlayTime();
    }

    @Override
    public void onMediaResume() {
        for (PlayerStateListener listener : listeners) {
            if (listener != null) {
                listener.onPlayerResume();
            }
        }
        PlayerNotificationManager.getInstance(this).showNotification();
    }


    @Override
    public void onProgressChanged(int percent, int current, int currentPosition, int duration) {
        for (PlayerStateListener listener : listeners) {
            if (listener != null) {
                listener.onPlayerProgress(currentPlayerInfo, percent, current, currentPosition, duration);
            }
        }
        // Opens a segment at the first progress report after a reset; a report at position 0
        // leaves it open for the next report.
        if (startProgressTime == 0) {
            // 开始播放时记录
            startProgressTime = currentPosition;
        }
        this.currentPosition = currentPosition;
        this.duration = duration;
    }


    @Override
    public int getCurrentPosition() {
        return currentPosition;
    }

    @Override
    public int getDuration() {
        return duration;
    }

    @Override
    public void onAutoCompletion() {
        Log.d(PLAYER_TAG, "onAutoCompletion");
        // Stored play time is reported before listeners are notified.
        doUploadTime(STATE_AUTO_COMPLETED);
        for (PlayerStateListener listener : listeners) {
            if (listener != null) {
                listener.onPlayerComplete();
            }
        }
        PlayerNotificationManager.getInstance(this).showNotification();
    }

    @Override
    public void onCompletion() {
        Log.d(PLAYER_TAG, "onCompletion");
        doUploadTime(STATE_COMPLETED);
        for (PlayerStateListener listener : listeners) {
            if (listener != null) {
                listener.onPlayerComplete();
            }
        }
        boolean cancelNotification = consumeCancelNotification();
        if (!cancelNotification) {
            // 显示通知
            PlayerNotificationManager.getInstance(this).showNotification();
        }
        // Keeps the position as a resume point unless it is within 1000 ms (10*100) of the end:
        // with duration 300000, position 120000 is stored, while 299500 or 0 is not.
        if (currentPosition < (duration - 10 * 100)
                && currentPosition > 0) {
            pendingSeekTime = currentPosition;
        }
    }

    @Override
    public void onBufferingUpdate(int percent) {

    }

    @Override
    public void onInfo(int what, int extra) {

    }

    public class PlayBinder extends Binder {
        /**
         * Bound clients reach this service instance directly through the binder.
         */
        public PlayService getService() {
            return PlayService.this;
        }
    }


    public final void seekToPendingTime() {
        Log.d(PLAYER_TAG, "doSeekToTime:" + pendingSeekTime);
        if (pendingSeekTime > 0) {
            mediaPlayer.seekToPlayTime(pendingSeekTime);
            pendingSeekTime = 0;
        }
    }

    public final void resetSeekTime() {
        pendingSeekTime = 0;
    }

    public final void recordPlayTime() {
        // With no open segment there is nothing to record.
        if (startProgressTime == 0) {
            return;
        }
        // Segment length is the last reported position minus the segment start: start 5000 and
        // position 65000 add 60000.
        long playTime = currentPosition - startProgressTime;
        Log.d(PLAYER_TAG, "restoreUploadTime:playTime = " + playTime + " ;mStartProgressTime=" + startProgressTime + " ;mCurrentPosition=" + currentPosition);
        try {
            playTimes.add(playTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Closing the segment lets the next progress report open a new one.
        startProgressTime = 0;
    }

    public final void doUploadTime(int state) {
        // The open segment is closed first so it is part of the total.
        recordPlayTime();
        long uploadTime = totalPlayTime();
        updateStatistics(state, uploadTime);
        onUploadTimeRecorded(uploadTime);
        Log.d(PLAYER_TAG, "doUploadTime:uploadTime = " + uploadTime);
    }

    public final long totalPlayTime() {
        long uploadTime = 0;
        for (int i = 0; i < playTimes.size(); i++) {
            uploadTime += playTimes.get(i);
        }
        // Clearing the list means each segment is counted in only one upload.
        playTimes.clear();
        startProgressTime = 0;
        return uploadTime;
    }

    public final void updateStatistics(int state, long time) {
        if (currentPlayerInfo == null) {
            return;
        }
        // Stops when there is no current request or no play time to report.
        if (time <= 0) {
            return;
        }
        // Integer division turns milliseconds into whole seconds, so 60500 gives 60.
        long second = time / 1000;
    }

    @Override
    public void unbindService(ServiceConnection conn) {
        super.unbindService(conn);
    }

    public final boolean consumeCancelNotification() {
        // The null check covers threads where the ThreadLocal was never set.
        if (cancelNotificationFlag.get() != null && cancelNotificationFlag.get()) {
            stop();
            cancelNotificationFlag.set(false);
            return true;
        }
        return false;
    }
}
