/*
 * Callbacks for one download: progress, the finished file, or a failure.
 */
package net.zendezo;

import java.io.File;
import java.io.IOException;

public interface DownloadListener {

    void onProgress(long bytesRead, long totalBytes, boolean isDone);

    void onFileReady(File file);

    void onError(IOException e);
}
