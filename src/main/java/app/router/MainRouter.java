/*
 * Sends the main activity a tab index and an optional anchor, and creates the main screen
 * fragments from their paths. Every open method goes through buildMainRoute, so each request
 * carries "tab" and "anchor" extras and FLAG_ACTIVITY_CLEAR_TOP. The tab indices used are 0 for
 * home, 1 for child, 2 for adult and 4 for mine; no method here opens index 3.
 */
package app.router;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import app.share.StatisticsFragment;
import route.RouteRequest;

public class MainRouter {
    public static final String mainActivityPath = "/app/activity/main";

    public static final String homeFragmentPath = "/main/fragment/home";
    public static final String adultFragmentPath = "/main/fragment/adult";
    public static final String childFragmentPath = "/main/fragment/child";
    public static final String mineFragmentPath = "/main/fragment/mine";

    /**
     * The anchor may be null, as openMainActivity and the tab openers pass. CLEAR_TOP makes an
     * existing main activity in the task come forward, with the screens above it removed.
     */
    @NonNull
    public static RouteRequest buildMainRoute(int tab, String anchor) {
        return PathRouter.buildRoute(mainActivityPath)
                .withInt("tab", tab)
                .withString("anchor", anchor)
                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    /**
     * 打开主页
     *
     * @param context 上下文
     */
    public static void openMainActivity(Context context) {
        // Does the same as openHomeTab: tab 0 with no anchor.
        buildMainRoute(0, null).open(context);
    }

    /**
     * 打开首页，并且定位到锚点位置
     */
    public static void openHomeTabAnchor(Context context, String anchor) {
        openMainTab(context, 0, anchor);
    }

    /**
     * 打开首页
     */

    public static void openHomeTab(Context context) {
        openMainTab(context, 0, null);
    }

    /**
     * 打开儿童表
     */

    public static void openChildTab(Context context) {
        openMainTab(context, 1, null);
    }

    /**
     * 打开成人表
     */

    public static void openAdultTab(Context context) {
        openMainTab(context, 2, null);
    }

    /**
     * 打开我的
     */
    public static void openMineTab(Context context) {
        // Uses index 4, not 3, so the index does not follow the order of the helpers above.
        openMainTab(context, 4, null);
    }

    public static void openMainTab(Context context, int tab, String anchor) {
        buildMainRoute(tab, anchor).open(context);
    }

    /**
     * 获取主页面-首页
     */
    public static StatisticsFragment getHomeFragment() {
        // The route's create() result must be a StatisticsFragment, or this cast throws
        // ClassCastException. The same holds for the three getters below.
        return (StatisticsFragment) PathRouter.buildRoute(homeFragmentPath).create();
    }

    /**
     * 获取主页面-儿童
     */
    public static StatisticsFragment getChildFragment() {
        return (StatisticsFragment) PathRouter.buildRoute(childFragmentPath).create();
    }

    /**
     * 获取主页面-成人
     */
    public static StatisticsFragment getAdultFragment() {
        return (StatisticsFragment) PathRouter.buildRoute(adultFragmentPath).create();
    }
    /**
     * 获取主页面-我的
     */
    public static StatisticsFragment getMineFragment() {
        return (StatisticsFragment) PathRouter.buildRoute(mineFragmentPath).create();
    }
}
