/*
 * Robolectric tests drive the outpatient admission screens and check the requests that the app
 * rule's backend records. The first test goes from the main screen's dialog and card to the
 * admission home, and from there to the join dialog. The second feeds one generated photo into
 * each of two upload groups through album results, then taps 提交. Each test polls with
 * LoggedInApp.waitFor until a view or a request appears. The layout helper gives views real sizes
 * before taps and size checks.
 */
package com.evrodor.doctor.module.certificate.outpatient.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evrodor.doctor.R;
import com.evrodor.doctor.module.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import photopicker.PhotoItem;
import run.LoggedInApp;
import run.Tap;

/** J25: a certified doctor of an entered clinic who has not joined it (the stand-in's doctor 3) asks the clinic's administrator to join. */
@RunWith(RobolectricTestRunner.class)
public class OutpatientAdmissionTest {

    /**
     * The rule sets up the app for user 3 around each test, and its backend field holds the
     * requests asserted on below.
     */
    @Rule
    public LoggedInApp app = new LoggedInApp(3);

    /**
     * Searches depth first, children in order, and returns the first TextView whose text contains
     * the substring (it need not equal it) or null. Visibility is not checked.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return view;
        }
        // The instanceof test sits in the loop condition, so a plain View skips the loop and falls
        // through to null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void memberOfACertifiedClinicAsksToJoinIt() throws Exception {
        app.loadDoctor();
        // the stand-in serves the home's certification card; it asks this doctor to join the clinic
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Both the dialog and the card's 去完成 must be present before the dialog's button is tapped.
        LoggedInApp.waitFor(() -> ShadowDialog.getLatestDialog() != null && Tap.shown(main.getWindow().getDecorView(), "去完成") != null);
        Tap.on(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "同意"); // the doctor's changed agreement first
        assertTrue(withText(main.getWindow().getDecorView(), "加入门诊后可使用门诊服务") != null);
        Tap.on(main.getWindow().getDecorView(), "去完成");
        // The intent the main screen started is used to build the admission home, so that screen
        // receives the same extras.
        Intent next = LoggedInApp.nextStarted(main);
        OutpatientAdmissionHomeActivity screen = Robolectric.buildActivity(OutpatientAdmissionHomeActivity.class, next).setup().get();
        // The apply button takes clicks once the member's join state has come back.
        LoggedInApp.waitFor(() -> screen.findViewById(R.id.aiw_apply_join) != null
                && screen.findViewById(R.id.aiw_apply_join).hasOnClickListeners());
        assertEquals(screen.getString(R.string.member_admission_title), screen.getTitle().toString());
        // the loading overlay has gone once the clinic's certificate is in
        assertEquals(View.GONE, screen.emptyView.getVisibility());
        // The button is found by id and clicked directly, not by its words.
        screen.findViewById(R.id.aiw_apply_join).performClick();
        // The dialog's list is filled later, so the test waits until it shows the administrator's
        // name.
        LoggedInApp.waitFor(() -> withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "王管理") != null);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(withText(dialog, "王管理") != null);
        // The submit button is matched by its string resource, so the test follows the app's text
        // for that key.
        withText(dialog, screen.getString(R.string.submit_apply)).performClick();

        // The join request must match the path exactly, while the certificate submit in the second
        // test is matched by prefix.
        LoggedInApp.waitFor(() -> app.backend.requests().stream().anyMatch(r -> r.path().equals("user/hospital/join/apply")));
        assertTrue(app.backend.requests().stream().anyMatch(r -> r.path().equals("user/hospital/join/apply")));
    }

    /** J25 qualification upload: a photo in each headed group, then 提交, tapped by their words, uploads and submits them. */
    @Test
    public void qualificationPhotosAreUploadedAndSubmitted() throws Exception {
        // The screen is built visible so its window is attached before views are searched and
        // tapped.
        UploadCertificateOutpatientActivity screen = Robolectric.buildActivity(UploadCertificateOutpatientActivity.class).setup().visible().get();
        View root = screen.getWindow().getDecorView();
        // A real 40x30 JPEG is written to the cache, so the upload reads an actual file.
        File photo = new File(screen.getCacheDir(), "form.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The same PhotoItem is returned to both groups.
        PhotoItem item = new PhotoItem();
        item.path = photo.getPath();
        for (String heading : new String[]{"门诊认证申请表", "接种资质材料"}) {
            assertTrue(Tap.shown(root, heading) != null);
            // A layout pass runs before each tap, so the group's add tile has a size to tap.
            layout(root);
            // Each heading maps to its own grid, so the tap on 添加照片 lands in that group and not in
            // the other's tile.
            View group = heading.equals("接种资质材料") ? screen.findViewById(R.id.img_grid_view_qualifications) : screen.findViewById(R.id.img_grid_view_apply);
            Tap.on(group, "添加照片");
            // Idling runs the click, so the album start is recorded before it is read.
            shadowOf(Looper.getMainLooper()).idle();
            Intent album = shadowOf(screen).getNextStartedActivityForResult().intent;
            // The album's answer is a photo_list extra holding one item, returned with RESULT_OK
            // against the recorded request.
            shadowOf(screen).receiveResult(album, Activity.RESULT_OK, new Intent().putExtra("photo_list", new ArrayList<>(List.of(item))));
        }
        // The layout is measured again after both photos, so the 提交 check sees current sizes. Its
        // width must exceed 300 of the 720 pixels.
        layout(root);
        View submit = Tap.shown(root, "提交");
        assertTrue(submit.getWidth() > 300 && submit.getHeight() > 0);
        Tap.on(root, "提交");
        LoggedInApp.waitFor(() -> app.backend.requests().stream().anyMatch(r -> r.path().startsWith("user/hospital/cert/submit")));
        assertTrue(app.backend.requests().stream().anyMatch(r -> r.path().equals("upload")));
        assertTrue(app.backend.requests().stream().anyMatch(r -> r.path().startsWith("user/hospital/cert/submit")));
    }

    /**
     * Forces an exact 720x1280 measure and layout on the whole window.
     */
    private static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
    }
}
