package com.evrodor.doctor.module.player;

import androidx.lifecycle.e0_2;
import androidx.lifecycle.h0_2;
import androidx.lifecycle.y_2;

import androidx.annotation.NonNull;
import java.lang.ref.WeakReference;

import playback.PlayerGlobal;

/**
 * Activity Video Player Manager
 */
public class ActivityPlayerManager implements e0_2 {
    public WeakReference<h0_2> owner;

    public static ActivityPlayerManager create(h0_2 owner) {
        return new ActivityPlayerManager(owner);
    }

    public ActivityPlayerManager(h0_2 owner) {
        // The owner is held weakly, so the manager does not keep it alive. It must still be
        // reachable here, since get() is dereferenced at once.
        this.owner = new WeakReference<>(owner);
        this.owner.get().getLifecycle().a(this);
    }

    @Override
    public void onStateChanged(@NonNull h0_2 source, @NonNull y_2.a_2 event) {
        // Playback pauses and resumes with the owner, and other events are ignored.
        if (event == y_2.a_2.ON_PAUSE) {
            PlayerGlobal.pause();
        } else if (event == y_2.a_2.ON_RESUME) {
            PlayerGlobal.resume();
        }
    }

}
