// Stand-in for Scissors (com.lyft.android.scissors): writes the cropped image to a file.
package com.lyft.android.scissors;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class CropRequest {

    private final CropView cropView;
    private int quality = 100;
    private Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;

    CropRequest(CropView cropView) {
        this.cropView = cropView;
    }

    public CropRequest quality(int quality) {
        this.quality = quality;
        return this;
    }

    public CropRequest format(Bitmap.CompressFormat format) {
        this.format = format;
        return this;
    }

    /** Crops now (on the calling thread) and writes the result; false when there is nothing to crop. */
    public boolean into(File file) {
        Bitmap cropped = cropView.crop();
        if (cropped == null) {
            return false;
        }
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            return cropped.compress(format, quality, out);
        } catch (IOException e) {
            return false;
        }
    }
}
