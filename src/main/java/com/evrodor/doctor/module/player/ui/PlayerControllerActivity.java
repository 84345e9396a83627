/*
 * Base activity that lays a mini audio-player bar and a dimming mask over the root view of every
 * page, driven by the shared AudioPlayerManager. Both setContentView overloads add the views.
 * onResume refreshes the bar and registers this activity for player-state and screen-state
 * callbacks, and onPause removes both registrations. Player callbacks update the icon, cover,
 * title and time, then push progress to the web page through invokeJsCallback. Clicks on the bar
 * come back through OnPlayerViewClickListener to show or hide the mask, close the player, or open
 * the item's web page.
 */
package com.evrodor.doctor.module.player.ui;

import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import tracking.TrackClick;
import tracking.ClickTracker;
import com.evrodor.common.util.DateUtil;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.ui.BaseActivity;
import com.evrodor.doctor.module.player.AudioPlayerManager;

import app.media.PageRouter;
import app.player.PlayRequest;

import event.AppEvent;

import media.PlayerStateListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 统一的播放页面功能
 */
public class PlayerControllerActivity extends BaseActivity implements YMAudioPlayerView.OnPlayerViewClickListener, PlayerStateListener, AudioPlayerManager.OnScreenChangeListener {

    /**
     * A subclass can set this to keep the bar hidden no matter what the screen state is.
     */
    public boolean viewHidden;
    public ViewGroup playerContainer;
    public YMAudioPlayerView audioPlayerView;
    public static final String TAG = PlayerControllerActivity.class.getSimpleName();
    // 播放控制条是否可点击
    public boolean canClick = true;
    /**
     * A 40% black overlay across the whole root, shown while the bar is expanded.
     */
    public View maskView;
    public ViewGroup.LayoutParams maskLayoutParams;

    /**
     * Both overloads add the player views after the page layout, so the bar and mask end up above
     * the page content.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        initPlayerViews(getRootView());
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        initPlayerViews(getRootView());
    }

    public void setViewHidden(boolean viewHidden) {
        this.viewHidden = viewHidden;
    }

    public void initPlayerViews(ViewGroup layout) {
        playerContainer = layout;
        maskView = new View(this);
        maskView.setBackgroundColor(getResources().getColor(R.color.black_alpha_40));
        maskLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The mask is added before the bar, so the bar draws above the mask; the mask starts
        // hidden.
        playerContainer.addView(maskView, maskLayoutParams);
        maskView.setVisibility(View.GONE);
        audioPlayerView = new YMAudioPlayerView(this);

        playerContainer.addView(audioPlayerView, createPlayerLayoutParams());
        audioPlayerView.setOnPlayerViewClickListener(this);

        // A tap on the mask hides it and collapses the bar.
        maskView.setOnClickListener(new View.OnClickListener() {
            @Override
            @TrackClick
            public void onClick(View v) {
                ClickTracker.trackViewOnClick(v);
                maskView.setVisibility(View.GONE);
                audioPlayerView.showRetractLayout();
            }
        });
    }

    /**
     * Sets full width, content height, and places the bar at the bottom center.
     */
    public FrameLayout.LayoutParams createPlayerLayoutParams() {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        return layoutParams;
    }

    /**
     * Changes the given params in place and returns them, so calls can be chained.
     */
    public FrameLayout.LayoutParams setBottomMargin(FrameLayout.LayoutParams layoutParams, int bottomMargin) {
        layoutParams.bottomMargin = bottomMargin;
        return layoutParams;
    }

    /**
     * Hides both views when the page asks for it or the screen state is off. Otherwise it shows
     * the bar collapsed with the mask hidden, refreshes its data, and records the first
     * appearance.
     */
    public void updateAudioPlayerView() {
        if (audioPlayerView == null) {
            return;
        }
        if (viewHidden || !AudioPlayerManager.getInstance().isOnScreen()) {
            audioPlayerView.setVisibility(View.GONE);
            maskView.setVisibility(View.GONE);
            return;
        }
        audioPlayerView.setVisibility(View.VISIBLE);
        maskView.setVisibility(View.GONE);
        audioPlayerView.showRetractLayout();
        refreshPlayerInfo();
        //第一次出现
        AudioPlayerManager.getInstance().recordVisibleTime();
    }

