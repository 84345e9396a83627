/*
 * Reacts to content change notifications by re-reading every chat row that belongs to the
 * currently logged-in user and handing the whole list to the subclass through onChatListChanged.
 * Subclasses implement only that callback, and the observer must be registered with a
 * ContentResolver before notifications arrive. No list is kept between notifications, so each
 * callback carries a fresh snapshot ordered by the sort column.
 */
package com.evrodor.doctor.module.base.service.message;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Handler;

import com.evrodor.doctor.module.base.model.ChatInfo;
import app.session.UserSession;

import java.util.ArrayList;
import java.util.List;

public abstract class ChatListObserver extends ContentObserver {

    private final ContentResolver resolver;

    /**
     * new Handler() binds to the constructing thread's Looper, so the observer must be built on a
     * thread that has one; onChange, including the query below, then runs on that thread.
     */
    public ChatListObserver(ContentResolver contentResolver) {
        super(new Handler());
        this.resolver = contentResolver;
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        long userId = UserSession.getInstance().getUser().userId;
        // Only rows whose user_id equals the session user's id are selected, ordered by the sort
        // column; the id is read again on every change, so after an account switch the next
        // notification returns the new user's chats.
        Cursor cursor = resolver.query(InstantMessageManager.Impl.CHAT_CONTENT_URI, null, "user_id=?", new String[]{String.valueOf(userId)}, "sort");
        // A null cursor ends the call without a callback, so subscribers keep the list they last
        // received.
        if (cursor == null) {
            return;
        }

        try {
            List<ChatInfo> result = new ArrayList<>();
            // On an empty cursor moveToFirst fails and isAfterLast is already true, so the loop is
            // skipped and an empty list is still delivered.
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                ChatInfo chatInfo = new ChatInfo();
                chatInfo.id = cursor.getLong(cursor.getColumnIndex("id"));
                chatInfo.type = cursor.getInt(cursor.getColumnIndex("type"));
                chatInfo.headUrl = cursor.getString(cursor.getColumnIndex("headUrl"));
                chatInfo.name = cursor.getString(cursor.getColumnIndex("name"));
                chatInfo.lastMsg = cursor.getString(cursor.getColumnIndex("lastMsg"));
                chatInfo.msgNum = cursor.getInt(cursor.getColumnIndex("msg_num"));
                chatInfo.advisoryUserId = cursor.getLong(cursor.getColumnIndex("advisory_user_id"));
                chatInfo.lastMsgTime = cursor.getString(cursor.getColumnIndex("last_msg_time"));
                result.add(chatInfo);
                cursor.moveToNext();
            }
            onChatListChanged(result);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The cursor is closed whether or not reading succeeded, and a failure while closing
            // is only printed.
            try {
                cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public abstract void onChatListChanged(List<ChatInfo> chatInfos);

}
