/*
 * Copies streams and files, deletes files and directory trees, writes bitmaps and byte arrays to
 * disk, and formats byte counts for display. copyStream picks the channel transfer when both ends
 * are file streams and a buffered loop otherwise; copyFile opens the file streams and uses the
 * channel path. Cache directories are placed under StorageUtils.getCacheDir. The writers and
 * copiers report failure by returning false after printing the stack trace, instead of throwing.
 */
package app.util3;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;
import java.text.DecimalFormat;

public class FileUtils {
    /**
     * transferTo may move fewer bytes than asked, so the loop advances pos by the amount actually
     * moved until it reaches the source size. Both channels are closed when the copy ends.
     */
    public static void copyFileChannel(@NonNull FileInputStream fis, @NonNull FileOutputStream fos) throws IOException {
        try (FileChannel src = fis.getChannel(); FileChannel dest = fos.getChannel()) {
            long pos = 0;
            while (pos < src.size()) {
                pos += src.transferTo(pos, src.size() - pos, dest);
            }
        }
    }
    public static void copyStream(InputStream src, OutputStream dest) throws IOException {
        if (src instanceof FileInputStream && dest instanceof FileOutputStream) {
            copyFileChannel((FileInputStream) src, (FileOutputStream) dest);
        } else {
            copyStreamBuffered(src, dest);
        }
    }
    /**
     * Copies in 8 KB chunks until read returns -1. It neither flushes nor closes either stream, so
     * the caller still owns both.
     */
    public static void copyStreamBuffered(InputStream src, OutputStream dest) throws IOException {
        byte[] buffer = new byte[8192];
        int bytesRead;

        while ((bytesRead = src.read(buffer)) != -1) {
            dest.write(buffer, 0, bytesRead);
        }
    }
    /**
     * path is resolved under the cache directory and created with any missing parents. The File is
     * returned whether or not creation succeeded.
     */
    public static File getOrCreateDir(String path) {
        File dir = new File(StorageUtils.getCacheDir(), File.separator + path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
    /**
     * null gives false; a directory is removed with everything inside it, and anything else goes
     * to deleteSingleFile.
     */
    public static boolean deleteFile(File file) {
        if (file == null) {
            return false;
        }
        if (file.isDirectory()) {
            return deleteDirectory(file);
        }
        return deleteSingleFile(file);
    }
    /**
     * A missing directory counts as already deleted and gives true, while a path that is not a
     * directory gives false. Deletion stops at the first entry that fails, so entries deleted
     * before that failure stay gone. The directory itself is removed only after its contents.
     */
    public static boolean deleteDirectory(File directory) {
        if (directory == null) {
            return false;
        } else if (!directory.exists()) {
            return true;
        } else if (!directory.isDirectory()) {
            return false;
        } else {
            File[] allFiles = directory.listFiles();
            if (allFiles != null && allFiles.length != 0) {
                for (File file : allFiles) {
                    if (file.isFile()) {
                        if (!file.delete()) {
                            return false;
                        }
                    } else if (file.isDirectory() && !deleteDirectory(file)) {
                        return false;
                    }
                }

            }
            return directory.delete();
        }
    }
    public static boolean deleteSingleFile(File file) {
        // A missing file counts as success, while an existing directory gives false.
        return file != null && (!file.exists() || file.isFile() && file.delete());
    }
    public static boolean copyFile(File source, File target) {
        try (
                FileInputStream fis = new FileInputStream(source);
                FileOutputStream fos = new FileOutputStream(target)
        ) {
            copyFileChannel(fis, fos);
            return true;
        } catch (IOException e) {
            // A missing source or a target that cannot be written gives false.
            e.printStackTrace();
        }
        return false;
    }
    /**
     * Uses 1024-based units. For example, 1536 gives log ratio 1.06, so group 1 and "1.5 kB"; 500
     * gives "500 B". Zero or negative sizes give "0" with no unit.
     */
    public static String formatFileSize(long size) {
        if (size <= 0) {
            return "0";
        } else {
            String[] units = {"B", "kB", "MB", "GB", "TB"};
            int digitGroups = (int) (Math.log10(size) / Math.log10(1024.0));
            return new DecimalFormat("#,##0.#")
                    .format(size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
        }
    }
    /**
     * Creates missing parent directories and writes JPEG at quality 90, but only when the target
     * does not already exist. An existing file gives false and is left unchanged.
     */
    public static boolean saveBitmap(Bitmap bitmap, File filePath) {
        try {
            if (!filePath.getParentFile().exists()) {
                filePath.getParentFile().mkdirs();
            }
            if (!filePath.exists() && filePath.createNewFile()) {
                try (OutputStream fos = new FileOutputStream(filePath)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                }
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }
    /**
     * Overwrites decodeFile with a JPEG at the given quality. Any exception, including a failure
     * to open the file, gives false.
     */
    public static boolean saveBitmapWithQuality(Bitmap result, int quality, File decodeFile) {
        FileOutputStream stream = null;

        try {
            stream = new FileOutputStream(decodeFile);
            result.compress(Bitmap.CompressFormat.JPEG, quality, stream);
            stream.flush();
            stream.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (stream != null) {
                try {
                    stream.flush();
                    stream.close();
                } catch (IOException closeError) {
                    closeError.printStackTrace();
                }
            }
        }
        return false;
    }
    /**
     * Replaces the whole file with buf; false means the open or write failed.
     */
    public static boolean writeBytes(byte[] buf, File file) {
        FileOutputStream os = null;

        try {
            os = new FileOutputStream(file);
            os.write(buf);
            os.flush();
            os.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (os != null) {
                try {
                    os.flush();
                    os.close();
                } catch (IOException closeError) {
                    closeError.printStackTrace();
                }
            }
        }
        return false;
    }
}
