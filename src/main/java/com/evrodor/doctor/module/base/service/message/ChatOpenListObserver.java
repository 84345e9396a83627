/*
 * Watches the chat table and, on each change, reloads every open chat (state 1) of the signed-in
 * user in sort-column order. The whole list is delivered to onChatListChanged().
 */
package com.evrodor.doctor.module.base.service.message;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Handler;

import app.session.UserSession;

import java.util.ArrayList;
import java.util.List;

public abstract class ChatOpenListObserver extends ContentObserver {

    private final ContentResolver resolver;

    public ChatOpenListObserver(ContentResolver resolver) {
        // The no-argument Handler ties change callbacks to the constructing thread's Looper.
        super(new Handler());
        this.resolver = resolver;
    }

    public abstract void onChatListChanged(List<ChatInfo> chatInfoList);

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        //获取当前登录用户
        long userId = UserSession.getInstance().getUser().userId;
        SqlSelection selection = new SqlSelection();
        selection.appendClause("user_id=?", userId);
        selection.appendClause("state = ? ", 1);
        try (Cursor cursor = resolver.query(InstantMessageManager.Impl.CHAT_CONTENT_URI,
                null, selection.getSelection(), selection.getParameters(),
                "sort")) {
            if (cursor != null) {
                List<ChatInfo> chatInfos = new ArrayList<>();
                // On an empty cursor moveToFirst() leaves it past the last row, so the loop is
                // skipped and an empty list is still delivered. A null cursor or a thrown
                // exception delivers nothing.
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    ChatInfo chatInfo = MessageVoConverter.convertChat(cursor);
                    chatInfos.add(chatInfo);
                    cursor.moveToNext();
                }
                onChatListChanged(chatInfos);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

}
