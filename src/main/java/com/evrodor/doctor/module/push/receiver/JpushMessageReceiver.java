/*
 * Receives push-service callbacks and forwards them to shared singletons. Connection events go to
 * PushManager. Custom messages, notification arrivals and notification opens go to
 * PushMessageHandler with their title, body and extras. Opened notifications are also reported to
 * NotificationTracker before the handler runs. Each message callback ignores a null message.
 */
package com.evrodor.doctor.module.push.receiver;

import android.content.Context;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import lib.core.analytics.sdk.push.tracker.NotificationTracker;
import lib.core.doctor.module.base.push.PushManager;
import lib.core.doctor.module.push.handler.PushMessageHandler;

public class JpushMessageReceiver extends JPushMessageReceiver {

    @Override
    public void onConnected(Context context, boolean connected) {
        PushManager.getInstance().onConnected();
    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        if (customMessage != null) {
            PushMessageHandler.getInstance().onCustomMessage(context, customMessage.title, customMessage.message, customMessage.extra);
        }
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        if (notificationMessage != null) {
            PushMessageHandler.getInstance().onNotificationArrived(context, notificationMessage.notificationTitle, notificationMessage.notificationContent, notificationMessage.notificationExtras);
        }
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        // The tracker runs only when both the context and the message exist. The handler call
        // below checks only the message, so a null context still reaches the handler.
        if (context != null && notificationMessage != null) {
            NotificationTracker.trackNotificationOpened(notificationMessage.notificationExtras, notificationMessage.notificationTitle, notificationMessage.notificationContent, null);
        }
        if (notificationMessage != null) {
            PushMessageHandler.getInstance().onNotificationOpened(context, notificationMessage.notificationTitle, notificationMessage.notificationContent, notificationMessage.notificationExtras);
        }
    }
}
