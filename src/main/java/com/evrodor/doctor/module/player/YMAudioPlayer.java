/*
 * Adapts a UI-less GSY video player view into a PlayerControl used for audio. start() selects the
 * Exo2 player and cache managers through static factory calls, then builds the playback options
 * with a progress listener. The play tag holds the URL last loaded by setDataSource(), and
 * playItem() compares against it to choose between loading a new source and resuming. GSY
 * callbacks are passed on to one MediaPlayerListener after the superclass handles them, and they
 * are dropped while none is set.
 */
package com.evrodor.doctor.module.player;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;

import app.player.PlayRequest;
import app.player.PlayerControl;
import app.player.VideoRequestFactory;

import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;

import com.shuyu.gsyvideoplayer.cache.CacheFactory;

import com.shuyu.gsyvideoplayer.player.PlayerFactory;

import media.MediaPlayerListener;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;
import tv.danmaku.ijk.media.exo2.ExoPlayerCacheManager;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

public class YMAudioPlayer extends NoUIGSYVideoPlayer implements PlayerControl {
	
	public GSYVideoOptionBuilder gsyOptionBuilder;
	public MediaPlayerListener mediaListener;
	
	public YMAudioPlayer(Context context) {
		super(context);
	}
	
	public YMAudioPlayer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	public void start() {
		// Static factory settings applied before any options are built.
		PlayerFactory.setPlayManager(Exo2PlayerManager.class);
		CacheFactory.setCacheManager(ExoPlayerCacheManager.class);
		gsyOptionBuilder = VideoRequestFactory.createRequestConfig();
		// The builder is stored and reused by setDataSource(), so the progress listener set here
		// stays in place when the URL changes.
		gsyOptionBuilder.setCacheWithPlay(false)
				.setGSYVideoProgressListener(new GSYVideoProgressListener() {
					@Override
					public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
						if (getMediaListener() != null) {
							getMediaListener().onProgressChanged( progress, secProgress, currentPosition, duration);
						}
					}
				})
				.setNeedShowWifiTip(false)
				.build(this);
	}
	
	/**
	 * @param playerInfo 播放器信息
	 * @return 上一个和当前需要播放的播放info是否一致
	 */
	@Override
	public boolean playItem(PlayRequest playerInfo) {
		// A request with a URL different from the play tag is loaded and returns false; a null
		// request, a null URL or the same URL resumes and returns true.
		if (playerInfo != null
				&& playerInfo.url != null
				&& !playerInfo.url.equals(getPlayTag())) {
			setDataSource(playerInfo);
			return false;
		}
		GSYVideoManager.onResume();
		return true;
	}
	
	
	@Override
	public void setNeedMute(boolean needMute){
		GSYVideoManager.instance().setNeedMute(needMute);
	}
	
	@Override
	public void prepare() {
		// Runs end() only when isCompleted() returns true, which also fires the listener's
		// completion callback.
		if (isCompleted()){
			end();
		}
	}
	
	@Override
	public void destroy() {
		release();
	}
	
	@Override
	public void setMediaPlayerListener(MediaPlayerListener mediaPlayerListener) {
		this.mediaListener = mediaPlayerListener;
	}
	
	@Override
	public void seekToPlayTime(long position) {
		GSYVideoManager.instance().seekTo(position);
	}
	
	@Override
	public float getCurrentSpeed() {
		return getSpeed();
	}
	
	@Override
	public void setSpeedPlaying(float speed) {
		// Calls the overload that takes a second boolean, passing true.
		setSpeedPlaying(speed, true);
	}
	
	@Override
	public boolean isReady() {
		return getCurrentState() == 5;
	}
	
	@Override
	public void resume() {
	}
	
	@Override
	public void pause() {
		GSYVideoManager.onPause();
	}
	
	@Override
	public void setDataSource(PlayRequest playerInfo) {
		// An empty or null URL leaves both the current source and the play tag unchanged.
		if (TextUtils.isEmpty(playerInfo.url)){
			return;
		}
		gsyOptionBuilder.setUrl(playerInfo.url)
				.setSpeed(mSpeed)
				.setSoundTouch(true)
				.build(this);
		// Starts playback through clickStartIcon(); the tag is set afterwards so later playItem()
		// calls with this URL resume instead of reloading.
		reset();
		setPlayTag(playerInfo.url);
	}
	
	@Override
	public boolean isPlaying() {
		return getCurrentState() == 2;
	}
	
	@Override
	public boolean isLoading() {
		// Counts several player state codes as loading, including the same code that isReady()
		// checks.
		return getCurrentState() == 0
				|| getCurrentState() == 5
				|| getCurrentState() == 6
				|| getCurrentState() == 7;
	}
	
	@Override
	public boolean isCompleted() {
		return isInPlayingState();
	}
	
	@Override
	public void end() {
		// Goes through the completion callback, so the listener runs the same handling it uses for
		// a natural end.
		onCompletion();
	}
	
	@Override
	public void pause(boolean cancelNotification) {
		// Pauses exactly like pause(); the cancelNotification argument is not used here.
		GSYVideoManager.onPause();
	}
	
	private MediaPlayerListener getMediaListener() {
		return mediaListener;
	}
	
	@Override
	public void onGankAudio() {
		super.onGankAudio();
		// After the superclass handles this event, playback resumes and the listener gets
		// onMediaResume().
		onVideoResume();
	}
	
	@Override
	public void onInfo(int what, int extra) {
		super.onInfo(what, extra);
		if (getMediaListener() != null) {
			getMediaListener().onInfo(what, extra);
		}
	}
	
	@Override
	public void onPrepared() {
		super.onPrepared();
		if (getMediaListener() != null) {
			getMediaListener().onPrepared();
		}
	}
	
	@Override
	public void reset() {
		// Starts playback through the superclass start-icon action rather than the player manager.
		super.clickStartIcon();
	}
	
	@Override
	public void onVideoPause() {
		super.onVideoPause();
		if (getMediaListener() != null) {
			getMediaListener().onMediaPause();
		}
	}
	
	@Override
	public void onVideoResume(boolean seek) {
		super.onVideoResume(seek);
		if (getMediaListener() != null) {
			getMediaListener().onMediaSeekResume(seek);
		}
	}
	
	@Override
	public void onVideoResume() {
		super.onVideoResume();
		if (getMediaListener() != null) {
			getMediaListener().onMediaResume();
		}
	}
	
	@Override
	public void onError(int what, int extra) {
		super.onError(what, extra);
		if (getMediaListener() != null) {
			getMediaListener().onError(what, extra);
		}
	}
	
	@Override
	public void onBufferingUpdate(int percent) {
		super.onBufferingUpdate(percent);
		if (getMediaListener() != null) {
			getMediaListener().onBufferingUpdate(percent);
		}
	}
	
	@Override
	public void onAutoCompletion() {
		super.onAutoCompletion();
		if (getMediaListener() != null) {
			getMediaListener().onAutoCompletion();
		}
	}
	
	@Override
	public void onCompletion() {
		super.onCompletion();
		if (getMediaListener() != null) {
			getMediaListener().onCompletion();
		}
	}
}
