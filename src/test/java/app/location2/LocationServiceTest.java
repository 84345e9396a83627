/*
 * Feeds LocationService a network fix and checks what its listener receives. A Robolectric shadow
 * replaces Geocoder, so every lookup returns one fixed address. GPS is disabled, a last known
 * network location is set, and the region table is imported from assets so the geocoded names can
 * be matched to a row. The test then registers a callback and pumps the main looper until it
 * reports. It asserts the region id, the place name, the converted coordinates and the id the
 * service keeps afterwards.
 */
package app.location2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.evrodor.application.EvrodorApp;
import com.evrodor.location.AddressDetail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

import address.AddressDao;

/** J29 location lookup: a device fix, reverse-geocoded, resolves to the district row of the region table. */
@RunWith(RobolectricTestRunner.class)
@Config(application = EvrodorApp.class, shadows = LocationServiceTest.WestLakeGeocoder.class)
public class LocationServiceTest {

    /** The device's geocoder: every fix is in Hangzhou's Xihu district. */
    @Implements(Geocoder.class)
    public static class WestLakeGeocoder {
        /**
         * Ignores the coordinates and maxResults and returns one address every time, so the
         * resolved place does not depend on where the fix is.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.CHINA);
            address.setAdminArea("浙江省");
            address.setLocality("杭州市");
            address.setSubLocality("西湖区");
            // The test expects this feature name to come back as the placeName in LocationInfo.
            address.setFeatureName("西湖");
            return Collections.singletonList(address);
        }
    }

    @Test
    public void networkFixResolvesToDistrict() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // Grants both location permissions to the application, so the service can read the
        // location providers.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The region table is loaded before the lookup because the geocoded names are matched
        // against its rows.
        AddressDao.INSTANCE.importFromAssets("data/address");
        LocationManager manager = app.getSystemService(LocationManager.class);
        // With GPS off and the network provider on, the network's last known location is the only
        // fix the manager can offer.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(30.2590);
        fix.setLongitude(120.1300);
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix);

        AtomicReference<AddressDetail> area = new AtomicReference<>();
        AtomicReference<LocationService.LocationInfo> info = new AtomicReference<>();
        LocationService.getInstance().addListener(new LocationService.LocationCallback() {
            @Override
            public void onResult(AddressDetail location, LocationService.LocationInfo locationInfo) {
                area.set(location);
                info.set(locationInfo);
            }

            @Override
            public void onLocationFailed() {
                // A report of failure fails the test instead of leaving area null until the
                // polling runs out.
                throw new AssertionError("no fix");
            }
        }, true);
        // Polls up to 250 times, idling the main looper and sleeping 20 ms each time (about 5 s of
        // real time), and stops as soon as the callback has stored an area.
        for (int i = 0; i < 250 && area.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        assertNotNull("the listener got a place", area.get());
        assertEquals(330106L, area.get().getId());
        assertEquals("西湖", info.get().placeName);
        // The WGS84 fix is handed on in BD09, shifted north-east by the offsets.
        assertEquals(30.2625, info.get().lat, 0.002);
        // The input was 30.2590, 120.1300, so the expected shift is about +0.0035 in latitude and
        // +0.0112 in longitude, each allowed 0.002 either way.
        assertEquals(120.1412, info.get().lng, 0.002);
        // The service keeps the resolved region id after notifying, so later callers can read it
        // without a new lookup.
        assertEquals(Long.valueOf(330106L), LocationService.getInstance().getLocationId());
    }
}
