/*
 * Holds route paths for the information-library screens and opens them through PathRouter. Home,
 * search and the combo list open with no extras, while the combo detail receives the selected
 * Combo object as a Serializable under combo.
 */
package app.router;

import android.content.Context;

import com.evrodor.doctor.module.base.model.Combo;

public class LibRouter {

    /**
     * 信息库路由：首页
     */
    public static final String COMBO_DETAIL_ROUTE_HOME = "/lib/activity/home";

    /**
     * 信息库路由：搜索页
     */
    public static final String HOME_SEARCH_ROUTE = "/lib/activity/home/search";

    /**
     * 信息库路由：组合列表页
     */
    public static final String COMBO_LIST_ROUTE = "/lib/activity/combo_list";

    /**
     * 信息库路由：组合详情
     */
    public static final String COMBO_DETAIL_ROUTE = "/lib/activity/combo_detail";

    /**
     * 启动信息库首页
     *
     * @param context 上下文参数
     */
    public static void openLibHome(Context context) {
        // COMBO_DETAIL_ROUTE_HOME holds the /lib/activity/home path, not the combo detail path.
        PathRouter
                .buildRoute(COMBO_DETAIL_ROUTE_HOME)
                .open(context);
    }

    /**
     * 启动信息库搜索页
     *
     * @param context 上下文参数
     */
    public static void openLibSearch(Context context) {
        PathRouter
                .buildRoute(HOME_SEARCH_ROUTE)
                .open(context);
    }

    /**
     * 启动信息库组合列表页
     *
     * @param context 上下文参数
     */
    public static void openComboList(Context context) {
        // Opens the combo list with no filter extras.
        PathRouter
                .buildRoute(COMBO_LIST_ROUTE)
                .open(context);
    }

    /**
     * 启动信息库组合详情
     *
     * @param context 上下文参数
     * @param combo   组合对象
     */
    public static void openComboDetail(Context context, Combo combo) {
        // The Combo is passed whole under combo, with no separate id extra.
        PathRouter
                .buildRoute(COMBO_DETAIL_ROUTE)
                .withSerializable("combo", combo)
                .open(context);
    }
}
