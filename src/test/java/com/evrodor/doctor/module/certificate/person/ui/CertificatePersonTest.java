/*
 * Tests of the personal certification screens for user 10001. Before each test, start() seeds the
 * session with a token and a named UserEntity. The first test chooses a licence type on the choice
 * screen, returns a generated photo as the album result and submits. It then checks the upload and
 * submit requests, the toast and the session's review state, and finally reopens the home to check
 * the under-review page and its layout order. The second test checks that an uncertified doctor's
 * home guide opens the choice screen.
 */
package com.evrodor.doctor.module.certificate.person.ui;

import static run.LoggedInApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;

import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.database.entity.UserEntity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import app.session.UserSession;
import photopicker.PhotoItem;
import run.LoggedInApp;

/** J24: choose a licence type, add its photo from the album, submit: the photo is uploaded and the certificate posted. */
@RunWith(RobolectricTestRunner.class)
public class CertificatePersonTest {

    /**
     * The rule's user id matches the userId that start() puts in the session.
     */
    @Rule
    public LoggedInApp app = new LoggedInApp(10001);

    @Before
    public void start() {
        UserEntity user = new UserEntity();
        user.userId = 10001;
        // This name must appear in the submit request's body, which the first test checks.
        user.realName = "李医生";
        user.gender = 1;
        UserSession.getInstance().setToken("token-10001");
        UserSession.getInstance().setUserEntity(user);
    }

    @Test
    public void pickedLicencePhotoIsUploadedAndSubmitted() throws Exception {
        CertificatePersonChoiceActivity screen = Robolectric.buildActivity(CertificatePersonChoiceActivity.class).setup().visible().get();
        View root = screen.getWindow().getDecorView();
        // The licence types load after setup, so the test waits for the option before tapping it.
        waitFor(() -> run.Tap.shown(root, "医师执业证") != null);
        run.Tap.on(root, "医师执业证");
        // Idling after the choice lets the screen show its 添加照片 tile before that tile is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        run.Tap.on(root, "添加照片");
        shadowOf(Looper.getMainLooper()).idle();

        // A real 400x300 JPEG gives the upload an actual file to read.
        File photo = new File(screen.getCacheDir(), "licence.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        PhotoItem item = new PhotoItem();
        item.path = photo.getPath();
        ArrayList<PhotoItem> picked = new ArrayList<>();
        picked.add(item);
        // The result is paired with the album request the screen recorded, so the screen handles
        // it as its own answer.
        Intent album = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(album, Activity.RESULT_OK, new Intent().putExtra("photo_list", picked));
        LoggedInApp.settle(1000); // the photo loads into its cell

        // the photo's row keeps the size of its 添加照片 tile, and 提交 scrolls into the window
        assertTrue(((View) run.Tap.shown(root, "添加照片").getParent()).getHeight() * 4 < root.getHeight());
        View submit = run.Tap.shown(root, "提交");
        // With immediate set to true, any scrolling parent moves at once to bring the whole button
        // into view.
        submit.requestRectangleOnScreen(new Rect(0, 0, submit.getWidth(), submit.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        Rect shown = new Rect();
        // The visible rect must cover the button's full height and end inside the window, so the
        // button is fully on screen before it is tapped.
        assertTrue(submit.getGlobalVisibleRect(shown) && shown.height() == submit.getHeight() && shown.bottom <= root.getHeight());
        run.Tap.on(root, "提交");
        // The screen finishes once the submit completes, so the request checks run only after that
        // wait.
        waitFor(screen::isFinishing);
        assertTrue(app.backend.requests().stream().anyMatch(r -> r.path().equals("upload")));
        assertTrue(app.backend.requests().stream().anyMatch(r -> r.path().equals("user/cert/submit") && r.body().contains("李医生")));
        assertTrue(screen.isFinishing());
        assertEquals(screen.getString(R.string.upload_ok), ShadowToast.getTextOfLatestToast());
        assertTrue(UserSession.getInstance().getUser().isCertVerifying()); // the stand-in reads the certificate back: under review
        // the next visit opens the result page: under review, as the stand-in keeps the certificate
        View result = Robolectric.buildActivity(CertificatePersonHomeActivity.class).setup().visible().get().getWindow().getDecorView();
        waitFor(() -> run.Tap.shown(result, "认证审核中") != null);
        assertTrue(run.Tap.shown(result, "认证审核中").isShown());
        View desc = run.Tap.shown(result, "提交后1-3个工作日内完成审核"); // under its marked title 审核时间
        // The title and the description are looked up in the same parent, and the title must end
        // at or above the description's top.
        assertTrue(((View) desc.getParent()).findViewById(R.id.auditing_desc_title).getBottom() <= desc.getTop());
    }

    /** An uncertified doctor's certificate home is the guide; its 去完成 item opens the choice of licence. */
    @Test
    public void guideOfUncertifiedDoctorOpensTheChoice() throws Exception {
        CertificatePersonHomeActivity home = Robolectric.buildActivity(CertificatePersonHomeActivity.class).setup().visible().get();
        // A one-slot array lets the polled lambda keep the view it found, since a local variable
        // captured by the lambda can't be reassigned.
        View[] done = new View[1];
        waitFor(() -> (done[0] = LoggedInApp.findText(home.getWindow().getDecorView(), "去完成")) != null);
        assertTrue(done[0].isShown());
        View row = done[0];
        // The text itself has no click listener, so the loop climbs to the nearest ancestor that
        // has one, the row a user taps.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        assertEquals(CertificatePersonChoiceActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
