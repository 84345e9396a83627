/*
 * Opens the settings screens and their sub-pages, each by its own path constant. Every method
 * builds a route from one path and opens it with no extras and no flags. A new screen therefore
 * needs one path constant and one opener in the same pattern. The constants are public, so other
 * code can refer to the same path strings.
 */
package app.router;

import android.content.Context;

public class MineRouter {
    public static final String settingPath = "/mine/activity/setting";
    public static final String accountSafetyPath = "/mine/activity/setting_account_safety";
    public static final String aboutPath = "/mine/activity/about";
    public static final String serviceCardPath = "/mine/activity/service_card";
    public static final String personalInfoPermissionsPath = "/mine/activity/personal_information_permissions";
    public static final String systemPermissionsManagerPath = "/mine/activity/system_permissions_manager";
    public static final String invokePolicyPath = "/mine/activity/invoke_policy";
    public static final String personalInfoManagerPath = "/mine/activity/personal_info_manager";

    /**
     * 打开设置
     */
    public static void openSetting(Context context) {
        // No extras are attached, so the settings screen gets nothing beyond the route itself.
        PathRouter.buildRoute(settingPath).open(context);
    }
    /**
     * 打开设置-账号与安全
     */
    public static void openAccountSafety(Context context) {
        PathRouter.buildRoute(accountSafetyPath).open(context);
    }

    /**
     * 打开设置-关于
     */
    public static void openAbout(Context context) {
        PathRouter.buildRoute(aboutPath).open(context);
    }

    /**
     * 打开设置-服务卡片
     */
    public static void openServiceCard(Context context) {
        PathRouter.buildRoute(serviceCardPath).open(context);
    }


    /**
     * 打开设置-个人信息收集清单
     */
    public static void openPersonalInformationPermissions(Context context) {
        PathRouter.buildRoute(personalInfoPermissionsPath).open(context);
    }

    /**
     * 打开设置-系统权限管理
     */
    public static void openSystemPermissionsManager(Context context) {
        PathRouter.buildRoute(systemPermissionsManagerPath).open(context);
    }
    /**
     * 打开设置-第三方调用
     */
    public static void openInvokePolicy(Context context) {
        // Like the other openers in this class, it passes no parameters, so the target screen must
        // work without any input.
        PathRouter.buildRoute(invokePolicyPath).open(context);
    }
    /**
     * 打开设置-个人信息管理
     */
    public static void openPersonalInfoManager(Context context) {
        PathRouter.buildRoute(personalInfoManagerPath).open(context);
    }
}
