package app.location2;

import com.evrodor.location.AddressDetail;

public final class CallbackDispatcher {

    // Default handling of onLocation: the cache flag is not passed on.
    public static void dispatch(LocationService.LocationCallback callback, AddressDetail location, LocationService.LocationInfo info, boolean silent) {
        // The silent flag is ignored here, and only onResult is called.
        callback.onResult(location, info);
    }
}
