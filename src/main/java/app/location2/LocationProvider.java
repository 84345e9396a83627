/*
 * Adapts SystemLocator's Android Address results into PlaceInfo values, and from those into
 * LocationResult values. start installs a new callback on its SystemLocator before starting it, so
 * each start replaces the previous callback. startQuery wraps start with a second adapter that
 * turns each fix into a LocationResult through buildResult. stop only forwards to the locator.
 */
package app.location2;

import android.location.Address;

import com.evrodor.application.EvrodorApp;
import com.evrodor.location.LocationResult;

public class LocationProvider {

    public final SystemLocator locator;

    public LocationProvider() {
        this(new SystemLocator());
    }

    public LocationProvider(SystemLocator locator) {
        this.locator = locator;
    }

    public void stop() {
        locator.stop();
    }

    public interface FixCallback {
        void onFix(PlaceInfo place);

        void onNoFix();
    }

    public interface QueryCallback {
        void onResult(LocationResult result);

        void onFailure();
    }

    public boolean start(boolean precise, FixCallback callback) {
        locator.setCallback(new SystemLocator.ResultCallback() {
            @Override
            public void onResult(Address address) {
                if (address == null) {
                    callback.onNoFix();
                    return;
                }
                // PlaceInfo.fromAddress normalises the Address and may shift its locality levels.
                callback.onFix(PlaceInfo.fromAddress(address));
            }
        });
        // When SystemLocator finds no usable provider it returns false before posting any work, so
        // this call alone never fires the callback.
        return locator.start(EvrodorApp.getInstance(), precise);
    }

    public boolean startQuery(boolean precise, QueryCallback callback) {
        return start(precise, new FixCallback() {
            @Override
            public void onFix(PlaceInfo place) {
                callback.onResult(toResult(LocationProvider.this, place));
            }

            @Override
            public void onNoFix() {
                callback.onFailure();
            }
        });
    }

    public static LocationResult toResult(LocationProvider source, PlaceInfo place) {
        return source.buildResult(place);
    }

    /**
     * A null place gives a (0, 0) point and all-null names. A place without coordinates keeps its
     * names but still gets (0, 0).
     */
    public final LocationResult buildResult(PlaceInfo place) {
        GeoPoints.Point2 point = GeoPoints.fromPlace(place);
        return new LocationResult(
                point.lat,
                point.lng,
                place != null ? place.getFeatureName() : null,
                place != null ? place.getAdminArea() : null,
                place != null ? place.getLocality() : null,
                place != null ? place.getSubLocality() : null
        );
    }
}
