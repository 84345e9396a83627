/*
 * Opens the four screens of the outpatient certificate application: home, upload, supplementary
 * upload and result. Each route is built from its path and opened with no extras or flags.
 */
package app.router;

import android.content.Context;

public class OutpatientCertificateRouter {
    public static final String outpatientHomePath = "/certificate/outpatient/activity/home";
    public static final String outpatientUploadPath = "/certificate/outpatient/activity/upload";
    /**
     * This string begins with the upload path but is a separate route string, so it opens its own
     * screen, not the upload screen.
     */
    public static final String outpatientUploadSupplementPath = "/certificate/outpatient/activity/upload/supplement";
    public static final String outpatientResultPath = "/certificate/outpatient/activity/result";

    /**
     * 门诊证书申请首页
     */
    public static void openOutpatientHome(Context context) {
        PathRouter.buildRoute(outpatientHomePath).open(context);
    }

    /**
     * 门诊证书申请-上传证明材料
     */
    public static void openOutpatientUpload(Context context) {
        PathRouter.buildRoute(outpatientUploadPath).open(context);
    }

    /**
     * 门诊证书申请-上传证明材料(补充)
     */
    public static void openOutpatientUploadSupplement(Context context) {
        PathRouter.buildRoute(outpatientUploadSupplementPath).open(context);
    }

    /**
     * 门诊证书申请-结果
     */
    public static void openOutpatientResult(Context context) {
        PathRouter.buildRoute(outpatientResultPath).open(context);
    }

}
