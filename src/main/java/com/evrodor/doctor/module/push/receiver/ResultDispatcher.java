/*
 * Broadcasts results to registered ResultCallback objects through one shared instance. register
 * appends a callback to a deque and returns a handle whose cancel removes it again.
 * registerWithLifecycle defers that registration to the owner's ON_CREATE event and undoes it on
 * ON_DESTROY. dispatch walks a snapshot of the deque newest first, so callbacks may register or
 * cancel while a dispatch is running.
 */
package com.evrodor.doctor.module.push.receiver;

import android.annotation.SuppressLint;

import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Lifecycle;

import com.evrodor.common.util.LazyValue;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.util.ArrayDeque;
import java.util.Iterator;

public class ResultDispatcher {

    /**
     * createValue is called directly, so the instance is built when the class initializes rather
     * than on first use.
     */
    public static final ResultDispatcher INSTANCE = new LazyValue<ResultDispatcher>() {
        @Override
        public ResultDispatcher createValue() {
            return new ResultDispatcher();
        }
    }.createValue();

    public static ResultDispatcher getInstance() {
        return INSTANCE;
    }

    public final ArrayDeque<ResultCallback> callbacks;

    public ResultDispatcher() {
        callbacks = new ArrayDeque<>();
    }

    @Keep
    public void dispatch(Object result) {
        // Iterates a copy, so registrations or cancellations made inside onResult only affect
        // later dispatches; the descending order makes the callback registered last run first.
        Iterator<ResultCallback> iterator = new ArrayDeque<>(callbacks).descendingIterator();
        while (iterator.hasNext()) {
            iterator.next().onResult(result);
        }
    }

    @Keep
    @NonNull
    public Cancellable register(@NonNull ResultCallback callback) {
        // The same callback registered twice is added twice and receives each result twice; each
        // handle's cancel removes one occurrence.
        callbacks.add(callback);
        Cancellable cancellable = new CallbackCancellable(callback);
        // Storing the handle on the callback lets cancelAll undo this registration.
        callback.addCancellable(cancellable);
        return cancellable;
    }

    @SuppressLint("LambdaLast")
    @Keep
    public void registerWithLifecycle(@NonNull LifecycleOwner owner, @NonNull ResultCallback callback) {
        Lifecycle lifecycle = owner.getLifecycle();
        // A destroyed owner gets neither an observer nor a registration.
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }

        // Adding the observer replays events up to the current state, so an owner that is already
        // created receives ON_CREATE and registers at once.
        LifecycleResultCancellable cancellable = new LifecycleResultCancellable(lifecycle, callback);
        callback.addCancellable(cancellable);
    }

    @Keep
    public void registerSilently(@NonNull ResultCallback callback) {
        register(callback);
    }

    public class LifecycleResultCancellable implements LifecycleEventObserver, Cancellable {

        public final Lifecycle lifecycle;
        public final ResultCallback resultCallback;

        @Nullable
        public Cancellable cancellable;

        public LifecycleResultCancellable(@NonNull Lifecycle lifecycle, @NonNull ResultCallback resultCallback) {
            this.lifecycle = lifecycle;
            this.resultCallback = resultCallback;
            lifecycle.addObserver(this);
        }

        @Override
        public void cancel() {
            // Detaches from the lifecycle and the callback first, then undoes the active
            // registration and clears the handle.
            lifecycle.removeObserver(this);
            resultCallback.removeCancellable(this);
            if (cancellable != null) {
                cancellable.cancel();
                cancellable = null;
            }
        }

        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_CREATE) {
                cancellable = register(resultCallback);
            } else if (event == Lifecycle.Event.ON_DESTROY) {
                cancel();
            }
        }
    }

    public class CallbackCancellable implements Cancellable {

        public final ResultCallback callback;

        public CallbackCancellable(ResultCallback callback) {
            this.callback = callback;
        }

        @Override
        public void cancel() {
            callbacks.remove(callback);
            callback.removeCancellable(this);
        }
    }

}
