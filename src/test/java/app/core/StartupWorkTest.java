/*
 * Checks two start-up behaviours against a BackendServer that is started before each test and
 * closed after it. The first test shows that the privacy-policy screen sends no start-up requests
 * until its agree button is clicked, and that it sends them afterwards. The second shows that
 * UserSession.logout clears the token, the user and the logged-in state. The request paths
 * recorded by the server are the only evidence of the start-up work, so the service URL is set
 * before any activity is built.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.database.entity.UserEntity;
import com.evrodor.doctor.module.base.net.ServiceFactory;
import com.evrodor.doctor.module.splash.GuidePrivacyPolicyActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import app.session.UserSession;
import backend.BackendServer;

/** J6/J5: consent to the privacy policy starts the start-up work; logout ends the session. */
@RunWith(RobolectricTestRunner.class)
public class StartupWorkTest {

    private BackendServer backend;

    @Before
    public void startBackend() {
        backend = BackendServer.start();
        // Points the shared ServiceFactory at this test's server, so the requests the start-up
        // work makes are recorded there for the path checks.
        ServiceFactory.getInstance().setCommonServiceUrl(backend.baseUrl());
    }

    @After
    public void stopBackend() {
        backend.close();
    }

    /**
     * Advances the main looper in 100 ms steps until millis have passed, sleeping 10 ms of real
     * time per step so network threads can answer. For example, pathsAfter(1500) runs 15 steps. It
     * then maps every recorded request to its path.
     */
    private List<String> pathsAfter(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        return backend.requests().stream().map(BackendServer.Request::path).collect(Collectors.toList());
    }

    @Test
    public void agreeingToThePolicyRunsTheStartUpWork() throws Exception {
        GuidePrivacyPolicyActivity policy = Robolectric.buildActivity(GuidePrivacyPolicyActivity.class).setup().get();
        // Three steps of idling before consent must produce no ad-page request; this proves that
        // merely showing the screen does not start the work.
        assertFalse(pathsAfter(300).contains("basedata/appBanner/getSuspendAdPages"));
        policy.findViewById(R.id.agree_user_agreement_btn).performClick();
        List<String> paths = pathsAfter(1500);
        // The path list is the failure message, so a miss shows what was actually requested.
        assertTrue(paths.toString(), paths.contains("basedata/app/getSkinInfo"));
        assertTrue(paths.toString(), paths.contains("basedata/appBanner/getSuspendAdPages"));
        assertTrue(paths.toString(), paths.contains("point/behavior/getTaskFunctionPage"));
    }

    @Test
    public void logoutEndsTheSession() {
        UserEntity user = new UserEntity();
        user.userId = 5;
        UserSession.getInstance().setToken("token-5");
        UserSession.getInstance().setUserEntity(user);
        assertTrue(UserSession.getInstance().isLoggedIn());
        assertEquals(5, UserSession.getInstance().getUserId());

        // After logout the session must report no login and no token, and -1 as the user id.
        UserSession.getInstance().logout();
        assertFalse(UserSession.getInstance().isLoggedIn());
        assertFalse(UserSession.getInstance().hasToken());
        assertEquals(-1, UserSession.getInstance().getUserId());
    }
}
