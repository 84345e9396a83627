/*
 * Watches the subscriptions content and, on each change, reloads every subscription of the current
 * session's user, ordered by the sort column, and hands the list to the subclass through
 * onChatListChanged. The Handler is bound to the constructing thread's Looper.
 */
package com.evrodor.doctor.module.base.service.message;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Handler;

import app.session.UserSession;

import java.util.ArrayList;
import java.util.List;

/**
 * 订阅列表
 *
 */

public abstract class SubscriptionsListObserver extends ContentObserver {

    private final ContentResolver resolver;

    public SubscriptionsListObserver(ContentResolver resolver) {
        super(new Handler());
        this.resolver = resolver;
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        // The user is read when the change arrives, so after a session switch the query uses the
        // new user's id.
        long userId = UserSession.getInstance().getUser().userId;
        SqlSelection selection = new SqlSelection();
        selection.appendClause("user_id=?", new Long[]{userId});
        try (Cursor cursor = resolver.query(
                InstantMessageManager.Impl.SUBSCRIPTIONS_CONTENT_URI,
                null,
                selection.getSelection(),
                selection.getParameters(),
                "sort"
        )) {
            // A null cursor skips the callback entirely rather than reporting an empty list.
            if (null != cursor) {
                List<SubscriptionsInfo> subscriptionsList = new ArrayList<>();
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    subscriptionsList.add(MessageVoConverter.convertSubscriptions(cursor));
                    cursor.moveToNext();
                }
                onChatListChanged(subscriptionsList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public abstract void onChatListChanged(List<SubscriptionsInfo> subscriptionsList);
}
