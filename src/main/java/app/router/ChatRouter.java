/*
 * Maps chat-related screens to route paths and opens them, some through PathRouter and others
 * directly through ARouter. The central entry is openChatByType, which picks one of four screens
 * from the numeric chat type and passes the chat id, type and name under chatId, chatType and
 * chatName; openChat makes the same call without a name. Group pages are addressed by a business
 * type and id rather than a chat id. The remaining methods open one fixed route each, adding at
 * most an id or two video strings.
 */
package app.router;

import com.alibaba.android.arouter.launcher.ARouter;

import android.app.Activity;
import android.content.Context;

public class ChatRouter {

    /**
     * 主页
     */
    public static final String HOME_ROUTE = "/chat/activity/home";

    /**
     * 助理聊天页面
     */
    public static final String ASSISTANT_CHAT_ROUTE = "/chat/activity/assistant/chat";

    /**
     * 答疑聊天页面
     */
    public static final String ADVISORY_CHAT_ROUTE = "/chat/activity/advisory/chat";

    /**
     * 认证聊天页面
     */
    public static final String AUTH_ROUTE = "/chat/activity/auth";

    /**
     * 系统消息聊天页面
     */
    public static final String SYSTEM_ROUTE = "/chat/activity/system";

    /**
     * interactive互动消息
     */
    public static final String INTERACTIVE_ROUTE = "/chat/activity/interactive";

    /**
     * notice通知消息
     */
    public static final String NOTICE_ROUTE = "/chat/activity/notice";

    /**
     * 聊天设置
     */
    public static final String SETTING_ROUTE = "/chat/activity/setting";

    /**
     * 视频播放
     */
    public static final String VIDEO_ROUTE = "/chat/activity/video";


    /**
     * 本人群组聊天记录
     */
    public static final String HISTORICAL_GROUP_ROUTE = "/chat/activity/historical/group";

    /**
     * 本人咨询聊天记录
     */
    public static final String HISTORICAL_SERVICE_ROUTE = "/chat/activity/historical/service";

    /**
     * 群聊详情页面
     */
    public static final String GROUP_CHAT_INFO_ROUTE = "/chat/activity/groupChatInfo";

    /**
     * 群聊用户列表
     */
    public static final String GROUP_CHAT_USER_LIST_ROUTE = "/chat/activity/groupChatUserList";

    /**
     * 待认证用户页面
     */
    public static final String UNCERT_FRAGMENT_ROUTE = "/chat/fragment/uncert";


    /**
     * 根据会话消息ID和会话消息来启动不同的聊天页面
     *
     * @param context  上下文参数
     * @param chatId   会话Id
     * @param chatType 会话类型，用于启动不同的聊天页面
     */
    public static void openChat(Context context, long chatId, int chatType) {
        // Delegates with a null chatName, so for types other than 1 the opened screen receives a
        // null name.
        openChatByType(context, chatId, chatType, null);
    }

    /**
     * 根据会话消息ID和会话消息来启动不同的聊天页面
     *
     * @param context  上下文参数
     * @param chatId   会话Id
     * @param chatType 会话类型，用于启动不同的聊天页面
     * @param chatName 会话名称
     */
    public static void openChatByType(Context context, long chatId, int chatType, String chatName) {
        // Only types 1, 2 and 6 get dedicated screens; every other value, including 0 and
        // negatives, falls through to the advisory chat route. For example, chatType 6 opens
        // INTERACTIVE_ROUTE, while chatType 3 opens ADVISORY_CHAT_ROUTE with chatType 3 still
        // passed along.
        if (chatType == 1) {
            // Type 1 goes through openSystemChat, which passes chatId and chatType but drops
            // chatName.
            openSystemChat(context, chatId, chatType);
        } else if (chatType == 2) {
            //助理聊天界面和普通聊天界面的区别就在于不同的路由地址
            PathRouter
                    .buildRoute(ASSISTANT_CHAT_ROUTE)
                    .withLong("chatId", chatId)
                    .withInt("chatType", chatType)
                    .withString("chatName", chatName)
                    .open(context);
        } else if (chatType == 6) {
            //互动消息界面和普通聊天界面的区别就在于不同的路由地址
            PathRouter
                    .buildRoute(INTERACTIVE_ROUTE)
                    .withLong("chatId", chatId)
                    .withInt("chatType", chatType)
                    .withString("chatName", chatName)
                    .open(context);
        } else {
            // Fallback branch with the same extras as the assistant and interactive branches; only
            // the route differs.
            PathRouter
                    .buildRoute(ADVISORY_CHAT_ROUTE)
                    .withLong("chatId", chatId)
                    .withInt("chatType", chatType)
                    .withString("chatName", chatName)
                    .open(context);
        }
    }


