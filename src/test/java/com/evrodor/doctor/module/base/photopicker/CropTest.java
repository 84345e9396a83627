package com.evrodor.doctor.module.base.photopicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import run.Tap;

/** J51: a picked photo is cropped to the square viewport and the crop comes back as an image file. */
@RunWith(RobolectricTestRunner.class)
public class CropTest {

    @Test
    public void cropReturnsTheCroppedImageFile() throws Exception {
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
    }
}
