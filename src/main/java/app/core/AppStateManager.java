/*
 * Keeps application and device details and reacts to app-wide EventBus events by starting,
 * refreshing or tearing down services. The constructor registers the instance on EventBus, fills
 * the URL-encoded device fields and installs a one-shot activity callback. When an activity
 * finishes creation, that callback posts AppEvent type 1, which runs the main start-up at most
 * once and only after a user token exists. Package details load lazily, with each getter reloading
 * them while its field is still empty or zero. Other event types refresh user-linked data, clear
 * session traces on type 3 or start push services.
 */
package app.core;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import event.AppEvent;
import event.UserEvent;
import event.UserPolicyEvent;

import cn.jpush.android.api.JPushInterface;

import com.evrodor.common.util.ActivityLifecycleAdapter;
import com.evrodor.doctor.module.DoctorApp;

import app.prefs.PreferenceCache;
import app.session.AnalyticsManager;
import app.session.UserSession;
import app.resource.PermissionResManager;
import app.skin.SkinUpdater;
import app.splash.SplashAdLoader;
import app.advertisement2.BannerRepository;
import app.dalranix.DalraNixRepository;
import data.area.AreaManager;
import api2.UserRepository;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Observable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Extends Observable so that initDeviceInfo can register PreferenceCache as an observer.
 */
public class AppStateManager extends Observable {

    /**
     * 应用上下文
     */
    public Context context;

    /** 是否同意隐私协议 */
    public boolean agreePrivacyPolicy = true;

    public String versionName;
    public int versionCode;
    public String appName;
    public String packageName;
    public String deviceModel;
    public String deviceBrand;

    /**
     * Set to true only inside the AppEvent type 1 handler, just before its start-up calls, and
     * never reset in this class.
     */
    public boolean mainInitDone = false;

    public PreferenceCache sessionManager;

    public String getAppName() {
        return appName;
    }

