/*
 * Sends a JPush message broadcast into the app and follows it to the end: the notification posted,
 * the activity its content intent resolves to, and the page that activity starts. The session is
 * set for user 7 first. The message JSON carries an extra field that is itself a JSON string
 * holding the navigation type and URL.
 */
package com.evrodor.doctor.module.push;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.evrodor.doctor.module.base.database.entity.UserEntity;
import com.evrodor.doctor.module.base.ui.WebActivity;
import com.evrodor.doctor.module.push.ui.OpenPushActivity;

import app.session.UserSession;

import cn.jpush.android.service.JPushMessageReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J50: a pushed message is shown as a notification; opening it goes through OpenPushActivity to its page. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Test
    public void pushedMessageShowsANotificationThatOpensItsPage() {
        Application app = RuntimeEnvironment.getApplication();
        UserEntity user = new UserEntity();
        user.userId = 7;
        UserSession.getInstance().setToken("token-7");
        UserSession.getInstance().setUserEntity(user);

        // The inner JSON is escaped twice, once for the Java literal and once as a string value
        // inside the outer JSON. The receiver must therefore parse extra a second time to reach
        // naviType and naviUrl.
        String extra = "{\"messageType\":4096,\"messageId\":7,\"extra\":"
                + "\"{\\\"naviType\\\":3,\\\"naviUrl\\\":\\\"http://127.0.0.1/news\\\"}\"}";
        // setPackage makes the broadcast explicit to this app, so a receiver declared by the app
        // gets it.
        app.sendBroadcast(new Intent(JPushMessageReceiver.ACTION_MESSAGE).setPackage(app.getPackageName())
                .putExtra(JPushMessageReceiver.EXTRA_TITLE, "疫苗提醒")
                .putExtra(JPushMessageReceiver.EXTRA_CONTENT, "明天接种")
                .putExtra(JPushMessageReceiver.EXTRA_EXTRAS, extra));
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // get(0) takes the first posted notification; if none was posted, the list is empty and
        // this throws.
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("疫苗提醒", shadowOf(shown).getContentTitle().toString());
        // Reads the intent saved inside the PendingIntent and resolves it through the package
        // manager. This checks what the system would open, not just a component name.
        Intent open = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(OpenPushActivity.class.getName(),
                app.getPackageManager().resolveActivity(open, 0).activityInfo.name);

        OpenPushActivity activity = Robolectric.buildActivity(OpenPushActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // The forward may be recorded on the activity or on the application. Whichever recorded
        // it, the intent must name WebActivity with the pushed URL.
        if (next == null) {
            next = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://127.0.0.1/news", next.getStringExtra(WebActivity.EXTRA_URL));
    }
}