    public void refreshPlayerInfo() {
        if (audioPlayerView == null) {
            return;
        }
        // While loading, the bar shows the play icon without animation; in any other state it
        // shows the pause icon and animation.
        if (AudioPlayerManager.getInstance().isLoading()) {
            audioPlayerView.stopPlaying();
        } else {
            audioPlayerView.startPlaying();
        }
        // 刷新当前播放数据//
        PlayRequest playerInfo = AudioPlayerManager.getInstance().getPlayerInfo();
        int currentPosition = AudioPlayerManager.getInstance().getCurrentPosition();
        int duration = AudioPlayerManager.getInstance().getDuration();
        // When the service has no current item, for example after a restart, the saved request is
        // handed back to the service with its callback name. Its saved duration is then shown in
        // place of the service's value.
        if (playerInfo == null) {
            playerInfo = AudioPlayerManager.getInstance().loadPlayerInfo();
            if (playerInfo != null) {
                AudioPlayerManager.getInstance().setPlayerInfo(playerInfo);
                AudioPlayerManager.getInstance().setJsCallbackName(playerInfo.progressFunc);
                duration = playerInfo.duration;
            }
        }
        String currentTime = DateUtil.formatMillis(currentPosition, "mm:ss");
        String totalTime = DateUtil.formatMillis(duration, "mm:ss");
        audioPlayerView.setTime(String.format(getResources().getString(R.string.audio_play_time), currentTime, totalTime));
        if (playerInfo != null) {
            audioPlayerView.setCover(playerInfo.cover);
            audioPlayerView.setTitle(playerInfo.title);
        }
    }

    /**
     * Only switches the state on, and only while audio is playing; it never switches it off.
     */
    public void keepScreenOn() {
        Log.d(TAG, "setScreenOn");
        if (AudioPlayerManager.getInstance().isPlaying()) {
            AudioPlayerManager.getInstance().setScreenState(AudioPlayerManager.SCREEN_ON);
        }
    }

