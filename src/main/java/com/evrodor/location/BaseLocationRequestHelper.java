/*
 * Moves a location request through permission and location-service checks for a target tied to an
 * activity or fragment. A caller sets the target, then calls requestLocationFresh or
 * requestLocationCached; the requesting flag drops overlapping calls until the request ends, fails
 * or is cancelled. locate hands permission handling to a configured LocationProvider if there is
 * one, whose callback leads back to requestLocation; otherwise requestLocation runs at once. When
 * the location service is off, a dialog is shown and a lifecycle observer can retry on a later
 * resume. Subclasses supply the actual request, its release and how each outcome reaches the
 * target.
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

import tracking.TrackClick;
import tracking.ClickTracker;
import com.evrodor.location.inner.LocationServiceDialog;

import java.util.List;

/**
 * 请求定位辅助类
 */
public abstract class BaseLocationRequestHelper<T extends BaseLocationRequestHelper.Target2> {

    /**
     * Non-null only while registered on the owner's lifecycle; registerLifecycle checks it so a
     * second observer is never added.
     */
    public LifecycleEventObserver lifecycleObserver;
    public final FragmentActivity activity;
    @Nullable
    public final Fragment fragment;
    public final boolean useCache;
    /**
     * True from the start of a request until it ends; cleared by cancelRequest, finishTarget and
     * the early-exit branches of requestLocation.
     */
    public boolean requesting;
    public T target;

    /**
     * Only a FragmentActivity or Fragment owner is accepted; for a fragment the activity is read
     * once here, so it is null if the fragment is not yet attached.
     */
    public BaseLocationRequestHelper(LifecycleOwner owner,
                                     boolean useCache) {
        if (owner instanceof FragmentActivity) {
            this.activity = (FragmentActivity) owner;
            this.fragment = null;
        } else if (owner instanceof Fragment) {
            this.fragment = (Fragment) owner;
            this.activity = fragment.getActivity();
        } else {
            throw new IllegalAccessError("owner must be FragmentActivity or Fragment!!!");
        }
        this.useCache = useCache;
    }

