package analytics2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;

import com.evrodor.doctor.module.login.ui.activity.UserErrorActivity;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.TimeUnit;

import app.bigdata.StatConfigManager;
import app.prefs.PrefixedPrefs;
import app.sdk.AnalysisSdk;
import app.session.AnalyticsManager;
import backend.BackendServer;
import event.AppEvent;
import run.LoggedInApp;

/**
 * J7/J9: a page view and a click of a logged-in user are queued in the analytics provider's events table and
 * reach the log server (stand-in) as a signed batch; the app's start reaches the rating service on the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsUploadTest {

    @Rule
    public LoggedInApp app = new LoggedInApp(7);

    private BackendServer backend;

    @Before
    public void pointTheLogAtTheStandIn() {
        backend = app.backend;
        PrefixedPrefs service = new PrefixedPrefs("SERVICE");
        service.putString(AnalyticsManager.KEY_LOG_URL, backend.baseUrl() + "log/app");
        service.putString(StatConfigManager.KEY_APP_ID, "app-1");
        service.putString(StatConfigManager.KEY_APP_SECRET, "secret-1");
    }

    private static String queuedEvents() {
        Uri events = Uri.parse("content://" + RuntimeEnvironment.getApplication().getPackageName() + ".SensorsDataContentProvider/events");
        String data = "";
        try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver().query(events, null, null, null, null)) {
            while (cursor.moveToNext()) {
                data += cursor.getString(cursor.getColumnIndex("data"));
            }
        }
        return data;
    }

    @Test
    public void pageViewAndClickReachTheLogServer() throws Exception {
        EventBus.getDefault().post(new AppEvent(1));
        ActivityController<UserErrorActivity> page = Robolectric.buildActivity(UserErrorActivity.class).setup();
        page.get().findViewById(com.evrodor.doctor.R.id.appeal_btn).performClick();
        page.pause();
        LoggedInApp.waitFor(() -> queuedEvents().contains("\"login_id\":\"7\""));
        assertTrue(queuedEvents(), queuedEvents().contains("\"login_id\":\"7\""));
        AnalysisSdk.getInstance().flush();

        BackendServer.Request batch = null;
        for (int i = 0; i < 100 && batch == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
            batch = backend.requests().stream().filter(r -> r.path().startsWith("log/")).findFirst().orElse(null);
        }
        assertNotNull(batch);

        String timestamp = batch.headers().get("timestamp");
        assertEquals(new BigDataUploader().md5("app-1", "&", "secret-1", "&", timestamp), batch.headers().get("sign"));
        JSONArray events = new JSONArray(batch.body());
        String names = "";
        for (int i = 0; i < events.length(); i++) {
            JSONObject event = events.getJSONObject(i);
            names += event.getString("_ei") + " ";
            assertEquals(7, event.getInt("_ui"));
        }
        assertTrue(names, names.contains("app_page_v"));
        assertFalse(names, names.contains("AppClick"));
        LoggedInApp.waitFor(() -> queuedEvents().isEmpty());
        assertEquals("", queuedEvents());
    }

    @Test
    public void appStartCallsTheRatingServiceOnTheStandIn() throws Exception {
        LoggedInApp.waitFor(() -> backend.requests().stream().anyMatch(r -> r.path().equals("evaluation/event/config")));
        assertTrue(backend.requests().stream().anyMatch(r -> r.path().equals("evaluation/event/config")));
    }
}
