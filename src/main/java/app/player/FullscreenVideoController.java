/*
 * Connects a DVideoPlayer to GSYVideoPlayer's fullscreen and rotation support for a host activity.
 * Either setUp method must run before the methods that touch player, because only they assign it.
 * Each setUp method creates an OrientationUtils that stays disabled until onPrepared, builds
 * options whose callbacks maintain isFullscreen, hooks the fullscreen button and registers this
 * object as the player's attach listener. The activity is held weakly, so calls that need it pass
 * activityRef.get(), which is null once the activity has been collected. When the player view
 * leaves the window, the visible player is released if isFullscreen is set and the rotation
 * listener is dropped.
 */
package app.player;

import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import tracking.ClickTracker;
import tracking.TrackClick;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;

import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.evrodor.doctor.module.player.DVideoPlayer;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.lang.ref.WeakReference;

public class FullscreenVideoController implements View.OnAttachStateChangeListener {
    /**
     * Only a weak reference, so this controller does not keep the activity alive; each use
     * re-reads it with get().
     */
    public WeakReference<FragmentActivity> activityRef;
    public DVideoPlayer player;
    public OrientationUtils orientationUtils;
    public GSYVideoOptionBuilder videoBuilder;
    /**
     * Neither onEnterFullscreen nor onQuitFullscreen touches this flag, so it tracks whether a
     * prepared video is active rather than whether the fullscreen window is open.
     */
    public boolean isFullscreen;
    public boolean isDestroyed;

    public FullscreenVideoController(FragmentActivity activity) {
        activityRef = new WeakReference<>(activity);
    }

    /**
     * Lock-click listener for setUpPlayWithCache: locking disables automatic rotation, and
     * unlocking re-enables it even if onPrepared has not yet enabled it.
     */
    private void onLockToggleWithCover(View controlView, boolean lock) {
        if (orientationUtils != null) {
            orientationUtils.setEnable(!lock);
        }
    }

    /**
     * Same rule as onLockToggleWithCover, registered by setUpPlayNoCache instead.
     */
    private void onLockToggle(View controlView, boolean lock) {
        if (orientationUtils != null) {
            orientationUtils.setEnable(!lock);
        }
    }

    /**
     * Restores portrait orientation first, then has GSYVideoManager leave the window-fullscreen
     * player for the activity; the orientation step is skipped when no setUp method has created
     * orientationUtils.
     */
    public void exitFullscreen() {
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        GSYVideoManager.backFromWindowFull(activityRef.get());
    }

    public void onConfigurationChanged(Configuration newConfig) {
        // Both flags are needed: isFullscreen is only set by onPrepared after a setUp method has
        // assigned player, and isDestroyed stops calls after teardown.
        if (isFullscreen && !isDestroyed) {
            player.onConfigurationChanged(activityRef.get(), newConfig, orientationUtils, true, true);
        }
    }

    /**
     * Returns the fullscreen window player while getFullWindowPlayer reports one, otherwise the
     * inline player, so the detach release acts on whichever is in use; player must already be
     * assigned.
     */
    public final GSYVideoPlayer getCurrentPlayer() {
        if (player.getFullWindowPlayer() != null) {
            return player.getFullWindowPlayer();
        }
        return player;
    }

    /**
     * 设定带缓存的播放。带有全屏按钮的播放。
     */
    public void setUpPlayWithCache(DVideoPlayer player, String url, String cover) {

        // The parameter shadows the field, which is why the click listener below reaches the field
        // through FullscreenVideoController.this; both hold the same object.
        this.player = player;
        //外部辅助的旋转，帮助全屏
        orientationUtils = new OrientationUtils(activityRef.get(), this.player);
        //初始化不打开外部的旋转
        orientationUtils.setEnable(false);

        // Starts from the shared header configuration, then turns off automatic rotation,
        // size-based auto fullscreen and the fullscreen animation, leaving fullscreen entry to the
        // button listener and OrientationUtils. Compared with setUpPlayNoCache, only caching, the
        // URL and the lock listener differ.
        videoBuilder = VideoRequestFactory.createRequestConfig();
        videoBuilder.setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setAutoFullWithSize(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setCacheWithPlay(true)
                .setUrl(url)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onAutoComplete(String videoTitle, Object... objects) {
                        super.onAutoComplete(videoTitle, objects);
                        // onAutoComplete and onPlayError clear isFullscreen and onPrepared sets it. The
                        // detach release and configuration forwarding both depend on this flag.
                        isFullscreen = false;
                    }

                    @Override
                    public void onQuitFullscreen(String videoTitle, Object... objects) {
                        super.onQuitFullscreen(videoTitle, objects);
                        // Leaving the fullscreen window restores portrait, the same step
                        // exitFullscreen performs.
                        if (orientationUtils != null) {
                            orientationUtils.backToProtVideo();
                        }
                    }

                    @Override
                    public void onPrepared(String videoTitle, Object... objects) {
                        super.onPrepared(videoTitle, objects);
                        //开始播放了才能旋转和全屏
                        orientationUtils.setEnable(true);
                        isFullscreen = true;
                    }

                    @Override
                    public void onEnterFullscreen(String videoTitle, Object... objects) {
                        super.onEnterFullscreen(videoTitle, objects);
                    }

                    @Override
                    public void onPlayError(String videoTitle, Object... objects) {
                        super.onPlayError(videoTitle, objects);
                        isFullscreen = false;
                    }
                }).setLockClickListener(this::onLockToggleWithCover)
                .build(this.player);

