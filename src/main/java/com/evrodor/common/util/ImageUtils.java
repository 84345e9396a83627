/*
 * Image helpers that load drawables, read EXIF rotation, rotate and scale bitmaps, and write
 * images to the shared gallery. Saving goes through createImageUriNamed, which inserts a
 * MediaStore row and falls back to a FileProvider Uri in the app's pictures folder.
 * saveBitmapToGallery, saveBitmapToUri and copyFileToGallery write into that Uri and delete it
 * when an IOException occurs. loadAndSaveImage decodes a data URL and saves it on a
 * SaveBitmapThread, or lets Glide fetch the image into SaveImageTarget, and both paths report the
 * outcome with a toast. Rotation from getExifRotationFromUri or getExifRotationFromPath feeds
 * rotateBitmap or applyRotationToView.
 */
package com.evrodor.common.util;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import com.evrodor.common.CommonActivity;
import com.evrodor.common.CommonApp;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.exifinterface.media.ExifInterface;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import app.util3.BitmapUtils;
import app.util3.FileUtils;
import app.util3.StorageUtils;
import app.util3.ToastUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Description : 图片相关方法
 */
public class ImageUtils {

    public static Drawable getDrawable(Context context, int resId) {
        if (context != null) {
            return getDrawable(context.getResources(), resId);
        }
        return null;
    }

    public static Drawable getDrawable(Resources resources, int resId) {
        return getScaledDrawable(resources, resId, 1);
    }

    /**
     * Bounds come from the minimum size times scale, so a drawable with a 40x20 minimum and scale
     * 1.5 gets bounds of 60x30. A scale of zero or below is treated as 1, and a null Resources
     * returns null.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    public static Drawable getScaledDrawable(Resources resources, int resId, float scale) {
        Drawable drawable = null;
        if (resources != null) {
            if (scale <= 0) {
                scale = 1;
            }
            drawable = resources.getDrawable(resId);
            drawable.setBounds(0, 0,
                    (int) (drawable.getMinimumWidth() * scale),
                    (int) (drawable.getMinimumHeight() * scale));
        }
        return drawable;
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {

        // A BitmapDrawable hands back its own backing bitmap, so recycling the result also affects
        // the drawable.
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        Bitmap bitmap = null;

        // 取 drawable 的颜色格式
        try {
            // Non-opaque drawables need an alpha channel and get ARGB_8888, while fully opaque
            // ones use the smaller RGB_565.
            Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                    : Bitmap.Config.RGB_565;
            // A drawable with no intrinsic size reports -1, as a ColorDrawable does, which makes
            // createBitmap throw; the catch then leaves the result null.
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), config);
            // 建立对应 bitmap 的画布
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            // 把 drawable 内容画到画布中
            drawable.draw(canvas);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * 创建图片文件
     */
    public static File createImageFile() {
        // The timestamp has one-second resolution, so two calls within the same second share a
        // name, and the second call deletes the earlier file.
        String timeStamp = currentTimestamp();
        return createImageFileNamed(timeStamp);
    }

    /**
     * Builds the path cacheDir/name.jpg. An existing file there is deleted so the caller starts
     * from nothing, and missing parent directories are created. The returned File itself is not
     * created on disk.
     */
    public static File createImageFileNamed(String name) {
        File file = new File(StorageUtils.getCacheDir() + "/" + name + ".jpg");
        if (file.exists() && file.isFile()) {
            file.delete();
        } else if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        return file;
    }

    /**
     * One-shot listener that applyRotationToView registers when the view has no size yet. On the
     * first pre-draw it unregisters itself and retries, since layout has given the view its width
     * and height by then.
     */
    public static class ScaleOnPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

        public float rotation;
        public ImageView view;

        public ScaleOnPreDrawListener(ImageView view, float rotation) {
            this.view = view;
            this.rotation = rotation;
        }

