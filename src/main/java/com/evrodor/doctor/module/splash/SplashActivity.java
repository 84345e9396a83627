/*
 * Chooses where the app goes after the splash screen. startLaunch records the start time and
 * schedules a launch message: TYPE_MAIN after 2000 ms for logged-in users, who also get an advert
 * request, or TYPE_LOGIN after 500 ms otherwise. The handler accepts only the first launch message
 * and routes it through launchByType. An advert result arriving in the meantime either opens the
 * advert screen or goes to the main screen directly. onResume re-runs the chosen launch type after
 * 200 ms, and onPause cancels that pending run.
 */
package com.evrodor.doctor.module.splash;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.lifecycle.ViewModelProvider;

import app.router.LoginRouter;
import app.router.MainRouter;
import stats.StatRecorder;

import event.AppEvent;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.evrodor.common.CommonApp;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.model.Advertisement;
import com.evrodor.doctor.module.base.ui.BaseActivity;
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData;
import com.evrodor.doctor.module.player.AudioPlayerManager;

import viewmodel.SplashViewModel;

import app.session.UserSession;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/app/activity/splash")
public class SplashActivity extends BaseActivity {
    public final long SPLASH_DELAY = 2000;
    public final int TYPE_ADVERT = 1;
    public final int TYPE_HOME = 2;
    public final int TYPE_LOGIN = 3;
    public final int TYPE_MAIN = 4;
    public final int TYPE_GUIDE = 5;

    /**
     * Set by startLaunch; both delay calculations measure elapsed time from this value.
     */
    public long startTime = 0;
    public boolean hasLaunched;
    public Runnable launchPendingRunnable;
    public int minSplashTime = 500;
    /**
     * -1 means no destination has been chosen yet; the handler sets it only once, and openAdvert
     * overrides it.
     */
    public int launchType = -1;
    public SplashViewModel splashViewModel;

    @SuppressLint("HandlerLeak")
    public final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Clears every pending launch message, so at most one destination is dispatched per
            // message.
            handler.removeMessages(TYPE_ADVERT);
            handler.removeMessages(TYPE_HOME);
            handler.removeMessages(TYPE_MAIN);
            handler.removeMessages(TYPE_GUIDE);
            handler.removeMessages(TYPE_LOGIN);
            // Only the first message is acted on; later ones are ignored once launchType is set.
            if (launchType == -1) {
                launchType = msg.what;
                if (isFinishing()) {
                    return;
                }
                dispatchLaunch(SplashActivity.this, launchType);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        CommonApp app = getCommonApp();
        // When a restart is needed, the intent is recorded and the activity finishes without
        // launching anything.
        if (getAppComponent().isRestartNeeded()) {
            StatRecorder.getInstance().recordIntent(getIntent());
            StatRecorder.getInstance().onLaunchFinished(this);
            finish();
        } else {
            AudioPlayerManager.getInstance().bindPlayService(app);
            splashViewModel = new ViewModelProvider(this).get(SplashViewModel.class);
            splashViewModel.getAccountData().observe(this, data -> onAccountChecked(data));
            splashViewModel.getAdvertData().observe(this, data -> onAdvertLoaded(data));
            startLaunch();
        }
    }

    private void onAccountChecked(DMutableLiveData.Data data) {
        if (UserSession.getInstance().getUser().isAccountClosing()) {
            // Waits out whatever is left of the 500 ms minimum, then routes closing accounts to
            // TYPE_GUIDE and everyone else to TYPE_ADVERT.
            handler.sendEmptyMessageDelayed(TYPE_GUIDE, getRemainingSplashTime());
        }else {
            handler.sendEmptyMessageDelayed(TYPE_ADVERT, getRemainingSplashTime());
        }
    }

