/*
 * Builds fresh arrays of Android location permission names: coarse alone, or fine together with
 * coarse, for the checks in LocationPermissions.
 */
package com.evrodor.location;

import android.Manifest;

public class LocationPermissionNames {

    public static String[] coarsePermissions() {
        return new String[]{Manifest.permission.ACCESS_COARSE_LOCATION};
    }

    public static String[] locationPermissions() {
        return new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    }
}
