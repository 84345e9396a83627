/*
 * Holds route paths for the login, account-binding and account-status screens and opens them, all
 * through PathRouter except openFillDetail, which uses ARouter. Most openers pass no extras. Those
 * that do use short keys: data for the fill-detail source, the cancel result and the error text,
 * and code for the third-party auth code. The fill-detail and user-error routes sit under /user/,
 * while the rest sit under /login/. Only the privacy policy opener sets a launch flag.
 */
package app.router;

import com.alibaba.android.arouter.launcher.ARouter;

import android.content.Context;
import android.content.Intent;

public class LoginRouter {

    /**
     * 登录界面
     */
    public static final String LOGIN_ROUTE = "/login/activity/login";

    /**
     * 手机号登录界面
     */
    public static final String PHONE_LOGIN_ROUTE = "/login/activity/phone_login";

    /**
     * 隐私协议界面
     */
    public static final String PRIVACY_POLICY_ROUTE = "/login/activity/privacy_policy";


    /**
     * 手机号绑定界面
     */
    public static final String PHONE_BIND_ROUTE = "/login/activity/phone_bind";

    /**
     * 更换手机号界面
     */
    public static final String PHONE_CHANGE_ROUTE = "/login/activity/phone_change";

    /**
     * 验证码确认绑定界面
     */
    public static final String VERIFY_CODE_BIND_ROUTE = "/login/activity/verify_code_bind";

    /**
     * 绑定专家界面
     */
    public static final String BIND_EXPERT_ROUTE = "/login/activity/bind_expert";

    /**
     * 邀请码界面
     */
    public static final String INVITATION_CODE_ROUTE = "/login/activity/invitation_code";

    /**
     * 第三方登录界面
     */
    public static final String THIRD_PARTY_LOGIN_ROUTE = "/login/activity/third_party_login";

    /**
     * 填写详细信息界面
     */
    public static final String FILL_DETAIL_ROUTE = "/user/activity/fillDetail";

    /**
     * 用户异常信息界面
     */
    public static final String USER_ERROR_ROUTE = "/user/activity/user_error";

    /**
     * 账号注销界面
     */
    public static final String CANCEL_ACCOUNT_ROUTE = "/login/activity/cancel_account";

    /**
     * 账号注销后提示界面
     */
    public static final String CANCEL_ACCOUNT_SUCCESS_ROUTE = "/login/activity/cancel_account_success";

    /**
     * 医院加入协议确认页面
     */
    public static final String HOSPITAL_JOIN_AGREEMENT_CONFIRM_ROUTE = "/login/activity/hospital_join_agreement_confirm";

    /**
     * 填写详细信息界面，来源为空时传0
     *
     * @param context 上下文参数
     * @param source  来源
     */
    public static void openFillDetail(Context context, Integer source) {
        // A null source becomes 0 before it is passed as "data", so "data" is never null. The
        // route is built through ARouter rather than PathRouter.
        ARouter
                .getInstance()
                .build(FILL_DETAIL_ROUTE)
                .withInt("data", source == null ? 0 : source)
                .navigation(context);
    }

    /**
     * 启动注销账号界面
     */
    public static void openCancelAccount(Context context) {
        // Opens the cancel-account page with no extras; the follow-up screen is opened by
        // openCancelAccountSuccess.
        PathRouter
                .buildRoute(CANCEL_ACCOUNT_ROUTE)
                .open(context);
    }

    /**
     * 启动注销账号提示界面
     */
    public static void openCancelAccountSuccess(Context context, Boolean success) {
        // The outcome is passed under data, the same key openUserError and openFillDetail use for
        // their own values.
        PathRouter
                .buildRoute(CANCEL_ACCOUNT_SUCCESS_ROUTE)
                .withBoolean("data", success)
                .open(context);
    }

    /**
     * 手机号绑定界面
     */
    public static void openPhoneBind(Context context) {
        // Opens phone binding with no extras.
        PathRouter
                .buildRoute(PHONE_BIND_ROUTE)
                .open(context);
    }

    /**
     * 手机号替换界面
     */
    public static void openPhoneChange(Context context) {
        // Opens phone change with no extras, on a route separate from phone binding.
        PathRouter
                .buildRoute(PHONE_CHANGE_ROUTE)
                .open(context);
    }

    /**
     * 启动医院加入协议确认页面
     *
     * @param context 上下文参数
     */
    public static void openHospitalJoinAgreement(Context context) {
        // Opens the hospital join agreement confirmation with no extras.
        PathRouter
                .buildRoute(HOSPITAL_JOIN_AGREEMENT_CONFIRM_ROUTE)
                .open(context);
    }

    /**
     * 填写邀请码界面
     *
     * @param context 上下文参数
     */
    public static void openInvitationCode(Context context) {
        // Opens invitation code entry with no extras.
        PathRouter
                .buildRoute(INVITATION_CODE_ROUTE)
                .open(context);
    }

    /**
     * 启动登录界面
     *
     * @param context 上下文
     */
    public static void openLogin(Context context) {
        // Opens the main login page with no extras or flags.
        PathRouter
                .buildRoute(LOGIN_ROUTE)
                .open(context);
    }

    /**
     * 绑定专家界面
     *
     * @param context 上下文
     */
    public static void openBindExpert(Context context) {
        // Opens expert binding with no extras.
        PathRouter
                .buildRoute(BIND_EXPERT_ROUTE)
                .open(context);
    }

    /**
     * 启动隐私协议界面
     *
     * @param context 上下文
     */
    public static void openPrivacyPolicy(Context context) {
        // Uses withFlags here, where the other routers call addFlags, to request
        // FLAG_ACTIVITY_CLEAR_TOP.
        PathRouter
                .buildRoute(PRIVACY_POLICY_ROUTE)
                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .open(context);
    }

    /**
     * 开启第三方登录界面
     *
     * @param context  上下文
     * @param authCode 认证code
     */
    public static void openThirdPartyLogin(Context context, String authCode) {
        // The third-party authorization code is sent under code.
        PathRouter
                .buildRoute(THIRD_PARTY_LOGIN_ROUTE)
                .withString("code", authCode)
                .open(context);
    }

    /**
     * 启动手机号登录界面
     *
     * @param context 上下文
     */
    public static void openPhoneLogin(Context context) {
        // Opens phone-number login with no extras, on a route separate from LOGIN_ROUTE.
        PathRouter
                .buildRoute(PHONE_LOGIN_ROUTE)
                .open(context);
    }

    /**
     * 启动用户异常信息界面
     *
     * @param context 上下文
     * @param error   错误信息
     */
    public static void openUserError(Context context, String error) {
        // The error text is sent under data and is not checked for null or empty.
        PathRouter
                .buildRoute(USER_ERROR_ROUTE)
                .withString("data", error)
                .open(context);
    }

}
