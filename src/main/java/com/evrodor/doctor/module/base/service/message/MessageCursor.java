/*
 * Maps the current row of a message cursor onto a new MessageInfo, reading each column by name.
 */
package com.evrodor.doctor.module.base.service.message;

import android.database.Cursor;

public class MessageCursor {

    /**
     * Reads only the row the cursor is positioned on and neither moves nor closes it, so the
     * caller positions the cursor, iterates over it and closes it.
     */
    public static MessageInfo convertMessage(Cursor cursor) {
        MessageInfo messageInfo = new MessageInfo();
        messageInfo.id = cursor.getLong(cursor.getColumnIndex("id"));
        messageInfo.chatId = cursor.getLong(cursor.getColumnIndex("chat_id"));
        messageInfo.msgId = cursor.getLong(cursor.getColumnIndex("msg_id"));
        // The MessageUser must exist before user_id and role are written into it below.
        messageInfo.user = new MessageUser();
        messageInfo.user.id = cursor.getLong(cursor.getColumnIndex("user_id"));
        messageInfo.type = cursor.getString(cursor.getColumnIndex("type"));
        messageInfo.extra = cursor.getString(cursor.getColumnIndex("extra"));
        messageInfo.user.role = cursor.getInt(cursor.getColumnIndex("role"));
        messageInfo.refMsgId = cursor.getLong(cursor.getColumnIndex("ref_msg_id"));
        messageInfo.refMsgType = cursor.getString(cursor.getColumnIndex("ref_msg_type"));
        // The ref_msg_content column is stored in refMsgExtra.
        messageInfo.refMsgExtra = cursor.getString(cursor.getColumnIndex("ref_msg_content"));
        messageInfo.uuid = cursor.getString(cursor.getColumnIndex("uuid"));
        // Only the stored value 1 gives true; 0 or any other value reads as false.
        messageInfo.isRead = cursor.getInt(cursor.getColumnIndex("is_read")) == 1;
        messageInfo.status = cursor.getInt(cursor.getColumnIndex("status"));
        messageInfo.createTime = cursor.getString(cursor.getColumnIndex("create_time"));
        return messageInfo;
    }

}
