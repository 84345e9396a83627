/*
 * Wraps a response body so that each read from it reports the bytes read so far against the
 * declared length. Length and type come from the upstream body. The source is wrapped once in a
 * counting ForwardingSource, and each read posts a progress callback to the given handler, so the
 * listener runs on that handler's thread.
 */
package net.zendezo;

import android.os.Handler;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

public class ProgressResponseBody extends ResponseBody {
    private static final String TAG = ProgressResponseBody.class.getName();
    private final DownloadListener listener;
    private final ResponseBody upstream;
    private BufferedSource bufferedSource;
    private Handler handler;

    public ProgressResponseBody(ResponseBody upstream, Handler handler, DownloadListener listener) {
        this.upstream = upstream;
        this.listener = listener;
        this.handler = handler;
    }

    @Override
    public long contentLength() {
        return upstream.contentLength();
    }

    @Override
    public MediaType contentType() {
        return upstream.contentType();
    }

    @NonNull
    @Override
    public BufferedSource source() {
        // Created lazily and reused, so every caller reads the same stream and the count is never
        // reset.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(wrapSource(upstream.source()));
        }
        return bufferedSource;
    }

    private Source wrapSource(Source source) {
        return new ForwardingSource(source) {

            // Running byte total for this wrapped source.
            long totalBytesRead = 0L;

            private void notifyProgress() {
                if (listener != null) {
                    // isDone is true once the total equals the declared length: reads of 400 and
                    // 600 against 1000 mark the second update done. With an unknown length of -1
                    // it never becomes true.
                    listener.onProgress(totalBytesRead, contentLength(), totalBytesRead == contentLength());
                }
            }

            @Override
            public long read(@NonNull Buffer sink, long byteCount) throws IOException {
                long bytesRead = super.read(sink, byteCount);
                // At end of stream read returns -1, which adds nothing to the total.
                totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                // The total is read when the posted task runs, so an update may show a later count
                // than the read that posted it.
                handler.post(() -> notifyProgress());
                return bytesRead;
            }
        };
    }
}
