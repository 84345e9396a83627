package app.router;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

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
        // Built through ARouter rather than PathRouter. The file name and date go under "file_name"
        // and "file_date", not "name" and "date".
        Postcard builder = ARouter
                .getInstance()
                .build(SHARE_XLS_ROUTE);
        builder.withString("title", title);
        builder.withString("uri", uri);
        builder.withString("des", des);
        builder.withString("file_name", name);
        builder.withString("file_date", date);
        builder.navigation(context);
    }
}
