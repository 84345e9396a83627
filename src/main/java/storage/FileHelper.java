/*
 * Manages a "temp_ppt" folder under the app's external cache directory and turns content or file
 * URIs into filesystem paths. getPathFromUri dispatches on the URI scheme. Content URIs go to
 * queryDataPath, which reads the provider's DATA column or, when that column is absent, copies the
 * stream into the temp folder through copyUriToTemp and saveTempFile. clearTempFiles empties that
 * same folder, so paths returned from a copy stop pointing at a file once it runs.
 */
package storage;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileHelper {

    /**
     * Deletes only the direct entries of the folder and keeps the folder itself; a subdirectory
     * with contents stays, because File.delete fails on non-empty directories.
     */
    public static void clearTempFiles(Context context) {
        String path = context.getExternalCacheDir() + File.separator + "temp_ppt";
        File tempDir = new File(path);
        if (tempDir.exists()) {
            File[] files = tempDir.listFiles();
            for (int i = 0; i < files.length; i++) {
                files[i].delete();
            }
        }
    }

    public static File saveTempFile(Context context, InputStream is, String fName) throws IOException {
        // A null stream returns null without creating anything, and an existing file of the same
        // name is replaced.
        if (is != null) {
            byte[] data = new byte[8192];
            String path = context.getExternalCacheDir() + File.separator + "temp_ppt";
            File tempDir = new File(path);
            if (!tempDir.exists()) {
                tempDir.mkdirs();
            }
            File saveFile = new File(path, fName);
            String basePath = tempDir.getCanonicalPath() + File.separator;
            // Names that resolve outside the temp folder are rejected. For example, "../x.pdf"
            // canonicalises to a file directly in the cache directory and fails the prefix check,
            // and the trailing separator stops a sibling folder such as "temp_ppt2" from passing.
            if (!saveFile.getCanonicalPath().startsWith(basePath)) {
                throw new IOException("Invalid file name: " + fName);
            }
            if (saveFile.exists()) {
                saveFile.delete();
            }
            int numBytesRead;
            OutputStream os = new FileOutputStream(saveFile);
            try {
                while ((numBytesRead = is.read(data)) != -1) {
                    os.write(data, 0, numBytesRead);
                }
                os.flush();
            } catch (IOException e) {
                // On a read or write failure the output is closed and the exception rethrown; the
                // caller still owns is and must close it.
                try {
                    os.close();
                } catch (IOException ignored) {
                }
                throw e;
            }
            try {
                os.close();
                return saveFile;
            } catch (IOException e) {
                e.printStackTrace();
            }
            return saveFile;
        }
        return null;
    }

    public static String getPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // A null scheme maps to "" so the switch does not throw; it falls to the default branch,
        // which treats the URI path as a plain file path, as for "file".
        switch (uri.getScheme() == null ? "" : uri.getScheme()) {
            case "content":
                return queryDataPath(context, uri);
            case "file":
            default:
                return new File(uri.getPath()).getAbsolutePath();
        }
    }

    public static String queryDataPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // DISPLAY_NAME is requested too, so that the fallback copy has a file name.
        String[] projection = new String[]{MediaStore.Video.Media.DATA,
                MediaStore.MediaColumns.DISPLAY_NAME};
        Cursor cursor = context.getContentResolver().query(uri,
                projection, null, null, null);
        if (cursor != null) {
            String path = null;
            // Only the first row is read. A null or empty cursor gives null.
            if (cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.Video.Media.DATA);
                // 有 DATA 列时直接读取路径，否则复制到缓存目录
                if (index > -1) {
                    path = cursor.getString(index);
                } else {
                    // Providers without a DATA column (index -1) get their content copied into the
                    // temp folder under DISPLAY_NAME, so the returned path points at a copy, not
                    // the original.
                    path = copyUriToTemp(context, uri, cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.DISPLAY_NAME)));
                }
            }
            cursor.close();
            return path;
        }
        return null;
    }

    public static String copyUriToTemp(Context context, Uri uri, String fName) {
        InputStream is = null;
        String path = null;
        String auth = uri.getAuthority();
        // A URI without an authority is never opened and yields null. Any failure while opening or
        // saving is logged and also yields null, and the input stream is closed here in every
        // case.
        if (auth != null) {
            try {
                is = context.getContentResolver().openInputStream(uri);
                File attachment = saveTempFile(context, is, fName);
                path = attachment.getPath();
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (Exception ignored) {
                    }
                }
            }
        }
        return path;
    }
}
