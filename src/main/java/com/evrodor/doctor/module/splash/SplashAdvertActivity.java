/*
 * A full-screen splash advert with a skip countdown. On creation it loads the splash drawable; if
 * there is none it finishes at once, and a GIF sets the countdown length from its duration.
 * CountdownTask ticks once per second, updating the skip label and finishing at zero. Pause and
 * resume stop and restart it against totalMillis. Tapping the advert opens its URL, and on
 * returning to this screen the activity closes.
 */
package com.evrodor.doctor.module.splash;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import app.advertisement2.AdTracker;
import app.media.PageRouter;
import app.splash.SplashAdLoader;

import tracking.ClickTracker;
import tracking.TrackClick;
import com.evrodor.common.util.AspectSize;
import com.evrodor.common.util.ResUtils;
import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.model.Advertisement;
import com.evrodor.doctor.module.base.ui.BaseActivity;

import pl.droidsonroids.gif.GifDrawable;

import java.util.Locale;

/**
 * 开屏广告
 */
public class SplashAdvertActivity extends BaseActivity implements View.OnClickListener {

    public boolean isAdClicked;
    public static final int DEFAULT_COUNT_MS = 3000;
    /**
     * Milliseconds of countdown still to run; pauseCountdown reduces it and onSaveInstanceState
     * persists it.
     */
    public int totalMillis = DEFAULT_COUNT_MS;

    public RoundRectTextView skipButton;
    public long resumeTime;
    public Advertisement advert;

    /**
     * The whole seconds shown on the skip button; CountdownTask decrements it once per tick.
     */
    public int remainingSeconds = 3;

    public final CountdownTask countdownTask = new CountdownTask();

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, SplashAdvertActivity.class);
        activity.startActivity(intent);
    }

    // 广告区域尺寸：屏幕宽度，屏幕高度的88%
    public static AspectSize getAdvertSize() {
        // Adding 0.5 before the int cast rounds the height to the nearest pixel.
        return new AspectSize(ResUtils.getScreenWidth(), (int) (ResUtils.getScreenHeight() * 0.88 + 0.5));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUseWrapper(false);
        setContentView(R.layout.activity_splash_advert);
        getAppComponent().register(this);
        skipButton = findViewById(R.id.tv_skip_advert);
        skipButton.setOnClickListener(this);
        updateSkipLabel();

        findViewById(R.id.view_ad_clickable).setOnClickListener(this);
        loadAdvertImage();
    }

    public final void updateSkipLabel() {
        if (remainingSeconds >= 0) {
            String label = String.format(Locale.CHINESE, "跳过 (%ds)", remainingSeconds);
            skipButton.setText(label);
        }
    }

    public final void setCountdown(int countMaxTimeOut, boolean minLimit) {
        if (minLimit) {
            // With minLimit on, times below 3000 ms are raised to 3000 and at least one second is
            // shown; for example, a 1200 ms GIF shows 3.
            countMaxTimeOut = Math.max(countMaxTimeOut, DEFAULT_COUNT_MS);
        }
        totalMillis = countMaxTimeOut;
        // For example, 4600 ms gives round(4.6), so 5 seconds are shown.
        int roundedSeconds = Math.round(countMaxTimeOut / 1000f);
        remainingSeconds = minLimit ? Math.max(roundedSeconds, 1) : roundedSeconds;
        updateSkipLabel();
    }

    public final void startCountdown() {
        // The first delay is chosen so the last tick lands at totalMillis. For 4600 ms the delay
        // is 600 ms, giving ticks at 600, 1600, 2600, 3600 and 4600 ms across 5 seconds. For 4300
        // ms it is 1300 ms, giving 4 ticks. For 3000 ms it is 1000 ms, and for 0 it is 0.
        int delay = totalMillis % 1000;
        if (delay < 500) {
            if (delay > 0) {
                delay = 1000 + delay;
            } else {
                delay = totalMillis <= 0 ? 0 : 1000;
            }
        }
        countdownTask.paused = false;
        // Removing the task before posting it again ensures only one tick chain runs.
        removeRunnable(countdownTask);
        resumeTime = System.currentTimeMillis();
        postRunnableDelayed(countdownTask, delay);
    }

    public final void pauseCountdown() {
        countdownTask.paused = true;
        removeRunnable(countdownTask);
        // Subtracts the time that has run since the last start and never goes below 0.
        totalMillis = Math.max((int) (totalMillis - (System.currentTimeMillis() - resumeTime)), 0);
    }

    @Override
    @TrackClick
    public void onClick(View v) {
        ClickTracker.trackViewOnClick(v);
        if (v.getId() == R.id.tv_skip_advert) {
            // 跳过广告
            finish();
        } else if (v.getId() == R.id.view_ad_clickable && advert != null) {
            // The flag makes onResume finish this screen once the user comes back from the opened
            // URL.
            isAdClicked = true;
            AdTracker.getInstance().trackClick(advert);
            PageRouter.openUrl(this, advert.jumpUrl);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        pauseCountdown();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The restore runs after onCreate, so the saved time replaces the GIF-derived countdown;
        // the label is recomputed without the 3000 ms floor.
        isAdClicked = savedInstanceState.getBoolean("isClickAd", false);
        int countMaxTimeOut = savedInstanceState.getInt("countMaxTimeOut", 3000);
        setCountdown(countMaxTimeOut, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isAdClicked) {
            finish();
        } else {
            startCountdown();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("isClickAd", isAdClicked);
        outState.putInt("countMaxTimeOut", totalMillis);
    }

    public final void loadAdvertImage() {
        ImageView imageView = findViewById(R.id.iv_advert);
        Drawable drawable = SplashAdLoader.INSTANCE.loadSplashDrawable();
        if (drawable != null) {
            // 时长超过默认倒计时的动画只播放一次
            if (drawable instanceof GifDrawable) {
                GifDrawable gifDrawable = (GifDrawable) drawable;
                int durationMillis = gifDrawable.getDuration();
                // GIFs longer than 3000 ms play once, and shorter ones repeat without limit.
                // Either way the countdown follows the GIF duration.
                gifDrawable.setLoopCount(durationMillis > DEFAULT_COUNT_MS ? 1 : 0);
                setCountdown(durationMillis, true);
            }
            imageView.setImageDrawable(drawable);
            advert = SplashAdLoader.INSTANCE.findValidAd();
            // A show is tracked only for an advert that has a jump URL.
            if (null != advert && !TextUtils.isEmpty(advert.jumpUrl)) {
                AdTracker.getInstance().trackShow(advert, imageView);
            }


        } else {
            finish();
        }
    }

    public class CountdownTask implements Runnable {

        public boolean paused;

        @Override
        public void run() {
            // Guards a tick that runs after pauseCountdown has set the flag.
            if (paused) {
                return;
            }

            remainingSeconds--;
            SplashAdvertActivity.this.updateSkipLabel();

            // Finishes on reaching zero; otherwise the next tick is scheduled 1000 ms later.
            if (remainingSeconds <= 0) {
                removeRunnable(countdownTask);
                finish();
            } else {
                postRunnableDelayed(countdownTask, 1000);
            }

        }
    }
}
