/*
 * Reports a page-create event for a page titled 推送, then tears down its analytics state once the
 * app's next real page settles. Instances are built only by the static helpers, not launched as
 * activities. trackPageOrPost tracks at once when the plugin manager's main init is done, or else
 * posts trackPageIfReady to run later. trackPageCreate registers lifecycleListener with
 * AnalyticsTracker and tracks $AppPageCreate. The listener compares later page aliases with the
 * OpenPushActivity and MainActivity names to decide when to call release, which clears the screen
 * records and unregisters the listener.
 */
package com.evrodor.doctor.module.base.anlysis.push;

import android.app.Activity;
import android.content.Intent;

import app.sdk.AnalysisSdk;
import tracking.TrackClick;
import com.evrodor.doctor.module.DoctorApp;
import com.evrodor.doctor.module.main.MainActivity;
import com.evrodor.doctor.module.push.ui.OpenPushActivity;

import statistics.PushStatistics;

import gk.ScreenHelper;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import java.util.Objects;

import org.json.JSONObject;

import app.screen.AnalyticsTracker;
import app.screen.ScreenRecordApi;

import app.config.EventListener;

public final class FakePushActivity extends Activity {


    /**
     * Sent as both $title and $url by trackPageCreate.
     */
    public static final String pageTitle = "推送";
    /**
     * Sent as $screen_name, and combined with this instance's hashCode through ScreenHelper.toName
     * to form activityKey, so ScreenRecordApi calls touch only this instance's entries.
     */
    @NonNull
    public static final String screenName = FakePushActivity.class.getCanonicalName();
    // 本页面的唯一 key
    public final String activityKey = ScreenHelper.toName(screenName, hashCode());


    /**
     * Prefix tested with startsWith against screen aliases, so pages of that activity never count
     * as the first page or trigger a release from onScreenView.
     */
    @NonNull
    public static final String openPushActivityName = OpenPushActivity.class.getCanonicalName();


    /**
     * A first page whose alias starts with this name releases the instance at once, with no later
     * tracking.
     */
    @NonNull
    public static final String mainActivityName = MainActivity.class.getCanonicalName();


    /**
     * Private, so the only instances are the ones the static helpers create just to call
     * trackPageCreate.
     */
    private FakePushActivity() {
    }


    public static String getOpenPushActivityName() {
        return openPushActivityName;
    }


    public static String getMainActivityName() {
        return mainActivityName;
    }


    public static void releaseActivity(FakePushActivity fakePushActivity) {
        fakePushActivity.release();
    }


    public static String getActivityKey(FakePushActivity fakePushActivity) {
        return fakePushActivity.activityKey;
    }


    /**
     * Runs as the posted task. If main init is still not done by then, nothing is tracked and the
     * task is not posted again.
     */
    public static void trackPageIfReady() {
        if (DoctorApp.getInstance3().getPluginManager().isMainInitDone()) {
            new FakePushActivity().trackPageCreate();
        }
    }


    /**
     * Defers at most once. The posted task rechecks readiness instead of tracking unconditionally.
     */
    @MainThread
    public static void trackPageOrPost() {
        if (DoctorApp.getInstance3().getPluginManager().isMainInitDone()) {
            // 触发页面埋点
            new FakePushActivity().trackPageCreate();
        } else {
            DoctorApp.getInstance3().post(FakePushActivity::trackPageIfReady);
        }
    }


