/*
 * Uploads chat images one at a time. upload() marks the local message as sending (status 2) and
 * queues it, and only the caller that finds no chain running calls startUpload(). Each token
 * handed to onToken() takes one queued item, which is decoded, rotated and JPEG-compressed on a
 * background task, then put to Qiniu storage. On success the returned key becomes the image URL in
 * the message extra and the message is sent; on failure its status becomes 3. Either outcome calls
 * uploadNext(), which continues while items remain. The queue and the isUploading flag are shared
 * across threads and changed together under this object's lock.
 */
package com.evrodor.doctor.module.base.service.message;

import android.graphics.Bitmap;

import com.evrodor.common.util.ImageUtils;
import com.evrodor.doctor.module.base.service.message.bean.ImageExtra;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONException;

import app.media.BaseUploader;

import app.util3.BitmapUtils;

import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UpCompletionHandler;

import task.TaskExecutor;
import task.TaskPriority;

public class ChatImageFileUploader extends BaseUploader {

    private final InstantMessageDataManager dataManager;

    /**
     * True from the moment an item is queued until the chain finds the queue empty or fails
     * everything. It stops upload() from starting a second chain while one is running.
     */
    private volatile boolean isUploading = false;

    /**
     * Bounds passed to the sampled decode, so a large photo is decoded at reduced size before it
     * is compressed.
     */
    public static final int PHOTO_MAX_WIDTH = 720;
    public static final int PHOTO_MAX_HEIGHT = 1280;

    public ChatImageFileUploader(InstantMessageDataManager dataManager, int maxUploadSize) {
        super(maxUploadSize);
        this.dataManager = dataManager;
    }

    public static class WaitUploadImageInfo {

        public long id;

        public long chatId;

        public int chatType;

        public String msgType;

        public String uuid;

        public String extra;

    }

    /**
     * Items waiting for a token. onToken() removes an item before uploading it, so the item in
     * flight is no longer here.
     */
    private final ConcurrentLinkedQueue<WaitUploadImageInfo> waitUploadQueue = new ConcurrentLinkedQueue<>();

    public void upload(long id, long chatId, int chatType, String msgType, String extra, String uuid) {
        //设置发送中
        dataManager.setRemoteMessageStatus(id, 2);
        WaitUploadImageInfo waitUploadImageInfo = new WaitUploadImageInfo();
        waitUploadImageInfo.id = id;
        waitUploadImageInfo.chatId = chatId;
        waitUploadImageInfo.chatType = chatType;
        waitUploadImageInfo.msgType = msgType;
        waitUploadImageInfo.uuid = uuid;
        waitUploadImageInfo.extra = extra;

        boolean start;
        // The flag is checked and set in one block, so two threads calling at once start only one
        // chain. The later caller just leaves its item in the queue.
        synchronized (this) {
            waitUploadQueue.add(waitUploadImageInfo);
            start = !isUploading;
            isUploading = true;
        }
        if (start) {
            startUpload();
        }

    }

    @Override
    public void onToken(String token) {
        if (token != null) {
            WaitUploadImageInfo waitUploadImageInfo;
            // If the queue drained before the token arrived, the flag is cleared here so the next
            // upload() starts a new chain.
            synchronized (this) {
                waitUploadImageInfo = waitUploadQueue.poll();
                if (waitUploadImageInfo == null) {
                    isUploading = false;
                }
            }
            if (waitUploadImageInfo != null) {
                compressAndUploadImg(token, waitUploadImageInfo);
            }
        } else {
            //全部标记错误
            uploadAllFail();
        }
    }

    private void compressAndUploadImg(final String token, final WaitUploadImageInfo waitUploadImageInfo) {
        final ImageExtra extra;
        if (waitUploadImageInfo == null) {
            uploadAllFail();
        } else {
            extra = ImageExtra.parse(waitUploadImageInfo.extra);
            final String path = extra.filePath;
            final File file = new File(path);
            // A missing file fails only this item and moves on to the next one.
            if (!file.exists() || !file.isFile()) {
                uploadFail(waitUploadImageInfo);
            } else {
                TaskExecutor.getInstance().execute(TaskPriority.NORMAL, () -> {
                    Bitmap decodedImage = BitmapUtils.decodeFileSampled(path, PHOTO_MAX_WIDTH, PHOTO_MAX_HEIGHT, Bitmap.Config.RGB_565);
                    int exif = ImageUtils.getExifRotationFromPath(path);
                    //防止旋转
                    Bitmap bitmap = ImageUtils.rotateBitmap(decodedImage, exif);
                    // A null bitmap, from a failed decode or rotation, fails this item.
                    if (bitmap != null) {
                        byte[] result = BitmapUtils.compressJpegToSize(bitmap, 150);
                        UploadManager uploader = new UploadManager();

                        //更新消息extra
                        waitUploadImageInfo.extra = extra.getJson();

                        // Runs when the storage put finishes. On success the response's "key"
                        // becomes imageUrl, and it stays null if the key cannot be read. The
                        // updated extra is then stored and the message is sent.
                        UpCompletionHandler completionHandler = (key, info, resp) -> {
                            if (info.isOK()) {
                                String url = null;
                                try {
                                    url = resp.getString("key");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                extra.imageUrl = url;
                                waitUploadImageInfo.extra = extra.getJson();
                                dataManager.updateMessageExtra(waitUploadImageInfo.id, waitUploadImageInfo.extra);
                                uploadOk(waitUploadImageInfo);
                            } else {
                                uploadFail(waitUploadImageInfo);
                            }
                        };

                        // The object key comes from generateImageKey using the rotated bitmap's
                        // width and height, and no upload options are passed.
                        uploader.put(result, generateImageKey(bitmap.getWidth(), bitmap.getHeight()), token, completionHandler, null);
                    } else {
                        uploadFail(waitUploadImageInfo);
                    }
                });
            }
        }
    }

    private void uploadFail(WaitUploadImageInfo info) {
        // The next upload is requested before this item is marked failed (status 3).
        uploadNext();
        dataManager.setRemoteMessageStatus(info.id, 3);
    }

    /**
     * Sends with the extra re-parsed from the JSON, which now carries the image URL, then
     * continues the chain.
     */
    private void uploadOk(WaitUploadImageInfo info) {
        //发送
        dataManager.sendMessage(info.id, info.chatId, info.chatType, info.msgType, ImageExtra.parse(info.extra), -1L, info.uuid);
        uploadNext();
    }

    /**
     * Uploads the next queued image, or ends the chain when the queue is empty.
     */
    private void uploadNext() {
        boolean hasNext;
        synchronized (this) {
            hasNext = waitUploadQueue.size() > 0;
            if (!hasNext) {
                isUploading = false;
            }
        }
        if (hasNext) {
            // Continues through the inherited token check; the next item itself is taken from the
            // queue in onToken().
            this.checkTokenAndUpload();
        }
    }

    /**
     * Used when no token is available. It snapshots and clears the queue under the lock, then
     * marks each snapshotted message failed outside the lock. An item already polled for upload is
     * not in the queue, so it is not touched here.
     */
    private void uploadAllFail() {
        List<WaitUploadImageInfo> failed;
        synchronized (this) {
            failed = new ArrayList<>(waitUploadQueue);
            waitUploadQueue.clear();
            isUploading = false;
        }
        for (WaitUploadImageInfo info : failed) {
            //发送失败
            dataManager.setRemoteMessageStatus(info.id, 3);
        }
    }

}
