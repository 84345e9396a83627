/*
 * Returns fixed web addresses for agreement, help, notice, sharing and record pages. Every method
 * is static, takes no parameters and keeps no state, so each call returns the same string literal.
 */
package app.core;

public class UrlProvider {
    /**
     * 隐私政策协议
     */
    public static String getPrivacyAgreementUrl() {
        return "https://www.clinic-service.example/static-html/privacy-agreement.html";
    }

    /**
     * The Zjs variants point to a different host from the general privacy and user agreement
     * pages, and callers choose which one to load.
     */
    public static String getZjsPrivacyAgreementUrl() {
        return "https://wechat.partner-portal.example/wechat/zjs-privacy-agreement.html";
    }

    /**
     * 用户协议
     */
    public static String getUserAgreementUrl() {
        return "https://www.clinic-service.example/static-html/user-agreement.html";
    }

    public static String getZjsUserAgreementUrl() {
        return "https://wechat.partner-portal.example/wechat/zjs-user-agreement.html";
    }

    /**
     * 注销账号
     */
    public static String getAccountCancellationUrl() {
        return "https://www.clinic-service.example/static-html/account-cancellation.html";
    }

    /**
     * 帮助中心
     */
    public static String getHelpCenterUrl() {
        return "https://www.clinic-service.example/doctor/helpCenter";
    }

    /**
     * 空白页
     */
    public static String getEmptyPageUrl() {
        // The route sits after the '#', so the page's client-side router reads it and it is not
        // sent to the server with the request.
        return "https://mobile.partner-platform.example/bdys-mobile/index.html#/empty";
    }
    /**
     * 科室通知
     */
    public static String getDepartmentNoticeUrl() {
        return "https://notice.clinic-service.example/hospital-notice/department";
    }
    /**
     * 分享地址
     */
    public static String getShareArticleUrl() {
        // This address already carries a query parameter, so callers adding more parameters must
        // join them with '&' rather than '?'.
        return "https://share.clinic-service.example/mm/api/share/article-detail-10234?nodownload=1";
    }

    /**
     * 领取码失败
     */
    public static String getReceiveCodeFailUrl() {
        return "https://www.clinic-service.example/static-html/receive-code-fail.html";
    }

    /**
     * 领取码修改
     */
    public static String getReceiveCodeModifyUrl() {
        return "https://www.clinic-service.example/static-html/receive-code-modify.html";
    }

    /**
     * The four agreement getters differ only in the agreementId value, which matches the number in
     * the method name; the id sits in the fragment, so the page reads it client-side.
     */
    public static String getAgreement21Url() {
        return "https://cloud.clinic-service.example/call-number/#/agreement?agreementId=21";
    }

    public static String getAgreement22Url() {
        return "https://cloud.clinic-service.example/call-number/#/agreement?agreementId=22";
    }

    public static String getAgreement19Url() {
        return "https://cloud.clinic-service.example/call-number/#/agreement?agreementId=19";
    }

    public static String getAgreement15Url() {
        return "https://cloud.clinic-service.example/call-number/#/agreement?agreementId=15";
    }

    /**
     * Returns the public lookup site for ICP website filing records.
     */
    public static String getIcpRecordUrl() {
        return "https://beian.miit.gov.cn";
    }
}
