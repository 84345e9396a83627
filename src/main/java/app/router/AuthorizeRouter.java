/*
 * Opens the authorization home and QR-scanning screens through PathRouter. The home page gets the
 * caller's data string and FLAG_ACTIVITY_CLEAR_TOP. The scan page can be opened plainly or, from
 * an Activity, for a result tagged with a request code.
 */
package app.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class AuthorizeRouter {

    /**
     * AuthorizeHome主页面
     */
    public static final String AUTHORIZE_HOME_ROUTE = "/authorize/activity/authorize_home";

    /**
     * 扫一扫
     */
    public static final String SCAN_QR_ROUTE = "/authorize/activity/scan_qr";

    /**
     * 启动AuthorizeHome主页面
     *
     * @param context 上下文参数
     * @param data    传递的数据
     */
    public static void openAuthorizeHome(Context context, String data) {
        // CLEAR_TOP clears the activities above an existing authorization home in the task before
        // it takes this launch.
        PathRouter
                .buildRoute(AUTHORIZE_HOME_ROUTE)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .withString("data", data)
                .open(context);
    }

    /**
     * 启动扫一扫界面
     */
    public static void openScanQr(Activity context) {
        PathRouter.buildRoute(SCAN_QR_ROUTE).open(context);
    }

    /**
     * 启动扫一扫界面，返回扫码结果
     *
     * @param context     上下文参数
     * @param requestCode 请求码
     */
    public static void openScanQrForResult(Activity context, int requestCode) {
        PathRouter
                .buildRoute(SCAN_QR_ROUTE)
                .openForResult(context, requestCode);
    }
}
