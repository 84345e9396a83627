/*
 * A minimal Lifecycle driven by a view's window attachment: attaching sets RESUMED and sends
 * ON_RESUME, and detaching sets DESTROYED and sends ON_DESTROY to each registered observer.
 * Observers that join late are first sent events that bring them up to the current state.
 */
package com.evrodor.common.skin;

import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import androidx.annotation.NonNull;
import java.util.concurrent.CopyOnWriteArrayList;

public class EntryViewHolder extends Lifecycle implements View.OnAttachStateChangeListener {

    public final LifecycleOwner owner;
    public State currentState = State.CREATED;

    /**
     * A copy-on-write list lets an observer remove itself during a dispatch loop without a
     * ConcurrentModificationException.
     */
    public final CopyOnWriteArrayList<LifecycleEventObserver> observers = new CopyOnWriteArrayList<>();

    public EntryViewHolder(@NonNull LifecycleOwner owner) {
        this.owner = owner;
    }

    @Override
    public void addObserver(@NonNull LifecycleObserver observer) {
        // Only LifecycleEventObserver instances are registered; any other observer type is
        // ignored.
        if (observer instanceof LifecycleEventObserver) {
            LifecycleEventObserver eventObserver = (LifecycleEventObserver) observer;
            observers.add(eventObserver);
            // Replays the events that lead to the current state: RESUMED sends ON_CREATE then
            // ON_RESUME, and DESTROYED sends only ON_DESTROY.
            switch (currentState) {
                case CREATED:
                    eventObserver.onStateChanged(owner, Event.ON_CREATE);
                    break;
                case RESUMED:
                    eventObserver.onStateChanged(owner, Event.ON_CREATE);
                    eventObserver.onStateChanged(owner, Event.ON_RESUME);
                    break;
                case DESTROYED:
                    eventObserver.onStateChanged(owner, Event.ON_DESTROY);
                    break;
            }
        }
    }

    @NonNull
    @Override
    public State getCurrentState() {
        return currentState;
    }

    @Override
    public void removeObserver(@NonNull LifecycleObserver observer) {
        observers.remove(observer);
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        currentState = State.RESUMED;
        for (LifecycleEventObserver observer : observers) {
            observer.onStateChanged(owner, Event.ON_RESUME);
        }
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        // Observers get no ON_PAUSE or ON_STOP before ON_DESTROY, and a later reattach sets
        // RESUMED again.
        currentState = State.DESTROYED;
        for (LifecycleEventObserver observer : observers) {
            observer.onStateChanged(owner, Event.ON_DESTROY);
        }
    }
}
