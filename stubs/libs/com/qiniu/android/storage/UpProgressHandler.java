// Stand-in for the Qiniu Android SDK (com.qiniu.android): upload progress.
package com.qiniu.android.storage;

public interface UpProgressHandler {
    /** percent goes from 0.0 to 1.0. */
    void progress(String key, double percent);
}
