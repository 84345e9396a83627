/*
 * Implements every Application.ActivityLifecycleCallbacks method with an empty body. A subclass
 * can override just the callbacks it needs and inherit no-ops for the rest. It is then registered
 * with Application.registerActivityLifecycleCallbacks.
 */
package com.evrodor.common.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
/**
 * 回调   Activity所有的 life cycle 回调
 */
public class ActivityLifecycleAdapter implements Application.ActivityLifecycleCallbacks {
    /**
     * Each callback here does nothing, so an override does not need to call super.
     */
    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }
}
