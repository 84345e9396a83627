/*
 * Runs the select-hospital screen, which asks for location as soon as it starts, and plays a
 * denial of that request. The test waits for the TopTipDialog banner to show together with a
 * recorded permission request, then answers every requested permission with PERMISSION_DENIED. It
 * then checks the texts of the ConfirmDialog prompt, and that its settings button opens the app's
 * details page in system settings and closes the prompt.
 */
package com.evrodor.xxpermission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.View;

import com.evrodor.doctor.module.hospital.ui.SelectHospitalActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import run.LoggedInApp;

/** J11: a runtime permission request through the wrapper: the banner while asking, the settings prompt after a denial. */
@RunWith(RobolectricTestRunner.class)
public class PermissionDialogTest {

    @Rule
    public LoggedInApp app = new LoggedInApp(7);

    @Test
    public void deniedLocationOffersTheAppSettings() throws Exception {
        // The add-hospital screen asks for location at once; nothing was granted.
        SelectHospitalActivity select = Robolectric.buildActivity(SelectHospitalActivity.class, new Intent()).setup().get();
        // Both conditions are needed: the banner shows while the request is pending, and the
        // request itself is read from the shadow below.
        LoggedInApp.waitFor(() -> ShadowDialog.getLatestDialog() instanceof TopTipDialog
                && shadowOf(select).getLastRequestedPermission() != null);
        View banner = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(LoggedInApp.findText(banner, "开启定位服务后才能正常使用功能。"));

        ShadowActivity.PermissionsRequest asked = shadowOf(select).getLastRequestedPermission();
        // There is one result per requested permission, all of them denied, so the wrapper sees a
        // full denial whatever the screen asked for.
        int[] denied = new int[asked.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        // Robolectric does not answer permission requests, so the result is delivered by calling
        // the screen's callback with the recorded request code.
        select.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);
        LoggedInApp.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog);

        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        View shown = prompt.getWindow().getDecorView();
        assertNotNull(LoggedInApp.findText(shown, "权限提示"));
        assertNotNull(LoggedInApp.findText(shown, "未获得授权定位服务，\n请在系统设置中打开权限。"));
        assertNotNull(LoggedInApp.findText(shown, "取消"));
        LoggedInApp.findText(shown, "去设置").performClick();

        Intent settings = LoggedInApp.nextStarted(select);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings intent targets this app through a package: URI, which is what the app
        // details page is opened with.
        assertEquals("package:" + select.getPackageName(), settings.getDataString());
        assertFalse(prompt.isShowing());
    }
}
