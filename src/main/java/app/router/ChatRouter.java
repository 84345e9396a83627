package app.router;

import android.app.Activity;
import android.content.Context;

/**
 * Extra keys such as "chatId", "chatType" and "chatName" are plain strings. Whatever reads them
 * must use the same spelling.
 */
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
    public static final String UNCERT_FRAGMENT_ROUTE = "chat/fragment/uncert";


    /**
     * 根据会话消息ID和会话消息来启动不同的聊天页面
     *
     * @param context  上下文参数
     * @param chatId   会话Id
     * @param chatType 会话类型，用于启动不同的聊天页面
     */
    public static void openChat(Context context, long chatId, int chatType) {
        // Same as openChatByType with a null chat name, so "chatName" is passed as null.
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
        // chatType selects the route: 1 is system, 2 is assistant, 6 is interactive. The system
        // route gets no "chatName".
        if (chatType == 1) {
            openSystemChat(context, chatId, chatType);
        } else if (chatType == 2) {
            //助理聊天界面和普通聊天界面的区别就在于不同的路由地址
            PathRouter
                    .buildRoute(ASSISTANT_CHAT_ROUTE)
                    .l0("chatId", chatId)
                    .j0("chatType", chatType)
                    .v0("chatName", chatName)
                    .L(context);
        } else if (chatType == 6) {
            //互动消息界面和普通聊天界面的区别就在于不同的路由地址
            PathRouter
                    .buildRoute(INTERACTIVE_ROUTE)
                    .l0("chatId", chatId)
                    .j0("chatType", chatType)
                    .v0("chatName", chatName)
                    .L(context);
        } else {
            // Fallback for every other chatType, including 0 and negatives. The given chatType is
            // still passed under "chatType".
            PathRouter
                    .buildRoute(ADVISORY_CHAT_ROUTE)
                    .l0("chatId", chatId)
                    .j0("chatType", chatType)
                    .v0("chatName", chatName)
                    .L(context);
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
        // Built through n6.a_2 rather than PathRouter. Business type and id go under the
        // "chatBusiness" keys instead of a chat id.
        n6.a_2
                .j()
                .d(GROUP_CHAT_INFO_ROUTE)
                .j0("chatBusinessType", businessType)
                .l0("chatBusinessId", businessId)
                .v0("chatName", chatName)
                .L(context);
    }

    /**
     * 群聊用户列表
     *
     * @param context      上下文
     * @param businessType 业务类型
     * @param businessId   业务ID
     */
    public static void openGroupChatUserList(Context context, int businessType, long businessId) {
        // Same keys as openGroupChatInfo, without the chat name.
        n6.a_2
                .j()
                .d(GROUP_CHAT_USER_LIST_ROUTE)
                .j0("chatBusinessType", businessType)
                .l0("chatBusinessId", businessId)
                .L(context);
    }

    /**
     * 消息首页
     *
     * @param context 上下文
     */
    public static void openHome(Context context) {
        PathRouter
                .buildRoute(HOME_ROUTE)
                .L(context);
    }

    /**
     * 视频播放页面
     *
     * @param context     上下文
     * @param videoUrl    视频地址
     * @param videoCover  视频封面
     */
    public static void openVideo(Context context, String videoUrl, String videoCover) {
        // Video address and cover go under "messageVideoPlay" and "messageVideoCover".
        n6.a_2
                .j()
                .d(VIDEO_ROUTE)
                .v0("messageVideoPlay", videoUrl)
                .v0("messageVideoCover", videoCover)
                .L(context);
    }

    /**
     * 待认证用户页面
     */
    public static void openUncertFragment(Activity activity) {
        // openUncertFragment and openUncertPage build the identical route with no extras.
        n6.a_2
                .j()
                .d(UNCERT_FRAGMENT_ROUTE)
                .L(activity);
    }

    /**
     * 待认证用户页面
     */
    public static void openUncertPage(Activity activity) {
        n6.a_2
                .j()
                .d(UNCERT_FRAGMENT_ROUTE)
                .L(activity);
    }

    /**
     * 医生端消息-通知公告→通知详情
     */
    public static final String NOTICE_DETAIL_ROUTE = "/chat/activity/notice/detail";


    /**
     * 启动通知页面
     */
    public static void openNotice(Context context) {
        PathRouter
                .buildRoute(NOTICE_ROUTE)
                .L(context);
    }

    /**
     * 启动通知详情页面
     *
     * @param id      通知ID
     */
    public static void openNoticeDetail(Context context, long id) {
        // The notice id goes under "id" as a long.
        PathRouter
                .buildRoute(NOTICE_DETAIL_ROUTE)
                .l0("id", id)
                .L(context);
    }

    /**
     * 本人群组聊天记录
     */
    public static void openHistoricalGroup(Activity activity) {
        n6.a_2
                .j()
                .d(HISTORICAL_GROUP_ROUTE)
                .L(activity);
    }

    /**
     * 本人咨询聊天记录
     */
    public static void openHistoricalService(Activity activity) {
        n6.a_2
                .j()
                .d(HISTORICAL_SERVICE_ROUTE)
                .L(activity);
    }


    //认证聊天页面
    public static void openAuth(Context context) {
        PathRouter
                .buildRoute(AUTH_ROUTE)
                .L(context);
    }

    //聊天设置页面
    public static void openSetting(Activity context) {
        n6.a_2
                .j()
                .d(SETTING_ROUTE)
                .L(context);
    }

    //系统消息聊天页面
    public static void openSystemChat(Context context, long id, int type) {
        // Used by openChatByType for chatType 1. It passes no chat name.
        PathRouter
                .buildRoute(SYSTEM_ROUTE)
                .l0("chatId", id)
                .j0("chatType", type)
                .L(context);
    }

}
