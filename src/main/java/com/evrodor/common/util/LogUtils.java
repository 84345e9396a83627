/*
 * Thin wrappers over android.util.Log. They add a debug call that tags each message with the
 * caller's file, line and method. They also split long messages into chunks of at most
 * MAX_LOG_LENGTH characters, logged one by one.
 */
package com.evrodor.common.util;

import android.text.TextUtils;
import android.util.Log;

public class LogUtils {

    public static final int MAX_LOG_LENGTH = 2 * 1000;

    public static void logError(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void logDebug(String msg) {
        // The Exception is created here, so index 0 is logDebug itself and index 1 is its caller.
        // The tag looks like "[Foo.java|42|bar()]".
        StackTraceElement callTrace = new Exception().getStackTrace()[1];
        String TAG = "[" + callTrace.getFileName() + "|" + callTrace.getLineNumber() + "|" + callTrace.getMethodName() + "()]";
        Log.d(TAG, msg);
    }

    public static void logInfo(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void logWarn(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void logLong(String tag, String msg) {
        String[] strings = splitLongString(msg);
        for (String s : strings) {
            Log.d(tag, s);
        }
    }

    public static String[] splitLongString(String msg) {
        if (!TextUtils.isEmpty(msg) && msg.length() > MAX_LOG_LENGTH) {
            // Example: 4500 characters give 2 full chunks plus a 500-character tail, 3 in all.
            // Exactly 4000 give 2, with no empty tail.
            int segmentSize = msg.length() / MAX_LOG_LENGTH;
            if (msg.length() % MAX_LOG_LENGTH > 0) {
                segmentSize++;
            }
            String[] result = new String[segmentSize];
            int i = 0;
            for (; i < segmentSize - 1; i++) {
                result[i] = msg.substring(i * MAX_LOG_LENGTH, (i + 1) * MAX_LOG_LENGTH);
            }
            result[i] = msg.substring(i * MAX_LOG_LENGTH);
            return result;
        }
        // Null, empty or short input comes back as a one-element array holding it unchanged.
        return new String[]{msg};
    }

}
