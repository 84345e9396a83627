/*
 * Uploads a list of local file paths one at a time to Qiniu storage and reports the stored keys.
 * startUpload sets the uploading flag and defers to BaseUploader. onToken checks that the file at
 * uploadIndex exists, then a TaskExecutor task hands the put to DoctorApp's post. Each success
 * advances uploadIndex and calls checkTokenAndUpload until every path is done and postSuccess gets
 * the keys. A failure clears the flag and calls postFail.
 */
package app.media;

import android.text.TextUtils;
import android.util.Log;

import com.evrodor.doctor.module.DoctorApp;

import com.qiniu.android.http.ResponseInfo;

import androidx.annotation.NonNull;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import task.TaskExecutor;
import task.TaskPriority;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class FileUploader extends BaseUploader {
    /**
     * Not final: setPhotoPaths swaps the list, but uploadIndex and uploadedKeys stay as they are,
     * so a new list is read from the old index.
     */
    public List<String> photoPaths = new ArrayList();
    public List<String> uploadedKeys = new ArrayList();
    /**
     * A failure leaves this on the failed path, so the next startUpload retries that path.
     */
    public int uploadIndex = 0;
    /**
     * Volatile because the runnables and upload callbacks write it, as well as the caller's
     * thread.
     */
    public volatile boolean uploading = false;

    public FileUploader(int type) {
        super(type);
    }

    @Override
    public String generateImageKey(int width, int height) {
        StringBuilder keyBuilder = new StringBuilder();
        if (prefixKey != null) {
            keyBuilder.append(prefixKey);
            if (!prefixKey.endsWith("/")) {
                keyBuilder.append("/");
            }
        }

        String random = UUID.randomUUID().toString();
        keyBuilder.append(random);
        return keyBuilder.toString();
    }

    @Override
    public void onToken(String token) {
        if (token != null) {
            checkAndUpload(token, photoPaths.get(uploadIndex));
        } else {
            uploading = false;
            postFail("获取七牛上传token失败");
        }
    }

    @Override
    public void startUpload() {
        // Ignored while an upload is in flight. An empty or null list, or one already uploaded,
        // starts nothing and reports nothing.
        if (uploading) {
            return;
        }
        if (photoPaths != null && uploadIndex < photoPaths.size()) {
            uploading = true;
            super.startUpload();
        }
    }

    public void addPhotoPath(String path) {
        // Null and empty paths are skipped here; setPhotoPaths does no such filtering.
        if (!TextUtils.isEmpty(path)) {
            photoPaths.add(path);
        }
    }

    public void setPhotoPaths(List<String> photoPaths) {
        this.photoPaths = photoPaths;
    }

    public final void checkAndUpload(final String token, final String path) {
        // A missing path or a directory fails the run at once, and since uploadIndex stays put,
        // the same path is tried again next time.
        File file = new File(path);
        if (!file.exists() || !file.isFile()) {
            uploading = false;
            postFail("文件不存在");
            return;
        }

        TaskExecutor.getInstance().execute(TaskPriority.NORMAL, new Runnable() {
            @Override
            public void run() {
                uploading = true;
                scheduleUpload(token, path);
            }
        });
    }

    public final void scheduleUpload(final String token, final String path) {
        // The put goes through DoctorApp's post, the same call QrCodeUtil.callbackOnMain uses,
        // rather than onto another TaskExecutor task.
        DoctorApp.getInstance3().post(new Runnable() {
            @Override
            public void run() {
                uploadFile(path, token);
            }
        });
    }


    private void uploadFile(final String path, final String token) {

        UploadManager qiniuUploader = new UploadManager();
        UpCompletionHandler cb = new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject res) {
                onUploadComplete(key, info, res);
            }
        };
        UploadOptions options = null;
        // The listener receives the local path, not the storage key, and progress is tracked only
        // when a listener is attached.
        if (uploadProgressListener != null) {
            options = new UploadOptions(null, null, false,
                    (key, percent) -> onProgress(path, key, percent), null);
        }
        qiniuUploader.put(path, generateFileKey(path), token, cb, options);
    }

    private void onUploadComplete(String key, ResponseInfo info, JSONObject res) {
        if (info.isOK()) {
            String resultKey = null;
            try {
                // A missing "key" is logged and null is still added, so uploadedKeys stays
                // index-aligned with photoPaths.
                resultKey = res.getString("key");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            uploadIndex++;
            uploadedKeys.add(resultKey);

            if (uploadIndex < photoPaths.size()) {
                checkTokenAndUpload();
            } else {
                // Cleared only when the last file is done or one fails, so no second run can
                // start between two files.
                uploading = false;
                postSuccess(uploadedKeys);
            }
        } else {
            uploading = false;
            postFail("上传失败");
            Log.d("CommonFileUploader", "CommonFileUploader ResponseInfo = " + info.toString());
        }
    }

    private void onProgress(String path, String key, double progress) {
        if (uploadProgressListener != null) {
            uploadProgressListener.onProgress(path, progress);
        }
    }

    /**
     * Builds the optional prefix, "/" if the prefix lacks one, a UUID, then the extension
     * including the dot. Prefix "img" and "/a/b.jpg" give "img/<uuid>.jpg". The search covers only
     * the file name, so "/x.d/file" yields no suffix.
     */
    public String generateFileKey(@NonNull String filePath) {
        StringBuilder keyBuilder = new StringBuilder();
        if (prefixKey != null) {
            keyBuilder.append(prefixKey);
            if (!prefixKey.endsWith("/")) {
                keyBuilder.append("/");
            }
        }
        String name = UUID.randomUUID().toString();
        keyBuilder.append(name);

        int dotIndex = filePath.lastIndexOf(".");
        if (dotIndex > filePath.lastIndexOf("/")) {
            String suffix = filePath.substring(dotIndex);
            keyBuilder.append(suffix);
        }

        return keyBuilder.toString();
    }
}