    private void onAdvertLoaded(DMutableLiveData.Data data) {
        if (data.isSuccessDataNotNull()) {
            Advertisement advert = (Advertisement) data.getData();
            // An advert with no weekday list counts as showing every day; see isAdvertToday.
            if (advert != null && isAdvertToday(advert.weekList)) {
                openAdvert();
            } else {
                navigateToHome();
            }
        } else {
            navigateToHome();
        }
    }

    public final long getRemainingSplashTime() {
        long elapsed = System.currentTimeMillis() - startTime;
        // Returns what is left of minSplashTime; for example, 200 ms elapsed gives 300 ms, and 800
        // ms elapsed gives 0.
        return elapsed > minSplashTime ? 0 : minSplashTime - elapsed;
    }

    public final void requestAdvert() {
        splashViewModel.requestAdvert();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (launchPendingRunnable != null) {
            // Stops the delayed relaunch from firing while the activity is not in the foreground.
            removeRunnable(launchPendingRunnable);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a chosen destination (launchType > 0) is re-run; the runnable is created once and
        // then re-posted 200 ms after each resume.
        if (launchType > 0) {
            if (launchPendingRunnable == null) {
                launchPendingRunnable = this::launchPending;
            } else {
                removeRunnable(launchPendingRunnable);
            }
            postRunnableDelayed(launchPendingRunnable, 200);
        }
    }

    private void launchPending() {
        launchByType(launchType);
    }

    public final void navigateToHome() {
        MainRouter.openMainActivity(SplashActivity.this);
    }

    public final void openAdvert() {
        // 跳转广告页面; back from it, onResume goes on to the main screen
        launchType = TYPE_MAIN;
        SplashAdvertActivity.start(SplashActivity.this);
    }

    /**
     * 判断广告是否需要开屏
     */
    public final boolean isAdvertToday(List<Integer> weekList) {
        if (weekList == null || weekList.isEmpty()) {
            return true;
        }
        LocalDate today = LocalDate.now(); // 获取当前日期
        DayOfWeek dayOfWeek = today.getDayOfWeek(); // 获取星期几
        // Matches ISO weekday numbers; for example, a Wednesday gives 3, so a list [1, 3] shows
        // the advert.
        return weekList.contains(dayOfWeek.getValue()); // DayOfWeek.getValue()返回值从1（星期一）到7（星期日）
    }

    public static void dispatchLaunch(SplashActivity activity, int type) {
        activity.launchByType(type);
    }

    public final void launchByType(int launchType) {
        switch (launchType) {
            case TYPE_ADVERT:
                showAdvertAfterDelay();
                break;
            case TYPE_MAIN:
                if (UserSession.getInstance().hasToken()) {
                    navigateToHome();
                } else {
                    LoginRouter.openPrivacyPolicy(this);
                }
                break;
            case TYPE_GUIDE:
                LoginRouter.openCancelAccountSuccess(this, false);
                break;
            // TYPE_LOGIN, TYPE_HOME and any unknown type all open the privacy policy.
            default:
                LoginRouter.openPrivacyPolicy(this);
        }
    }


    public final void showAdvertAfterDelay() {
        // Waits out the rest of the 2000 ms splash; for example, 500 ms elapsed gives 1500 ms, and
        // anything over 2000 ms gives 0.
        long delayTime = Math.max(SPLASH_DELAY - (System.currentTimeMillis() - startTime), 0);
        splashViewModel.showAdvertAfterDelay(delayTime);
    }

    public final void startLaunch() {
        // The flag makes startLaunch run its scheduling only once per activity instance.
        if (!hasLaunched) {
            hasLaunched = true;

            StatRecorder.getInstance().recordIntent(getIntent());

            startTime = System.currentTimeMillis();

            if (UserSession.getInstance().isLoggedIn()) {
                requestAdvert(); // 请求广告数据
                EventBus.getDefault().post(new AppEvent(1));
                handler.sendEmptyMessageDelayed(TYPE_MAIN, SPLASH_DELAY);
            } else {
                handler.sendEmptyMessageDelayed(TYPE_LOGIN, minSplashTime);
            }
        }
    }


}
