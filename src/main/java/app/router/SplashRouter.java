/*
 * Opens the splash activity with FLAG_ACTIVITY_CLEAR_TOP, either bare or with a URI passed as a
 * string extra. Both methods return whatever open yields.
 */
package app.router;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class SplashRouter {
    public static final String splashPath = "/app/activity/splash";

    public static Object openSplash(Context context) {
        return PathRouter.buildRoute(splashPath)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .open(context);
    }

    /**
     * The uri must not be null, because toString is called on it. It travels as the string extra
     * "uri".
     */
    public static Object openSplashWithUri(Context context, Uri uri) {
        return PathRouter.buildRoute(splashPath)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .withString("uri", uri.toString())
                .open(context);
    }

}
