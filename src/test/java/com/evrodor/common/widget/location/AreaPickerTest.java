/*
 * Opens AreaPickerDialog with a default area, against a BackendServer that is started for each
 * test. It waits for the dialog to appear once the region sync has run, then confirms it and
 * checks the province, city and district the listener receives. The server URL is set in
 * ServiceFactory before the activity is built, so the sync requests reach it.
 */
package com.evrodor.common.widget.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.net.ServiceFactory;
import com.evrodor.doctor.module.login.ui.activity.UserErrorActivity;
import com.evrodor.location.AddressDetail;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.TimeUnit;

import backend.BackendServer;

/** J10: the area picker syncs the regions changed since the newest local one first, then shows and reports what the sync brought. */
@RunWith(RobolectricTestRunner.class)
public class AreaPickerTest {

    private BackendServer backend;

    @Before
    public void startBackend() {
        backend = BackendServer.start();
        ServiceFactory.getInstance().setCommonServiceUrl(backend.baseUrl());
    }

    @After
    public void stopBackend() {
        backend.close();
    }

    @Test
    public void pickerShowsTheSyncedDistrict() throws Exception {
        UserErrorActivity activity = Robolectric.buildActivity(UserErrorActivity.class).setup().get();
        // Slots for the three levels the listener reports, filled in on confirm.
        AddressDetail[] picked = new AddressDetail[3];
        // Confirm is pressed without moving the picker, so the reported levels come from this
        // default area.
        new AreaPickerDialog.Builder(activity).setDefaultArea(330110L)
                .setListener((province, city, district) -> {
                    picked[0] = province;
                    picked[1] = city;
                    picked[2] = district;
                }).show();

        Dialog dialog = null;
        // Polls up to 50 times, advancing the looper 100 ms and sleeping 20 ms each time, until
        // the latest dialog is an AreaPickerDialog. Checking the type rather than only for
        // non-null skips any other dialog shown first.
        for (int i = 0; i < 50 && !(dialog instanceof AreaPickerDialog); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
            dialog = ShadowDialog.getLatestDialog();
        }
        assertNotNull(dialog);
        // Confirming calls the listener at once, so the three slots can be read straight after the
        // click.
        dialog.findViewById(R.id.confirm_btn).performClick();
        assertEquals("浙江省", picked[0].getName());
        assertEquals("杭州市", picked[1].getName());
        assertEquals("余杭区", picked[2].getName()); // changed after the bundled regions' time, so the sync brought it
    }
}
