/*
 * Holds the shared codes for conversation kinds, message content types, sender roles, rich-message
 * layouts and the status columns of the message, page and loop tables. getCharType turns a
 * conversation kind into a localized label.
 */
package com.evrodor.doctor.module.base.service.message;

import com.evrodor.common.CommonApp;
import com.evrodor.doctor.R;

public class MessageConstants {
    /**
     * A compile-time constant, so any branch that tests it is fixed when the code is built.
     */
    public final static boolean DEBUG = false;

    /**
     * 会话类型
     */
    public final static int TYPE_SYSTEM = 1;
    public final static int TYPE_ASSISTANT = 2;
    public final static int TYPE_CONSULT = 3;
    public final static int TYPE_GROUP_CHAT = 4;
    public final static int TYPE_INTERACTIVE_MESSAGE = 6;
    public final static int TYPE_HISTORICAL_THRESHOLD = -1;

    /**
     * 信息类型: 消息类型 text,image,link
     */
    public final static String TYPE_TEXT = "text";
    public final static String TYPE_IMAGE = "image";
    public final static String TYPE_LINK = "link";
    public final static String TYPE_RICH = "rich";
    public final static String TYPE_TEMPLATE = "template";

    /**
     * Open and closed chat states, as 1 and 0.
     */
    public final static int CHAT_SATE_CLOSE = 0;
    public final static int CHAT_SATE_OPEN = 1;

    /**
     * 角色. 1、医生, 2、用户, 3、系统消息
     */
    public final static int ROLE_DOCTOR = 1;
    public final static int ROLE_USER = 2;
    public final static int ROLE_SYSTEM = 3;

    /**
     * 图文消息类型: 1 标题图片, 2 标题视频, 3 多图文
     */
    public final static int TYPE_TITLE_IMAGE = 1;
    public final static int TYPE_TITLE_VIDEO = 2;
    public final static int TYPE_MULTI_TEXT_IMAGE = 3;

    /**
     * 消息状态: 1 等待发送, 2 正在发送, 3 发送失败, 4 发送成功
     */
    public final static int MSG_STATUS_WAITING = 1;
    /**
     * InstantMessageService.messageUpdate selects only rows whose status equals
     * MSG_STATUS_WAITING. The values from here on mark later stages, and that query does not read
     * them.
     */
    public final static int MSG_STATUS_SENDING = 2;
    public final static int MSG_STATUS_FAIL = 3;
    public final static int MSG_STATUS_OK = 4;
    /**
     * 服务器同步过来的消息的状态
     */
    public final static int MSG_STATUS_SYNCHRONIZED = 5;

    /**
     * 获取消息的page状态: 1 等待获取, 2 正在获取, 3 获取失败, 4 获取成功
     */
    public final static int PAGE_STATUS_WAITING = 1;
    /**
     * InstantMessageService.loadPage selects only rows at PAGE_STATUS_WAITING. The values from
     * here on mark later fetch stages.
     */
    public final static int PAGE_STATUS_SENDING = 2;
    public final static int PAGE_STATUS_FAIL = 3;
    public final static int PAGE_STATUS_OK = 4;

    /**
     * loopChat starts a poller for a WAITING row and marks the row LOADING. For a STOP row it
     * cancels the poller and deletes the row. Its query never selects LOADING rows.
     */
    public final static int LOOP_STATUS_WAITING = 1;
    public final static int LOOP_STATUS_LOADING = 2;
    public final static int LOOP_STATUS_STOP = 3;

    //首页消息列表
    public final static int LOOP_TYPE_CHAT_LIST = 1;
    //轮训最新消息
    public final static int LOOP_TYPE_CHAT_NEWEST_MSG = 2;
    //聊天详情
    public final static int LOOP_TYPE_CHAT_DETAIL = 3;

    /**
     * 消息类型
     */
    public static String getCharType(int type_system) {
        String system_message = CommonApp.getInstance().getString(R.string.other_message);
        // The label starts as other_message, so any kind without a case, such as TYPE_CONSULT 3 or
        // TYPE_GROUP_CHAT 4, returns that label. TYPE_INTERACTIVE_MESSAGE 6 continues into the
        // empty default, so its interactive_message label stays.
        switch (type_system) {
            case MessageConstants.TYPE_SYSTEM:
                system_message = CommonApp.getInstance().getString(R.string.system_message);
                break;
            case MessageConstants.TYPE_ASSISTANT:
                system_message = CommonApp.getInstance().getString(R.string.exclusive_assistant);
                break;
            case TYPE_INTERACTIVE_MESSAGE:
                system_message = CommonApp.getInstance().getString(R.string.interactive_message);
            default:
                break;
        }
        return system_message;
    }
}
