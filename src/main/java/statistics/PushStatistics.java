package statistics;

import android.app.Activity;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the analytics SDK's component hooks (service starts, broadcasts, pending intents).
 * The SDK is not part of the app; the hooks record nothing, like tracking.ClickTracker.
 */
public final class PushStatistics {

    private PushStatistics() {
    }

    public static void trackStartCommand(Service service, Intent intent, int flags, int startId) {
    }

    public static void trackReceive(BroadcastReceiver receiver, Context context, Intent intent) {
    }

    public static void onIntentGetBroadcast(Context context, int requestCode, Intent intent, int flags) {
    }

    public static void onPendingIntentCreated(PendingIntent pendingIntent, Context context, int requestCode, Intent intent, int flags) {
    }

    public static void trackNewIntent(Activity activity, Intent intent) {
    }

    public static void trackNotificationOpened(String extras, String title, String content, String channel) {
    }
}
