/*
 * Checks that a QR code picked from the album leads to the platform authorization screen. The test
 * encodes a link into a 240 by 240 QR bitmap and saves it as a PNG in the cache. It taps the scan
 * screen's right title button to start the album for a result and hands the file path back as the
 * "photo" extra. It then walks the started activities to AuthorizeHomeActivity, expects its "data"
 * extra to be the link's u value, and expects the backend to have received the qrcode action
 * request naming the login path.
 */
package com.evrodor.doctor.module.authorize.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import com.evrodor.doctor.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import run.LoggedInApp;

/** J49: a platform login QR code in a picked album image is read, resolved by the backend and opens the platform authorization for its request. */
@RunWith(RobolectricTestRunner.class)
public class AuthorizeScanQrTest {

    @Rule
    public LoggedInApp app = new LoggedInApp(7);

    @Test
    public void albumQrCodeOpensTheAuthorization() throws Exception {
        // Camera permission is granted before the scan activity is built, so its setup runs as on
        // a device where the camera is allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        AuthorizeScanQrActivity scan = Robolectric.buildActivity(AuthorizeScanQrActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        BitMatrix matrix = new QRCodeWriter().encode("https://platform.example/platform/login?u=req-42", BarcodeFormat.QR_CODE, 240, 240);
        Bitmap image = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        // Each matrix cell becomes one pixel, black when set and white otherwise, so the bitmap
        // holds exactly the encoded code.
        for (int x = 0; x < 240; x++) {
            for (int y = 0; y < 240; y++) {
                image.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        File photo = new File(scan.getCacheDir(), "qr.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        scan.findViewById(R.id.tp_right_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent album = shadowOf(scan).getNextStartedActivityForResult().intent;
        // Reading the plain started intent as well takes the album start off that list, so the
        // search below begins after it.
        assertEquals(album, shadowOf(scan).getNextStartedActivity());
        shadowOf(scan).receiveResult(album, Activity.RESULT_OK, new Intent().putExtra("photo", photo.getPath()));

        // The scan page finishes as the link opens, so the home tab (opened by the last page's finish) may come first.
        Intent next = LoggedInApp.nextStarted(scan);
        // Skips any other screens started first, and stops at null when none are left.
        while (next != null && !next.getComponent().getClassName().equals(AuthorizeHomeActivity.class.getName())) {
            next = LoggedInApp.nextStarted(scan);
        }
        assertEquals(AuthorizeHomeActivity.class.getName(), next.getComponent().getClassName());
        // req-42 is the u parameter of the link encoded above.
        assertEquals("req-42", next.getStringExtra("data"));
        assertEquals(true, app.backend.requests().stream().anyMatch(r -> r.path().equals("basedata/qrcode/action")
                && r.body().contains("platform/login")));
    }
}
