/*
 * Callback that reports progress as current and total counts, then a final result made of a
 * success flag and a File.
 */
package app.callback;

import java.io.File;

/**
 * 结果回调
 */
public interface ResultCallback {

    void onProgress(int current, int total);

    void result(boolean isSuccess, File file);
}
