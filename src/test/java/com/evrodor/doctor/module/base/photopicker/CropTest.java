package com.evrodor.doctor.module.base.photopicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.evrodor.doctor.R;
import com.evrodor.doctor.module.parent.ui.activity.ParentCourseHomeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import run.LoggedInApp;
import run.Tap;

/**
 * J51: the avatar dialog (shown once the parent class is opened) opens the album by its 修改头像; the picked photo is
 * cropped to the square viewport, comes back as an image file, and the dialog's 确定 uploads it as the new avatar.
 */
@RunWith(RobolectricTestRunner.class)
public class CropTest {

    @Rule
    public LoggedInApp app = new LoggedInApp(7);

    @Test
    public void cropReturnsTheCroppedImageFileThatTheAvatarDialogUploads() throws Exception {
        ParentCourseHomeActivity home = Robolectric.buildActivity(ParentCourseHomeActivity.class).setup().get();
        Tap.on(home.getWindow().getDecorView(), "开通家长课堂");
        Fragment shown = home.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        LoggedInApp.waitFor(() -> !shown.getChildFragmentManager().getFragments().isEmpty());
        Dialog avatar = ((DialogFragment) shown.getChildFragmentManager().getFragments().get(0)).getDialog();
        View dialog = avatar.getWindow().getDecorView();
        Tap.on(dialog, "修改头像");
        ShadowActivity.IntentForResult[] album = new ShadowActivity.IntentForResult[1];
        LoggedInApp.waitFor(() -> (album[0] = shadowOf(home).getNextStartedActivityForResult()) != null);
        assertEquals(PhotoAlbumActivity.class.getName(), album[0].intent.getComponent().getClassName());

        File source = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        ImageIO.write(new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB), "png", source);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CropActivity.class)
                .putExtra(CropActivity.CropExtras.SOURCE_KEY, source.getPath());
        CropActivity crop = Robolectric.buildActivity(CropActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);

        assertTrue(crop.cropView.getWidth() > 0 && crop.cropView.getHeight() > 0);
        Tap.on(crop.getWindow().getDecorView(), "完成");
        for (int i = 0; i < 30 && !crop.isFinishing(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        String dest = shadowOf(crop).getResultIntent().getStringExtra(CropActivity.CropExtras.DEST_KEY);
        assertTrue(new File(dest).length() > 0);
        // the viewport ends square (ratio 1) and the image covers it: the crop is the photo's full height, squared
        Bitmap cropped = BitmapFactory.decodeFile(dest);
        assertEquals(300, cropped.getWidth());
        assertEquals(300, cropped.getHeight());

        // the album hands the crop back as its one photo; the dialog's 确定 uploads it and posts it as the avatar
        shadowOf(home).receiveResult(album[0].intent, Activity.RESULT_OK, new Intent().putExtra("photo", dest));
        Tap.on(dialog, "确定");
        LoggedInApp.waitFor(() -> app.backend.requests().stream().anyMatch(r -> r.path().equals("user/update")));
        assertTrue(app.backend.requests().stream().anyMatch(r -> r.path().equals("upload")));
        assertTrue(app.backend.requests().stream().anyMatch(r -> r.path().equals("user/update") && r.body().contains("headUrl")));
    }
}
