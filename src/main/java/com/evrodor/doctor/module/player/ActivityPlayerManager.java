/*
 * Ties the shared GSY video player to a lifecycle owner. It registers itself as an observer when
 * constructed, then pauses the player on ON_PAUSE and resumes it on ON_RESUME. It ignores all
 * other events.
 */
package com.evrodor.doctor.module.player;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import androidx.annotation.NonNull;
import java.lang.ref.WeakReference;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

/**
 * Activity Video Player Manager
 */
public class ActivityPlayerManager implements LifecycleEventObserver {
    public WeakReference<LifecycleOwner> owner;

    public static ActivityPlayerManager create(LifecycleOwner owner) {
        return new ActivityPlayerManager(owner);
    }

    public ActivityPlayerManager(LifecycleOwner owner) {
        // Only a weak reference is kept, but the owner passed in must be non-null for the observer
        // registration below.
        this.owner = new WeakReference<>(owner);
        this.owner.get().getLifecycle().addObserver(this);
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_PAUSE) {
            GSYVideoManager.onPause();
        } else if (event == Lifecycle.Event.ON_RESUME) {
            GSYVideoManager.onResume();
        }
    }

}
