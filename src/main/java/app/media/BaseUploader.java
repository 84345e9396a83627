/*
 * Provides the shared token-then-upload flow for uploaders. startUpload asks TokenService for a
 * token of uploadType, and the callback stores domain, token and key prefix on this instance
 * before handing the token to the subclass's onToken; on error it hands over null. Subclasses then
 * report through postProgress, postSuccess and postFail, which forward to the registered listeners
 * via DoctorApp.getInstance3().post. A key gets its prefix only after a token response has set
 * prefixKey.
 */
package app.media;

import com.evrodor.doctor.module.DoctorApp;
import com.evrodor.doctor.module.base.net.DataCallback;
import com.evrodor.doctor.module.base.service.qiniu.model.QiNiuTokenInfo;

import token.TokenService;

import java.util.List;
import java.util.UUID;

public abstract class BaseUploader {

    /**
     * 照片压缩时最大宽度 { @link #PHOTO_MAX_HEIGHT}
     */
    public static final int PHOTO_MAX_WIDTH = 720;

    /**
     * 照片压缩时最大高度 { @link #PHOTO_MAX_WIDTH}
     */
    public static final int PHOTO_MAX_HEIGHT = 1280;

    /**
     * 回调监听
     */
    public CompletionListener uploadCompletionListener;

    /**
     * 回调监听
     */
    public ProgressListener uploadProgressListener;

    /**
     * Comes from the latest token response and is passed to onSuccess together with the uploaded
     * keys.
     */
    public String domain;

    /**
     * Set by each successful token response and cleared to null on a token error.
     */
    public String imageToken;

    public String prefixKey;

    public int uploadType;

    public BaseUploader(int type) {
        uploadType = type;
    }

    /**
     * 获取七牛token
     */
    public void checkTokenAndUpload() {
        // The result arrives in dataCallback rather than as a return value, and the subclass
        // continues in onToken.
        TokenService.getInstance().requestToken(uploadType, dataCallback);
    }

    /**
     * 创建key
     */
    public String generateImageKey(final int imageWidth, final int imageHeight) {
        // Example: prefix "avatar" and a 720x960 image give "avatar/", then the UUID's 32 hex
        // digits with hyphens removed, then "_720x960.jpg". A prefix already ending in "/" is not
        // doubled, and a null prefix adds no directory.
        final StringBuilder builder = new StringBuilder();
        if (prefixKey != null) {
            builder.append(prefixKey);
            if (!prefixKey.endsWith("/")) {
                builder.append("/");
            }
        }
        builder.append(UUID.randomUUID().toString().replace("-", "")).
                append("_").
                append(imageWidth).append("x").append(imageHeight).append(".jpg");
        return builder.toString();
    }

    /**
     * 上传进度回调
     */
    public void postProgress(final String photoPath, final int progress) {
        if (uploadProgressListener != null) {
            // The listener field is read when the runnable runs, not when it is posted, and the
            // int progress widens to the listener's double.
            DoctorApp.getInstance3().post(new Runnable() {
                @Override
                public void run() {
                    uploadProgressListener.onProgress(photoPath, progress);
                }
            });
        }
    }

    /**
     * 回调成功
     */
    public void postSuccess(final List<String> results) {
        if (uploadCompletionListener != null) {
            DoctorApp.getInstance3().post(new Runnable() {
                @Override
                public void run() {
                    uploadCompletionListener.onSuccess(domain, results);
                }
            });
        }
    }

    /**
     * 回调失败
     */
    public void postFail(final String errorMsg) {
        if (uploadCompletionListener != null) {
            DoctorApp.getInstance3().post(new Runnable() {
                @Override
                public void run() {
                    uploadCompletionListener.onFailure(errorMsg);
                }
            });
        }
    }

    /**
     * 开始上传
     */
    public void startUpload() {
        checkTokenAndUpload();
    }

    /**
     * 添加完成监听
     */
    public void setUploadCompletionListener(CompletionListener listener) {
        uploadCompletionListener = listener;
    }

    /**
     * 添加进度监听
     */
    public void setUploadProgressListener(ProgressListener listener) {
        uploadProgressListener = listener;
    }

    /**
     * 获取token回调
     */
    public abstract void onToken(String token);

    /**
     * Kept as an instance field so each uploader's token responses update only its own domain,
     * token and prefix.
     */
    private DataCallback dataCallback = new DataCallback<QiNiuTokenInfo>() {
        @Override
        public void onSuccess(QiNiuTokenInfo data) {
            domain = data.domain;
            imageToken = data.token;
            prefixKey = data.prefix;
            onToken(data.token);
        }

        @Override
        public void onError(String code, String errorMsg) {
            // On error the token is cleared and null is passed on, which leaves reporting the
            // failure to the subclass.
            imageToken = null;
            onToken(imageToken);
        }
    };

    public interface ProgressListener {

        /**
         * 照片上传进度
         *
         * @param path     照片路径
         * @param progress 完成进度
         */
        void onProgress(String path, double progress);
    }

    /**
     * 上传回调
     */
    public interface CompletionListener {

        /**
         * 所有照片上传成功
         *
         * @param domain 域名
         * @param urls   上传成功的图片key数组
         */
        void onSuccess(String domain, List<String> urls);

        /**
         * 上传失败
         */
        void onFailure(String failMsg);
    }
}