    /**
     * Trace: an OpenPushActivity create is skipped and pendingFirstPage stays true. A later create
     * for alias "X…" sets lastActivityKey to "X…" and clears this instance's screen record.
     * Closing "X…" then calls release.
     */
    public final EventListener lifecycleListener = new EventListener() {
        @Override
        public void onPageCreate(@NonNull String screenAlias, @Nullable String screenName, @NonNull JSONObject extProps) {
            // Only the first create outside OpenPushActivity is handled. Clearing pendingFirstPage
            // makes every later create a no-op.
            if (pendingFirstPage && !screenAlias.startsWith(getOpenPushActivityName())) {
                pendingFirstPage = false;
                if (screenAlias.startsWith(getMainActivityName())) {
                    // 进入 MainActivity 时直接释放 FakePushActivity
                    releaseActivity(FakePushActivity.this);
                } else {
                    lastActivityKey = screenAlias;
                    // The listener stays registered here, so onPageClosed can still release when
                    // the recorded page closes.
                    ScreenRecordApi.clearScreen(getActivityKey(FakePushActivity.this));
                }
            }
        }


        @Override
        public void onScreenView(@NonNull String screenAlias, @Nullable String fragmentName, @NonNull JSONObject extProps) {
            // 未进入 OpenPushActivity 触发了其他埋点，尝试释放 FakePushActivity
            if (!screenAlias.startsWith(getOpenPushActivityName()) && (lastActivityKey == null)) {
                // lastActivityKey is null while no non-main first page has been recorded,
                // including while pendingFirstPage is still true.
                releaseActivity(FakePushActivity.this);
            }
        }


        @Override
        public void onPageLeave(@NonNull String screenAlias, @Nullable String fragmentName, @NonNull JSONObject extProps) {
        }


        @Override
        public void onPageClosed(@NonNull String screenAlias, @NonNull JSONObject extProps) {
            // Objects.equals tolerates a null lastActivityKey. A non-null alias then never
            // matches, so nothing is released before a page is recorded.
            if (Objects.equals(lastActivityKey, screenAlias)) {
                // 记录的页面结束时释放
                releaseActivity(FakePushActivity.this);
            }
        }


        @Override
        public void onClick(@NonNull String screenAlias, @Nullable String fragmentName, @NonNull String eventType, @NonNull String elementId, @Nullable String elementName, @NonNull JSONObject extProps) {
            // 未触发页面埋点就触发控件埋点，释放 FakePushActivity
            if (lastActivityKey == null) {
                releaseActivity(FakePushActivity.this);
            }
        }


        // Alias of the first non-OpenPushActivity, non-MainActivity page. Null until onPageCreate
        // records it.
        public String lastActivityKey = null;


        // True until the first page-create whose alias does not start with the OpenPushActivity
        // name.
        public boolean pendingFirstPage = true;
    };


    /**
     * Passes null to clearScreen, then removes fragment records under activityKey. Unregistering
     * the listener last stops further callbacks from reaching this instance.
     */
    @WorkerThread
    public final void release() {
        ScreenRecordApi.clearScreen(null);
        ScreenRecordApi.removeFragment(activityKey, null);
        AnalyticsTracker.getInstance().removeEventListeners(lifecycleListener);
    }


    @TrackClick
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Hands this activity and the new intent to PushStatistics.
        PushStatistics.trackNewIntent(this, intent);
    }


    @MainThread
    public final void trackPageCreate() {
        // 已关闭或未开启监测，不上报
        if (AnalysisSdk.getInstance().isEventDisabled(AnalysisSdk.EventType.APP_VIEW_SCREEN) || !AnalysisSdk.getInstance().isEnabled()) {
            return;
        }
        JSONObject screenProps = null;
        try {
            screenProps = new JSONObject();
            screenProps.put("$screen_name", screenName);
            screenProps.put("$title", pageTitle);
            screenProps.put("$url", pageTitle);
            // Same hashCode that built activityKey, which links the event to this instance's
            // screen records.
            screenProps.put(ScreenHelper.ACTIVITY_INDEX, hashCode());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (screenProps != null) {
            // Registration happens only in this branch, so every instance that tracked an event
            // has a listener that release later removes.
            AnalyticsTracker.getInstance().addEventListeners(lifecycleListener);
            // 触发页面埋点
            AnalysisSdk.getInstance().track("$AppPageCreate", screenProps);
        }
    }
}
