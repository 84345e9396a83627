/*
 * Uploads a list of photo files one at a time. startUpload requests a token, and onToken picks the
 * photo at index uploadedCount. compressAndUpload checks the file, then decodes, rotates and
 * compresses it on a TaskExecutor thread, and doUpload sends the bytes with the Qiniu
 * UploadManager. Each success stores the returned key and requests a fresh token for the next
 * photo until all are done; the first failure goes to postFail and ends the sequence. The
 * uploading flag blocks a second start while a sequence runs.
 */
package app.media;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import com.evrodor.common.util.ImageUtils;
import com.evrodor.doctor.module.DoctorApp;

import com.qiniu.android.http.ResponseInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import task.TaskExecutor;
import task.TaskPriority;

import app.util3.BitmapUtils;

public class ImageUploader extends BaseUploader {

    /**
     * setPhotoPaths replaces this with the caller's own list rather than a copy, and uploadedCount
     * indexes into whichever list is current.
     */
    public List<String> photoPaths = new ArrayList<>();

    public List<String> uploadedKeys = new ArrayList<>();

    public int uploadedCount = 0;

    /**
     * 是否正在上传
     */
    public volatile boolean uploading = false;

    public ImageUploader(int uploadType) {
        super(uploadType);
    }

    public void addPhoto(String path) {
        if (!TextUtils.isEmpty(path)) {
            photoPaths.add(path);
        }
    }

    public final void compressAndUpload(final String imageToken, final String photoPath) {
        File photoFile = new File(photoPath);
        // The file check runs on the calling thread, so a missing file fails at once without
        // starting a background task.
        if (!photoFile.exists() || !photoFile.isFile()) {
            uploading = false;
            postFail("文件不存在");
            return;
        }
        TaskExecutor.getInstance().execute(TaskPriority.NORMAL, new Runnable() {
            @Override
            public void run() {
                uploading = true;
                // The photo is decoded with PHOTO_MAX_WIDTH and PHOTO_MAX_HEIGHT as limits and in
                // RGB_565 before rotation; the key later uses the rotated bitmap's width and
                // height.
                Bitmap bitmap = BitmapUtils.decodeFileSampled(photoPath, PHOTO_MAX_WIDTH, PHOTO_MAX_HEIGHT, Bitmap.Config.RGB_565);
                bitmap = ImageUtils.rotateBitmap(bitmap, ImageUtils.getExifRotationFromPath(photoPath));
                if (bitmap != null) {
                    byte[] bytes = BitmapUtils.compressJpegToSize(bitmap, 150);
                    uploadImage(imageToken, photoPath, bytes, bitmap.getWidth(), bitmap.getHeight());
                } else {
                    uploading = false;
                    postFail("图片处理失败了,请重试");
                }
            }
        });
    }

    public final void uploadImage(final String imageToken, final String photoPath, final byte[] bytes, final int width, final int height) {
        // doUpload is handed to DoctorApp.getInstance3().post instead of running on the worker
        // thread that compressed the image.
        DoctorApp.getInstance3().post(new Runnable() {
            @Override
            public void run() {
                doUpload(photoPath, bytes, width, height, imageToken);
            }
        });
    }

    /**
     * 最终上传代码
     *
     * @param photoPath  照片路径
     * @param bytes      照片数组 (可能压缩过的)
     * @param width      完整图宽
     * @param height     完整图高
     * @param imageToken 七牛图片token
     */
    private void doUpload(final String photoPath, final byte[] bytes, final int width, final int height, String imageToken) {
        UploadManager qiniuUploader = new UploadManager();
        UpCompletionHandler completionHandler = (key, info, response) -> onUploadResponse(key, info, response);
        UploadOptions options = uploadProgressListener != null
                ? new UploadOptions(null, null, false, (key, percent) -> notifyProgress(photoPath, key, percent), null)
                : null;
        // The key comes from generateImageKey with the processed image size, e.g. a prefix, then
        // hex digits, then "_720x1280.jpg"; completion is routed to onUploadResponse.
        qiniuUploader.put(bytes, generateImageKey(width, height), imageToken, completionHandler, options);
    }

    /**
     * 七牛上传响应
     *
     * @param key      上传key
     * @param info     响应信息
     * @param response 响应json
     */
    private void onUploadResponse(String key, ResponseInfo info, JSONObject response) {
        if (info.isOK()) {
            String url = null;
            try {
                // If the response lacks "key", the exception is only printed and a null entry is
                // still added, so uploadedKeys keeps one entry per uploaded photo.
                url = response.getString("key");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            uploadedCount++;
            uploadedKeys.add(url);
            // Example with three paths: after the first success uploadedCount is 1, so a new token
            // is requested and onToken uploads path index 1; after the third success the count of
            // 3 equals the size and all keys go to postSuccess.
            if (uploadedCount < photoPaths.size()) {
                checkTokenAndUpload(); // 上传下一张
            } else {
                postSuccess(uploadedKeys);
            }
        } else {
            postFail("上传失败");
            Log.d("ImageFileUploader", "ImageFileUploader ResponseInfo = " + info.toString());
        }
        // Cleared once the sequence ends, whether it succeeded or failed.
        if (!info.isOK() || uploadedCount >= photoPaths.size()) {
            uploading = false;
        }
    }

    /**
     * 回调进度
     */
    private void notifyProgress(final String photoPath, final String key, final double percent) {
        if (uploadProgressListener != null) {
            // Unlike postProgress, this calls the listener directly, on whatever thread the upload
            // library reports progress from.
            uploadProgressListener.onProgress(photoPath, percent);
        }
    }

    /**
     * 快速上传图片 {@link #uploadPhotos(int, List, CompletionListener)}
     *
     * @param type     上传类型
     * @param path     照片路径
     * @param listener 回调
     */
    public static void uploadPhoto(int type, final String path, final CompletionListener listener) {
        ArrayList<String> paths = new ArrayList<>();
        paths.add(path);
        uploadPhotos(type, paths, listener);
    }

    /**
     * 快速上传图片
     *
     * @param type     上传类型
     * @param paths    图片路径集合
     * @param listener 回调
     */
    public static void uploadPhotos(int type, List<String> paths, final CompletionListener listener) {
        ImageUploader uploader = new ImageUploader(type);
        uploader.setPhotoPaths(paths);
        uploader.setUploadCompletionListener(listener);
        uploader.startUpload();
    }

    @Override
    public void startUpload() {
        // A running sequence, or a null or empty path list, makes the call return silently with no
        // listener callback.
        if (uploading) {
            return;
        }
        if (photoPaths == null || photoPaths.size() == 0) {
            return;
        }
        uploading = true;
        super.startUpload();
    }

    @Override
    public void onToken(String imageToken) {
        if (imageToken != null) {
            compressAndUpload(imageToken, photoPaths.get(uploadedCount));
        } else {
            uploading = false;
            postFail("获取七牛上传token失败");
        }
    }

    public void setPhotoPaths(List<String> paths) {
        this.photoPaths = paths;
    }
}
