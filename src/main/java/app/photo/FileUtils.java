/*
 * Helpers that turn a file into a shareable Uri and ask the media scanner to index a saved file.
 */
package app.photo;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

public class FileUtils {

    public static Uri getFileUri(Context context, File file) {
        Uri outUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//通过FileProvider创建一个content类型的Uri,android 7.0需要这样的方法跨应用访问
            // The authority is the app package name plus .download.FileProvider and must match a
            // FileProvider declared for the app, or the call fails.
            outUri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".download.FileProvider", file);
        } else {
            outUri = Uri.fromFile(file);
        }
        return outUri;

    }

    public static void scanMediaFile(Context context, final String path) {
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.fromFile(new File(path)));
        context.sendBroadcast(intent);
    }
}
