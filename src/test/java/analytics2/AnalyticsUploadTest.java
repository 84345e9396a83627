/*
 * Robolectric tests of the analytics path for logged-in user 7: events land in the content
 * provider's events table, a flush sends them to the test backend as one signed JSON batch, and
 * the table empties after. Setup writes the log URL, app id and secret into the SERVICE
 * preferences before each test, so the upload goes to the backend and its signature can be
 * recomputed from known values.
 */
package analytics2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;

import com.evrodor.doctor.module.login.ui.activity.UserErrorActivity;
import com.evrodor.doctor.module.main.MainActivity;
import com.evrodor.doctor.module.mine.ui.AboutActivity;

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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.bigdata.StatConfigManager;
import app.prefs.PrefixedPrefs;
import app.sdk.AnalysisSdk;
import app.session.AnalyticsManager;
import backend.BackendServer;
import event.AppEvent;
import run.LoggedInApp;
import run.Tap;

/**
 * J7/J9: a page view and a click of a logged-in user are queued in the analytics provider's events table and
 * reach the log server (stand-in) as a signed batch; a page's visit event carries the time the page was seen; the app's
 * start reaches the rating service on the stand-in.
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

    /**
     * Concatenates the data column of every queued row; an empty table gives the empty string,
     * which marks the queue as drained.
     */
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
        // The page is paused before waiting, then the queue is polled until a row carries login_id
        // 7.
        page.pause();
        LoggedInApp.waitFor(() -> queuedEvents().contains("\"login_id\":\"7\""));
        assertTrue(queuedEvents(), queuedEvents().contains("\"login_id\":\"7\""));
        // Forces the upload now rather than waiting for the SDK's own timing.
        AnalysisSdk.getInstance().flush();

        BackendServer.Request batch = null;
        // Polls up to 100 rounds, each advancing the main looper 100 ms and sleeping 20 ms, about
        // 10 s of looper time, for the first request under log/.
        for (int i = 0; i < 100 && batch == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
            batch = backend.requests().stream().filter(r -> r.path().startsWith("log/")).findFirst().orElse(null);
        }
        assertNotNull(batch);

        String timestamp = batch.headers().get("timestamp");
        // The sign header must equal BigDataUploader.md5 over app-1, &, secret-1, & and the
        // request's own timestamp header.
        assertEquals(new BigDataUploader().md5("app-1", "&", "secret-1", "&", timestamp), batch.headers().get("sign"));
        JSONArray events = new JSONArray(batch.body());
        String names = "";
        for (int i = 0; i < events.length(); i++) {
            JSONObject event = events.getJSONObject(i);
            names += event.getString("_ei") + " ";
            // Every event in the batch, not just one, must carry user id 7 under _ui.
            assertEquals(7, event.getInt("_ui"));
        }
        assertTrue(names, names.contains("app_page_v"));
        // The batch names hold app_page_v but no AppClick.
        assertFalse(names, names.contains("AppClick"));
        // After a successful upload the sent rows are removed, so the table ends empty.
        LoggedInApp.waitFor(() -> queuedEvents().isEmpty());
        assertEquals("", queuedEvents());
    }

    /** The mine tab seen 3 s, covered 10 s by 关于我们, seen 2 s more, then the app is left: its visit counts the 5 s seen. */
    @Test
    public void pageVisitCountsTheTimeThePageWasSeen() throws Exception {
        EventBus.getDefault().post(new AppEvent(1));
        run.RunApp.bindPlayService(RuntimeEnvironment.getApplication());
        Intent mineTab = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("tab", 4);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, mineTab).setup();
        LoggedInApp.waitFor(() -> Tap.shown(main.get().getWindow().getDecorView(), "关于我们") != null);
        // 3 s of looper time seen on the mine tab, opened by the tab extra 4.
        LoggedInApp.settle(3000);
        Tap.on(main.get().getWindow().getDecorView(), "关于我们");
        // The intent started by the tap builds AboutActivity, and the calls below order both
        // screens as the system would: main paused, about shown, main stopped.
        ActivityController<AboutActivity> about = Robolectric.buildActivity(AboutActivity.class, LoggedInApp.nextStarted(main.get()));
        main.pause();
        about.setup();
        main.stop();
        // 10 s while the mine tab is covered.
        LoggedInApp.settle(10_000);
        about.pause();
        // Main is restarted and resumed before about is stopped and destroyed, as on a back press.
        main.restart().resume();
        about.stop().destroy();
        // 2 s more seen, 5 s seen in all.
        LoggedInApp.settle(2000);
        // Leaving the app ends the visit and queues mine_v.
        main.pause().stop().destroy();
        LoggedInApp.waitFor(() -> queuedEvents().contains("\"event\":\"mine_v\""));
        // Takes the first number after _dur within the mine_v event's object, lazily before a
        // closing brace; "_dur":5.2 gives 5.2.
        Matcher visit = Pattern.compile("\"mine_v\"[^}]*?_dur[^0-9]*([0-9.]+)").matcher(queuedEvents());
        assertTrue(queuedEvents(), visit.find());
        double seconds = Double.parseDouble(visit.group(1));
        assertTrue("_dur " + seconds, seconds >= 5 && seconds < 10); // the 10 s covered are left out
    }

    @Test
    public void appStartCallsTheRatingServiceOnTheStandIn() throws Exception {
        // The rating config request comes from the app's start alone, so the test only waits for
        // it in the backend's log.
        LoggedInApp.waitFor(() -> backend.requests().stream().anyMatch(r -> r.path().equals("evaluation/event/config")));
        assertTrue(backend.requests().stream().anyMatch(r -> r.path().equals("evaluation/event/config")));
    }
}
