/*
 * Obtains one Android Address for the device by racing live updates from the GPS, network and
 * passive providers against a background read of their last known locations; each source's
 * location is geocoded into an Address by Geocoder. start registers the listeners, queues
 * LastKnownTask on TaskExecutor and posts a 7-second timeout on the app. The first source to yield
 * an address reports it through the single ResultCallback and calls stop, which unregisters the
 * listeners and cancels the timeout and LastKnownTask. Live fixes are geocoded off-thread with a
 * 3-second fallback that reports the last address seen instead. setCallback has to come before
 * start, because these paths dereference callback.
 */
package app.location2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.evrodor.application.EvrodorApp;
import com.evrodor.location.LocationPermissions;

import task.TaskExecutor;
import task.TaskPriority;

import java.io.IOException;
import java.util.List;
import java.util.function.Consumer;

public class SystemLocator {

    /**
     * Total wait after start before timeoutTask stops everything and reports lastAddress, which
     * may still be null.
     */
    public static final int LOCATE_TIMEOUT_MS = 7000;
    /**
     * How long a live-fix geocode may run before fallbackTask reports lastAddress instead.
     */
    public static final int GEOCODE_TIMEOUT_MS = 3000;

    /**
     * Checked and set under this object's lock by deliverAddress and fallbackTask. Whichever sets
     * it first delivers and the other returns, so one geocode race reports once.
     */
    public boolean cancelled;
    public ResultCallback callback;
    public LocationManager locationManager;
    /**
     * Latest geocoded address from any source. Once it is non-null, geocodeIfMissing starts no
     * further geocode.
     */
    public volatile Address lastAddress;
    public LastKnownTask lastKnownTask;
    public volatile boolean gpsAvailable = false;
    public volatile boolean networkEnabled = false;
    public volatile boolean passiveEnabled = false;
    /**
     * Set while LastKnownTask runs. stop clears it, and LastKnownTask checks it so that it does
     * not report after a stop.
     */
    public volatile boolean fetching = false;
    /**
     * These per-provider flags keep repeated start calls from registering a listener twice. They
     * clear when the listener fires and on stop.
     */
    public volatile boolean gpsListening = false;
    public volatile boolean networkListening = false;
    public volatile boolean passiveListening = false;
    public Runnable pendingTask;
    public final Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            stop();
            callback.onResult(lastAddress);
        }
    };
    /**
     * Posted by startReverseGeocode. If it claims the race, it cancels the geocode task that may
     * still be queued and reports whatever lastAddress holds.
     */
    public final Runnable fallbackTask = new Runnable() {
        @Override
        public void run() {
            synchronized (SystemLocator.this) {
                if (cancelled) {
                    return;
                }
                cancelled = true;
            }
            if (pendingTask != null) {
                TaskExecutor.getInstance().cancel(pendingTask);
            }
            callback.onResult(lastAddress);
        }
    };

    /**
     * Reads each enabled provider's cached last location and geocodes the newest. If an address
     * comes back, it reports it and stops. The fetching flag blocks overlapping runs and, once
     * stop clears it, suppresses a late report.
     */
    public class LastKnownTask implements Runnable {
        @Override
        @SuppressLint("MissingPermission")
        public void run() {
            if (fetching) {
                return;
            }
            fetching = true;
            Location gpsLocation = null;
            Location networkLocation = null;
            Location passiveLocation = null;
            if (gpsAvailable) {
                try {
                    gpsLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                } catch (Exception ignored) {
                }
            }
            if (networkEnabled) {
                try {
                    networkLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                } catch (Exception ignored) {
                }
            }
            if (passiveEnabled) {
                try {
                    passiveLocation = locationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
                } catch (Exception ignored) {
                }
            }
            // Prefer the newest fix when all three providers have one.
            Location freshest = null;
            // Example: gps at time 100, network 200, passive 150 picks network. A tie at the top,
            // such as gps and network both at 200, falls to passive. If any provider has no fix,
            // freshest stays null and the geocode below returns null at once.
            if (gpsLocation != null && networkLocation != null && passiveLocation != null) {
                if (gpsLocation.getTime() > networkLocation.getTime() && gpsLocation.getTime() > passiveLocation.getTime()) {
                    freshest = gpsLocation;
                } else if (networkLocation.getTime() > gpsLocation.getTime() && networkLocation.getTime() > passiveLocation.getTime()) {
                    freshest = networkLocation;
                } else {
                    freshest = passiveLocation;
                }
            }
            lastAddress = reverseGeocode(freshest);
            if (lastAddress == null && fetching) {
                // The second attempt uses the first available fix in passive, network, gps order.
                Location fallback = passiveLocation != null ? passiveLocation : networkLocation != null ? networkLocation : gpsLocation != null ? gpsLocation : freshest;
                lastAddress = reverseGeocode(fallback);
            }
            if (lastAddress != null && fetching) {
                callback.onResult(lastAddress);
                stop();
            }
            fetching = false;
        }
    }

    public LocationListener gpsListener = new LocationListener() {
        @Override
        @SuppressLint("MissingPermission")
        public void onLocationChanged(@NonNull Location location) {
            // The listener unregisters itself first. Only when it started a geocode does it stop
            // everything and remove the other two providers, leaving the geocode to report through
            // callback.
            locationManager.removeUpdates(this);
            if (geocodeIfMissing(location)) {
                stop();
                locationManager.removeUpdates(networkListener);
                locationManager.removeUpdates(passiveListener);
            }
            gpsListening = false;
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    /**
     * Same pattern as gpsListener, with GPS and passive removed once a geocode has started.
     */
    public LocationListener networkListener = new LocationListener() {
        @Override
        @SuppressLint("MissingPermission")
        public void onLocationChanged(Location location) {
            locationManager.removeUpdates(this);
            if (geocodeIfMissing(location)) {
                stop();
                locationManager.removeUpdates(gpsListener);
                locationManager.removeUpdates(passiveListener);
            }
            networkListening = false;
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    /**
     * Same pattern as gpsListener, with GPS and network removed once a geocode has started.
     */
    public LocationListener passiveListener = new LocationListener() {
        @Override
        @SuppressLint("MissingPermission")
        public void onLocationChanged(Location location) {
            locationManager.removeUpdates(this);
            if (geocodeIfMissing(location)) {
                stop();
                locationManager.removeUpdates(gpsListener);
                locationManager.removeUpdates(networkListener);
            }
            passiveListening = false;
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    /**
     * Returns true only when it started a geocode, that is when no address exists yet and the fix
     * is non-null. Fixes that arrive after lastAddress is set are dropped.
     */
    public final boolean geocodeIfMissing(Location location) {
        if (lastAddress == null && location != null) {
            startReverseGeocode(location, address -> callback.onResult(address));
            return true;
        }
        return false;
    }

    /**
     * Geocoder's getFromLocation blocks, so the callers run this on TaskExecutor. It asks for at
     * most one result and overwrites that result's coordinates with the fix's own. An IOException
     * or an empty result list gives null.
     */
    public final Address reverseGeocode(Location location) {
        if (location == null) {
            return null;
        }
        Geocoder geocoder = new Geocoder(EvrodorApp.getInstance().getApplicationContext());
        List<Address> addresses = null;
        try {
            addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (addresses != null && !addresses.isEmpty()) {
            Address address = addresses.get(0);
            address.setLatitude(location.getLatitude());
            address.setLongitude(location.getLongitude());
            return address;
        }
        return null;
    }

    /**
     * A null location reports null right away. Otherwise the geocode runs on TaskExecutor while
     * fallbackTask is armed for GEOCODE_TIMEOUT_MS, and cancelled is reset so the two start a new
     * race.
     */
    public final void startReverseGeocode(Location location, Consumer<Address> consumer) {
        if (location == null) {
            if (consumer != null) {
                consumer.accept(null);
            }
            return;
        }
        pendingTask = () -> deliverAddress(location, consumer);
        cancelled = false;
        EvrodorApp.getInstance().postDelayed(fallbackTask, GEOCODE_TIMEOUT_MS);
        TaskExecutor.getInstance().execute(TaskPriority.NORMAL, pendingTask);
    }

    /**
     * Geocodes first, then claims the race under the lock. On losing, or with no consumer, the
     * result is discarded. On winning, fallbackTask is disarmed and lastAddress is recorded before
     * delivery.
     */
    private void deliverAddress(Location location, Consumer<Address> consumer) {
        Address address = reverseGeocode(location);
        synchronized (this) {
            if (cancelled || consumer == null) {
                return;
            }
            cancelled = true;
        }
        EvrodorApp.getInstance().removeCallbacks(fallbackTask);
        lastAddress = address;
        consumer.accept(address);
    }

    /**
     * Returns false without registering anything when GPS, network and passive are all
     * unavailable. GPS counts only when highAccuracy is set and LocationPermissions reports it
     * enabled. A check or registration that throws counts as unavailable. The LocationManager is
     * fetched once and reused by later calls.
     */
    @SuppressLint("MissingPermission")
    public boolean start(Context context, boolean highAccuracy) {
        if (locationManager == null) {
            locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        }
        try {
            gpsAvailable = highAccuracy && LocationPermissions.isGpsEnabled();
        } catch (Exception e) {
            gpsAvailable = false;
        }
        try {
            networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception e) {
            networkEnabled = false;
        }
        try {
            passiveEnabled = locationManager.isProviderEnabled(LocationManager.PASSIVE_PROVIDER);
        } catch (Exception e) {
            passiveEnabled = false;
        }
        if (!gpsAvailable && !networkEnabled && !passiveEnabled) {
            return false;
        }
        if (gpsAvailable && !gpsListening) {
            gpsListening = true;
            try {
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, gpsListener);
            } catch (Exception e) {
                gpsListening = false;
            }
        }
        if (networkEnabled && !networkListening) {
            networkListening = true;
            try {
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, networkListener);
            } catch (Exception e) {
                networkListening = false;
            }
        }
        if (passiveEnabled && !passiveListening) {
            passiveListening = true;
            try {
                locationManager.requestLocationUpdates(LocationManager.PASSIVE_PROVIDER, 0, 0, passiveListener);
            } catch (Exception ignored) {
                passiveListening = false;
            }
        }
        // Each start creates a fresh LastKnownTask, so stop cancels only the latest one.
        lastKnownTask = new LastKnownTask();
        TaskExecutor.getInstance().execute(TaskPriority.NORMAL, lastKnownTask);
        EvrodorApp.getInstance().postDelayed(timeoutTask, LOCATE_TIMEOUT_MS);
        return true;
    }

    /**
     * This also unregisters all listeners from the LocationManager. Each listener removes itself on
     * its first fix.
     */
    public void stop() {
        EvrodorApp.getInstance().removeCallbacks(timeoutTask);
        TaskExecutor.getInstance().cancel(lastKnownTask);
        if (locationManager != null) {
            locationManager.removeUpdates(gpsListener);
            locationManager.removeUpdates(networkListener);
            locationManager.removeUpdates(passiveListener);
        }
        gpsListening = false;
        networkListening = false;
        passiveListening = false;
        fetching = false;
    }

    public abstract static class ResultCallback {
        public abstract void onResult(Address address);
    }

    /**
     * Replaces any previous callback. The one instance receives timeout, fallback, last-known and
     * listener results alike.
     */
    public void setCallback(ResultCallback callback) {
        this.callback = callback;
    }
}
