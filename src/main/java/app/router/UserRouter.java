/*
 * Opens the user detail screen and its sub-pages. Some openers pass extras, and those that take an
 * Activity and a requestCode open for a result. Two chains narrow to one full method each.
 * openDalraNix calls openDalraNixWithType with type 1, which calls openDalraNixWithTask with id
 * -1. openBindExpert calls openBindExpertWithAuth with false. Extra keys repeat across routes with
 * different meanings, so check the target screen before renaming a key.
 */
package app.router;

import android.app.Activity;
import android.content.Context;

public class UserRouter {
    public static final String userDetailPath = "/user/activity/Detail";
    public static final String modifyNamePath = "/user/activity/modifyName";
    public static final String bindExpertPath = "/user/activity/bind_expert";
    public static final String invitationCodePath = "/user/activity/invitation_code";
    public static final String bindInvitationCodePath = "/user/activity/bind_invitation_code";
    public static final String bindInvitationCodeNewPath = "/user/activity/bind_invitation_code_new";
    public static final String dalraNixPath = "/user/activity/growth_equity";
    public static final String hospitalPath = "/user/activity/hospital";

    /**
     * 打开用户详情
     */
    public static void openUserDetail(Context context) {
        PathRouter.buildRoute(userDetailPath).open(context);
    }

    public static void openDalraNix(Context context) {
        openDalraNixWithType(context, 1);
    }

    /**
     * 打开成长权益
     */
    public static void openDalraNixWithType(Context context, int showType) {
        // Passes -1L as the task id, so the screen receives "id" -1 when no task is given.
        openDalraNixWithTask(context, showType, -1L);
    }

    /**
     * 打开成长权益
     */
    public static void openDalraNixWithTask(Context context, int showType, long showTaskId) {
        PathRouter.buildRoute(dalraNixPath)
                .withInt("type", showType)
                .withLong("id", showTaskId)
                .open(context);
    }


    /**
     * 打开医院
     */
    public static void openHospitalForResult(Activity context, int requestCode) {
        // The result comes back to the given Activity under requestCode, through the usual
        // activity-result callback.
        PathRouter.buildRoute(hospitalPath)
                .openForResult(context, requestCode);
    }

    public static void openHospital(Context context) {
        PathRouter.buildRoute(hospitalPath).open(context);
    }

    /**
     * 打开填写邀请码
     *
     * @param context 当前上下文
     */
    public static void openBindInvitationCodeForResult(Activity context, int requestCode) {
        PathRouter.buildRoute(bindInvitationCodePath)
                .openForResult(context, requestCode);
    }

    /**
     * The code is sent as an int extra "code", not as a string.
     */
    public static void openBindInvitationCodeNew(Context context, int inviteCode) {
        PathRouter.buildRoute(bindInvitationCodeNewPath)
                .withInt("code", inviteCode)
                .open(context);
    }


    /**
     * 打开用户详情-修改昵称
     */
    public static void openModifyName(Activity context, String title, String hint,
                                      String defaultName, int maxLength, int requestCode) {
        // The hint goes under "data" and maxLength under "count", so the receiving screen must
        // read those keys.
        PathRouter.buildRoute(modifyNamePath)
                .withString("title", title)
                .withString("data", hint)
                .withString("name", defaultName)
                .withInt("count", maxLength)
                .openForResult(context, requestCode);
    }

    /**
     * 打开用户详情-绑定专家
     */
    public static void openBindExpert(Context context) {
        openBindExpertWithAuth(context, false);
    }

    /**
     * 打开用户详情-绑定专家
     */
    public static void openBindExpertWithAuth(Context context, boolean fromAuth) {
        // "data" here carries the fromAuth flag, a different meaning than "data" in
        // openModifyName.
        PathRouter.buildRoute(bindExpertPath).withBoolean("data", fromAuth).open(context);
    }

    /**
     * 打开用户详情-绑定专家
     */
    public static void openBindExpertWithWechat(Context context) {
        // Sends "data" false, as openBindExpert does, and adds "auto_launch_wechat" true.
        PathRouter.buildRoute(bindExpertPath).withBoolean("data", false)
                .withBoolean("auto_launch_wechat", true)
                .open(context);
    }

    /**
     * 打开用户详情-邀请码
     */
    public static void openInvitationCode(Activity context) {
        // Takes an Activity but calls plain open, so no result is returned.
        PathRouter.buildRoute(invitationCodePath).open(context);
    }
}
