/*
 * Keeps an in-memory map from user id to MessageUser for showing chat participants. The single
 * instance is built on the first getInstance call through the holder class and fills the map from
 * the user content table. addUser then adds entries from server message models or updates existing
 * ones in place. getUser answers for the signed-in user from the live session rather than the map,
 * and returns the shared EMPTY_USER for unknown ids.
 */
package com.evrodor.doctor.module.base.service.message;

import android.content.ContentResolver;
import android.database.Cursor;

import com.evrodor.doctor.module.DoctorApp;
import com.evrodor.doctor.module.base.model.User;
import com.evrodor.doctor.module.base.service.message.model.MessageModel;

import app.session.UserSession;

import java.util.HashMap;
import java.util.Map;

public class InstantMessageUserManager {
    public static InstantMessageUserManager getInstance() {
        return InstantMessageUserManager.SingletonHolder.INSTANCE;
    }

    /**
     * One shared object returned for every unknown id, so a change made to it by any caller shows
     * up everywhere it is displayed.
     */
    public final MessageUser EMPTY_USER = new MessageUser();
    /**
     * Reused for the session user and overwritten on each matching getUser call, so earlier
     * results change along with it.
     */
    private final MessageUser myUser = new MessageUser();

    /**
     * Keyed by user id; adding a MessageUser whose id is already present replaces the stored
     * entry.
     */
    private final Map<Long, MessageUser> userMap = new HashMap<>();

    private InstantMessageUserManager() {
        try {
            ContentResolver contentResolver = DoctorApp.getInstance().getContentResolver();
            Cursor cursor = contentResolver.query(InstantMessageManager.Impl.USER_CONTENT_URI, null, null, null, null);
            try {
                // When the table is empty, isAfterLast is true right away and the map stays empty.
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    MessageUser user = new MessageUser();
                    user.id = cursor.getLong(cursor.getColumnIndex("id"));
                    user.name = cursor.getString(cursor.getColumnIndex("name"));
                    user.headUrl = cursor.getString(cursor.getColumnIndex("headUrl"));
                    user.role = cursor.getInt(cursor.getColumnIndex("role"));
                    user.tag = cursor.getString(cursor.getColumnIndex("user_tag"));
                    addUser(user);
                    cursor.moveToNext();
                }
            } catch (Throwable e) {
                try {
                    if (cursor != null) {
                        cursor.close();
                    }
                } catch (Throwable e2) {
                    e.addSuppressed(e2);
                }
                throw e;
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void addUser(MessageUser user) {
        if (user != null) {
            userMap.put(user.id, user);
        }
    }

    public void addUser(MessageModel.User user) {
        if (user != null) {
            // An existing entry is updated in place rather than replaced, so any view already
            // holding that MessageUser sees the new name, avatar, role and tag.
            MessageUser messageUser = userMap.get(user.id);
            if (messageUser == null) {
                messageUser = new MessageUser();
                messageUser.id = user.id;
                messageUser.name = user.name;
                messageUser.headUrl = user.headUrl;
                messageUser.role = user.role;
                messageUser.tag = user.tag;
                addUser(messageUser);
            } else {
                messageUser.id = user.id;
                messageUser.name = user.name;
                messageUser.headUrl = user.headUrl;
                messageUser.role = user.role;
                messageUser.tag = user.tag;
            }
        }
    }

    public MessageUser getUser(long id) {
        User _user = UserSession.getInstance().getUser();
        // The session user always comes from UserSession, never from the map, so profile changes
        // show up without a table update.
        if (_user != null && _user.userId == id) {
            myUser.id = _user.userId;
            myUser.name = _user.getDisplayName();
            myUser.headUrl = _user.headUrl;
            // Role 1 is ROLE_DOCTOR in MessageConstants, and the tag is cleared for the signed-in
            // user.
            myUser.role = 1;
            myUser.tag = null;
            return myUser;
        }
        MessageUser user = userMap.get(id);
        if (user == null) {
            return EMPTY_USER;
        }
        return user;
    }

    public boolean isMyself(MessageUser user) {
        if (user != null) {
            User _user = UserSession.getInstance().getUser();
            if (_user != null && user.id == _user.userId) {
                return true;
            }
        }
        return false;
    }

    public static class SingletonHolder {
        private static final InstantMessageUserManager INSTANCE = new InstantMessageUserManager();

        private SingletonHolder() {
        }
    }
}
