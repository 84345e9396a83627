// Stand-in for Scissors (com.lyft.android.scissors): loading into and cropping out of a CropView.
package com.lyft.android.scissors;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.InputStream;

public class CropViewExtensions {

    private final CropView cropView;

    CropViewExtensions(CropView cropView) {
        this.cropView = cropView;
    }

    /** Loads a file path, File, content/file Uri or Bitmap into the view. */
    public void load(Object source) {
        Bitmap bitmap = null;
        if (source instanceof Bitmap) {
            bitmap = (Bitmap) source;
        } else if (source instanceof File) {
            bitmap = BitmapFactory.decodeFile(((File) source).getAbsolutePath());
        } else if (source instanceof Uri) {
            try (InputStream in = cropView.getContext().getContentResolver().openInputStream((Uri) source)) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                bitmap = null;
            }
        } else if (source != null) {
            bitmap = BitmapFactory.decodeFile(source.toString());
        }
        cropView.setImageBitmap(bitmap);
    }

    public CropRequest crop() {
        return new CropRequest(cropView);
    }
}
