/*
 * Opens the bean detail and bean square screens through PathRouter, each by its fixed route path
 * with no extras or flags.
 */
package app.router;

import android.content.Context;

public class BeanRouter {

    public static final String BEAN_DETAIL_ROUTE = "/bean/activity/bean_detail";
    public static final String BEAN_SQUARE_ROUTE = "/bean/activity/bean_square";

    public static void openBeanDetail(Context context) {
        PathRouter.buildRoute(BEAN_DETAIL_ROUTE).open(context);
    }

    public static void openBeanSquare(Context context) {
        PathRouter.buildRoute(BEAN_SQUARE_ROUTE).open(context);
    }
}
