/*
 * Routes log output through android.util.Log behind the constant enabled flag, which every method
 * checks before writing. Throwables are logged under the tag "Logger": at info level by i, and at
 * warning level by logException and printStackTrace.
 */
package logging;

import android.util.Log;

/**
 * Log output of the analytics SDK and its store.
 */
public final class Logger {

    private static final boolean enabled = true;

    private Logger() {
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void debug(String tag, String message) {
        if (enabled) {
            Log.d(tag, message);
        }
    }

    public static void info(String tag, String message) {
        if (enabled) {
            Log.i(tag, message);
        }
    }

    public static void i(Throwable throwable) {
        if (enabled) {
            Log.i("Logger", "", throwable);
        }
    }

    public static void logException(Throwable throwable) {
        printStackTrace(throwable);
    }

    public static void printStackTrace(Throwable throwable) {
        if (enabled) {
            Log.w("Logger", throwable);
        }
    }
}
