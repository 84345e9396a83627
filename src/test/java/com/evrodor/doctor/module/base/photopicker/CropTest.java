package com.evrodor.doctor.module.base.photopicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Looper;

import com.evrodor.doctor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

/** J51: a picked photo is cropped and the crop comes back as an image file. */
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

        crop.findViewById(R.id.crop_fab).performClick();
        for (int i = 0; i < 30 && !crop.isFinishing(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        String dest = shadowOf(crop).getResultIntent().getStringExtra(CropActivity.CropExtras.DEST_KEY);
        assertTrue(new File(dest).length() > 0);
        assertTrue(BitmapFactory.decodeFile(dest).getWidth() > 0);
    }
}
