/*
 * Loads the application label from the package manager on the first call, then returns that cached
 * string on every later call, whatever context is passed.
 */
package util;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * The app's label as the launcher shows it.
 */
public final class AppNameHelper {

    private static String appName;

    private AppNameHelper() {
    }

    public static String getAppName(Context context) {
        if (appName == null) {
            ApplicationInfo info = context.getApplicationInfo();
            appName = String.valueOf(info.loadLabel(context.getPackageManager()));
        }
        return appName;
    }
}
