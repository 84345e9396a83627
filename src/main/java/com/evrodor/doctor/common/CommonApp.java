/*
 * Holds the process-wide application object. onCreate stores the instance in a static field,
 * creates the shared AppComponent and a Handler bound to the main looper, then initializes
 * ARouter. getInstance, getComponent and the post helpers all return or use values that exist only
 * after onCreate has run.
 */
package com.evrodor.doctor.common;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evrodor.doctor.common.util.AppComponent;

/**
 * 基础通用的application
 */
public class CommonApp extends Application {
    // 当前application实例
    protected static CommonApp instance;
    // 注册的全局组件
    private AppComponent component;
    // 主线程Handler
    protected Handler mainHandler;

    /***
     * 获取当前app实例
     */
    public static CommonApp getInstance() {
        // Null until onCreate has stored the instance.
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // 存入当前实例
        instance = this;
        // 注册全局组件
        component = new AppComponent();
        // 创建handler
        mainHandler = new Handler(Looper.getMainLooper());
        // ARouter
        ARouter.init(this);
    }

    /**
     * 获得注册的全局组建
     */
    public AppComponent getComponent() {
        return component;
    }

    /**
     * 向主线程传递一个runnable
     */
    public void post(Runnable runnable) {
        if (runnable != null) {
            // mainHandler is created in onCreate, so calling any post or remove helper before that
            // throws a NullPointerException.
            mainHandler.post(runnable);
        }
    }

    /**
     * 延迟向主线程传递一个runnable
     */
    public void postDelayed(@NonNull Runnable runnable, int delayMillis) {
        if (runnable != null) {
            mainHandler.postDelayed(runnable, delayMillis);
        }
    }

    /**
     * 删除一个runnable
     */
    public void removeCallbacks(@NonNull Runnable runnable) {
        if (runnable != null) {
            mainHandler.removeCallbacks(runnable);
        }
    }

    /**
     * 取消所有的通知栏信息
     */
    public void cancelNotifications() {
        NotificationManager notificationManager = (NotificationManager)
                getSystemService(Context.NOTIFICATION_SERVICE);
        // cancelAll removes every notification this app has posted; notifications from other apps
        // are not touched.
        notificationManager.cancelAll();
    }

}
