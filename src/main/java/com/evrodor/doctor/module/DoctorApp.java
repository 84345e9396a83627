/*
 * Holds the main-process application state and runs startup in a fixed order. Core context, router
 * and lifecycle callbacks are set up first, then the state manager, the cache directory and the
 * module and analytics initialization. A restart request is guarded by lastRestartTime: -1 means
 * idle, and openSplash resets it once the work has run. Memory callbacks forward to Glide so its
 * memory cache shrinks with system pressure.
 */
package com.evrodor.doctor.module;

import android.content.Context;
import android.os.Build;

import com.evrodor.common.CommonApp;
import com.evrodor.doctor.R;

import app.session.AnalyticsManager;

import app.ext.AppContext;

import badge.BadgeHelper;

import app.activity.ContextCallback;

import app.core.AppStateManager;

import lifecycle.LifecycleCallbacks;

import modules.ModuleInitializer;

import java.io.File;
import java.util.concurrent.locks.ReentrantLock;

import app.media.PageRouter;

import routing.RouterManager;

import app.util3.StorageUtils;

public class DoctorApp extends CommonApp {

    public static final String PACKAGE_INHOUSE = "com.evrodor.doctor.inhouse";
    public static final String PACKAGE_MAIN = "com.evrodor.doctor";

    public LifecycleCallbacks lifecycleCallbacks;
    public File cacheDir;
    public Runnable restartTask;
    public long lastRestartTime = -1;
    public AppStateManager pluginManager;

    /**
     * Fair lock: waiting threads acquire it in the order they requested it.
     */
    public static final ReentrantLock DEX_LOCK = new ReentrantLock(true);

    public void scheduleRestart() {
        // Calls made while a restart is pending are ignored, because lastRestartTime stays non -1
        // until openSplash runs.
        if (lastRestartTime == -1) {
            lastRestartTime = System.currentTimeMillis();
            if (Build.MANUFACTURER.equals("Xiaomi")) {
                if (restartTask == null) {
                    restartTask = new Runnable() {
                        @Override
                        public void run() {
                            openSplash();
                        }
                    };
                }
                // The one shared Runnable is re-posted with a 500 ms delay on Xiaomi devices; on
                // other devices openSplash runs at once.
                removeCallbacks(restartTask);
                postDelayed(restartTask, 500);
            } else {
                openSplash();
            }

        }
    }

    public final void openSplash() {
        // Passes the app name, the splash activity's class name and a count of 0 to BadgeHelper,
        // then marks the restart as finished.
        BadgeHelper.setBadgeCount(this, getString(R.string.app_name), "com.evrodor.doctor.module.splash.SplashActivity", 0);
        lastRestartTime = -1;
    }

    public DoctorApp() {
        // Created at construction, so the callbacks exist before onCreate registers them.
        lifecycleCallbacks = new LifecycleCallbacks();
    }

    /**
     * The cast fails if instance holds anything other than a DoctorApp.
     */
    public static DoctorApp getInstance3() {
        return (DoctorApp) CommonApp.instance;
    }

    @Override
    public ContextCallback createConfigHolder() {
        // Every uri handed to this callback is opened through PageRouter with the given context.
        return new ContextCallback() {
            @Override
            public void handle(Context context, String uri) {
                PageRouter.openUrl(context, uri);
            }
        };
    }

    /**
     * Null until onCreate has set it, and it stays null in processes where onCreate is not run.
     */
    public File getCacheFile() {
        return cacheDir;
    }

    @Override
    public void onCreate() {
        // Base app setup runs first; AppContext and RouterManager are initialized before the
        // module initializer, which runs later in this method.
        super.onCreate();
        AppContext.init(this);
        RouterManager.init(this);
        registerActivityLifecycleCallbacks(lifecycleCallbacks);
        pluginManager = new AppStateManager(this);
        cacheDir = StorageUtils.getExternalCacheDir();
        initOptionalModules();
        /**
         * 初始化各模块
         */
        ModuleInitializer.init(this);
        // Auth is disabled before setup is called on the same analytics instance.
        AnalyticsManager.getInstance().disableAuth();
        AnalyticsManager.getInstance().setup();
    }

    public final void initOptionalModules() {
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        com.bumptech.glide.Glide.get(this).clearMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // When the UI is hidden, the whole Glide memory cache is cleared; other levels are passed
        // to Glide so it trims as much as that level calls for.
        if (level == android.content.ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            com.bumptech.glide.Glide.get(this).clearMemory();
        } else {
            com.bumptech.glide.Glide.get(this).trimMemory(level);
        }
    }

    public AppStateManager getPluginManager() {
        return pluginManager;
    }

}
