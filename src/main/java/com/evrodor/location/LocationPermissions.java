/*
 * Static checks of location permissions and provider state against the application context. A
 * permission check passes only when every named permission is granted; the service check picks
 * which providers to test from the permissions held. Any exception from the location system
 * service reads as unavailable.
 */
package com.evrodor.location;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;

import com.evrodor.application.EvrodorApp;

import androidx.core.content.ContextCompat;

public class LocationPermissions {

    public static boolean isCoarseLocationAvailable() {
        return hasCoarsePermission() && isLocationServiceAvailable();
    }

    public static boolean hasCoarsePermission() {
        return hasPermissions(LocationPermissionNames.coarsePermissions());
    }

    public static boolean isFineLocationAvailable() {
        return hasFinePermission() && isLocationServiceAvailable();
    }

    public static boolean hasFinePermission() {
        // Fine here means both fine and coarse are granted, since the array holds both.
        return hasPermissions(LocationPermissionNames.locationPermissions());
    }

    public static boolean isGpsEnabled() {
        boolean locationAvailable = hasFinePermission();
        if (locationAvailable) {
            try {
                LocationManager service = (LocationManager) EvrodorApp.getInstance().getSystemService(Context.LOCATION_SERVICE);
                return service.isProviderEnabled(LocationManager.GPS_PROVIDER);

            } catch (Exception ignored) {
            }
        }
        return false;
    }

    /**
     * Null input returns false, while an empty array returns true because no permission fails the
     * check.
     */
    public static boolean hasPermissions(String[] permissions) {
        if (null == permissions) {
            return false;
        }
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(EvrodorApp.getInstance(), permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean isNetworkOrGpsEnabled() {
        try {
            LocationManager locationManager = (LocationManager) EvrodorApp.getInstance().getSystemService(Context.LOCATION_SERVICE);
            return locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) || locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ignored) {
        }
        return false;
    }

    /**
     * With fine permission only the GPS provider counts; with coarse only, the network or passive
     * provider counts; with neither, the result is false. For example, coarse granted with network
     * on gives true, but fine granted with GPS off and network on gives false.
     */
    public static boolean isLocationServiceAvailable() {

        boolean locationAvailable = hasFinePermission();
        if (locationAvailable) {
            try {
                LocationManager service = (LocationManager) EvrodorApp.getInstance().getSystemService(Context.LOCATION_SERVICE);
                return service.isProviderEnabled(LocationManager.GPS_PROVIDER);

            } catch (Exception ignored) {
            }
        } else {
            locationAvailable = hasCoarsePermission();
            if (locationAvailable) {
                try {
                    LocationManager service = (LocationManager) EvrodorApp.getInstance().getSystemService(Context.LOCATION_SERVICE);
                    return service.isProviderEnabled(LocationManager.NETWORK_PROVIDER) || service.isProviderEnabled(LocationManager.PASSIVE_PROVIDER);
                } catch (Exception ignored) {
                }
            }
        }
        return false;
    }
}
