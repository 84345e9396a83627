// Stand-in for the JPush SDK (cn.jpush.android): the receiver an app extends for push events. With no
// push service, events arrive as broadcasts with the actions below and are handed to the callbacks.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;

/**
 * Turns broadcasts into callbacks by action: a connection flag, a custom message, or a
 * notification that arrived or was opened, all read from plain string extras. Other actions are
 * ignored, notificationId is never set and stays 0, and every callback is empty.
 */
public abstract class JPushMessageReceiver extends BroadcastReceiver {

    public static final String ACTION_CONNECTION = "cn.jpush.android.intent.CONNECTION";
    public static final String ACTION_MESSAGE = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_ARRIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_CONNECTED = "connected";
    public static final String EXTRA_ID = "id";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_CONTENT = "content";
    public static final String EXTRA_EXTRAS = "extras";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (ACTION_CONNECTION.equals(action)) {
            onConnected(context, intent.getBooleanExtra(EXTRA_CONNECTED, false));
        } else if (ACTION_MESSAGE.equals(action)) {
            CustomMessage message = new CustomMessage();
            message.messageId = intent.getStringExtra(EXTRA_ID);
            message.title = intent.getStringExtra(EXTRA_TITLE);
            message.message = intent.getStringExtra(EXTRA_CONTENT);
            message.extra = intent.getStringExtra(EXTRA_EXTRAS);
            onMessage(context, message);
        } else if (ACTION_NOTIFICATION_ARRIVED.equals(action) || ACTION_NOTIFICATION_OPENED.equals(action)) {
            NotificationMessage message = new NotificationMessage();
            message.msgId = intent.getStringExtra(EXTRA_ID);
            message.notificationTitle = intent.getStringExtra(EXTRA_TITLE);
            message.notificationContent = intent.getStringExtra(EXTRA_CONTENT);
            message.notificationExtras = intent.getStringExtra(EXTRA_EXTRAS);
            if (ACTION_NOTIFICATION_OPENED.equals(action)) {
                onNotifyMessageOpened(context, message);
            } else {
                onNotifyMessageArrived(context, message);
            }
        }
    }

    public void onConnected(Context context, boolean connected) {
    }

    public void onMessage(Context context, CustomMessage message) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }
}