        //设置全屏按键功能
        this.player.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            @TrackClick
            public void onClick(View v) {
                // The click is reported before any state changes; resolveByClick lets
                // OrientationUtils change orientation, then the window-fullscreen player opens on
                // the current activity.
                ClickTracker.trackViewOnClick(v);
                orientationUtils.resolveByClick();
                //直接横屏
                FullscreenVideoController.this.player.startWindowFullscreen(activityRef.get(), true, true);
            }

        });

        // Without this registration onViewDetachedFromWindow is not called, and the player is not
        // released when its view leaves the window.
        player.addOnAttachStateChangeListener(this);

        //需要设置背景图
        this.player.setCover(cover);

        //做好设置后才播放
        this.player.startPlayLogic();

        hideTopViews();
    }

    /**
     * 不带缓存的播放
     */
    public void setUpPlayNoCache(DVideoPlayer detailPlayer) {

        // Unlike setUpPlayWithCache, this sets no URL or cover and does not start playback;
        // setUpLazyPlay can supply the URL and cover once player is assigned here.
        this.player = detailPlayer;

        //外部辅助的旋转，帮助全屏
        orientationUtils = new OrientationUtils(activityRef.get(), this.player);
        //初始化不打开外部的旋转
        orientationUtils.setEnable(false);

        // Same options as the cached variant, but with caching off and no URL.
        videoBuilder = VideoRequestFactory.createRequestConfig();
        videoBuilder.setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setAutoFullWithSize(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setCacheWithPlay(false)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onAutoComplete(String videoTitle, Object... objects) {
                        super.onAutoComplete(videoTitle, objects);
                        isFullscreen = false;
                    }

                    @Override
                    public void onQuitFullscreen(String videoTitle, Object... objects) {
                        super.onQuitFullscreen(videoTitle, objects);
                        if (FullscreenVideoController.this.orientationUtils != null) {
                            FullscreenVideoController.this.orientationUtils.backToProtVideo();
                        }
                    }

                    @Override
                    public void onPrepared(String videoTitle, Object... objects) {
                        super.onPrepared(videoTitle, objects);
                        //开始播放了才能旋转和全屏
                        FullscreenVideoController.this.orientationUtils.setEnable(true);
                        isFullscreen = true;
                    }

                    @Override
                    public void onEnterFullscreen(String videoTitle, Object... objects) {
                        super.onEnterFullscreen(videoTitle, objects);
                    }

                    @Override
                    public void onPlayError(String videoTitle, Object... objects) {
                        super.onPlayError(videoTitle, objects);
                        isFullscreen = false;
                    }

                })
                .setLockClickListener(this::onLockToggle)
                .build(this.player);

        //设置全屏按键功能
        this.player.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            @TrackClick
            public void onClick(View v) {
                ClickTracker.trackViewOnClick(v);
                orientationUtils.resolveByClick();
                //直接横屏
                player.startWindowFullscreen(activityRef.get(), true, true);
            }

        });
        // detailPlayer is the same object just stored in player, so the detach callback observes
        // the view this controller drives.
        detailPlayer.addOnAttachStateChangeListener(this);

        hideTopViews();
    }

    /**
     * Called at the end of both setUp methods; it needs player assigned and changes only the
     * inline player's title and back button.
     */
    public final void hideTopViews() {
        player.getTitleTextView().setVisibility(View.GONE);
        player.getBackButton().setVisibility(View.GONE);
    }

    /**
     * 懒加载播放视频
     */
    public void setUpLazyPlay(String url, String cover) {
        // A null or empty URL skips lazy setup but the cover is still applied, so
        // setUpLazyPlay(null, cover) only changes the cover image.
        if (!TextUtils.isEmpty(url)) {
            player.setUpLazy(url, true, null, null, "");
        }
        player.setCover(cover);
    }

    /**
     * Attaching needs no work; only the detach side is handled.
     */
    @Override
    public void onViewAttachedToWindow(View v) {

    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        if (isFullscreen) {
            // getCurrentPlayer makes the release hit the fullscreen window player when one is open
            // instead of the inline one.
            getCurrentPlayer().release();
        }
        if (orientationUtils != null) {
            // The rotation listener is released on every detach, whether or not a player was
            // released above.
            orientationUtils.releaseListener();
        }
    }
}
