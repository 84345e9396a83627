/*
 * Robolectric test of adding a hospital by location. A shadowed Geocoder turns any fix into one
 * fixed Beijing address. The test grants location permissions and enables GPS, opens the user's
 * hospital screen and taps add. It builds the selection screen from the intent started for a
 * result and waits until that screen listens for GPS. A simulated fix must then lead to a
 * hospital-list request with the district's region and a listed clinic.
 */
package com.evrodor.doctor.module.hospital.ui;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import com.evrodor.doctor.R;
import com.evrodor.doctor.module.user.ui.UserHospitalInfoActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLocationManager;

import java.util.List;
import java.util.Locale;

import run.LoggedInApp;
import run.Tap;

/** J29: add a hospital by location: with the permission granted and a GPS fix, the screen lists the hospitals of the fix's district. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AddHospitalByLocationTest.DeviceGeocoder.class)
public class AddHospitalByLocationTest {

    /**
     * The rule is built with 7; its backend records the hospital-list request checked at the end.
     */
    @Rule
    public LoggedInApp app = new LoggedInApp(7);

    /**
     * The device's geocoding service: a fix in Beijing's Chaoyang district reads back as that address. Robolectric's
     * own Geocoder answers only the instance a test holds, and the app builds a new one for each lookup.
     */
    @Implements(Geocoder.class)
    public static class DeviceGeocoder {
        /**
         * Reporting the service as present makes the app's geocoder lookup go ahead.
         */
        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.CHINA);
            address.setAdminArea("北京市");
            address.setLocality("北京市");
            address.setSubLocality("朝阳区");
            address.setFeatureName("建国路");
            return List.of(address);
        }
    }

    @Test
    public void gpsFixListsTheNearbyHospitals() throws Exception {
        // Both location permissions are granted before any screen is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locationManager = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        ShadowLocationManager gps = shadowOf(locationManager);
        gps.setLocationEnabled(true);
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true);

        UserHospitalInfoActivity mine = Robolectric.buildActivity(UserHospitalInfoActivity.class).setup().get();
        // The hospitals field is filled asynchronously, so the add tap waits until it is set.
        LoggedInApp.waitFor(() -> mine.hospitals != null);
        Tap.on(mine.getWindow().getDecorView(), "添加门诊");
        // The add button starts the selection for a result, so the intent is read from the
        // for-result queue.
        Intent toSelect = shadowOf(mine).getNextStartedActivityForResult().intent;
        SelectHospitalActivity select = Robolectric.buildActivity(SelectHospitalActivity.class, toSelect).setup().get();
        // A fix simulated before the selection screen registers its GPS listener would reach no
        // one, so the test waits for a listener.
        LoggedInApp.waitFor(() -> !gps.getLocationUpdateListeners(LocationManager.GPS_PROVIDER).isEmpty());

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.909);
        fix.setLongitude(116.461);
        // The fix is stamped with the current time, so it reads as a new fix.
        fix.setTime(System.currentTimeMillis());
        gps.simulateLocation(fix);
        LoggedInApp.waitFor(() -> LoggedInApp.findText(select.getWindow().getDecorView(), "朝阳区社区卫生服务中心预防接种门诊") != null);
        // The request must carry region id 110105, which the app derives from the geocoded
        // district.
        assertTrue(app.backend.requests().stream().anyMatch(r -> r.path().equals("basedata/hospital/list") && r.body().contains("\"regionId\":110105")));
        assertNotNull(LoggedInApp.findText(select.getWindow().getDecorView(), "朝阳区社区卫生服务中心预防接种门诊"));
    }
}
