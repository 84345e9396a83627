/*
 * Picks where the app keeps cache files: external cache when available, internal cache otherwise.
 * It also reports whether shared external storage is mounted and writable.
 */
package app.util3;

import android.os.Environment;

import com.evrodor.application.EvrodorApp;

import java.io.File;

public class StorageUtils {
    public static File getCacheDir() {
        // getExternalCacheDir can be null when external storage is unavailable, so the internal
        // cache directory is used instead.
        File file = EvrodorApp.getInstance().getExternalCacheDir();
        if (file != null) {
            return file;
        } else {
            return EvrodorApp.getInstance().getCacheDir();
        }
    }
    public static File getCacheFile(String name) {
        return  new File(getCacheDir(), name);
    }
    public static File getExternalCacheDir() {
        return  EvrodorApp.getInstance().getExternalCacheDir();
    }
    public static boolean isExternalStorageWritable() {
        // "mounted" is the state string Environment reports for mounted media. Both the mount and
        // write access must hold.
        return Environment.getExternalStorageState().equals("mounted") && Environment.getExternalStorageDirectory().canWrite();
    }
}
