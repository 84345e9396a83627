/*
 * Drives the profile screen under Robolectric against the test backend that the LoggedInApp rule
 * starts for doctor 7. One test taps the avatar row, answers the album request with a 40 by 40
 * JPEG, and checks that an upload and a profile update naming that size reach the backend. The
 * other test recreates the screen and counts the rows that show 姓名.
 */
package com.evrodor.doctor.module.user.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.evrodor.doctor.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import run.LoggedInApp;

/** J28: the avatar picked on my profile is uploaded and the profile posts its new url. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoTest {

    @Rule
    public LoggedInApp app = new LoggedInApp(7);

    @Test
    public void pickedAvatarIsUploadedAndSaved() throws Exception {
        UserInfoActivity screen = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // Measuring and laying out the list by hand creates its view holders; without this,
        // findViewHolderForAdapterPosition returns null for the avatar row.
        list.measure(0, 0);
        list.layout(0, 0, 720, 2400);
        List<UserInfoAdapter.UserData> rows = screen.infoAdapter.getItems();
        int head = 0;
        // Scans for the first DATA_TYPE_1 row; if there is none, rows.get runs past the end and
        // the test fails with an index error.
        while (rows.get(head).dataType != UserInfoAdapter.UserData.DATA_TYPE_1) {
            head++;
        }
        list.findViewHolderForAdapterPosition(head).itemView.performClick();
        // Runs the click's queued work so that the album request for a result has been started
        // before it is read below.
        shadowOf(Looper.getMainLooper()).idle();

        File photo = new File(screen.getCacheDir(), "avatar.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Intent album = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The file must exist before the result arrives; the screen receives its path under the
        // extra "photo", as the album screen would return it.
        shadowOf(screen).receiveResult(album, Activity.RESULT_OK, new Intent().putExtra("photo", photo.getPath()));

        LoggedInApp.waitFor(() -> app.backend.requests().stream().anyMatch(r -> r.path().equals("user/update")));
        assertTrue(app.backend.requests().stream().anyMatch(r -> r.path().equals("upload")));
        // The update's body must name a .jpg ending in _40x40, which is the size of the bitmap
        // written above.
        assertTrue(app.backend.requests().stream().anyMatch(r -> r.path().equals("user/update") && r.body().contains("_40x40.jpg")));
    }

    @Test
    public void turnedScreenShowsEachProfileRowOnce() {
        ActivityController<UserInfoActivity> controller = Robolectric.buildActivity(UserInfoActivity.class).setup();
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = controller.get().findViewById(R.id.recycler_view);
        list.measure(0, 0);
        // A height of 4800 lays out every row at once, so a row that the recreated screen added
        // twice would appear among the children; exactly one 姓名 row is expected.
        list.layout(0, 0, 720, 4800);
        int names = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (LoggedInApp.findText(list.getChildAt(i), "姓名") != null) {
                names++;
            }
        }
        assertEquals(1, names);
    }
}
