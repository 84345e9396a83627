/*
 * Re-runs registered runnables after each skin reload, but only for runnables whose LifecycleOwner
 * is at least STARTED. The constructor installs notifyObservers as SkinManager's reload callback,
 * so the Holder singleton is what wires reloads in. A reload that arrives while an owner is
 * inactive marks its wrapper pending, and the runnable then runs once when the owner becomes
 * active. Wrappers leave the map when their owner reaches DESTROYED or through removeObserver.
 * Both registration calls must be made on the main thread.
 */
package com.evrodor.common.skin;

import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 基于 LifecycleOwner 的观察者
 */
public class SkinDataChangeObserver {

    public final ConcurrentHashMap<Runnable, ObserverWrapper> observers = new ConcurrentHashMap<>();

    public SkinDataChangeObserver() {
        // SkinManager keeps a single callback, so each new instance replaces the callback of the
        // previous one.
        SkinManager.getInstance().setReloadCallback(this::notifyObservers);
    }

    public static SkinDataChangeObserver getInstance() {
        return Holder.getInstance();
    }

    @MainThread
    public void observe(@NonNull LifecycleOwner owner, @NonNull final Runnable observer) {
        assertMainThread("observe");
        // An owner that is already destroyed will send no further events, so its wrapper could
        // never be cleaned up; registration is skipped instead.
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            // ignore
            return;
        }
        LifecycleBoundObserver wrapper = new LifecycleBoundObserver(owner, observer);
        observers.put(observer, wrapper);
        // addObserver replays events up to the owner's current state, so onStateChanged sets
        // active right away when the owner has already started.
        owner.getLifecycle().addObserver(wrapper);
    }

    @MainThread
    public void removeObserver(@NonNull final Runnable observer) {
        assertMainThread("removeObserver");
        ObserverWrapper removed = observers.remove(observer);
        if (removed == null) {
            return;
        }
        // The wrapper is detached from the lifecycle first, so no later event can make it active
        // again, and then it is marked inactive.
        removed.detach();
        removed.setActive(false);
    }

    private void notifyObservers() {
        for (Map.Entry<Runnable, ObserverWrapper> entry : observers.entrySet()) {
            ObserverWrapper wrapper = entry.getValue();
            // Several reloads that arrive while the owner is stopped collapse into one pending
            // run.
            if (wrapper.active) {
                entry.getKey().run();
            } else {
                // Runs once the owner becomes active again.
                wrapper.pending = true;
            }
        }
    }

    /**
     * The check compares the main looper's thread with the caller's thread and throws for any
     * other thread.
     */
    public final void assertMainThread(String methodName) {
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            throw new IllegalStateException("Cannot invoke " + methodName + " on a background"
                    + " thread");
        }
    }

    public class LifecycleBoundObserver extends ObserverWrapper implements LifecycleEventObserver {

        @NonNull
        public final LifecycleOwner lifecycleOwner;

        public LifecycleBoundObserver(@NonNull LifecycleOwner owner, Runnable runnable) {
            super(runnable);
            lifecycleOwner = owner;
        }

        @Override
        public void detach() {
            lifecycleOwner.getLifecycle().removeObserver(this);
        }

        @Override
        public boolean isAttachedTo(LifecycleOwner owner) {
            return lifecycleOwner == owner;
        }

        /**
         * STARTED and RESUMED count as active; CREATED and INITIALIZED do not.
         */
        @Override
        public boolean shouldNotify() {
            return lifecycleOwner.getLifecycle().getCurrentState()
                    .isAtLeast(Lifecycle.State.STARTED);
        }

        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            // On DESTROYED the wrapper removes itself, which also detaches it from the lifecycle.
            Lifecycle.State currentState = lifecycleOwner.getLifecycle().getCurrentState();
            if (currentState == Lifecycle.State.DESTROYED) {
                removeObserver(runnable);
                return;
            }
            Lifecycle.State prevState = null;
            // setActive can run the runnable, and that may move the lifecycle again, so the state
            // is re-read until two reads match. For example, STARTED leads to setActive(true) and
            // a run; if the state then reads CREATED, a second pass calls setActive(false).
            while (prevState != currentState) {
                setActive(shouldNotify());
                prevState = currentState;
                currentState = lifecycleOwner.getLifecycle().getCurrentState();
            }
        }
    }

    /**
     * Holds the per-runnable flags: active follows the owner's state, and pending records a reload
     * that was missed while the owner was inactive.
     */
    public abstract static class ObserverWrapper {
        public final Runnable runnable;
        public boolean active;
        boolean pending;

        public ObserverWrapper(Runnable runnable) {
            this.runnable = runnable;
        }

        abstract boolean shouldNotify();

        void detach() {

        }

        boolean isAttachedTo(LifecycleOwner owner) {
            return false;
        }

        /**
         * Only real transitions matter. In a trace, a reload while stopped sets pending to true;
         * when the owner starts, setActive(true) clears pending and runs the runnable exactly
         * once.
         */
        public void setActive(boolean newActive) {
            if (newActive == active) {
                return;
            }
            active = newActive;
            if (active && pending) {
                pending = false;
                runnable.run();
            }
        }
    }

    /**
     * The instance is created when Holder is first used, and that creation is also the moment the
     * reload callback is registered with SkinManager.
     */
    public static final class Holder {
        public static final SkinDataChangeObserver instance = new SkinDataChangeObserver();

        public static SkinDataChangeObserver getInstance() {
            return instance;
        }
    }
}
