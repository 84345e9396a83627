/*
 * Reads the current row of a Cursor into a MessageInfo, SubscriptionsInfo or ChatInfo, looking
 * each column up by name. The caller must place the cursor on a row and keep it open during the
 * call. Column names mirror those written by MessageContentValuesConverter, and integer flags
 * become true only when they equal 1.
 */
package com.evrodor.doctor.module.base.service.message;

import android.database.Cursor;

/**
 *
 * 对话类，订阅类，消息类的数据转换类
 *
 */
public class MessageVoConverter {

    /**
     * 转化消息类型的MessageInfo
     *
     * @param cursor 游标
     * @return MessageInfo
     */
    public static MessageInfo convertMessage(Cursor cursor) {

        MessageInfo message = new MessageInfo();
        // id is the table's row id. The server message id comes separately from msg_id.
        message.id = cursor.getLong(cursor.getColumnIndex("id"));
        message.chatId = cursor.getLong(cursor.getColumnIndex("chat_id"));
        message.msgId = cursor.getLong(cursor.getColumnIndex("msg_id"));

        // The sender is looked up through InstantMessageUserManager by id rather than read from
        // this row. chatType is not read, so it stays 0.
        long userId = cursor.getLong(cursor.getColumnIndex("user_id"));
        message.user = InstantMessageUserManager.getInstance().getUser(userId);

        message.type = cursor.getString(cursor.getColumnIndex("type"));
        message.extra = cursor.getString(cursor.getColumnIndex("extra"));
        message.refMsgId = cursor.getLong(cursor.getColumnIndex("ref_msg_id"));
        message.refMsgType = cursor.getString(cursor.getColumnIndex("ref_msg_type"));
        message.refMsgExtra = cursor.getString(cursor.getColumnIndex("ref_msg_content"));

        message.uuid = cursor.getString(cursor.getColumnIndex("uuid"));

        // is_read becomes true only for 1. status keeps the raw send-state code that MessageInfo's
        // predicates test.
        message.isRead = cursor.getInt(cursor.getColumnIndex("is_read")) == 1;
        message.status = cursor.getInt(cursor.getColumnIndex("status"));
        message.createTime = cursor.getString(cursor.getColumnIndex("create_time"));

        return message;
    }

    /**
     * 转化订阅类型的SubscriptionsInfo
     *
     * @param cursor 游标
     * @return SubscriptionsInfo
     */
    public static SubscriptionsInfo convertSubscriptions(Cursor cursor) {

        SubscriptionsInfo subscriptions = new SubscriptionsInfo();
        // The subscription's id comes from chat_id, the column convertSubscriptionsContentValues
        // fills with the business id, not from the row id.
        subscriptions.id = cursor.getLong(cursor.getColumnIndex("chat_id"));
        subscriptions.type = cursor.getInt(cursor.getColumnIndex("type"));

        subscriptions.headUrl = cursor.getString(cursor.getColumnIndex("headUrl"));
        subscriptions.name = cursor.getString(cursor.getColumnIndex("name"));
        subscriptions.lastMsg = cursor.getString(cursor.getColumnIndex("lastMsg"));
        subscriptions.msgNum = cursor.getInt(cursor.getColumnIndex("msg_num"));
        subscriptions.lastMsgTime = cursor.getString(cursor.getColumnIndex("last_msg_time"));

        return subscriptions;
    }

    /**
     * 转化对话类型的ChatInfo
     *
     * @param cursor 游标
     * @return ChatInfo
     */
    public static ChatInfo convertChat(Cursor cursor) {
        ChatInfo chat = new ChatInfo();
        // As with subscriptions, the chat's id is the business id stored in chat_id.
        chat.id = cursor.getLong(cursor.getColumnIndex("chat_id"));
        chat.type = cursor.getInt(cursor.getColumnIndex("type"));

        chat.headUrl = cursor.getString(cursor.getColumnIndex("headUrl"));
        chat.name = cursor.getString(cursor.getColumnIndex("name"));
        chat.lastMsg = cursor.getString(cursor.getColumnIndex("lastMsg"));
        chat.msgNum = cursor.getInt(cursor.getColumnIndex("msg_num"));
        chat.advisoryUserId = cursor.getLong(cursor.getColumnIndex("advisory_user_id"));

        chat.lastMsgTime = cursor.getString(cursor.getColumnIndex("last_msg_time"));
        chat.tag = cursor.getString(cursor.getColumnIndex("tag"));

        chat.needReply = cursor.getInt(cursor.getColumnIndex("need_reply")) == 1;
        chat.startTime = cursor.getString(cursor.getColumnIndex("start_time"));
        chat.endTime = cursor.getString(cursor.getColumnIndex("end_time"));
        // In chat rows, status is the 1/0 flag written from chatStatus, not the numeric send code
        // used in message rows.
        chat.chatStatus = cursor.getInt(cursor.getColumnIndex("status")) == 1;
        return chat;
    }
}
