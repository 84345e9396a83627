package app.util3;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Questions about the device's apps.
 */
public class AppUtils {

    /**
     * True when a package of that name is installed (queries need the package in the manifest's
     * queries from API 30).
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