    /**
     * 首个界面创建后触发主流程初始化
     */
    public static final class StartupActivityCallback extends
            ActivityLifecycleAdapter {

        /**
         * Runs after each activity's onCreate until it unregisters itself; it fires the start-up
         * event only when main init is not done and the activity is not finishing, so a screen
         * that closes during creation leaves the callback in place for the next one.
         */
        @Override
        public void onActivityPostCreated(@NonNull Activity activity,
                                          @Nullable Bundle savedInstanceState) {
            if (!DoctorApp.getInstance3().getPluginManager().isMainInitDone()) {
                if (!activity.isFinishing()) {
                    // Unregistering before posting keeps later activities from posting AppEvent
                    // type 1 again.
                    DoctorApp.getInstance().unregisterActivityLifecycleCallbacks(this);
                    EventBus.getDefault().post(new AppEvent(1));
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventUserPolicyEvent(UserPolicyEvent event) {
        // Only type 1 does any work here: it starts analytics, skin and ad loading, then tells
        // registered listeners the app is in the foreground.
        if (event.type == 1) {
            AnalyticsManager.getInstance().init();
            AnalyticsManager.getInstance().initOthers();
            SkinUpdater.getInstance().loadSkin();

            SplashAdLoader.INSTANCE.requestAds();
            BannerRepository.INSTANCE.getSuspendAdPages();
            DalraNixRepository.getInstance().syncTaskFunctionPage();
            AppStateRegistry.getInstance().notifyForeground();
        }
    }

    @SuppressLint("NewApi")
    public AppStateManager(Context context) {
        synchronized (this) {
            this.context = context;
            // This registration routes AppEvent, UserEvent and UserPolicyEvent posts to this
            // instance's subscriber methods.
            EventBus.getDefault().register(this);
            initDeviceInfo();
            DoctorApp.getInstance()
                    .registerActivityLifecycleCallbacks(
                            new StartupActivityCallback());
        }
    }

    @SuppressLint("NewApi")
    public final void loadPackageInfo() {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(context
                            .getPackageName(),
                    0);
            versionName = packageInfo.versionName;
            versionCode = packageInfo.versionCode;
            ApplicationInfo applicationInfo = pm.getApplicationInfo(
                    context.getPackageName(),
                    PackageManager.GET_META_DATA
            );
            appName = String.valueOf(applicationInfo.loadLabel(pm));
            packageName = context.getPackageName();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public String getBrand() {
        return deviceBrand;
    }

    public String getModel() {
        return deviceModel;
    }

    public String getPackageName() {
        if (TextUtils.isEmpty(packageName)) {
            loadPackageInfo();
        }
        return packageName;
    }

    /**
     * A code of zero or less counts as not yet loaded, so package info is reloaded before
     * returning.
     */
    public int getVersionCode() {
        if (versionCode <= 0) {
            loadPackageInfo();
        }
        return versionCode;
    }

    public String getAppVersion() {
        if (TextUtils.isEmpty(versionName)) {
            loadPackageInfo();
        }
        return versionName;
    }

    public boolean isAgreePrivacyPolicy() {
        return agreePrivacyPolicy;
    }

    /**
     * main里面的初始化是否完成
     */
    public boolean isMainInitDone() {
        return mainInitDone;
    }

    public final void initDeviceInfo() {
        sessionManager = PreferenceCache.getInstance();
        addObserver(sessionManager);

        try {
            // URL-encodes model and brand with UTF-8, so a model of "Model A1" is stored as
            // "Model+A1"; Java always supports UTF-8, so the catch below does not run in practice.
            deviceModel = URLEncoder.encode(Build.MODEL, "UTF-8");
            deviceBrand = URLEncoder.encode(Build.BRAND, "UTF-8");

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    public void setAgreePrivacyPolicy(boolean agreePrivacyPolicy) {
        this.agreePrivacyPolicy = agreePrivacyPolicy;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AppEvent event) {
        switch (event.getType()) {
            case 1:
                // Both conditions are needed: the flag stops a repeated type 1 event from
                // re-running start-up, and without a token the flag stays false so a later type 1
                // event can still run it.
                if (!mainInitDone && UserSession.getInstance().hasToken()) {
                    mainInitDone = true;
                    AnalyticsManager.getInstance().init();
                    SkinUpdater.getInstance().loadSkin();
                    PermissionResManager.INSTANCE.refresh();
                    AreaManager.getInstance().requestUpdate(null);
                    
                    SplashAdLoader.INSTANCE.requestAds();
                    BannerRepository.INSTANCE.getSuspendAdPages();
                    DalraNixRepository.getInstance().syncTaskFunctionPage();
                    UserRepository.getInstance().getCustomerFeedback(null);
                    AppStateRegistry.getInstance().notifyForeground();
                }
                break;
            case 2:
                AnalyticsManager.getInstance().updateUserParams();
                UserRepository.getInstance().getCustomerFeedback(null);
                break;
            case 3:
                // Clears notifications, WebView cookies, foreground listeners and cached feedback;
                // all steps share one try block, so an exception in any step skips every later
                // one.
                try {
                    JPushInterface.clearAllNotifications(context);

                    CookieManager.getInstance().removeAllCookie();
                    CookieManager.getInstance().removeSessionCookie();
                    // createInstance must run before CookieSyncManager.getInstance, which
                    // otherwise throws IllegalStateException.
                    CookieSyncManager.createInstance(context);
                    CookieSyncManager.getInstance().startSync();

                    AppStateRegistry.getInstance().clearListeners();
                    UserRepository.getInstance().clearCustomerFeedback();

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 5:
                AnalyticsManager.getInstance().initPush();
                AnalyticsManager.getInstance().initOthers();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEventMainThread(UserEvent event) {
        // Only types 1 and 3 refresh analytics user parameters; other user event types are
        // ignored.
        switch (event.type) {
            case 1:
            case 3:
                AnalyticsManager.getInstance().updateUserParams();
                break;
        }
    }

}
