package com.evrodor.common.skin;

import static org.junit.Assert.assertEquals;

import com.evrodor.common.widget.LottieButton;
import com.evrodor.doctor.module.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import run.LoggedInApp;

/** J11 remote skin packs: the pack that basedata/app/getSkinInfo names is downloaded, checked, unpacked and colours the tab bar. */
@RunWith(RobolectricTestRunner.class)
public class SkinTest {

    @Rule
    public LoggedInApp app = new LoggedInApp(7);

    @Test
    public void skinPackColoursTheTabBar() throws Exception {
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("skinProfile.json"));
            out.write("{\"homeTabBarFirst\":{\"normalTextColor\":\"#FF0000\",\"selectedTextColor\":\"#00FF00\"}}"
                    .getBytes(StandardCharsets.UTF_8));
        }
        HttpURLConnection upload = (HttpURLConnection) new URL(app.backend.baseUrl() + "upload?key=skin.zip").openConnection();
        upload.setDoOutput(true);
        try (OutputStream body = upload.getOutputStream()) {
            body.write(zip.toByteArray());
        }
        assertEquals(200, upload.getResponseCode());
        String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(zip.toByteArray())));
        app.backend.respond("basedata/app/getSkinInfo", "{\"code\":\"00000\",\"data\":{\"id\":3,\"fileUrl\":\""
                + app.backend.baseUrl() + "files/skin.zip\",\"fileMd5\":\"" + md5
                + "\",\"startTime\":\"2000-01-01\",\"endTime\":\"2099-12-31\",\"skinType\":1}}");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LottieButton home = (LottieButton) main.tabGroup.getChildAt(0);
        LottieButton second = (LottieButton) main.tabGroup.getChildAt(1);
        int before = second.textView.getCurrentTextColor();
        LoggedInApp.waitFor(() -> home.textView.getCurrentTextColor() == 0xFF00FF00);

        assertEquals(0xFF00FF00, home.textView.getCurrentTextColor());
        home.updateChecked(false, false);
        assertEquals(0xFFFF0000, home.textView.getCurrentTextColor());
        assertEquals(before, second.textView.getCurrentTextColor()); // no item for its key
    }
}
