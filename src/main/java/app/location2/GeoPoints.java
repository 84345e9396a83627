/*
 * Turns a latitude/longitude pair into an immutable Point2 in the coordinate type that
 * LocationConfig names, using BD09 when none is set. fromPlace is the entry point for PlaceInfo
 * values: it routes their coordinates through toPoint and gives a (0, 0) point when the place is
 * null or lacks either coordinate.
 */
package app.location2;

import com.evrodor.location.CoordType;
import com.evrodor.location.LocationConfig;

public final class GeoPoints {

    public static final class Point2 {
        public final double lat;
        public final double lng;

        public Point2(double lat, double lng) {
            this.lat = lat;
            this.lng = lng;
        }

        public static Point2 zero() {
            return new Point2(0d, 0d);
        }
    }

    public static Point2 toPoint(double lat, double lng) {
        CoordType type = LocationConfig.INSTANCE.getCoordinateType();
        if (type == null) {
            type = CoordType.BD09;
        }
        // No conversion needed when WGS84 is the configured system.
        if (type == CoordType.WGS84) {
            return new Point2(lat, lng);
        }
        // Any type other than WGS84, including the BD09 default, goes through CoordinateConverter.
        // Its result array is read as [0] latitude and [1] longitude.
        double[] converted = CoordinateConverter.convert(lat, lng);
        return new Point2(converted[0], converted[1]);
    }

    public static Point2 fromPlace(PlaceInfo place) {
        if (place != null && place.hasCoordinates()) {
            return toPoint(place.getLatitude(), place.getLongitude());
        }
        return Point2.zero();
    }
}
