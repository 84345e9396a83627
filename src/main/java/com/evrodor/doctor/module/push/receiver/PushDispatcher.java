/*
 * Turns JPush callback payloads into app actions: each entry point parses the JSON extra into a
 * PushInfo, which yields null when no user is logged in, and then branches on the message type.
 * Opened notifications log an analytics event and navigate by URL or fall back to the main screen,
 * while arrived notifications may reload the user. Custom pass-through messages either feed the
 * instant-message, session and permission managers or are reposted as local notifications. One
 * shared instance is used, and the static notificationId counter is shared by every local
 * notification it posts.
 */
package com.evrodor.doctor.module.push.receiver;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.data.JPushLocalNotification;

import com.evrodor.common.util.GsonUtils;
import com.evrodor.doctor.module.base.anlysis.push.FakePushActivity;
import com.evrodor.doctor.module.base.model.FunctionCode;
import com.evrodor.doctor.module.base.model.PushInfo;
import com.evrodor.doctor.module.base.service.message.InstantMessageDataManager;

import app.router.MainRouter;

import app.session.UserSession;

import app.media.PageRouter;

import app.resource.PermissionResManager;

import app.router2.Request;

import analytics.event.EventPacket;

public class PushDispatcher {

    /**
     * Id of the last local notification posted; it is incremented before each post, so the first
     * one gets 101, and it wraps back to 1000 once it reaches 10000.
     */
    public static int notificationId = 100;

    public static PushDispatcher instance;

    /**
     * Lazily creates the shared instance; the second null check inside the lock stops two threads
     * that both saw null from each building one.
     */
    public static PushDispatcher getInstance() {
        if (instance == null) {
            synchronized (PushDispatcher.class) {
                if (instance == null) {
                    instance = new PushDispatcher();
                }
            }
        }
        return instance;
    }

    /**
     * Returns null for a null extra, when no user is logged in, or when the JSON cannot be mapped
     * to PushInfo, so every caller treats null as a push to ignore.
     */
    public final PushInfo parsePushInfo(String extra) {
        if (extra == null || !UserSession.getInstance().isLoggedIn()) {
            return null;
        }
        try {
            return GsonUtils.fromJsonOrNull(extra, PushInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 点击通知栏中的推送消息
     *
     * @param context 应用的上下文
     * @param title   消息标题
     * @param content 消息正文
     * @param extra   额外信息 extra
     */
    public void onNotificationOpened(Context context, String title, String content, String extra) {
        PushInfo info = parsePushInfo(extra);
        if (info == null) {
            return;
        }

        FakePushActivity.trackPageOrPost();

        // The click event records the push id, the push service and the device manufacturer as the
        // channel.
        EventPacket.obtainPlain("app_push_c")
                .put("app_push_id", info.messageId)
                .put("app_push_service_name", "JPush")
                .put("app_push_channel", Build.MANUFACTURER)
                .send();

        // Types 4096 and 8192 carry a URL-forward extra; any other type opens the main screen.
        switch (info.messageType) {
            case 4096:
            case 8192:
                PushInfo.UrlForwardExtra urlExtra = info.getExtra(PushInfo.UrlForwardExtra.class);
                navigateUrlForward(context, urlExtra);
                break;
            default:
                // 泛通知 打开首页
                MainRouter.openMainActivity(context);
                break;
        }
    }

    /**
     * 通知到达时，跳转类推送带有 4097 动作则重新加载用户信息
     */
    public void onNotificationArrived(Context context, String title, String content, String extra) {
        PushInfo info = parsePushInfo(extra);
        if (info == null) {
            return;
        }
        // Only the URL-forward types are inspected on arrival; every other type does nothing here.
        switch (info.messageType) {
            case 4096:
            case 8192:
                PushInfo.UrlForwardExtra urlExtra = info.getExtra(PushInfo.UrlForwardExtra.class);
                if (urlExtra.action == PushInfo.UrlForwardExtra.ACTION_UPDATE_USER_INFO) {
                    UserSession.getInstance().reloadUser();
                }
                break;
        }
    }

    /**
     * Falls back to the main screen when the extra is missing, has no URL or has type 0; otherwise
     * the numeric type is converted to an open type for the page router.
     */
    public final void navigateUrlForward(Context context, PushInfo.UrlForwardExtra extra) {
        if (extra == null || extra.naviUrl == null || extra.naviType == 0) {
            // 缺少跳转信息 打开首页
            MainRouter.openMainActivity(context);
        } else {
            PageRouter.openUrlWithType(context, extra.naviUrl, Request.OpenType.fromCode(extra.naviType));
        }
    }

    /**
     * Returns early for a null payload or when no user is logged in.
     */
    public void handleCustomMessage(final Context context, String title, String content, String msgInfo) {
        if (msgInfo == null || !UserSession.getInstance().isLoggedIn()) {
            return;
        }

        PushInfo info = parsePushInfo(msgInfo);
        if (info == null) {
            return;
        }

        // Type 12288 is routed by its action type to in-app handlers and never produces a visible
        // notification; action types not listed are ignored.
        if (info.messageType == 12288) {
            PushInfo.IMExtra im = info.getExtra(PushInfo.IMExtra.class);
            switch (im.actionType) {
                case 1:
                case 3:
                    InstantMessageDataManager.getInstance().receivePushMessage(im.data);
                    break;
                case 2:
                    InstantMessageDataManager.getInstance().receivePushChat(im.data);
                    break;
                case 4:
                    // 消息订阅列表变更 会话列表变更
                    InstantMessageDataManager.getInstance().receiveChatListAndSubscriptionsList();
                    break;
                case 101:
                    UserSession.getInstance().reloadUser();
                    break;
                case 102:
                    UserSession.getInstance().postRefreshEvent();
                    break;
                case 103:
                    PermissionResManager.INSTANCE.refresh();
                    break;
                case 5:
                    // Action 5 parses the data as a FunctionCode and hands it to ResultDispatcher,
                    // which calls the registered callbacks newest first.
                    FunctionCode functionCode = GsonUtils.fromJsonOrNull(im.data, FunctionCode.class);
                    ResultDispatcher.getInstance().dispatch(functionCode);
                    break;
            }
            return;
        }

        // Any other message type is shown as a local notification, with an empty title replaced by
        // a fixed default.
        if (TextUtils.isEmpty(title)) {
            title = "示例应用";
        }
        // Example: after 9999 the counter becomes 10000 and is reset to 1000, so ids keep cycling
        // through 1000 to 9999 rather than returning to the low starting range.
        notificationId++;
        if (notificationId == 10000) {
            notificationId = 1000;
        }
        try {
            JPushLocalNotification ln = new JPushLocalNotification();
            ln.setTitle(title);
            ln.setContent(content);
            // The raw msgInfo JSON travels as the notification's extras.
            ln.setExtras(msgInfo);
            ln.setNotificationId(notificationId);
            JPushInterface.addLocalNotification(context, ln);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
