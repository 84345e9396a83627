/*
 * Receives JPush SDK callbacks and forwards each one to the shared PushDispatcher, skipping null
 * messages. Connection changes upload the registration id, custom messages go to
 * handleCustomMessage, and notification arrivals and opens go to the matching dispatcher methods.
 */
package com.evrodor.doctor.module.push.receiver;

import android.content.Context;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import app.session.UserSession;

import statistics.PushStatistics;

/**
 * 自定义消息接收器
 */
public class PushMessageReceiver extends JPushMessageReceiver {

    @Override
    public void onConnected(Context context, boolean connected) {
        // Uploads the registration id on every connection callback, whether connected is true or
        // false.
        UserSession.getInstance().uploadRegistrationId();
    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        if (customMessage != null) {
            // 非推送通知的消息（即为透传消息）
            PushDispatcher.getInstance().handleCustomMessage(context, customMessage.title, customMessage.message, customMessage.extra);
        }
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        if (message != null) {
            PushDispatcher.getInstance().onNotificationArrived(context, message.notificationTitle, message.notificationContent, message.notificationExtras);
        }
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        // Open statistics are recorded before dispatch and only when a context is present;
        // dispatch itself needs only a message.
        if (context != null && message != null) {
            PushStatistics.trackNotificationOpened(message.notificationExtras, message.notificationTitle, message.notificationContent, null);
        }
        if (message != null) {
            PushDispatcher.getInstance().onNotificationOpened(context, message.notificationTitle, message.notificationContent, message.notificationExtras);
        }
    }
}
