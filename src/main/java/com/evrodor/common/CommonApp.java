/*
 * Application base that stores itself in a static field on creation, so that activities can reach
 * it through getInstance2, and then runs AppInitializer.
 */
package com.evrodor.common;

import android.app.NotificationManager;

import app.util3.AppInitializer;

import com.evrodor.application.EvrodorApp;

public abstract class CommonApp extends EvrodorApp {
    public static CommonApp instance;

    public static CommonApp getInstance2() {
        return instance;
    }

    public void cancelAllNotifications() {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        manager.cancelAll();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set after super.onCreate, so getInstance2 returns null to anything that runs inside that
        // call.
        instance = this;
        AppInitializer.init(this);
    }
}