    public final LocationCallback createPermissionCallback() {
        return new LocationCallback() {
            @Override
            public void onNeedRationale() {
                // The service being on means only the permission step needed attention, so the
                // full check runs again; otherwise requesting is cleared before the dialog opens.
                if (LocationPermissions.isLocationServiceAvailable()) {
                    requestLocation();
                } else {
                    // 定位服务未开启，弹窗请求开启
                    requesting = false;
                    LocationServiceDialog.open(activity, this::onDialogClick);
                }
            }

            @Override
            public void onGranted(Context context, List<String> permissions) {
                requestLocation();
            }

            @Override
            public void onDenied(Context context, List<String> permissions) {
                // Requesting is cleared before the target is told, and nothing is reported once
                // the owner is gone.
                cancelRequest();
                if (isTargetAlive()) {
                    BaseLocationRequestHelper.this.onDenied(getTarget());
                }
            }

            @TrackClick
            private void onDialogClick(DialogInterface dialog, int which) {
                ClickTracker.trackDialogClick(dialog, which);
                // The positive button arms a lifecycle observer so the check runs again on the
                // next resume after a pause; any other button retries at once if the service came
                // on meanwhile, else reports rationale.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    registerLifecycle();
                } else {
                    if (LocationPermissions.isLocationServiceAvailable()) {
                        onRestore(getTarget());
                        BaseLocationRequestHelper.this.requestLocation();
                    } else {
                        onRationale(getTarget());
                    }
                }
            }
        };
    }

    public final T getTarget() {
        return target;
    }

    public final void cancelRequest() {
        requesting = false;
    }

    /**
     * Ends the request and, only if the owner is still usable, calls the target's run.
     */
    public final void finishTarget() {
        cancelRequest();
        if (isTargetAlive()) {
            target.run();
        }
    }

    /**
     * 是否持有的目标可用
     */
    public final boolean isTargetAlive() {
        if (target == null) {
            return false;
        }
        // A fragment owner must be added and not detached; an activity owner must be neither
        // finishing nor destroyed.
        return fragment != null ? fragment.isAdded() && !fragment.isDetached()
            : !activity.isFinishing() && !activity.isDestroyed();
    }

    public final void locate(boolean fresh) {
        LocationCallback callback = createPermissionCallback();

        LocationProvider locationProvider = LocationConfig.INSTANCE.getProvider();
        if (locationProvider != null) {
            LifecycleOwner wrapper = fragment != null ? fragment : activity;
            locationProvider.startLocating(wrapper, fresh, useCache, callback);
        } else {
            requestLocation();
        }
    }

    @SuppressLint("MissingPermission")
    public final void registerLifecycle() {
        LifecycleOwner wrapper = fragment != null ? fragment : activity;
        Lifecycle lifecycle = wrapper.getLifecycle();
        // One observer at a time: repeated positive clicks while one is registered add nothing.
        if (this.lifecycleObserver == null) {
            lifecycle.addObserver(this.lifecycleObserver = new LifecycleEventObserver() {

                public boolean paused = false;

                /**
                 * 反注册
                 */
                public final void unregisterSelf() {
                    lifecycle.removeObserver(this);
                    BaseLocationRequestHelper.this.lifecycleObserver = null;
                }

                @Override
                public void onStateChanged(LifecycleOwner source,
                                           Lifecycle.Event event) {
                    // Owner destroyed: stop the request and release subclass resources so no
                    // callback reaches a dead target.
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        BaseLocationRequestHelper.this.cancelRequest();
                        BaseLocationRequestHelper.this.release();
                        unregisterSelf();
                    } else if (event == Lifecycle.Event.ON_PAUSE) {
                        paused = true;
                    } else if (event == Lifecycle.Event.ON_RESUME) {
                        // A resume with no earlier pause, such as the one replayed to an observer
                        // added while the owner is already resumed, is ignored; only a return from
                        // a paused state triggers the retry.
                        if (!paused) {
                            return;
                        }

                        if (LocationPermissions.isLocationServiceAvailable()) {
                            onRestore(getTarget());
                            BaseLocationRequestHelper.this.requestLocation();
                        } else {
                            onRationale(getTarget());
                        }
                        // One retry per dialog click: the observer removes itself after acting.
                        unregisterSelf();
                    }
                }
            });
        }
    }

    public void requestLocation() {
        // Set here too because the provider callback path reaches this method without going
        // through requestLocationFresh or requestLocationCached.
        requesting = true;
        if (!isTargetAlive()) {
            requesting = false;
            return;
        }
        onPrepare(target);
        // useCache picks the fine check (fine and coarse granted plus service on) over coarse
        // alone; for example, with useCache true and only coarse granted, both checks fail and the
        // request ends at onDenied.
        boolean available = useCache ? LocationPermissions.isFineLocationAvailable()
            : LocationPermissions.isCoarseLocationAvailable();
        if (available) {
            startRequest();
            return;
        }

        boolean hasPermission = useCache ? LocationPermissions.hasFinePermission()
            : LocationPermissions.hasCoarsePermission();

        // Permission held but service off leads to onRationale; missing permission leads to
        // onDenied; both paths end the request.
        if (hasPermission) {
            onRationale(target);
        } else {
            onDenied(target);
        }
        requesting = false;
    }

    public void requestLocationFresh() {
        // A call while a request is running is dropped, not queued.
        if (requesting) {
            return;
        }
        requesting = true;
        locate(true);
    }

    public void requestLocationCached() {
        if (requesting) {
            return;
        }
        requesting = true;
        locate(false);
    }

    public abstract void startRequest();

    public abstract void onPrepare(T target);

    public abstract void onDenied(T target);

    public abstract void onRationale(T target);

    public abstract void release();

    public abstract void onRestore(T target);

    /**
     * Accepts any subtype of T; no request starts here, and the target is read only when callbacks
     * fire.
     */
    public <L extends T> void setTarget(L target) {
        this.target = target;
    }

    public interface Target2 {

        void run();
    }
}
