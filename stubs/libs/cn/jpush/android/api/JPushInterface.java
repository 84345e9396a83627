// Stand-in for the JPush SDK (cn.jpush.android): no push service behind it. Local notifications are
// posted through NotificationManager; page statistics and open reports go nowhere.
package cn.jpush.android.api;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import cn.jpush.android.data.JPushLocalNotification;

public final class JPushInterface {

    /** Extra holding a local notification's extras on the intent it opens. */
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    /** Action of the activity that opens a clicked notification. */
    public static final String ACTION_OPEN_NOTIFICATION = "cn.jpush.android.intent.OPEN_NOTIFICATION";
    private static final String CHANNEL_ID = "jpush_local";

    private JPushInterface() {
    }

    private static String registrationId = "";

    public static void setDebugMode(boolean debug) {
    }

    /**
     * No push service: the registration id is a per-install id kept in the app's prefs, allowed
     * only while collection is authorised (JCollectionAuth).
     */
    public static synchronized void init(Context context) {
        if (!cn.jiguang.api.utils.JCollectionAuth.getAuth()) {
            return;
        }
        android.content.SharedPreferences sp = context.getSharedPreferences("jpush_standin", Context.MODE_PRIVATE);
        String id = sp.getString("rid", null);
        if (id == null) {
            id = java.util.UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("rid", id).apply();
        }
        registrationId = id;
    }

    public static synchronized String getRegistrationID(Context context) {
        return registrationId;
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void reportNotificationOpened(Context context, String msgId, byte romType) {
    }

    public static void clearAllNotifications(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancelAll();
        }
    }

    public static void addLocalNotification(Context context, JPushLocalNotification notification) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Push",
                    NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        int icon = context.getApplicationInfo().icon;
        builder.setSmallIcon(icon != 0 ? icon : android.R.drawable.stat_notify_chat)
                .setContentTitle(notification.getTitle())
                .setContentText(notification.getContent())
                .setAutoCancel(true);
        // Opening goes to the app's activity for ACTION_OPEN_NOTIFICATION with the message as
        // "JMessageExtra" (JSON: msg_id, rom_type, n_title, n_content, n_extras); else the launcher.
        Intent open = new Intent(ACTION_OPEN_NOTIFICATION).setPackage(context.getPackageName());
        if (context.getPackageManager().resolveActivity(open, 0) != null) {
            org.json.JSONObject message = new org.json.JSONObject();
            try {
                message.put("msg_id", String.valueOf(notification.getNotificationId())).put("rom_type", 0)
                        .put("n_title", notification.getTitle()).put("n_content", notification.getContent())
                        .put("n_extras", notification.getExtras());
            } catch (org.json.JSONException ignored) {
            }
            open.putExtra("JMessageExtra", message.toString()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
            open = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        }
        if (open != null) {
            open.putExtra(EXTRA_EXTRA, notification.getExtras());
            builder.setContentIntent(PendingIntent.getActivity(context, (int) notification.getNotificationId(), open,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        manager.notify((int) notification.getNotificationId(), builder.build());
    }
}
