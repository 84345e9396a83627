/*
 * Sets up this app's process-specific startup: the ":dex" processes skip MultiDex installation,
 * and only the main processes run the DoctorApp initialization in onCreate. Every process on
 * Android P and newer except the two main package processes gets its own WebView data directory
 * suffix. A SharedPreferences flag, keyed per app version, records whether the dex step has
 * finished. DexLoadThread opens DexLoadActivity and hands it a Messenger. Any message sent through
 * that Messenger makes LockNotifyHandler notify a thread waiting on the shared EMPTY_BYTES
 * monitor.
 */
package com.evrodor.doctor.module;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.multidex.MultiDex;

import com.evrodor.doctor.module.multidex.DexLoadActivity;

public class App extends DoctorApp {

    public final String dexProcessName = DoctorApp.PACKAGE_MAIN + ":dex";
    public final String inhouseDexProcessName = DoctorApp.PACKAGE_INHOUSE + ":dex";
    public final String dexSpName = "dex_load_sp_name";

    /**
     * Serves as the shared monitor object; getEmptyBytes returns this same instance on every call,
     * so the waiting side and LockNotifyHandler lock one object.
     */
    public static final byte[] EMPTY_BYTES = new byte[0];

    public static byte[] getEmptyBytes() {
        return EMPTY_BYTES;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        isMainProcess();
        // MultiDex is installed in every process except the two ":dex" ones.
        if (!isDexProcess()) {
            MultiDex.install(this);
        }
    }

    @Override
    public void onCreate() {
        // Only the main processes run DoctorApp's module, router and analytics setup, so its
        // fields stay null in other processes.
        if (isMainProcess()) {
            super.onCreate();
        }

        initWebViewDataSuffix();
    }

    /**
     * Appends the versionCode so each installed version needs its own dex flag, e.g. versionCode
     * 120 gives "is_dex_installed_120"; if the package lookup fails, the key stays
     * "is_dex_installed".
     */
    public final String getDexInstalledKey() {
        String key = "is_dex_installed";
        try {
            key += ("_" + getPackageManager().getPackageInfo(getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return key;
    }

    /**
     * 处理webview多进程使用同一目录的bug
     */
    public final void initWebViewDataSuffix() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = getCurrentProcessName();
            if (PACKAGE_MAIN.equals(processName) || PACKAGE_INHOUSE.equals(processName)) {
                return;
            }
            // A null or empty process name falls back to "dmop"; otherwise the suffix is the
            // process name itself, e.g. "com.evrodor.doctor:dex".
            String appName = orDefault(processName, "dmop");
            try {
                WebView.setDataDirectorySuffix(appName);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    public String orDefault(String processName, String defaultName) {
        if (TextUtils.isEmpty(processName)) {
            return defaultName;
        }
        return processName;
    }

    public final boolean isDexInstalled() {
        return getSharedPreferences(dexSpName, Context.MODE_PRIVATE).getBoolean(getDexInstalledKey(), false);
    }

    public final boolean isDexProcess() {
        return isCurrentProcessIn(dexProcessName, inhouseDexProcessName);
    }

    public final boolean isMainProcess() {
        return isCurrentProcessIn(PACKAGE_MAIN, PACKAGE_INHOUSE);
    }

    /**
     * Returns false when the process name cannot be found, whatever names are passed.
     */
    public final boolean isCurrentProcessIn(String... processes) {
        String currentProcess = getCurrentProcessName();
        if (currentProcess != null) {
            for (String process : processes) {
                if (process.equals(currentProcess)) {
                    return true;
                }
            }
        }
        return false;
    }

    public final void markDexInstalled() {
        // apply() writes asynchronously, so a read right after this in the same process sees the
        // new value, but the file may not be on disk yet.
        getSharedPreferences(dexSpName, Context.MODE_PRIVATE).edit().putBoolean(getDexInstalledKey(), true).apply();
    }

    public String getCurrentProcessName() {
        String processName = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processName = Application.getProcessName();
        }

        // 低版本系统下，用调用方的 uid 推出进程名
        if (processName == null && Binder.getCallingPid() == android.os.Process.myPid()) {
            processName = getPackageManager().getNameForUid(Binder.getCallingUid());
        }

        return processName;
    }

    /**
     * Handles messages that arrive through DexLoadThread's Messenger, on that thread's looper.
     */
    public static class LockNotifyHandler extends Handler {

        public LockNotifyHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            // notify() requires holding the monitor, so the lock must be on the same EMPTY_BYTES
            // instance the waiter uses; only one waiting thread is woken per message.
            synchronized (App.getEmptyBytes()) {
                App.getEmptyBytes().notify();
            }
        }
    }

    public static class DexLoadThread extends Thread {

        public Context context;
        public Messenger messenger;
        public LockNotifyHandler handler;

        public DexLoadThread(Context context) {
            this.context = context;

        }

        /**
         * handler is set only inside run(), so calling this before the thread has started its
         * looper does nothing.
         */
        public void quitLooper() {
            if (handler != null) {
                handler.getLooper().quit();
            }

        }

        @Override
        public void run() {
            Looper.prepare();
            // The handler and Messenger must exist before the activity starts, because the
            // activity receives the Messenger through the intent extra.
            this.handler = new LockNotifyHandler(Looper.myLooper());
            this.messenger = new Messenger(handler);
            Intent intent = new Intent(context, DexLoadActivity.class);
            intent.putExtra("messenger", messenger);
            // Needed because the context may not be an Activity, and starting an activity from
            // outside one requires a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            // Blocks this thread, dispatching messages until quitLooper stops the looper.
            Looper.loop();
        }

    }

}
