/*
 * Uploads only the local photos from a mixed list and returns a list in the original order.
 * Builder collects paths, and start keeps each non-empty, non-network path together with its index
 * and hands those paths to an ImageUploader. On success it writes each returned key back at its
 * path's index, while network URLs stay unchanged.
 */
package app.media;

import android.text.TextUtils;
import android.webkit.URLUtil;

import app.ordered.OrderedMap;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 图片上传助手
 */
public final class UploadHelper {

    /**
     * 创建 Builder
     *
     * @param type 上传类型
     */
    public static Builder createBuilder(int type) {
        return new Builder(new ImageUploader(type));
    }

    public static final class Builder {

        public final ImageUploader uploader;
        /**
         * Kept apart from the uploader's list; start gives the uploader a fresh list holding only
         * the local paths.
         */
        public final List<String> photoPaths = new ArrayList<>();
        public BaseUploader.CompletionListener completionListener;

        public Builder(ImageUploader uploader) {
            this.uploader = uploader;
        }

        /**
         * 增加照片
         *
         * @param path 照片路径
         */
        public Builder addPhoto(String path) {
            if (!TextUtils.isEmpty(path)) {
                photoPaths.add(path);
            }
            return this;
        }

        /**
         * 增加照片
         *
         * @param paths 照片路径集合
         */
        public Builder addPhotos(List<String> paths) {
            if (paths != null) {
                photoPaths.addAll(paths);
            }
            return this;
        }

        /**
         * 设置回调监听器
         *
         * @param listener 回调监听器
         */
        public Builder setCompletionListener(BaseUploader.CompletionListener listener) {
            this.completionListener = listener;
            return this;
        }

        /**
         * 执行上传
         */
        public void start() {
            // 只上传本地图片，记录其在原列表中的位置
            final LinkedHashMap<Integer, String> indexed = new OrderedMap<Integer, String>(photoPaths.size());
            for (int i = 0; i < photoPaths.size(); i++) {
                String path = photoPaths.get(i);
                // URLUtil.isNetworkUrl treats http and https addresses as already uploaded, so
                // those and empty entries are skipped but keep their slots in the result.
                if (TextUtils.isEmpty(path) || URLUtil.isNetworkUrl(path)) {
                    continue;
                }
                indexed.put(i, path);
            }
            if (indexed.isEmpty()) {
                if (completionListener != null) {
                    // With nothing local, success is reported at once with an empty domain and the
                    // unchanged list, and no token is requested.
                    completionListener.onSuccess("", photoPaths);
                }
                return;
            }
            uploader.setPhotoPaths(new ArrayList<String>(indexed.values()));
            // Without a listener the upload still runs, but its results reach no one.
            if (completionListener != null) {
                uploader.setUploadCompletionListener(new BaseUploader.CompletionListener() {
                    @Override
                    public void onSuccess(String domain, List<String> urls) {
                        Iterator<Map.Entry<Integer, String>> iterator = indexed.entrySet().iterator();
                        List<String> results = new ArrayList<>(photoPaths);
                        for (String url : urls) {
                            if (iterator.hasNext()) {
                                Map.Entry<Integer, String> e = iterator.next();
                                results.set(e.getKey(), url);
                            }
                        }
                        completionListener.onSuccess(domain, results);
                    }

                    @Override
                    public void onFailure(String failMsg) {
                        completionListener.onFailure(failMsg);
                    }
                });
            }
            uploader.startUpload();
        }
    }
}
