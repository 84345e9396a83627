/*
 * Single-method callback that delivers a success flag together with a File.
 */
package app.callback;

import java.io.File;

/**
 * 文件结果
 */
public interface FileResultListener {
    void result(boolean success, File file);

}
