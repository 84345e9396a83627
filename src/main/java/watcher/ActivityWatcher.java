/*
 * Holds one activity in a process-wide singleton through a weak reference, so watching never keeps
 * it from being collected; when the activity is a LifecycleOwner, an observer clears the reference
 * on its destruction.
 */
package watcher;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.lang.ref.WeakReference;

/**
 * Keeps the activity being watched (the main tab host) until it is destroyed.
 */
public final class ActivityWatcher {

    private static final ActivityWatcher INSTANCE = new ActivityWatcher();

    private WeakReference<Activity> watched;

    private ActivityWatcher() {
    }

    public static ActivityWatcher getInstance() {
        return INSTANCE;
    }

    public void watch(Activity activity) {
        // A later call replaces the earlier activity, whose observer stays registered.
        watched = new WeakReference<>(activity);
        if (activity instanceof LifecycleOwner) {
            ((LifecycleOwner) activity).getLifecycle().addObserver(new DefaultLifecycleObserver() {
                @Override
                public void onDestroy(@NonNull LifecycleOwner owner) {
                    // When watch has since been given another activity, a destroyed earlier one
                    // must not clear the newer reference.
                    if (getWatched() == owner) {
                        watched = null;
                    }
                }
            });
        }
    }

    private Activity getWatched() {
        return watched == null ? null : watched.get();
    }
}
