/*
 * Connects the base helper's request flow to the LocationService singleton: startRequest registers
 * this object as a listener, and a location or failure reported back unregisters it, clears the
 * requesting flag and hands the outcome to the target. Targets that implement BaiduListener get
 * each permission step as its own callback. Plain BaiduCallback targets only hear of denial and
 * rationale, through run, which by default reports a failed location.
 */
package com.evrodor.location;

import androidx.lifecycle.LifecycleOwner;

import app.location2.LocationService;

public class BaiduLocationRequestHelper extends
    BaseLocationRequestHelper<BaiduLocationRequestHelper.BaiduCallback> implements LocationService.LocationCallback {

    public BaiduLocationRequestHelper(LifecycleOwner owner,
                                      boolean use) {
        super(owner, use);
    }

    @Override
    public void onLocation(AddressDetail detail,
                           LocationService.LocationInfo info,
                           boolean fresh) {
        // Unregistering before delivery stops later updates from the service from reaching the
        // target again for this request.
        release();
        cancelRequest();
        if (isTargetAlive()) {
            getTarget().onLocation(detail, info, fresh);
        }
    }

    @Override
    public void onResult(AddressDetail address,
                         LocationService.LocationInfo locationInfo) {

    }

    @Override
    public void startRequest() {
        // The useCache flag goes to the service as-is; the base class uses the same flag to choose
        // between fine and coarse permission checks.
        LocationService.getInstance().addListener(this, useCache);
    }

    @Override
    public void onPrepare(BaiduCallback target) {
        if (target instanceof BaiduListener) {
            ((BaiduListener) target).onPrepare();
        }
    }

    @Override
    public void onDenied(BaiduCallback target) {
        if (target instanceof BaiduListener) {
            ((BaiduListener) target).onDenied();
        } else {
            target.run();
        }
    }

    @Override
    public void onRationale(BaiduCallback target) {
        if (target instanceof BaiduListener) {
            ((BaiduListener) target).onRationale();
        } else {
            target.run();
        }
    }

    @Override
    public void release() {
        LocationService.getInstance().removeListener(this);
    }

    @Override
    public void onRestore(BaiduCallback target) {
        if (target instanceof BaiduListener) {
            ((BaiduListener) target).onRestored();
        }
    }

    @Override
    public void onLocationFailed() {
        release();
        finishTarget();
    }

    public interface BaiduCallback extends LocationService.LocationCallback, Target2 {
        // A finished target without a location is a failed one.
        default void run() {
            onLocationFailed();
        }
    }

    public interface BaiduListener extends BaiduCallback {
        void onPrepare();

        void onDenied();

        void onRationale();

        void onRestored();
    }

}
