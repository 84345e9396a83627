/*
 * Waits for one page-load record to finish. When the page table changes, it looks for the row
 * matching this chat, chat type and message ID whose status is 4 or 3. It reports the outcome
 * together with up to 20 locally stored messages, then unregisters itself so the result is
 * delivered once.
 */
package com.evrodor.doctor.module.base.service.message;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Handler;

import java.util.List;

/**
 * Describe 分页消息
 */

public abstract class ChatPageObserver extends ContentObserver {

    private final ContentResolver resolver;
    private final InstantMessageDao instantMessageDao;
    private final long chatId;
    private final int chatType;
    private final long msgId;

    /**
     * Must be set by the registering code for the automatic unregister in onResultChanged(). Left
     * null, the observer stays registered and can report again on later changes.
     */
    public InstantMessageManager instantMessageManager;

    public ChatPageObserver(ContentResolver resolver, long chatId, int chatType, long msgId) {
        super(new Handler());
        this.resolver = resolver;
        this.chatId = chatId;
        this.chatType = chatType;
        this.msgId = msgId;
        this.instantMessageDao = new InstantMessageDao(resolver);
    }

    public abstract void onPageMessageListChanged(boolean success, List<MessageInfo> messageList);

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        try (Cursor cursor = resolver.query(
                InstantMessageManager.Impl.PAGE_CONTENT_URI,
                null,
                "chat_id = ? AND chat_type = ? AND msg_id = ? AND ( status = ? OR status = ? ) ",
                new String[]{String.valueOf(chatId), String.valueOf(chatType), String.valueOf(msgId), String.valueOf(4), String.valueOf(3) },
                null)) {
            if (cursor != null) {
                // Status 4 counts as success and 3 as failure; either way the page ending at msgId
                // is read from the local message table. No matching row yet means nothing is
                // reported and the observer keeps waiting.
                if (cursor.moveToFirst()) {
                    onResultChanged(cursor.getInt(cursor.getColumnIndex("status")) == 4, instantMessageDao.getMessagePage(chatId, chatType, msgId, 20));
                }
            } else {
                // A null cursor, like an exception below, is reported as failure with a null list.
                onResultChanged(false, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
            onResultChanged(false, null);
        }
    }

    public void onResultChanged(boolean success, List<MessageInfo> dataList) {
        onPageMessageListChanged(success, dataList);
        if (instantMessageManager != null) {
            instantMessageManager.unregisterPageMessageObserver(this);
        }
    }
}
