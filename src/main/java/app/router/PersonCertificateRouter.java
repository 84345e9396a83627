/*
 * Opens the personal certificate screens: guide, home, category choice, preview and result. Only
 * two routes carry more than the path: the guide gets a "skip_enable" boolean, and home is opened
 * with flags that reuse an existing instance.
 */
package app.router;

import android.content.Context;
import android.content.Intent;

public class PersonCertificateRouter {
    public static final String guidePath = "/certificate/person/activity/guide";
    public static final String personHomePath = "/certificate/person/activity/home";
    public static final String choicePath = "/certificate/person/activity/choice";
    public static final String previewPath = "/certificate/person/activity/preview";
    public static final String personResultPath = "/certificate/person/activity/result";

    /**
     * 个人证书申请指南
     */
    public static void openGuide(Context context) {
        // Opens the guide with skip disabled, the same as calling openGuideWithSkip with false.
        openGuideWithSkip(context, false);
    }

    /**
     * 个人证书申请指南
     */
    public static void openGuideWithSkip(Context context, boolean skipEnable) {
        PathRouter.buildRoute(guidePath).withBoolean("skip_enable", skipEnable).open(context);
    }

    /**
     * 个人证书申请首页
     *
     * @param context 上下文
     */
    public static void openPersonHome(Context context) {
        // With CLEAR_TOP and SINGLE_TOP together, an existing home instance in the task has the
        // screens above it removed and receives the new intent instead of being recreated.
        PathRouter.buildRoute(personHomePath)
                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .open(context);
    }

    /**
     * 个人证书-选择分类
     */
    public static void openChoice(Context context) {
        PathRouter.buildRoute(choicePath).open(context);
    }

    /**
     * 个人证书-预览
     */
    public static void openPreview(Context context) {
        PathRouter.buildRoute(previewPath).open(context);
    }

    /**
     * 个人证书-申请结果
     */
    public static void openPersonResult(Context context) {
        PathRouter.buildRoute(personResultPath).open(context);
    }
}
