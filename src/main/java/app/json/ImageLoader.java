/*
 * Downloads a bitmap from a URL on a worker pool and sets it on an ImageView on the main thread,
 * but only while the view's tag still holds that URL. display stamps the tag and queues
 * loadAndShow. loadAndShow fetches through downloadBitmap and posts setBitmapIfTagMatches to the
 * main looper.
 */
package app.json;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 极简图片加载器：
 * 1. 支持单例调用：ImageLoader.getInstance().display(url, imageView);
 * 2. 简单加载 URL 对应 Bitmap
 * 3. 不使用第三方库，纯 Android SDK 实现
 */
public class ImageLoader {

    public final ExecutorService executor;
    public final Handler mainHandler;

    /**
     * Four worker threads cap how many downloads run at once; further requests wait in the pool's
     * queue.
     */
    private ImageLoader() {
        // 可以根据设备核数、网络类型等调整线程池大小
        executor = Executors.newFixedThreadPool(4);
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * The holder class builds INSTANCE on the first getInstance call, and class initialization
     * makes it a single instance across threads.
     */
    public static final class SingletonHolder {
        public static final ImageLoader INSTANCE = new ImageLoader();
    }

    public static ImageLoader getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void display(final String imageUrl, final ImageView imageView) {
        // 设置当前 imageView 对应的 url 标记，用于一致性校验
        // 避免 ListView/RecyclerView 之类的控件中重用时出现错乱
        imageView.setTag(imageUrl);

        // The tag was written on the calling thread before queueing, so a later call on the same
        // view replaces it and the earlier download then fails the check.
        executor.submit(() -> loadAndShow(imageUrl, imageView));
    }

    private void loadAndShow(final String imageUrl, final ImageView imageView) {
        try {
            Bitmap bitmap = downloadBitmap(imageUrl);
            // A stream that does not decode yields null and leaves the view unchanged; network and
            // HTTP errors land in the catch below.
            if (bitmap != null) {
                mainHandler.post(() -> setBitmapIfTagMatches(imageUrl, imageView, bitmap));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 校验 ImageView 的 tag 是否与加载时绑定的 URL 相同，
     * 避免回收复用导致显示错乱。
     */
    public static void setBitmapIfTagMatches(final String imageUrl, final ImageView imageView, final Bitmap bitmap) {
        Object tag = imageView.getTag();
        if (imageUrl.equals(tag)) {
            imageView.setImageBitmap(bitmap);
        }
    }

    /**
     * 下载网络图片并解码为 Bitmap；请求失败时抛出异常
     */
    public final Bitmap downloadBitmap(String urlString) throws Exception {
        URL url = new URL(urlString);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        // Connect and read each time out after five seconds, and an HTTP error status makes
        // getInputStream throw.
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(5000);
        connection.setDoInput(true);
        connection.connect();
        // try-with-resources closes the stream before the finally block disconnects.
        try (InputStream inputStream = connection.getInputStream()) {
            return BitmapFactory.decodeStream(inputStream);
        } finally {
            connection.disconnect();
        }
    }
}
