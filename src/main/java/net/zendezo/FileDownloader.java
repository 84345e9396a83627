/*
 * Downloads a URL into the app's export cache folder and reports back on the main thread. Each
 * download builds its own OkHttp client whose network interceptor swaps the response body for a
 * ProgressResponseBody, so writing the body to disk drives the progress callbacks. The enqueued
 * callback ends with either onFileReady or onError posted to the listener, and the returned
 * Cancelable cancels the underlying call.
 */
package net.zendezo;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;


import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;

import app.util3.StorageUtils;

public class FileDownloader {
    /**
     * Listener callbacks are posted through this main-thread handler, since OkHttp runs the
     * enqueued callback on its own worker thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public interface Cancelable {
        void cancel();
    }

    /**
     * Runs inside the network interceptor; only the body is replaced, while the status and headers
     * come from the original response.
     */
    private Response wrapResponse(DownloadListener listener, Interceptor.Chain chain) throws IOException {
        Request originalRequest = chain.request();
        Response originalResponse = chain.proceed(originalRequest);
        return originalResponse
                .newBuilder()
                .body(new ProgressResponseBody(originalResponse.body(), mainHandler, listener))
                .build();
    }

    public Cancelable download(String fileName, String url, DownloadListener listener) {
        // Colons and spaces become underscores, so "a b:c.pdf" is saved as "a_b_c.pdf".
        fileName = fileName.replaceAll(":", "_").replaceAll(" ", "_");
        // A fresh client per download, because its interceptor captures this download's listener.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(25, TimeUnit.SECONDS)
                .readTimeout(25, TimeUnit.SECONDS)
                .addNetworkInterceptor(chain -> wrapResponse(listener, chain))
                .build();
        Request request = new Request.Builder().url(url).build();
        Call call = okHttpClient.newCall(request);
        // The copy is needed because fileName was reassigned and the anonymous callback can
        // capture only effectively final locals.
        String finalFileName = fileName;
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                mainHandler.post(() -> listener.onError(e));
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                File file = new File(StorageUtils.getCacheFile("export"), finalFileName);
                BufferedSink bufferedSink = null;
                IOException error = null;
                try {
                    // Non-2xx responses take the same error path as write failures, so no file is
                    // written for them.
                    if (!response.isSuccessful()) {
                        throw new IOException("Unexpected HTTP code " + response.code());
                    }
                    // Any earlier file with the same name is removed first.
                    if (file.exists() && file.isFile()) {
                        file.delete();
                    }
                    if (!file.getParentFile().exists()) {
                        file.getParentFile().mkdirs();
                    }
                    bufferedSink = Okio.buffer(Okio.sink(file));
                    // Drains the whole body; each read through the progress body posts a progress
                    // update.
                    bufferedSink.writeAll(response.body().source());

                } catch (Exception e) {
                    e.printStackTrace();
                    // Non-IO exceptions are wrapped so the listener always receives an
                    // IOException.
                    error = e instanceof IOException ? (IOException) e : new IOException(e);
                } finally {
                    try {
                        if (bufferedSink != null) {
                            bufferedSink.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        // A close failure is reported only when the write itself succeeded, so the
                        // first error wins.
                        if (error == null) {
                            error = e;
                        }
                    }
                    response.close();
                }
                if (error != null) {
                    final IOException failure = error;
                    mainHandler.post(() -> listener.onError(failure));
                    return;
                }
                mainHandler.post(() -> listener.onFileReady(file));
            }
        });
        // Cancelling before or during the transfer makes the call or the body read fail, which
        // reaches the listener as onError.
        return () -> call.cancel();
    }
}