    /**
     * Lets the screen turn off again once a page that kept it on (the web container) lets go.
     */
    public void removeKeepScreenOn() {
        getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public void refreshOnResume() {
        updateAudioPlayerView();
    }

    @Override
    public void onScreenChanged() {
        updateAudioPlayerView();
    }

    public void setAudioPlayerViewCanClick(boolean performClick) {
        this.canClick = performClick;
    }

    /**
     * Removing the listeners on pause means only the foreground activity reacts.
     * clearScreenListener clears the one shared slot, not just this activity's entry.
     */
    @Override
    public void onPause() {
        super.onPause();
        AudioPlayerManager.getInstance().removePlayerStateListener(this);
        AudioPlayerManager.getInstance().clearScreenListener();
    }

    @Override
    public void onResume() {
        // Refreshes first, then registers, so callbacks arrive only after the bar shows current
        // data.
        super.onResume();
        refreshOnResume();
        AudioPlayerManager.getInstance().addPlayerStateListener(this);
        AudioPlayerManager.getInstance().setScreenListener(this);
    }

    @Override
    public void onPlayerPause() {
        Log.d(TAG, "onPlayerPaused");
        if (null != audioPlayerView) {
            audioPlayerView.stopPlaying();
        }
        AudioPlayerManager.getInstance().invokeJsCallback();
    }


    @Override
    public void onPlayerComplete() {
        Log.d(TAG, "onPlayerEnd");
        if (null != audioPlayerView) {
            audioPlayerView.stopPlaying();
        }
        AudioPlayerManager.getInstance().invokeJsCallback();
    }

    @Override
    public void onPlayerReset() {
        if (null != audioPlayerView) {
            audioPlayerView.setTime(String.format(getResources().getString(R.string.audio_play_time), "00:00", "00:00"));
        }
    }

    @Override
    public void onPlayerError(String msg) {
        Log.d(TAG, "onPlayerFailed");
        if (null != audioPlayerView) {
            audioPlayerView.stopPlaying();
        }
        AudioPlayerManager.getInstance().invokeJsCallback();
    }

    @Override
    public void onPlayerPrepared(PlayRequest playerInfo) {
        Log.d(TAG, "onPrepared");
        if (audioPlayerView != null) {
            audioPlayerView.setCover(playerInfo.cover);
            audioPlayerView.setTitle(playerInfo.title);
            audioPlayerView.startPlaying();
        }
        // Saves the request so refreshPlayerInfo can restore it when the service has no item.
        AudioPlayerManager.getInstance().savePlayerInfo(playerInfo);
        AudioPlayerManager.getInstance().invokeJsCallback();
    }

    @Override
    public void onPlayerResume() {
        Log.d(TAG, "onPlayerResume");
        if (null != audioPlayerView) {
            audioPlayerView.startPlaying();
        }
        AudioPlayerManager.getInstance().invokeJsCallback();
    }


    @Override
    public void onPlayerProgress(PlayRequest playInfo, int currentLoadProgress, int percent, final int currentPlayPosition, final int playDuration) {
        Log.d(TAG, "onProgress");
        if (null != audioPlayerView) {
            // If progress arrives while the bar is not shown, its visibility is worked out again,
            // so it appears once the screen state allows.
            if (!audioPlayerView.isShown()) {
                updateAudioPlayerView();
            }
            audioPlayerView.setCover(playInfo.cover);
            audioPlayerView.setTitle(playInfo.title);
            audioPlayerView.startPlaying();
            String currentTime = DateUtil.formatMillis(currentPlayPosition, "mm:ss");
            String totalTime = DateUtil.formatMillis(playDuration, "mm:ss");
            audioPlayerView.setTime(String.format(PlayerControllerActivity.this.getResources().getString(R.string.audio_play_time), currentTime, totalTime));
        }
        AudioPlayerManager.getInstance().invokeJsCallback();
        //缓存时刷新playInfo中得duration 字段
        if (playInfo.duration == 0 && 0 != playDuration) {
            // Records the duration once the player knows it. For example, a saved duration of 0
            // with playDuration 180000 stores 180000; a saved nonzero value is left unchanged.
            playInfo.duration = playDuration;
            AudioPlayerManager.getInstance().savePlayerInfo(playInfo);
        }
    }

    @Override
    public void onMaskHidden() {
        maskView.setVisibility(View.GONE);
    }

    @Override
    public void onPlayToggle(boolean isPlaying) {
        // The bar's play button resets the player through the manager; the isPlaying argument is
        // not used.
        AudioPlayerManager.getInstance().reset();
    }

    @Override
    public void onCloseClick() {
        Log.d(TAG, "onCloseClick");
        // Clears the first-visible time, switches the screen state off (which notifies the screen
        // listener), destroys playback, then hides the bar here.
        AudioPlayerManager.getInstance().clearVisibleTime();
        AudioPlayerManager.getInstance().setScreenState(AudioPlayerManager.SCREEN_OFF);
        AudioPlayerManager.getInstance().destroy();
        updateAudioPlayerView();
    }

    @Override
    public void onMaskShown() {
        maskView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSpreadClick() {
        // Does nothing when clicks are disabled, there is no current item, or the item has no web
        // URL.
        if (!canClick) {
            return;
        }
        PlayRequest playRequest = AudioPlayerManager.getInstance().getPlayerInfo();
        if (null == playRequest) {
            return;
        }
        if (TextUtils.isEmpty(playRequest.webUrl)) {
            return;
        }
        PageRouter.openUrlWithTitle(this, playRequest.webUrl, playRequest.title);
    }

    /**
     * Runs on the main thread through EventBus; only events of this one type are handled, and they
     * run the same teardown as the close button.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AppEvent event) {
        // 播放器被关闭
        if (event.getType() == 8004) {
            onCloseClick();
        }
    }
}
