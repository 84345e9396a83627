/*
 * Watches message content for one chat and, on each change, reloads the rows newer than the last
 * message the subclass already holds. The subclass supplies that last message through
 * getLastMessageInfo and receives the new rows, ordered by msg_id and then id, through
 * onChatListChanged. The Handler is bound to the constructing thread's Looper, so that thread
 * needs one.
 */
package com.evrodor.doctor.module.base.service.message;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

/**
 * 新消息监听
 *
 */

public abstract class NewestMessageObserver extends ContentObserver {

    private final long chatId;
    private final int chatType;
    private final ContentResolver resolver;

    public NewestMessageObserver(ContentResolver resolver,  long chatId, int chatType) {
        super(new Handler());
        this.resolver = resolver;
        this.chatId = chatId;
        this.chatType = chatType;
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        MessageInfo lastMessageInfo = getLastMessageInfo();
        // With no last message both bounds stay 0, so every row of this chat with an id above 0 is
        // loaded.
        long idTemp = 0;
        long msgIdTemp = 0;
        if (lastMessageInfo != null) {
            idTemp = lastMessageInfo.id;
            msgIdTemp = lastMessageInfo.msgId;
        }
        SqlSelection selection = new SqlSelection();
        selection.appendClause("chat_id = ? ", new Long[]{chatId});
        selection.appendClause("chat_type = ? ", new Integer[]{chatType});
        selection.appendClause("id > ? ", new Long[]{idTemp});
        // msg_id uses >= so rows that share the last msg_id but have a larger id are still picked
        // up; with last id 10 and msgId 5, a row with id 11 and msg_id 5 matches.
        selection.appendClause("msg_id >= ? ", new Long[]{msgIdTemp});
        try (Cursor cursor = resolver.query(
                InstantMessageManager.Impl.MSG_CONTENT_URI,
                null,
                selection.getSelection(),
                selection.getParameters(),
                "msg_id ASC , id ASC ")) {
            List<MessageInfo> messageList = new ArrayList<>();
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                messageList.add(MessageVoConverter.convertMessage(cursor));
                cursor.moveToNext();
            }
            onChatListChanged(messageList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public abstract MessageInfo getLastMessageInfo();

    public abstract void onChatListChanged(List<MessageInfo> messageInfoList);
}
