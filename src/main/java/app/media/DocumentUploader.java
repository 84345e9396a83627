/*
 * Uploads a queue of documents one at a time to Qiniu storage and reports the stored keys.
 * startUpload sets the uploading flag and defers to BaseUploader, and onToken begins with the
 * document at uploadIndex. Each upload reads the document's bytes from its uri on a TaskExecutor
 * thread and stores them under a random key that keeps the name's extension. A success advances
 * uploadIndex and calls checkTokenAndUpload for the next document, and the last success calls
 * postSuccess. A failure clears the flag and calls postFail.
 */
package app.media;

import android.text.TextUtils;
import android.util.Log;

import com.evrodor.doctor.module.DoctorApp;
import com.evrodor.doctor.module.creation.utils.DocumentWrapper;

import com.qiniu.android.http.ResponseInfo;

import androidx.annotation.NonNull;
import upload.ApiServiceProvider;

import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import task.TaskExecutor;
import task.TaskPriority;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * 定制文件上传
 * 非图片类文件、并且取uri Field值。
 *
 */
public class DocumentUploader extends BaseUploader {
    /**
     * Nothing in this class resets uploadIndex or uploadedKeys. After a success, a later
     * startUpload uploads only the documents added since, and postSuccess reports the keys of both
     * runs.
     */
    public final  List<DocumentWrapper> documents = new ArrayList();
    public final List<String> uploadedKeys = new ArrayList();
    /**
     * A failure leaves this on the failed document, so the next startUpload retries it first.
     */
    public int uploadIndex = 0;
    /**
     * Volatile because the runnables and upload callbacks write it, as well as the caller's
     * thread.
     */
    public volatile boolean uploading = false;

    public DocumentUploader(int type) {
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
        if (null != token) {
            checkAndUpload(token, documents.get(uploadIndex));
        } else {
            uploading = false;
            postFail("获取七牛上传token失败");
        }
    }

    @Override
    public void startUpload() {
        // Ignored while an upload is in flight; nothing left to upload starts nothing and reports nothing.
        if (uploading) return;
        if (null != documents && uploadIndex < documents.size()) {
            uploading = true;
            super.startUpload();
        }
    }

    /**
     * Null documents are dropped here, but the public list itself accepts anything added to it
     * directly.
     */
    public void addDocument(DocumentWrapper document) {
        if (null != document){
            documents.add(document);
        }
    }

    /**
     * Hops to a TaskExecutor thread, which queues uploadDocument as a second task; a null document
     * fails at once without scheduling anything.
     */
    public final void checkAndUpload(final String token, final DocumentWrapper document) {
        if (null == document) {
            uploading = false;
            postFail("文件不存在");
            return;
        }
        TaskExecutor.getInstance().execute(TaskPriority.NORMAL, new Runnable() {
            @Override
            public void run() {
                uploading = true;
                scheduleUpload(token, document);
            }
        });
    }

    public final void scheduleUpload(final String token, final DocumentWrapper document) {
        // The upload call runs on a background thread.
        TaskExecutor.getInstance().execute(TaskPriority.NORMAL, new Runnable() {
            @Override
            public void run() {
                uploadDocument(document, token);
            }
        });
    }

    private void uploadDocument(DocumentWrapper document, final String token) {
        // Null or empty bytes end the run with a failure and leave uploadIndex unchanged.
        byte[] byteSource = ApiServiceProvider.INSTANCE.readBytes(document.getUri());
        if (null == byteSource || byteSource.length == 0) {
            uploading = false;
            postFail("文件不存在!");
            return;
        }
        Log.d("TAG", "postUpload byteSource: " + byteSource.length);
        UploadManager qiniuUploader = new UploadManager();
        UpCompletionHandler cb = new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject res) {
                onUploadComplete(key, info, res);
            }
        };
        // Progress options exist only when a listener is attached; the listener receives the
        // storage key, not the uri.
        UploadOptions options = null;
        if (uploadProgressListener != null) {
            options = new UploadOptions(null, null, false,
                    (key, percent) -> onProgress(key, percent), null);
        }
        qiniuUploader.put(byteSource, generateDocumentKey(document), token, cb, options);
    }

    private void onUploadComplete(String key, ResponseInfo info, JSONObject res) {
        // A success body without a "key" string is logged and still counts, adding null to
        // uploadedKeys.
        if (info.isOK()) {
            String resultKey = null;
            try {
                resultKey = res.getString("key");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            uploadIndex++;
            uploadedKeys.add(resultKey);

            if (uploadIndex < documents.size()) {
                checkTokenAndUpload();
            } else {
                // Cleared only when the last document is done or one fails, so no second run can
                // start between two documents.
                uploading = false;
                postSuccess(uploadedKeys);
            }
        } else {
            uploading = false;
            postFail("上传失败");
            Log.d("CommonFileUploader", "CommonFileUploader ResponseInfo = " + info);
        }
    }

    private void onProgress(String key, double progress) {
        if (null != uploadProgressListener) {
            uploadProgressListener.onProgress(key, progress);
        }
    }

    /**
     * Keeps the text from the name's last dot onward: prefix "docs" and name "report.final.pdf"
     * give "docs/<uuid>.pdf". An empty name or one without a dot adds no suffix.
     */
    public String generateDocumentKey(@NonNull DocumentWrapper document) {
        StringBuilder keyBuilder = new StringBuilder();
        if (prefixKey != null) {
            keyBuilder.append(prefixKey);
            if (!prefixKey.endsWith("/")) {
                keyBuilder.append("/");
            }
        }
        String name = UUID.randomUUID().toString();
        keyBuilder.append(name);

        String nameField = document.getName();
        if (!TextUtils.isEmpty(nameField)) {
            int dotIndex = nameField.lastIndexOf(".");
            if (dotIndex != -1) {
                String suffix = nameField.substring(dotIndex);
                keyBuilder.append(suffix);
            }
        }
        return keyBuilder.toString();
    }
}
