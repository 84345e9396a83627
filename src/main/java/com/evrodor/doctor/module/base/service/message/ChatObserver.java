/*
 * Watches chat-table changes for one chat and reports its current row. On each change it queries
 * the signed-in user's row for the given chat ID and type, and passes the converted ChatInfo to
 * onChatListChanged().
 */
package com.evrodor.doctor.module.base.service.message;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Handler;

import app.session.UserSession;

public abstract class ChatObserver extends ContentObserver {

    private final ContentResolver resolver;
    private final long chatId;
    private final int chatType;

    public ChatObserver(ContentResolver resolver, long chatId, int chatType) {
        // The no-argument Handler binds to the constructing thread's Looper, so onChange runs on
        // that thread, which must have a Looper.
        super(new Handler());
        this.resolver = resolver;
        this.chatId = chatId;
        this.chatType = chatType;
    }

    public abstract void onChatListChanged(ChatInfo chatInfo);

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        //获取当前登录用户
        long userId = UserSession.getInstance().getUser().userId;
        SqlSelection selection = new SqlSelection();
        selection.appendClause("user_id=?", userId);
        selection.appendClause("chat_id = ? ", chatId);
        selection.appendClause("type = ? ", chatType);
        try (Cursor cursor = resolver.query(InstantMessageManager.Impl.CHAT_CONTENT_URI,
                null, selection.getSelection(), selection.getParameters(),
                "sort")) {
            if (cursor != null) {
                // Only the first row is delivered. With no matching row, or if the query throws,
                // no callback happens.
                if (cursor.moveToFirst()) {
                    onChatListChanged(MessageVoConverter.convertChat(cursor));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }
}
