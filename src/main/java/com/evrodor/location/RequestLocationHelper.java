/*
 * Drives a location request for an activity or fragment host: it gets permissions through an
 * optional requester, then asks the shared Locator for a location and passes the result to the
 * caller's callback. A request begins with requestSilently or requestWithRationale, which set the
 * requesting flag so that later calls are ignored until the flow ends. setCallback must come
 * first, since a null callback makes isAlive false and every step stops. Permission outcomes
 * return through the PermissionCallback from createCallback; when the service is off, a dialog is
 * shown and observeLifecycle may wait for the host to pause and resume before checking again.
 */
package com.evrodor.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.evrodor.location.inner.PermissionDialogs;

import java.util.List;

import locator.Locator;
import tracking.ClickTracker;
import tracking.Instrumented;

/**
 * A helper class to check and request location permissions for FragmentActivity or Fragment.
 */
public class RequestLocationHelper implements Locator.Listener {

    /**
     * Marker type: callers receive Locator results and cancellation through the inherited listener
     * methods.
     */
    public interface LocationCallback extends Locator.Listener {

    }

    /**
     * When the registered callback implements this, each outcome gets its own method instead of a
     * plain cancel.
     */
    public interface RationaleCallback extends LocationCallback {
        void onRequestStart();

        void onRationaleConfirmed();

        void onPermissionDenied();

        void onPermissionPermanentlyDenied();
    }


    /**
     * Null until setCallback runs; while it is null isAlive reports false, so no result or denial
     * is delivered.
     */
    public LocationCallback callback;
    public final FragmentActivity activity;

    @Nullable
    public final Fragment fragment;


    public final boolean showRationale;

    /**
     * Non-null only while an observer is registered on the host lifecycle; observeLifecycle checks
     * it to avoid adding a second one, and the observer resets it when it removes itself.
     */
    public LifecycleEventObserver lifecycleObserver;

    /**
     * True from the start of a request until a denial, cancel, result or dead host ends it; it
     * stops the two public entry points from starting overlapping requests.
     */
    public boolean requesting;

    /**
     * Construct a helper class to check and request permissions for the provided owner.
     *
     * @param owner hosting FragmentActivity or Fragment.
     */
    public RequestLocationHelper(final LifecycleOwner owner, boolean showRationale) {
        // A fragment host takes its activity from getActivity() at construction time; any other
        // owner type throws.
        if (owner instanceof FragmentActivity) {
            activity = (FragmentActivity) owner;
            fragment = null;
        } else if (owner instanceof Fragment) {
            fragment = (Fragment) owner;
            activity = fragment.getActivity();
        } else {
            throw new IllegalAccessError("owner must be FragmentActivity or Fragment!!!");
        }
        this.showRationale = showRationale;
    }


    // -------------------------------------------------------------------------------------------
    // Local helper methods
    // -------------------------------------------------------------------------------------------

    /**
     * @return true if the host process is in a good state, false when there is gonna be taking or
     * has been taken place such as destroyed or finishing, everything shall stop.
     */
    public final boolean isAlive() {
        if (callback == null) {
            return false;
        }

        // For a fragment host the fragment's own attached state decides, not the activity's.
        if (fragment != null) {
            return fragment.isAdded() && !fragment.isDetached();
        }

        return !activity.isFinishing() && !activity.isDestroyed();
    }

    public final void requestPermissions(boolean rationaleNeeded) {
        final PermissionCallback listener = createCallback();
        // With no requester available, permission handling is skipped and startRequest runs
        // directly.
        final LocationRequester requester = LocationServiceProvider.instance.requester();
        if (requester != null) {
            // The fragment is preferred as host so the request follows its lifecycle rather than
            // the activity's.
            LifecycleOwner host = fragment != null ? fragment : activity;
            requester.request(host, rationaleNeeded, showRationale, listener);
        } else {
            startRequest();
        }
    }

