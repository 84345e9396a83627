/*
 * Keeps the current resolved address (AddressDetail, LocationInfo and a fetch time) in a lazily
 * created shared instance and hands it to queued LocationCallbacks. addListener either answers
 * from that cache or starts a system fix. A fix flows through startLocate and locate, which
 * resolve names via HierarchyResolver and fall back to the configured provider's searchAddress and
 * loadRegion. Resolution ends in finish, which posts MSG_UPDATE to deliver the stored location, or
 * in fail, which posts failListeners; both first stop the locator and cancel the timeout.
 * Listeners are one-shot and are called back on the main looper.
 */
package app.location2;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.evrodor.location.AddressDetail;
import com.evrodor.location.LocationConfig;
import com.evrodor.location.LocationRegion;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationService {

    public static LocationService instance;

    public AddressDetail location;
    public LocationInfo info;
    /**
     * Set from System.currentTimeMillis by updateLocation. It is 0 before the first update and -1
     * after clear, and both values make isExpired true.
     */
    public long timestamp;
    /**
     * True only when the cached fix had real coordinates and was requested with highAccuracy.
     * shouldRefresh reads it to decide whether a high-accuracy request can reuse the cache.
     */
    public volatile boolean precise;
    /**
     * Last accuracy flag given to addListener. updateLocation reads it later, when the fix
     * arrives.
     */
    public volatile boolean highAccuracy;

    public final LocationProvider locator;
    public final HierarchyResolver resolver;
    /**
     * Pending one-shot callbacks. The copy-on-write list lets the notify methods snapshot it while
     * other threads add or remove entries.
     */
    public final CopyOnWriteArrayList<LocationCallback> listeners = new CopyOnWriteArrayList<>();
    /**
     * fail posts this so that failure callbacks run on the main looper.
     */
    public final Runnable notifyTask = this::failListeners;
    public final Runnable timeoutTask = this::onTimeout;

    public interface LocationCallback {
        void onResult(AddressDetail location, LocationInfo info);

        void onLocationFailed();

        default void onLocation(AddressDetail location, LocationInfo info, boolean isCache) {
            CallbackDispatcher.dispatch(this, location, info, isCache);
        }
    }

    public static final int MSG_UPDATE = 100;
    /**
     * Time a started system locate gets before onTimeout switches to the provider's region lookup.
     */
    public static final int TIMEOUT_MS = 5000;

    /**
     * Main-looper handler. For MSG_UPDATE, msg.obj carries the silent flag from finish as a boxed
     * Boolean.
     */
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == MSG_UPDATE) {
                boolean cached = (Boolean) msg.obj;
                notifyListeners(cached);
            }
        }
    };

    public LocationService() {
        this(new LocationProvider(), new HierarchyResolver(new LocationResolver()));
    }

    public LocationService(LocationProvider locator, HierarchyResolver resolver) {
        this.locator = locator;
        this.resolver = resolver;
    }

    public static synchronized LocationService getInstance() {
        if (instance == null) {
            instance = new LocationService();
        }
        return instance;
    }

    /**
     * A non-null region replaces the place with its names, which carry no coordinates; a null
     * region retries the original place, which may itself be null. Either way locate runs without
     * provider fallback and with the parent-level fallback enabled.
     */
    private void onCoordinates(PlaceInfo place, LocationRegion region) {
        locate(region != null ? PlaceInfo.fromNames(region.province, region.city, region.district) : place, false, true);
    }

    /**
     * fallbackLocate allows provider-based recovery (region lookup or address search). tryParent
     * is passed to HierarchyResolver as its required flag, so a match that stops at province or
     * city level is accepted.
     */
    public final void locate(PlaceInfo place, boolean fallbackLocate, boolean tryParent) {
        if (place == null) {
            fail();
            return;
        }
        // With no province name the resolver has nothing to start from. This either asks the
        // provider for a region, keeping this place as the fallback, or fails.
        if (TextUtils.isEmpty(place.getAdminArea())) {
            if (fallbackLocate) {
                requestFix(LocationConfig.INSTANCE.getProvider(), place);
            } else {
                fail();
            }
            return;
        }
        AddressDetail detail = resolver.resolve(place, tryParent);
        if (detail != null) {
            updateLocation(detail, place);
            finish(false);
            return;
        }
        com.evrodor.location.LocationProvider provider = LocationConfig.INSTANCE.getProvider();
        if (!fallbackLocate || provider == null) {
            fail();
            return;
        }
        // Asks the provider to search by name. onLocated stores a non-null result, and a null
        // result falls through to requestFix with the same place.
        provider.searchAddress(
                place.getAdminArea(),
                place.getLocality(),
                place.getSubLocality(),
                result -> onLocated(place, provider, result)
        );
    }

    private void onLocated(PlaceInfo place, com.evrodor.location.LocationProvider provider, AddressDetail result) {
        if (result != null) {
            updateLocation(result, place);
            finish(false);
            return;
        }
        requestFix(provider, place);
    }

    /**
     * If SystemLocator cannot start, this goes straight to the provider's region lookup; otherwise
     * it arms the 5-second timeout, which both fix callbacks cancel before continuing. The
     * provider is read once here and reused by onNoFix.
     */
    public final void startSystemLocate(boolean highAccuracy) {
        com.evrodor.location.LocationProvider provider = LocationConfig.INSTANCE.getProvider();
        boolean started = locator.start(highAccuracy, new LocationProvider.FixCallback() {
            @Override
            public void onFix(PlaceInfo place) {
                cancelTimeoutStatic(LocationService.this);
                requestFromPlace(LocationService.this, place);
            }

            @Override
            public void onNoFix() {
                cancelTimeoutStatic(LocationService.this);
                // The system gave no address, so this tries a region lookup with no fallback
                // place; without a provider that ends in fail.
                locateWith(LocationService.this, provider, null);
            }
        });
        if (!started) {
            requestFix(provider, null);
        } else {
            handler.postDelayed(timeoutTask, TIMEOUT_MS);
        }
    }

    public static void cancelTimeoutStatic(LocationService instance) {
        instance.cancelTimeout();
    }

    public static void requestFromPlace(LocationService instance, PlaceInfo place) {
        instance.startLocate(place);
    }

    public static void locateWith(LocationService instance, com.evrodor.location.LocationProvider provider, PlaceInfo place) {
        instance.requestFix(provider, place);
    }

    public final void startLocate(PlaceInfo place) {
        locate(place, true, false);
    }

    public final void stopLocating() {
        locator.stop();
    }

    /**
     * Coordinates are copied only when the place has both. placeName prefers a non-empty feature
     * name, then the detail's full name. When neither applies the info stays at 0/0 with a null
     * name.
     */
    public final LocationInfo buildInfo(PlaceInfo place, AddressDetail detail) {
        LocationInfo result = new LocationInfo();
        if (place != null && place.hasCoordinates()) {
            GeoPoints.Point2 point = GeoPoints.fromPlace(place);
            result.lat = point.lat;
            result.lng = point.lng;
        }
        if (place != null && !TextUtils.isEmpty(place.getFeatureName())) {
            result.placeName = place.getFeatureName();
        } else if (detail != null) {
            result.placeName = detail.getFullName();
        }
        return result;
    }

    /**
     * place must be non-null here, and both callers pass one that locate has already checked.
     * Name- or region-derived places have null coordinates, so they never mark the cache precise.
     */
    public final void updateLocation(AddressDetail detail, PlaceInfo place) {
        this.location = detail;
        this.info = buildInfo(place, detail);
        this.timestamp = System.currentTimeMillis();
        this.precise = place.hasCoordinates() && highAccuracy;
    }

    public void removeListener(LocationCallback callback) {
        if (callback != null) {
            listeners.remove(callback);
        }
    }

    /**
     * A cache hit needs a stored location, a non-null callback, an age under ten minutes and no
     * shouldRefresh upgrade. The callback is then answered directly with isCache=true, and
     * finish(true) also flushes any other queued listeners. Otherwise the callback is queued once
     * and a new system locate starts, even when one is already running and even for a null
     * callback.
     */
    public void addListener(LocationCallback callback, boolean highAccuracy) {
        this.highAccuracy = highAccuracy;
        AddressDetail cached = this.location;
        if (cached != null && callback != null && !isExpired() && !shouldRefresh(highAccuracy)) {
            callback.onLocation(this.location, this.info, true);
            finish(true);
            return;
        }
        if (callback != null && !listeners.contains(callback)) {
            listeners.add(callback);
        }
        startSystemLocate(highAccuracy);
    }

    /**
     * After clear, isExpired and isValid report the cache as stale until the next updateLocation.
     */
    public void clear() {
        this.timestamp = -1L;
        this.location = null;
        this.info = null;
    }

    /**
     * Runs on the main looper TIMEOUT_MS after a started system locate. It drops the system
     * attempt and tries the provider's region with no fallback place.
     */
    public final void onTimeout() {
        stopLocating();
        requestFix(LocationConfig.INSTANCE.getProvider(), null);
    }

    public final void finish(boolean silent) {
        stopLocating();
        cancelTimeout();
        Message.obtain(handler, MSG_UPDATE, silent).sendToTarget();
    }

    public final void cancelTimeout() {
        handler.removeCallbacks(timeoutTask);
    }

    public final void fail() {
        stopLocating();
        cancelTimeout();
        handler.post(notifyTask);
    }

    /**
     * The pending set is snapshotted and cleared before any callback runs, so a callback that
     * re-registers inside onLocationFailed stays queued for a later round.
     */
    public final void failListeners() {
        List<LocationCallback> current = new ArrayList<>(listeners);
        listeners.removeAll(current);
        for (LocationCallback callback : current) {
            callback.onLocationFailed();
        }
    }

    /**
     * silent comes from finish: true for cache hits and false for fresh resolutions. It is
     * forwarded as onLocation's isCache argument.
     */
    public final void notifyListeners(boolean silent) {
        List<LocationCallback> current = new ArrayList<>(listeners);
        listeners.removeAll(current);
        for (LocationCallback callback : current) {
            // Without both a location and info, the listener gets onLocationFailed().
            if (location != null && info != null) {
                callback.onLocation(location, info, silent);
            } else {
                callback.onLocationFailed();
            }
        }
    }

    /**
     * Without a provider, a given fallback place is re-resolved with no further fallback; with no
     * fallback place this fails. With a provider, the loadRegion result goes to onCoordinates,
     * which prefers the region over the fallback.
     */
    public final void requestFix(com.evrodor.location.LocationProvider provider, PlaceInfo fallback) {
        if (provider == null) {
            if (fallback != null) {
                locate(fallback, false, true);
            } else {
                fail();
            }
            return;
        }
        provider.loadRegion(result -> onCoordinates(fallback, result));
    }

    /**
     * Callers get a copy of the cached info, whereas getLocation hands out the cached
     * AddressDetail reference itself.
     */
    public LocationInfo copyInfo() {
        return info != null ? info.clone() : null;
    }

    public AddressDetail getLocation() {
        return location;
    }

    public Long getLocationId() {
        return location != null ? location.getId() : null;
    }

    // Cached locations are valid for ten minutes.
    public final boolean isExpired() {
        // Example: with a timestamp of 0 (never updated), the difference is the whole current
        // epoch time, so a fresh instance counts as expired.
        return System.currentTimeMillis() - timestamp > 600000L;
    }

    public boolean isValid() {
        return location != null && !isExpired();
    }

    /**
     * Example: cached precise=false and a caller now asks for highAccuracy=true, so a refresh is
     * needed. Any request with highAccuracy=false can reuse the cache.
     */
    public final boolean shouldRefresh(boolean highAccuracy) {
        return !precise && highAccuracy;
    }

    /**
     * Serializable display data for a location. clone copies its three fields into a new instance.
     */
    public static class LocationInfo implements Serializable {
        public String placeName;
        public double lng;
        public double lat;

        @Override
        @NonNull
        public LocationInfo clone() {
            LocationInfo clone = new LocationInfo();
            clone.placeName = placeName;
            clone.lng = lng;
            clone.lat = lat;
            return clone;
        }
    }
}
