/*
 * Static helpers shared by the download code: logging that goes through one switch and one Log
 * tag, number parsing that turns bad input into zero, starting the package installer for a
 * downloaded APK, UTF-8 conversion both ways, and a check that external storage is mounted. The
 * only shared state is the public static logTag and debugEnabled, which every logging method reads
 * on each call. Nothing needs to be called in a set order.
 */
package com.download;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

public class DownloadUtils {

    public static final String utilsTag = "Utils";
    /**
     * Both toUtf8Bytes and bytesToStringRange look this charset up by name, so a failed lookup
     * reaches them as UnsupportedEncodingException and not as an unchecked error.
     */
    public static final String utf8Charset = "UTF-8";
    /**
     * 默认log tag
     */
    public static String logTag = "dmp";
    /**
     * Every log method below checks this flag on each call, so setting it to false at runtime
     * silences them all at once; their tag parameter is sent as the Log message, while logTag is
     * the Log tag.
     */
    public static boolean debugEnabled = true;

    public static void logVerboseWithThrowable(String tag, Throwable throwable) {
        if (debugEnabled) {
            Log.v(logTag, tag, throwable);
        }
    }

    public static void logDebugWithThrowable(String tag, Throwable throwable) {
        if (debugEnabled) {
            Log.d(logTag, tag, throwable);
        }
    }

    public static void logInfoWithThrowable(String tag, Throwable throwable) {
        if (debugEnabled) {
            Log.i(logTag, tag, throwable);
        }
    }

    public static void logWarnWithThrowable(String tag, Throwable throwable) {
        if (debugEnabled) {
            Log.w(logTag, tag, throwable);
        }
    }

    public static void logErrorWithThrowable(String tag, Throwable throwable) {
        if (debugEnabled) {
            Log.e(logTag, tag, throwable);
        }
    }

    public static void logError(String tag) {
        if (debugEnabled) {
            Log.e(logTag, tag);
        }
    }

    public static void logWarn(String tag) {
        if (debugEnabled) {
            Log.w(logTag, tag);
        }
    }

    public static void logInfo(String tag) {
        if (debugEnabled) {
            Log.i(logTag, tag);
        }
    }

    public static void logDebug(String tag) {
        if (debugEnabled) {
            Log.d(logTag, tag);
        }
    }

    public static void logVerbose(String tag) {
        if (debugEnabled) {
            Log.v(logTag, tag);
        }
    }

    /**
     * Trims and parses; null, empty or unparseable text gives 0, so " 1.5 " gives 1.5f and "abc"
     * gives 0, while "NaN" parses to NaN and is not caught.
     */
    public static float parseFloatOrZero(String s) {
        if (s == null) {
            return 0;
        }
        try {
            return Float.parseFloat(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Integer here is java.lang.Integer, because the nested ResourceIds.Integer is only reached
     * when qualified; an overflow such as "2147483648" throws NumberFormatException and so also
     * yields 0.
     */
    public static int parseIntOrZero(String s) {
        if (TextUtils.isEmpty(s)) {
            return 0;
        }
        try {
            return Integer.parseInt(s.trim(), 10);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Parses decimal only, so "0x10" falls into the catch and gives 0, the same as null or text
     * that overflows a long.
     */
    public static long parseLongOrZero(String s) {
        if (s == null) {
            return 0;
        }
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * On API 24 and up a file Uri cannot be handed to another app, so the APK is shared through a
     * FileProvider whose authority, package name plus ".download.FileProvider", must match one
     * declared for this app, and the read grant lets the installer open it. Older versions pass
     * the raw file Uri. NEW_TASK is set because the context may not be an Activity, and the cast
     * makes any context that is not a ContextWrapper throw ClassCastException. A missing file
     * shows a short toast.
     */
    public static void installApk(Context context, File apk) {
        if (apk.exists()) {
            Uri uri;
            Intent intent = new Intent("android.intent.action.VIEW");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(context, context
                        .getApplicationContext()
                        .getPackageName()
                        + ".download.FileProvider", apk);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); // 给目标文件临时赋予权限
            } else {
                uri = Uri.fromFile(apk);
            }

            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            ((ContextWrapper) context).startActivity(intent);
        } else {
            Toast.makeText(context, ResourceIds.Style.ota_apk_load_error, Toast.LENGTH_SHORT).show();
        }
    }

    public static byte[] toUtf8Bytes(String s) {
        if (s == null) {
            return new byte[0];
        }
        try {
            return s.getBytes(utf8Charset);
        } catch (UnsupportedEncodingException e) {
            // fall back to the manual encoding below
        }
        try {
            ByteArrayOutputStream rawOutputStream = new ByteArrayOutputStream();
            DataOutputStream dataOut = new DataOutputStream(rawOutputStream);

            dataOut.writeUTF(s);

            byte[] rawUtf8 = rawOutputStream.toByteArray();

            rawOutputStream.close();
            dataOut.close();
            // writeUTF prefixes the data with a two-byte length
            int utf8Len = rawUtf8.length - 2;
            byte[] res = new byte[utf8Len];
            System.arraycopy(rawUtf8, 2, res, 0, utf8Len);
            return res;
        } catch (IOException e) {
        }
        return new byte[0];
    }

    /**
     * 将buffer中所有数据转为utf8 字符串
     *
     * @param buffer buffer
     * @return "" if buffer为空
     */
    public static String bytesToString(byte[] buffer) {
        // A null buffer returns "" here, before buffer.length would throw.
        if (buffer == null) {
            return "";
        }
        return bytesToStringRange(buffer, 0, buffer.length);
    }


    /**
     * 将buffer中指定范围的数据转为utf8 字符串
     * {@link String#String(byte[], int, int)} ;
     *
     * @param bytes  原始数据
     * @param offset 起始偏移
     * @param length 转换的长度
     * @return 转换后的字符串
     */
    public static String bytesToStringRange(byte[] bytes, int offset, int length) {
        if (bytes == null) {
            return "";
        }
        // An offset or length outside the array still throws IndexOutOfBoundsException, since only
        // the charset lookup failure is caught; malformed UTF-8 bytes are replaced and do not
        // throw.
        try {
            return new String(bytes, offset, length, DownloadUtils.utf8Charset);
        } catch (UnsupportedEncodingException e) {
        }
        return "";
    }

    public static boolean isExternalStorageMounted() {
        // Only MEDIA_MOUNTED counts, so storage mounted read-only, or any other state, gives
        // false.
        String status = Environment.getExternalStorageState();  //获得外部存储介质状态
        if (Environment.MEDIA_MOUNTED.equals(status)) {
            return true;
        }
        return false;
    }
}
