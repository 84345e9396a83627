package app.session;

import android.content.Context;

import analytics.UmengAnalytics;
import analytics2.BigDataUploader;
import app.config.ConfigProvider;
import app.config.SdkOptions;
import app.prefs.PrefixedPrefs;
import app.screen.AnalyticsTracker;
import app.sdk.AnalysisSdk;
import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.JPushInterface;

import com.evrodor.application.EvrodorApp;

/**
 * Starts the analytics and push SDKs. Until the user agrees to the privacy policy only the
 * collection switch is set (disableAuth) and the SDKs are pre-set (setup); init starts the page
 * and event tracker, initPush the push service, initOthers the page-timing statistics.
 * The log server's URL is a setting (prefs "SERVICE"/"log_url").
 */
public class AnalyticsManager {

    public static final String KEY_LOG_URL = "log_url";
    public static final String DEFAULT_LOG_URL = "https://dc-log.example/";
    public static final String PROJECT_NAME = "doctor";

    private static final AnalyticsManager INSTANCE = new AnalyticsManager();

    private volatile boolean started;
    private boolean pushStarted;

    public static AnalyticsManager getInstance() {
        return INSTANCE;
    }

    private Context context() {
        return EvrodorApp.getInstance();
    }

    /**
     * No data is collected by the push SDK before consent.
     */
    public void disableAuth() {
        JCollectionAuth.setAuth(context(), false);
    }

    public void setup() {
        JPushInterface.setDebugMode(false);
        UmengAnalytics.preInit(context());
    }

    public synchronized void init() {
        if (started) {
            return;
        }
        String serverUrl = new PrefixedPrefs("SERVICE").getString(KEY_LOG_URL, DEFAULT_LOG_URL);
        AnalyticsTracker.getInstance().init(context(), new SdkOptions(serverUrl, PROJECT_NAME), new ConfigProvider());
        AnalysisSdk.getInstance().setUploader(new BigDataUploader());
        started = true;
        updateUserParams();
    }

    public synchronized void initPush() {
        if (pushStarted) {
            return;
        }
        JCollectionAuth.setAuth(context(), true);
        JPushInterface.init(context());
        pushStarted = true;
        UserSession.getInstance().uploadRegistrationId();
    }

    public void initOthers() {
        UmengAnalytics.init(context());
    }

    /**
     * The logged-in user's id goes with every event; logged out, events are anonymous.
     */
    public void updateUserParams() {
        if (!started) {
            return;
        }
        UserSession session = UserSession.getInstance();
        if (session.isLoggedIn()) {
            AnalysisSdk.getInstance().login(String.valueOf(session.getUserId()));
        } else {
            AnalysisSdk.getInstance().logout();
        }
    }

    public boolean isStarted() {
        return started;
    }
}
