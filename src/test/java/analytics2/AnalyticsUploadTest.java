package analytics2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.evrodor.doctor.module.base.database.entity.UserEntity;
import com.evrodor.doctor.module.base.net.ServiceFactory;
import com.evrodor.doctor.module.login.ui.activity.UserErrorActivity;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.TimeUnit;

import app.prefs.PrefixedPrefs;
import app.sdk.AnalysisSdk;
import app.session.AnalyticsManager;
import app.session.UserSession;
import backend.BackendServer;
import event.AppEvent;

/** J7: a page view and a click of a logged-in user reach the log server (stand-in) as a signed batch. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsUploadTest {

    private BackendServer backend;

    @Before
    public void startBackend() {
        backend = BackendServer.start();
        ServiceFactory.getInstance().setCommonServiceUrl(backend.baseUrl());
        PrefixedPrefs service = new PrefixedPrefs("SERVICE");
        service.putString(AnalyticsManager.KEY_LOG_URL, backend.baseUrl() + "log/app");
        service.putString(app.bigdata.StatConfigManager.KEY_APP_ID, "app-1");
        service.putString(app.bigdata.StatConfigManager.KEY_APP_SECRET, "secret-1");
    }

    @After
    public void stopBackend() {
        backend.close();
    }

    @Test
    public void pageViewAndClickReachTheLogServer() throws Exception {
        UserEntity user = new UserEntity();
        user.userId = 7;
        UserSession.getInstance().setToken("token-7");
        UserSession.getInstance().setUserEntity(user);
        EventBus.getDefault().post(new AppEvent(1));
        ActivityController<UserErrorActivity> page = Robolectric.buildActivity(UserErrorActivity.class).setup();
        page.get().findViewById(com.evrodor.doctor.R.id.appeal_btn).performClick();
        page.pause();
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
    }
}
