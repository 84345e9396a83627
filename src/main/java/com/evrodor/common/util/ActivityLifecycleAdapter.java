package com.evrodor.common.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import j.o0_2;
import j.q0_2;

/**
 * 回调   Activity所有的 life cycle 回调
 */
public class ActivityLifecycleAdapter implements Application.ActivityLifecycleCallbacks {
    /**
     * Every callback is empty, so a subclass overrides only the lifecycle events it needs instead
     * of all seven.
     */
    @Override
    public void onActivityCreated(@o0_2 Activity activity, @q0_2 Bundle savedInstanceState) {
    }

    @Override
    public void onActivityPaused(@o0_2 Activity activity) {
    }

    @Override
    public void onActivityStopped(@o0_2 Activity activity) {
    }

    @Override
    public void onActivityStarted(@o0_2 Activity activity) {
    }

    @Override
    public void onActivityDestroyed(@o0_2 Activity activity) {
    }

    @Override
    public void onActivityResumed(@o0_2 Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@o0_2 Activity activity, @o0_2 Bundle outState) {
    }
}
