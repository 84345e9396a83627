/*
 * Turns bitmaps into size-limited JPEG bytes or Base64 text, and decodes images from Base64 data,
 * content URIs or file paths. Size limits are whole kilobytes and are met by lowering JPEG quality
 * in steps of five down to 10. The two sampled decoders read only the bounds first, pass them to
 * calculateSampleSize, then decode again with that sample size. Failures are printed and give
 * null.
 */
package app.util3;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Base64;

import com.evrodor.application.EvrodorApp;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class BitmapUtils {
    /**
     * Returns the first output within size, trying qualities 80, 75 and so on down to 15; the
     * output at quality 10 is returned unchecked, so the result can still exceed size.
     */
    public static byte[] compressJpegToSize(Bitmap bitmap, int size) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 80;
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);
        do {
            // Integer division: 614,400 bytes give 600 and pass a limit of 600, while 615,424
            // bytes give 601 and fail.
            if (baos.toByteArray().length / 1024 <= size) {
                return baos.toByteArray();
            }
            quality += -5;
            baos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        } while (quality > 10);
        return baos.toByteArray();
    }

    public static Bitmap decodeBase64Image(String base64Image) {
        try {
            // Only the second comma-separated part is decoded, as after a data URI prefix; input
            // with no comma throws inside the try and returns null.
            byte[] imageBytes = Base64.decode(base64Image.split(",")[1], 0);
            return BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The first pass fills only outWidth and outHeight. The second pass opens a new stream because
     * the first has already been read. A URI that cannot be opened returns null.
     */
    public static Bitmap decodeUriSampled(Uri sourceUri, int maxWidth, int maxHeight, Bitmap.Config preferredConfig) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        options.inPurgeable = true;
        options.inInputShareable = true;
        try {
            InputStream boundsStream = EvrodorApp.getInstance().getContentResolver().openInputStream(sourceUri);
            try {
                BitmapFactory.decodeStream(boundsStream, null, options);
            } finally {
                closeQuietly(boundsStream);
            }
            options.inSampleSize = calculateSampleSize(options, maxWidth, maxHeight);
            options.inJustDecodeBounds = false;
            if (preferredConfig != null) {
                options.inPreferredConfig = preferredConfig;
            }
            InputStream pixelStream = EvrodorApp.getInstance().getContentResolver().openInputStream(sourceUri);
            try {
                return BitmapFactory.decodeStream(pixelStream, null, options);
            } finally {
                closeQuietly(pixelStream);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static void closeQuietly(InputStream in) {
        if (in != null) {
            try {
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static Bitmap decodeFileSampled(String filePath, int maxWidth, int maxHeight, Bitmap.Config preferredConfig) {
        // Only one call of this method decodes at a time; decodeUriSampled does not take this
        // lock.
        synchronized (BitmapUtils.class) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            options.inPurgeable = true;
            options.inInputShareable = true;
            BitmapFactory.decodeFile(filePath, options);
            options.inSampleSize = calculateSampleSize(options, maxWidth, maxHeight);
            options.inJustDecodeBounds = false;
            if (preferredConfig != null) {
                options.inPreferredConfig = preferredConfig;
            }
            try {
                return BitmapFactory.decodeFile(filePath, options);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    public static String encodeBitmapToBase64(Bitmap bitmap) {
        return encodeBitmapToBase64Sized(bitmap, 600);
    }

    /**
     * Returns null for a null bitmap or an IOException. The first pass uses quality 100, but the
     * first reduced pass uses 75 because quality steps down from 80. The loop stops once the
     * output is within maxSize, or after the pass at quality 10.
     */
    public static String encodeBitmapToBase64Sized(Bitmap bitmap, int maxSize) {
        ByteArrayOutputStream baos = null;
        String encodedImage = null;
        if (bitmap != null) {
            try {
                baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                int quality = 80;
                while (baos.toByteArray().length / 1024 > maxSize) {
                    quality += -5;
                    baos.reset();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
                    if (quality <= 10) {
                        break;
                    }
                }
                baos.flush();
                baos.close();
                encodedImage = Base64.encodeToString(baos.toByteArray(), 2);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (baos != null) {
                    try {
                        baos.flush();
                        baos.close();
                    } catch (IOException e2) {
                        e2.printStackTrace();
                    }
                }
            }
        }
        return encodedImage;
    }

    /**
     * Returns 1 when the bounds fit. Otherwise it starts from the shorter side divided by the
     * matching requested size, rounded, and then increments until the sampled pixel count is at
     * most twice reqWidth×reqHeight. For 4000×3000 with 1000×1000 it starts at round(3000/1000) =
     * 3; 12,000,000/9 ≈ 1,333,333 is within 2,000,000, so 3 is returned.
     */
    public static int calculateSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int inSampleSize;
        int height = options.outHeight;
        int width = options.outWidth;
        if (width > reqWidth || height > reqHeight) {
            if (width > height) {
                inSampleSize = Math.round(((float) height) / ((float) reqHeight));
            } else {
                inSampleSize = Math.round(((float) width) / ((float) reqWidth));
            }
            float totalPixels = (float) (width * height);
            float maxTotalPixels = (float) ((reqWidth * reqHeight) * 2);
            while (totalPixels / ((float) (inSampleSize * inSampleSize)) > maxTotalPixels) {
                inSampleSize++;
            }
        } else {
            inSampleSize = 1;
        }
        return inSampleSize;
    }
}