    /**
     * 创造一个新的{@link PermissionCallback}.
     */
    public final PermissionCallback createCallback() {
        return new PermissionCallback() {
            @Override
            public void onRationaleNeeded() {
                // The flag is cleared while the dialog is up, because the request only continues
                // from the dialog's buttons.
                if (!LocationPermissions.isLocationServiceAvailable()) {
                    requesting = false;
                    PermissionDialogs.show(activity, (dialog, which) -> onDialogButton(dialog, which));
                } else {
                    startRequest();
                }
            }

            @Instrumented
            private void onDialogButton(DialogInterface dialog, int which) {
                ClickTracker.trackDialogClick(dialog, which);
                // Positive defers the decision until the host pauses and resumes; any other button
                // checks the service at once: on confirms the rationale and starts the request,
                // off ends as a permanent denial.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    observeLifecycle();
                } else {
                    if (LocationPermissions.isLocationServiceAvailable()) {
                        if (callback instanceof RationaleCallback) {
                            ((RationaleCallback) callback).onRationaleConfirmed();
                        }
                        startRequest();
                    } else {
                        if (callback instanceof RationaleCallback) {
                            ((RationaleCallback) callback).onPermissionPermanentlyDenied();
                        } else {
                            callback.cancel();
                        }
                    }
                }
            }

            @Override
            public void onDenied(Context context, List<String> permissions) {
                requesting = false;
                // Denials are dropped once the host is gone, but the flag is cleared first so a
                // later request can still start.
                if (isAlive()) {
                    if (callback instanceof RationaleCallback) {
                        ((RationaleCallback) callback).onPermissionDenied();
                    } else {
                        callback.cancel();
                    }
                }
            }

            @Override
            public void onDeniedForever(Context context, List<String> permissions) {
                requesting = false;
                if (isAlive()) {
                    if (callback instanceof RationaleCallback) {
                        ((RationaleCallback) callback).onPermissionPermanentlyDenied();
                    } else {
                        callback.cancel();
                    }
                }
            }

        };
    }

    @SuppressLint("MissingPermission")
    public final void observeLifecycle() {
        final Lifecycle lifecycle = (fragment == null ? activity : fragment).getLifecycle();
        // Repeated calls while an observer is registered add nothing, so one pause and resume pair
        // leads to a single check.
        if (lifecycleObserver == null) {
            lifecycleObserver = new LifecycleEventObserver() {
                public boolean paused = false;

                public final void unregister() {
                    lifecycle.removeObserver(this);
                    lifecycleObserver = null;
                }

                @Override
                public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                    // On destroy the helper detaches from Locator so no result reaches a dead
                    // host.
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        Locator.getInstance().removeListener(RequestLocationHelper.this);
                        unregister();
                    } else if (event == Lifecycle.Event.ON_PAUSE) {
                        paused = true;
                    } else if (event == Lifecycle.Event.ON_RESUME) {
                        // A resume with no earlier pause, such as the first resume after
                        // registering, is ignored.
                        if (!paused) {
                            return;
                        }
                        if (LocationPermissions.isLocationServiceAvailable()) {
                            if (callback instanceof RationaleCallback) {
                                ((RationaleCallback) callback).onRationaleConfirmed();
                            }
                            startRequest();
                        } else {
                            if (callback instanceof RationaleCallback) {
                                ((RationaleCallback) callback).onPermissionPermanentlyDenied();
                            } else {
                                callback.cancel();
                            }
                        }
                        // The observer removes itself after one resume check, so the next dialog
                        // needs a fresh observeLifecycle call.
                        unregister();
                    }
                }
            };
            lifecycle.addObserver(lifecycleObserver);
        }

    }

    public void startRequest() {
        // Set before the alive check; every path that does not reach Locator clears it again.
        requesting = true;
        if (isAlive()) {

            if (callback instanceof RationaleCallback) {
                ((RationaleCallback) callback).onRequestStart();
            }

            // showRationale chooses fine or coarse location. A granted permission with the service
            // off is reported as a permanent denial, as when the service dialog leaves it off.
            if (showRationale ? LocationPermissions.isFineLocationAvailable() : LocationPermissions.isCoarseLocationAvailable()) {
                // The flag stays true while Locator works; handleResult or cancel clears it.
                Locator.getInstance().requestLocation(this, showRationale);
            } else {
                // Example: in coarse mode with coarse location unavailable and no coarse
                // permission, a RationaleCallback gets onPermissionDenied; a plain callback gets
                // cancel either way.
                if (showRationale ? LocationPermissions.hasFinePermission() : LocationPermissions.hasCoarsePermission()) {
                    if (callback instanceof RationaleCallback) {
                        ((RationaleCallback) callback).onPermissionPermanentlyDenied();
                    } else {
                        callback.cancel();
                    }
                } else {
                    if (callback instanceof RationaleCallback) {
                        ((RationaleCallback) callback).onPermissionDenied();
                    } else {
                        callback.cancel();
                    }
                }
                requesting = false;
            }
        } else {
            requesting = false;
        }
    }

    public <T extends LocationCallback> void setCallback(T callback) {
        this.callback = callback;
    }

    //request location check
    public void requestSilently() {
        // Either entry point does nothing while a request is in flight; this one passes false for
        // rationaleNeeded, requestWithRationale passes true.
        if (requesting) {
            return;
        }
        requesting = true;
        requestPermissions(false);
    }

    public void requestWithRationale() {
        if (requesting) {
            return;
        }
        requesting = true;
        requestPermissions(true);
    }

    @Override
    public void cancel() {
        // The listener is removed first so that a late Locator result cannot reach the callback
        // after cancellation.
        Locator.getInstance().removeListener(this);
        requesting = false;
        if (isAlive()) {
            this.callback.cancel();
        }
    }

    @Override
    public void onEvent(LocationResult location, Locator.Status state) {

    }

    @Override
    public void handleResult(LocationResult location, Locator.Status state, boolean controllerInterrupted) {
        // Each request is one-shot: the helper detaches from Locator before forwarding, so another
        // result needs a new startRequest.
        Locator.getInstance().removeListener(this);
        requesting = false;
        if (isAlive()) {
            this.callback.handleResult(location, state, controllerInterrupted);
        }
    }
}