        @Override
        public boolean onPreDraw() {
            if (view != null) {
                // Unregistering before retrying matters because applyRotationToView may register a
                // fresh listener if the size is still zero. Clearing view makes any later callback
                // a no-op.
                view.getViewTreeObserver().removeOnPreDrawListener(this);
                applyRotationToView(view, rotation);
                view = null;
            }
            // Returning true lets the pending frame draw.
            return true;
        }
    }


    /**
     * 处理图片的 Exif Orientation 信息
     *
     * @param rotation    rotate 角度
     * @param exif exif 信息
     * @return
     */
    public static int applyExifOrientation(int rotation, ExifInterface exif) {

        // Maps the orientation tag to clockwise degrees, overriding the passed value. For example,
        // ORIENTATION_ROTATE_90 yields 90 whatever rotation came in. A missing tag reads as
        // ORIENTATION_NORMAL and keeps the passed rotation.
        int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        // Any other code, including the mirrored ones, returns the given rotation unchanged.
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                rotation = 90;
                break;

            case ExifInterface.ORIENTATION_ROTATE_180:
                rotation = 180;
                break;

            case ExifInterface.ORIENTATION_ROTATE_270:
                rotation = 270;
                break;

            default:
                break;
        }

        return rotation;
    }

    // 根据图片URI获取文件路径
    public static String getRealPathFromUri(Context context, Uri uri) {
        String path = null;
        try {
            ContentResolver contentResolver = context.getContentResolver();
            // Only the DATA column is requested. When the provider lacks it, getColumnIndexOrThrow
            // throws into the outer catch and null is returned.
            String[] proj = {MediaStore.Images.Media.DATA};
            Cursor cursor = contentResolver.query(uri, proj, null, null, null);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                        path = cursor.getString(column_index);
                    }
                } finally {
                    // The finally closes the cursor even when reading the column throws.
                    cursor.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return path;
    }

    public static String currentTimestamp() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        return sdf.format(new Date());
    }

    public static Uri createImageUri(Context context) {
        String timeStamp = currentTimestamp();
        return createImageUriNamed(context, timeStamp);
    }

    /**
     * timeStamp serves as both display name and title, and the MIME type marks the row as JPEG.
     */
    public static Uri createImageUriNamed(Context context, String timeStamp) {

        ContentValues picValues = new ContentValues();
        picValues.put(MediaStore.Images.Media.DISPLAY_NAME, timeStamp);
        picValues.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
        picValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        picValues.put(MediaStore.Images.Media.TITLE, timeStamp);


        Uri targetUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                // From API 29 the primary external volume is named explicitly, and IS_PENDING 0
                // makes the row visible at once. If the volume is unknown, getContentUri throws
                // IllegalArgumentException and the older EXTERNAL_CONTENT_URI is used instead.
                targetUri = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
                picValues.put(MediaStore.Images.Media.IS_PENDING, 0);
            } catch (IllegalArgumentException e) {
                targetUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            }
        } else {
            targetUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        }

        ContentResolver resolver = context.getContentResolver();
        Uri uri = null;
        try {
            // Whether insert returns null or throws, the FileProvider fallback below runs.
            uri = resolver.insert(targetUri, picValues);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 插入相册失败时改用 FileProvider 提供的文件 Uri
        if (uri == null) {
            try {
                // The fallback file is only named, not created. getUriForFile needs a provider
                // declared for the authority packageName + .Image.FileProvider that covers this
                // folder; otherwise it throws and null is returned.
                File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), timeStamp + ".jpg");
                uri = FileProvider.getUriForFile(context, context.getPackageName() + ".Image.FileProvider", file);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return uri;
    }


    /**
     * 保存bitmap到相册
     *
     * @return boolean 是否保存成功
     */
    public static boolean saveBitmapToGallery(Context context, Bitmap bitmap) {
        // A new gallery row named after the current time receives the JPEG.
        Uri targetUri = createImageUriNamed(context, currentTimestamp());
        ContentResolver resolver = context.getContentResolver();
        boolean saved = false;
        if (targetUri != null) {
            try {
                try (OutputStream outputStream = resolver.openOutputStream(targetUri)) {
                    // The image is written as a JPEG at quality 90. saved turns true once opening,
                    // writing and updating the row all finish without an IOException.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.Images.ImageColumns.DATE_TAKEN, System.currentTimeMillis());
                    // DATE_TAKEN is refreshed to the moment the data was written rather than the
                    // moment the row was made.
                    context.getContentResolver().update(targetUri, values, null, null);
                    saved = true;
                }
            } catch (IOException e) {
                e.printStackTrace();
                // On an IOException the target Uri is deleted, so no empty or partial image stays
                // behind.
                resolver.delete(targetUri, null, null);
            }
        }
        return saved;
    }

    /**
     * Does the same write as saveBitmapToGallery, but into a Uri the caller supplies, such as one
     * from createImageUri. A null Uri returns false with nothing written.
     */
    public static boolean saveBitmapToUri(Context context, Uri targetUri, Bitmap bitmap) {
        ContentResolver resolver = context.getContentResolver();
        boolean saved = false;
        if (targetUri != null) {
            try {
                try (OutputStream outputStream = resolver.openOutputStream(targetUri)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.Images.ImageColumns.DATE_TAKEN, System.currentTimeMillis());
                    context.getContentResolver().update(targetUri, values, null, null);
                    saved = true;
                }
            } catch (IOException e) {
                e.printStackTrace();
                resolver.delete(targetUri, null, null);
            }
        }
        return saved;
    }

    public static boolean copyFileToGallery(Context context, File myFile) {
        ContentResolver resolver = context.getContentResolver();
        // The new row uses the file's full name, extension included, as both display name and
        // title.
        Uri targetUri = createImageUriNamed(context, myFile.getName());
        boolean saved = false;
        if (targetUri != null) {
            try {
                // The nested try blocks close the output stream before the input stream. The row
                // is updated and the source file deleted only after both close without error, so
                // the source survives a failed copy.
                try (InputStream is = new FileInputStream(myFile)) {
                    try (OutputStream os = resolver.openOutputStream(targetUri)) {
                        FileUtils.copyStream(is, os);
                    }
                }
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.ImageColumns.DATE_TAKEN, System.currentTimeMillis());
                context.getContentResolver().update(targetUri, values, null, null);
                myFile.delete();
                return true;
            } catch (IOException e) {
                e.printStackTrace();
                resolver.delete(targetUri, null, null);
            }
        }
        return saved;
    }

    public static boolean isBase64Image(String imgPath) {
        if (TextUtils.isEmpty(imgPath)) {
            return false;
        }

        // Matches only a data URL prefix at the very start with one of the four listed subtypes.
        // For example, data:image/png;base64,... is true, but data:image/webp;base64,... or an
        // upper-case IMAGE is false.
        String re = "^data:image/(jpg|png|jpeg|gif);base64,";
        Pattern p = Pattern.compile(re);
        Matcher m = p.matcher(imgPath);
        return m.find();
    }

    public static int getExifRotationFromUri(Uri uri) {
        int rotation = 0;
        try {
            // Reads through the application instance's ContentResolver, so no Context parameter is
            // needed. A Uri that can't be opened raises an IOException, which is caught and leaves
            // the rotation at 0.
            InputStream is = CommonApp.getInstance2().getContentResolver().openInputStream(uri);
            if (is == null) {
                return 0;
            }
            try {
                ExifInterface reader = new ExifInterface(is);
                rotation = applyExifOrientation(rotation, reader);
            } finally {
                // The stream is closed in finally even when EXIF parsing fails.
                is.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return rotation;
    }


    /**
     * Any IOException while reading the file leaves the rotation at 0.
     */
    public static int getExifRotationFromPath(String localPath) {
        int rotation = 0;
        try {
            ExifInterface reader = new ExifInterface(localPath);
            rotation = applyExifOrientation(rotation, reader);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return rotation;
    }

    public static Bitmap rotateBitmap(Bitmap bitmap, float rotation) {
        if (rotation != 0 && bitmap != null) {
            try {
                Matrix matrix = new Matrix();
                // Rotates about the centre, and createBitmap sizes the result to the rotated
                // bounds. A 400x300 bitmap rotated by 90 therefore comes back as 300x400.
                matrix.setRotate(rotation, bitmap.getWidth() / 2f, bitmap.getHeight() / 2f);
                Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix,
                        true);
                // createBitmap can return the same object when nothing changes, so only a distinct
                // result recycles the input. Callers must use the returned bitmap, not the
                // argument.
                if (bitmap != rotatedBitmap) {
                    bitmap.recycle();
                    bitmap = rotatedBitmap;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }

    /**
     * 将matrix应用到imageView上,以实现旋转图片
     *
     * @param imageView imageView
     * @param rotation  旋转角度
     */
    public static void applyRotationToView(ImageView imageView, float rotation) {
        if (imageView == null) {
            return;
        }

        int imageViewWidth = imageView.getWidth();
        int imageViewHeight = imageView.getHeight();
        if (imageViewWidth > 0 && imageViewHeight > 0) {
            Matrix matrix = new Matrix();
            Drawable drawable = imageView.getDrawable();
            if (drawable != null) {
                // The MATRIX scale type is required for setImageMatrix to have any effect.
                imageView.setScaleType(ImageView.ScaleType.MATRIX);
                // Scales uniformly to fit the view's width, so a 1000-wide drawable in a 500-wide
                // view gets 0.5. The rotation then turns the image about the view's centre, not
                // the image's centre.
                float mScale = imageViewWidth / (float) drawable.getIntrinsicWidth();
                matrix.setScale(mScale, mScale);
                matrix.postRotate(rotation, imageViewWidth / 2f, imageViewHeight / 2f);
                imageView.setImageMatrix(matrix);
            }
        } else {
            // A view that has not been laid out yet reports 0x0, so the work is deferred to
            // ScaleOnPreDrawListener, which calls back here after layout.
            imageView.getViewTreeObserver().addOnPreDrawListener(new ScaleOnPreDrawListener(imageView, rotation));
        }

    }

    /**
     * Worker thread that runs saveBitmapToGallery off the caller's thread, then shows a success or
     * failure toast through ToastUtils.
     */
    public static class SaveBitmapThread extends Thread {
        public Context context;
        public Bitmap bitmap;
        public boolean recycleAfterSave;

        public SaveBitmapThread(Context context, Bitmap bitmap, boolean recycleAfterSave) {
            this.context = context;
            this.bitmap = bitmap;
            this.recycleAfterSave = recycleAfterSave;
        }

        @Override
        public void run() {
            boolean saveOk = saveBitmapToGallery(context, bitmap);
            // Recycles only when asked and only if the bitmap isn't already recycled, after the
            // save has finished reading the pixels.
            if (recycleAfterSave && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            if (saveOk) {
                ToastUtils.showShortToast("图片已保存到相册");
            } else {
                ToastUtils.showShortToast("图片保存失败");
            }

            // Dropping the references after use lets the context and bitmap be collected even
            // while the Thread object is still referenced.
            context = null;
            bitmap = null;
        }
    }

    /**
     * A null bitmap returns without starting a thread or showing any toast.
     */
    public static void saveBitmapAsync(Context context, Bitmap bitmap, boolean recycleAfterSave) {
        if (null == bitmap) {
            return;
        }
        new SaveBitmapThread(context, bitmap, recycleAfterSave).start();
    }

    /**
     * Glide target that saves the loaded bitmap to the gallery. When the context is a
     * CommonActivity, the constructor shows its loading state, and both callbacks call initData
     * afterwards.
     */
    public static class SaveImageTarget extends SimpleTarget<Bitmap> {
        public Context context;

        public SaveImageTarget(Context context) {
            this.context = context;
            if (context instanceof CommonActivity) {
                ((CommonActivity) context).showLoading();
            }
        }

        @Override
        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
            boolean saveOk = saveBitmapToGallery(context, resource);
            if (saveOk) {
                ToastUtils.showShortToast("图片已保存到相册");
            } else {
                ToastUtils.showShortToast("图片保存失败");
            }
            if (context instanceof CommonActivity) {
                ((CommonActivity) context).initData();
            }
            // Clearing context drops the reference once the request has ended.
            context = null;
        }

        @Override
        public void onLoadFailed(Drawable errorDrawable) {
            ToastUtils.showShortToast("图片保存失败");
            if (context instanceof CommonActivity) {
                ((CommonActivity) context).initData();
            }
            context = null;
        }
    }

    public static void loadAndSaveImage(Context context, String url) {
        // A base64 data URL is decoded here on the calling thread and saved on a worker thread
        // without recycling. Any other string goes to Glide as a bitmap load into SaveImageTarget.
        if (isBase64Image(url)) {
            Bitmap bitmap = BitmapUtils.decodeBase64Image(url);
            saveBitmapAsync(context, bitmap, false);
        } else {
            com.bumptech.glide.Glide.with(context)
                    .asBitmap()
                    .load(url)
                    .into(new SaveImageTarget(context));
        }
    }


    /**
     * 图片缩放到指定宽高
     */
    public static Bitmap scaleBitmap(Bitmap orgbitmap, int newWidth, int newHeight) {
        if (null == orgbitmap) {
            return null;
        }
        Matrix matrix = new Matrix();

        int imgWidth = orgbitmap.getWidth();
        int imgHeight = orgbitmap.getHeight();

        // Each axis gets its own factor, so aspect ratio is not kept; scaling 200x100 to 100x100
        // gives factors of 0.5 and 1.0.
        float scaleWidth = ((float) newWidth / imgWidth);
        float scaleHeight = ((float) newHeight / imgHeight);

        // A matching size returns the original, and so does a non-positive width.
        if ((scaleWidth != 1 || scaleHeight != 1) && scaleWidth > 0) {
            Bitmap bitmap = null;
            try {
                matrix.postScale(scaleWidth, scaleHeight);
                bitmap = Bitmap.createBitmap(orgbitmap, 0, 0, imgWidth, imgHeight, matrix, true);
            } catch (Exception e) {
                // ignore
            } catch (OutOfMemoryError error) {
                // ignore
            }
            // If scaling failed, including running out of memory, the original is returned
            // untouched. On success the original is recycled unless createBitmap returned the same
            // object.
            if (null != bitmap) {
                if (!orgbitmap.isRecycled() && !orgbitmap.equals(bitmap)) {
                    orgbitmap.recycle();
                }
                return bitmap;
            }
            return orgbitmap;
        } else {
            return orgbitmap;
        }
    }
}
