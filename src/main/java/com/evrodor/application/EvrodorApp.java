/*
 * Android Application that, on creation, stores itself in the static instance and builds an
 * ActivityTracker, a Handler bound to the main looper and a config object from an overridable
 * factory. The post, postDelayed and removeCallbacks helpers forward to that handler and ignore
 * null runnables. They need onCreate to have run first, because mainHandler is assigned there.
 */
package com.evrodor.application;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import app.activity.ActivityTracker;
import app.activity.ContextCallback;

/**
 * 应用入口类，持有全局实例和主线程 Handler
 */
public class EvrodorApp extends Application {

    public static EvrodorApp instance;
    public ActivityTracker serviceHolder;
    public ContextCallback configHolder;
    public Handler mainHandler;

    public static EvrodorApp getInstance() {
        return instance;
    }

    /**
     * 获取 onCreate 时创建的 ActivityTracker
     */
    public ActivityTracker getServiceHolder() {
        return serviceHolder;
    }

    /**
     * 创建配置对象，默认返回 null，子类可覆盖
     */
    public ContextCallback createConfigHolder() {
        return null;
    }

    /**
     * 获取 onCreate 时创建的配置对象
     */
    public ContextCallback getConfigHolder() {
        return configHolder;
    }

    /**
     * 将任务投递到主线程队列中
     */
    public void post(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        mainHandler.post(runnable);
    }

    /**
     * 延时执行的任务
     */
    public void postDelayed(Runnable runnable, int time) {
        if (runnable == null) {
            return;
        }
        // time is a delay in milliseconds from now, after which the runnable runs on the main
        // thread.
        mainHandler.postDelayed(runnable, time);
    }

    /**
     * 移除队列中的任务
     */
    public void removeCallbacks(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        mainHandler.removeCallbacks(runnable);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        serviceHolder = new ActivityTracker(this);
        mainHandler = new Handler(Looper.getMainLooper());
        // Called last, so an override can already use instance, serviceHolder and mainHandler.
        // With the default factory, getConfigHolder returns null.
        configHolder = createConfigHolder();
    }
}