    /**
     * 群聊详情页面
     *
     * @param context      上下文
     * @param businessType 业务类型
     * @param businessId   业务ID
     * @param chatName     会话名称
     */
    public static void openGroupChatInfo(Context context, int businessType, long businessId, String chatName) {
        // Built through ARouter rather than PathRouter. Business type and id go under the
        // "chatBusiness" keys instead of a chat id.
        ARouter
                .getInstance()
                .build(GROUP_CHAT_INFO_ROUTE)
                .withInt("chatBusinessType", businessType)
                .withLong("chatBusinessId", businessId)
                .withString("chatName", chatName)
                .navigation(context);
    }

    /**
     * 群聊用户列表
     *
     * @param context      上下文
     * @param businessType 业务类型
     * @param businessId   业务ID
     */
    public static void openGroupChatUserList(Context context, int businessType, long businessId) {
        // Uses the same chatBusinessType and chatBusinessId keys as openGroupChatInfo but passes
        // no chat name.
        ARouter
                .getInstance()
                .build(GROUP_CHAT_USER_LIST_ROUTE)
                .withInt("chatBusinessType", businessType)
                .withLong("chatBusinessId", businessId)
                .navigation(context);
    }

    /**
     * 消息首页
     *
     * @param context 上下文
     */
    public static void openHome(Context context) {
        // No extras and no flags are added; only the route is opened.
        PathRouter
                .buildRoute(HOME_ROUTE)
                .open(context);
    }

    /**
     * 视频播放页面
     *
     * @param context     上下文
     * @param videoUrl    视频地址
     * @param videoCover  视频封面
     */
    public static void openVideo(Context context, String videoUrl, String videoCover) {
        // The URL and cover go under messageVideoPlay and messageVideoCover, so the receiving
        // screen has to read those keys.
        ARouter
                .getInstance()
                .build(VIDEO_ROUTE)
                .withString("messageVideoPlay", videoUrl)
                .withString("messageVideoCover", videoCover)
                .navigation(context);
    }

    /**
     * 待认证用户页面
     */
    public static void openUncertFragment(Activity activity) {
        // Navigates to UNCERT_FRAGMENT_ROUTE with no extras; openUncertPage below builds exactly
        // the same request.
        ARouter
                .getInstance()
                .build(UNCERT_FRAGMENT_ROUTE)
                .navigation(activity);
    }

    /**
     * 待认证用户页面
     */
    public static void openUncertPage(Activity activity) {
        // Builds the same request as openUncertFragment.
        ARouter
                .getInstance()
                .build(UNCERT_FRAGMENT_ROUTE)
                .navigation(activity);
    }

    /**
     * 医生端消息-通知公告→通知详情
     */
    public static final String NOTICE_DETAIL_ROUTE = "/chat/activity/notice/detail";


    /**
     * 启动通知页面
     */
    public static void openNotice(Context context) {
        // Opens the notice list with no extras; a single notice is opened through openNoticeDetail
        // instead.
        PathRouter
                .buildRoute(NOTICE_ROUTE)
                .open(context);
    }

    /**
     * 启动通知详情页面
     *
     * @param id      通知ID
     */
    public static void openNoticeDetail(Context context, long id) {
        // The notice id travels under the plain key id.
        PathRouter
                .buildRoute(NOTICE_DETAIL_ROUTE)
                .withLong("id", id)
                .open(context);
    }

    /**
     * 本人群组聊天记录
     */
    public static void openHistoricalGroup(Activity activity) {
        // No extras are passed; both history pages take an Activity rather than a Context.
        ARouter
                .getInstance()
                .build(HISTORICAL_GROUP_ROUTE)
                .navigation(activity);
    }

    /**
     * 本人咨询聊天记录
     */
    public static void openHistoricalService(Activity activity) {
        // Same shape as openHistoricalGroup; only the route differs.
        ARouter
                .getInstance()
                .build(HISTORICAL_SERVICE_ROUTE)
                .navigation(activity);
    }


    //认证聊天页面
    public static void openAuth(Context context) {
        // Opens the auth chat page with no chat id or type, unlike the other chat routes.
        PathRouter
                .buildRoute(AUTH_ROUTE)
                .open(context);
    }

    //聊天设置页面
    public static void openSetting(Activity context) {
        // Goes through ARouter with no extras, so the settings page gets no chat id.
        ARouter
                .getInstance()
                .build(SETTING_ROUTE)
                .navigation(context);
    }

    //系统消息聊天页面
    public static void openSystemChat(Context context, long id, int type) {
        // Used by openChatByType for type 1 and also callable directly. The id is stored as chatId
        // and the type as chatType, the same keys the other chat screens get.
        PathRouter
                .buildRoute(SYSTEM_ROUTE)
                .withLong("chatId", id)
                .withInt("chatType", type)
                .open(context);
    }

}
