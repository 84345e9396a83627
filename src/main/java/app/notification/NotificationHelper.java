/*
 * Reports whether the user currently allows this app's notifications, by asking
 * NotificationManagerCompat through the application context.
 */
package app.notification;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/**
 * Whether the user lets this app post notifications.
 */
public class NotificationHelper {

    private final Context context;

    private NotificationHelper(Context context) {
        // Keeps the application context rather than the given one, so a long-held helper does not
        // hold an activity.
        this.context = context.getApplicationContext();
    }

    public static NotificationHelper of(Context context) {
        return new NotificationHelper(context);
    }

    public boolean isEnabled() {
        // Asks anew on each call, so a change made in system settings shows at once.
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
