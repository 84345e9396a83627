package app.router;

import android.content.Context;

public class ShareXlsRouter {

    /**
     * 分享xls文件页面
     */
    public static final String SHARE_XLS_ROUTE = "/statistics/activity/share_xls";


    /**
     * 启动分享界面
     *
     * @param context 上下文参数
     * @param title   分享标题
     * @param des     分享的描述
     * @param uri     要分享的文件生成的URL
     * @param name    分享的文件名称
     * @param date    分享文件生成日期
     */
    public static void openShareXls(Context context, String title, String des, String uri, String name, String date) {
        // Built through n6.a_2 rather than PathRouter. The file name and date go under "file_name"
        // and "file_date", not "name" and "date".
        g6.a_2 builder = n6.a_2
                .j()
                .d(SHARE_XLS_ROUTE);
        builder.v0("title", title);
        builder.v0("uri", uri);
        builder.v0("des", des);
        builder.v0("file_name", name);
        builder.v0("file_date", date);
        builder.L(context);
    }
}
