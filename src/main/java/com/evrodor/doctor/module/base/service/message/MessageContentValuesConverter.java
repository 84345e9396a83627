/*
 * Builds ContentValues rows from server models for the chat, message, subscription and user
 * tables. Each method copies model fields into fixed column names and stores booleans as 1/0. It
 * leaves a column out when an argument is -1 or a nested object is null, so an update with these
 * values does not touch that stored column. The column names match the ones MessageVoConverter
 * reads back.
 */
package com.evrodor.doctor.module.base.service.message;

import android.content.ContentValues;

import com.evrodor.doctor.module.base.service.message.model.ChatModel;
import com.evrodor.doctor.module.base.service.message.model.MessageModel;
import com.evrodor.doctor.module.base.service.message.model.SubscriptionsModel;

/**
 *
 * 各表的字段内容转换器类
 *
 */
public class MessageContentValuesConverter {
    /**
     * 将服务端请求到的对话内容转化为ContentValues
     *
     * @param uid   用户id
     * @param chat  对话的datum数据
     * @param sort  排序，传入-1代表本字段不更新
     * @param state 对话状态，传入-1代表本字段不更新
     * @return ContentValues
     */
    public static ContentValues convertChatContentValues(long uid, ChatModel chat, int sort, int state) {
        ContentValues values = new ContentValues();
        values.put("user_id", uid);
        values.put("chat_id", chat.businessId);
        values.put("type", chat.businessType);
        values.put("name", chat.title);
        values.put("headUrl", chat.headUrl);
        values.put("lastMsg", chat.lastMsg);
        values.put("msg_num", chat.msgNumber);
        values.put("advisory_user_id", chat.advisoryUserId);
        values.put("last_msg_time", chat.lastMsgTime);
        values.put("tag", chat.tag);
        // Booleans are written as 1 and 0. MessageVoConverter turns them back into booleans by
        // testing the integer for equality with 1.
        values.put("need_reply", chat.needReply ? 1 : 0);
        values.put("start_time", chat.startTime);
        values.put("end_time", chat.endTime);
        values.put("status", chat.chatStatus ? 1 : 0);
        // -1 means "leave this column out". Example: sort = -1 and state = 2 writes state = 2 and
        // no sort key, so an update keeps the stored sort. Any other value, including 0, is
        // written as given.
        if (state != -1) {
            values.put("state", state);
        }
        if (sort != -1) {
            values.put("sort", sort);
        }

        return values;
    }

    public static ContentValues convertMessageContentValues(MessageModel msg) {
        ContentValues values = new ContentValues();
        values.put("msg_id", msg.id);
        values.put("type", msg.msgType);
        // With no sender, user_id is left out rather than written as 0.
        if (msg.user != null) {
            values.put("user_id", msg.user.id);
        }
        values.put("content", msg.msgContent);
        values.put("chat_id", msg.businessId);
        values.put("chat_type", msg.businessType);
        values.put("extra", msg.msgExtra);
        values.put("create_time", msg.createTime);
        // The model's flag is stored as uuid. The status written next is always 4, the code
        // MessageInfo.isOK tests for.
        values.put("uuid", msg.flag);
        // 服务端消息状态为已发送成功
        values.put("status", 4);

        // The three ref columns are filled only when a referenced message exists. ref_msg_content
        // takes the reference's msgExtra, which is the same value MessageInfo.convertFromModel
        // puts in refMsgExtra.
        if (msg.ref != null) {
            values.put("ref_msg_id", msg.ref.id);
            values.put("ref_msg_type", msg.ref.msgType);
            values.put("ref_msg_content", msg.ref.msgExtra);
        }

        return values;
    }

    /**
     * Uses the same column names as the chat row, so MessageVoConverter can read both. It writes
     * no advisory_user_id, need_reply, start/end time, status or state. sort uses the same -1
     * rule.
     */
    public static ContentValues convertSubscriptionsContentValues(long uid, SubscriptionsModel subscriptions, int sort) {
        ContentValues values = new ContentValues();
        values.put("user_id", uid);
        values.put("chat_id", subscriptions.businessId);
        values.put("type", subscriptions.businessType);
        values.put("name", subscriptions.title);
        values.put("headUrl", subscriptions.headUrl);
        values.put("lastMsg", subscriptions.lastMsg);
        values.put("msg_num", subscriptions.msgNumber);
        values.put("last_msg_time", subscriptions.lastMsgTime);
        values.put("tag", subscriptions.tag);

        if (sort != -1) {
            values.put("sort", sort);
        }

        return values;
    }

    /**
     * The row is keyed by the user's id in column id. The user's tag goes to user_tag, not tag.
     */
    public static ContentValues convertUserContentValues(MessageModel.User user) {
        ContentValues values = new ContentValues();
        values.put("id", user.id);
        values.put("name", user.name);
        values.put("headUrl", user.headUrl);
        values.put("role", user.role);
        values.put("user_tag", user.tag);

        return values;
    }
}
