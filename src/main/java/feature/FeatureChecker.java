package feature;

import android.content.Context;

/**
 * Tells whether the VIP course features are open for the current user. The library passes the
 * answer with each course query; the app holds no VIP state anywhere, so no user has them.
 */
public class FeatureChecker {

    public static boolean check(Context context) {
        return false;
    }
}
