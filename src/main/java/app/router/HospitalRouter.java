/*
 * Holds route paths for the hospital screens and opens them through PathRouter. Detail takes a
 * hospital id under id, and management opens with no extras. Search and selection are both started
 * from an Activity for a result identified by the caller's request code.
 */
package app.router;

import android.app.Activity;
import android.content.Context;

public class HospitalRouter {

    /**
     * 医院详情
     */
    public static final String DETAIL_ROUTE = "/hospital/activity/detail";

    /**
     * 选择医院
     */
    public static final String SELECT_HOSPITAL_ROUTE = "/hospital/activity/select_hospital";

    /**
     * 搜索医院
     */
    public static final String SEARCH_HOSPITAL_ROUTE = "/hospital/activity/search_hospital";

    /**
     * 管理医院
     */
    public static final String MANAGE_ROUTE = "/hospital/activity/manage";

    /**
     * 启动医院详情页面
     *
     * @param id      医院ID
     */
    public static void openHospitalDetail(Context context, long id) {
        PathRouter
                .buildRoute(DETAIL_ROUTE)
                .withLong("id", id)
                .open(context);
    }

    /**
     * 启动医院管理界面
     */
    public static void openHospitalManage(Context context) {
        PathRouter
                .buildRoute(MANAGE_ROUTE)
                .open(context);
    }

    /**
     * 启动搜索医院界面
     *
     * @param context     上下文参数
     * @param requestCode 请求码
     */
    public static void openSearchHospital(Activity context, int requestCode) {
        // Search and selection differ only by route; both need an Activity and a request code.
        PathRouter
                .buildRoute(SEARCH_HOSPITAL_ROUTE)
                .openForResult(context, requestCode);
    }

    /**
     * 启动选择医院界面
     *
     * @param context     上下文参数
     * @param requestCode 请求码
     */
    public static void openSelectHospital(Activity context, int requestCode) {
        // Selection is started for a result in the same way, under the caller's requestCode.
        PathRouter
                .buildRoute(SELECT_HOSPITAL_ROUTE)
                .openForResult(context, requestCode);
    }
}
