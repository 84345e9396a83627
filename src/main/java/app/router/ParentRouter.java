/*
 * Opens the parent home, category and science circle screens by path. No extras or flags are
 * attached.
 */
package app.router;

import android.content.Context;

public class ParentRouter {
    public static final String homePath = "/parent/activity/home";
    public static final String categoryPath = "/parent/activity/category";
    public static final String scienceCirclePath = "/parent/activity/science_circle";

    public static void openCategory(Context context) {
        PathRouter.buildRoute(categoryPath).open(context);
    }

    public static void openParentHome(Context context) {
        PathRouter.buildRoute(homePath).open(context);
    }

    public static void openScienceCircle(Context context) {
        PathRouter.buildRoute(scienceCirclePath).open(context);
    }
}
