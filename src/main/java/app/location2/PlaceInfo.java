/*
 * Immutable holder for a place's coordinates, its three administrative name levels (admin area,
 * locality, sub-locality) and a display feature name. It is built either from an Android Address,
 * where both coordinates are always set and the name levels may be shifted, or from bare names,
 * where coordinates are null and the feature name joins the names. Other classes check
 * hasCoordinates before they use the coordinates.
 */
package app.location2;

import android.location.Address;

public class PlaceInfo {
    public final String locality;
    public final String subLocality;
    public final Double longitude;
    public final String adminArea;
    public final String featureName;
    public final Double latitude;

    public PlaceInfo(Double latitude, Double longitude, String featureName, String adminArea, String locality, String subLocality) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.featureName = featureName;
        this.adminArea = adminArea;
        this.locality = locality;
        this.subLocality = subLocality;
    }

    public static PlaceInfo fromAddress(Address address) {
        if (address == null) {
            return null;
        }
        String locality = address.getLocality();
        String subLocality = address.getSubLocality();
        // Without a sub-locality, shift the sub-admin area up to city level.
        if (isBlank(subLocality) && !isBlank(address.getSubAdminArea())) {
            // Example: locality X, sub-admin area Y and no sub-locality become locality Y,
            // sub-locality X. When a sub-locality exists, or the sub-admin area is blank, the
            // Address levels are kept as they are.
            locality = address.getSubAdminArea();
            subLocality = address.getLocality();
        }
        return new PlaceInfo(
                address.getLatitude(),
                address.getLongitude(),
                address.getFeatureName(),
                address.getAdminArea(),
                locality,
                subLocality
        );
    }

    /**
     * Coordinates are left null, so GeoPoints maps these places to (0, 0) and LocationService
     * never marks them precise.
     */
    public static PlaceInfo fromNames(String adminArea, String city, String district) {
        return new PlaceInfo(
                null,
                null,
                joinNames(adminArea, city, district),
                adminArea,
                city,
                district
        );
    }

    /**
     * Blank means null or zero length; whitespace-only text counts as not blank.
     */
    public static boolean isBlank(String text) {
        return text == null || text.length() == 0;
    }

    /**
     * Blank parts are skipped and no separator is inserted. Example: (P, null, D) gives PD.
     */
    public static String joinNames(String first, String second, String third) {
        StringBuilder builder = new StringBuilder();
        if (!isBlank(first)) {
            builder.append(first);
        }
        if (!isBlank(second)) {
            builder.append(second);
        }
        if (!isBlank(third)) {
            builder.append(third);
        }
        return builder.toString();
    }

    public String getFeatureName() {
        return featureName;
    }

    public String getLocality() {
        return locality;
    }

    public String getSubLocality() {
        return subLocality;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public String getAdminArea() {
        return adminArea;
    }

    /**
     * Both boxed coordinates must be non-null, so places from fromNames always fail this test.
     */
    public boolean hasCoordinates() {
        return latitude != null && longitude != null;
    }
}
