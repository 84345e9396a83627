/*
 * Runs the base helper's request through a LocationQuery and reports the result to a TimedCallback
 * on the main thread. startRequest sets requesting2 and starts the query; its callbacks post to
 * the main looper. There, the first result or failure seen while requesting2 is set clears it,
 * stops the query and ends the request. A query that refuses to start finishes the target at once.
 * TimedListener targets also receive each permission step by name.
 */
package com.evrodor.location;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;

import locating.LocationQuery;

public class TimedLocationRequestHelper extends
    BaseLocationRequestHelper<TimedLocationRequestHelper.TimedCallback> {

    public final LocationQuery timer = new LocationQuery();

    /**
     * Separate from the base requesting flag: it guards only the running query, so a callback
     * arriving after release or after a prior delivery is dropped.
     */
    public volatile boolean requesting2;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public TimedLocationRequestHelper(LifecycleOwner owner,
                                      boolean use) {
        super(owner, use);
    }

    @Override
    public void onPrepare(TimedCallback target) {
        if (target instanceof TimedListener) {
            ((TimedListener) target).onPrepare();
        }
    }

    @Override
    public void onDenied(TimedCallback target) {
        if (target instanceof TimedListener) {
            ((TimedListener) target).onDenied();
        } else {
            target.run();
        }
    }

    @Override
    public void onRationale(TimedCallback target) {
        if (target instanceof TimedListener) {
            ((TimedListener) target).onRationale();
        } else {
            target.run();
        }
    }

    @Override
    public void startRequest() {
        requesting2 = true;
        if (!timer.startQuery(useCache, new LocationQuery.QueryCallback() {
            @Override
            public void onFailure() {
                mainHandler.post(this::handleFailure);
            }

            @Override
            public void onResult(LocationFailure failure) {
                mainHandler.post(() -> handleResult(failure));
            }

            // Runs on the main thread, so whichever of result or failure runs first wins; the
            // other finds requesting2 false and returns.
            private void handleResult(LocationFailure failure) {
                if (!requesting2) {
                    return;
                }
                requesting2 = false;
                release();
                cancelRequest();
                if (isTargetAlive()) {
                    getTarget().onResult(failure);
                }
            }

            private void handleFailure() {
                if (!requesting2) {
                    return;
                }
                requesting2 = false;
                release();
                finishTarget();
            }
        })) {
            // startQuery returned false: end the request now and leave the outcome to the target's
            // run.
            requesting2 = false;
            finishTarget();
        }
    }

    @Override
    public void release() {
        requesting2 = false;
        timer.stop();
    }

    @Override
    public void onRestore(TimedCallback target) {
        if (target instanceof TimedListener) {
            ((TimedListener) target).onRestored();
        }
    }

    public interface TimedCallback extends
        Target2 {

        void onResult(LocationFailure failure);
    }

    public interface TimedListener extends TimedCallback {
        void onPrepare();

        void onDenied();

        void onRationale();

        void onRestored();
    }
}
