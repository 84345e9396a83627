/*
 * Checks runtime permissions against PackageManager.PERMISSION_GRANTED one at a time; the array
 * form wraps the list form, which stops at the first permission not granted.
 */
package util;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.Arrays;
import java.util.List;

/**
 * Runtime permission checks.
 */
public class PermissionUtils {

    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** True when every one of permissions is granted. */
    public static boolean hasPermissions(Context context, List<String> permissions) {
        for (String permission : permissions) {
            if (!hasPermission(context, permission)) {
                return false;
            }
        }
        // An empty list or array yields true.
        return true;
    }

    public static boolean hasPermissions(Context context, String[] permissions) {
        return hasPermissions(context, Arrays.asList(permissions));
    }
}
