/*
 * Formats debug logs about screens, clicks and events and writes them through Logger, gated by two
 * static switches. setLogLevel stores the level and derives debugEnabled from it. logFull prints
 * only at FULL level, while the other methods print only when debugEnabled is true. Assigning
 * logLevel directly leaves debugEnabled unchanged, so the two stay in step only through
 * setLogLevel.
 */
package app.analytics;

import logging.Logger;

import androidx.annotation.RestrictTo;

import app.config.ConfigProvider;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class PathReport {
    public static final String TAG = "SA.PathReport";

    public static ConfigProvider.Level logLevel = ConfigProvider.Level.OFF;
    public static boolean debugEnabled = false;

    public static final String TAG_SCREEN_RESUME = TAG + ".Screen.onResume";
    public static final String TAG_VIEW_PATH = TAG + ".View.Path";
    public static final String TAG_EVENT_PATH = TAG + ".Event.Path";

    public static void logDebug(String element, String value) {
        if (debugEnabled) {
            // For element "click", the tag becomes "SA.PathReport=>click".
            String tag = TAG + "=>" + element;
            Logger.debug(tag, value);
        }
    }

    public static void logFull(String element, String value) {
        if (logLevel != ConfigProvider.Level.FULL) {
            return;
        }
        String tag = TAG + "=>" + element;
        Logger.info(tag, value);
    }

    public static void logClick(String elementType, String callPath) {
        if (debugEnabled) {
            String message = "onClick View {\n" +
                    "\t\telementType: '" + elementType + "'\n" +
                    "\t\telementPath: '" + callPath + "'\n" +
                    "}";
            Logger.debug(TAG_VIEW_PATH, message);
        }
    }

    public static void logEvent(String eventName, String callPath) {
        if (debugEnabled) {
            String message = "on event {\n" +
                    "\t\teventName: '" + eventName + "'\n" +
                    "\t\tfromPath: '" + callPath + "'\n" +
                    "}";
            Logger.debug(TAG_EVENT_PATH, message);
        }
    }

    public static void logScreenCreate(String title, String callPath) {
        if (debugEnabled) {
            String message = "screen onCreate {\n" +
                    "\t\ttitle: '" + title + "'\n" +
                    "\t\tscreenName: '" + callPath + "'\n" +
                    "}";
            // Screen creation shares the onResume tag, and its path argument is printed under the
            // screenName label.
            Logger.debug(TAG_SCREEN_RESUME, message);
        }
    }

    public static void logScreenResume(String title, String screenName) {
        if (debugEnabled) {
            String message = "screen onResume {\n" +
                    "\t\ttitle: '" + title + "'\n" +
                    "\t\tscreenName: '" + screenName + "'\n" +
                    "}";
            Logger.debug(TAG_SCREEN_RESUME, message);
        }
    }

    public static void setLogLevel(ConfigProvider.Level logLevel) {
        PathReport.logLevel = logLevel;
        // logLevel must be non-null, because isEnabled is called on it.
        debugEnabled = logLevel.isEnabled();
    }
}
