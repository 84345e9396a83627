/*
 * Robolectric tests of AuthorizeHomeActivity against a local BackendServer. Before each test the
 * common service URL is pointed at that server, and UserSession is given user 7 with a token, so
 * the screen's requests go out as a logged-in doctor. After each test the server is closed. Each
 * test starts the activity with the "data" extra "abc", lets replies arrive with settle, and
 * checks the shown user name. It then checks either that agreeing posts the confirm request
 * carrying "abc" and finishes the screen, or that the empty view is hidden.
 */
package com.evrodor.doctor.module.authorize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.evrodor.doctor.R;
import com.evrodor.doctor.module.authorize.ui.AuthorizeHomeActivity;
import com.evrodor.doctor.module.base.database.entity.UserEntity;
import com.evrodor.doctor.module.base.net.ServiceFactory;

import app.session.UserSession;
import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

/** J49: the platform authorization screen shows who asks and sends the user's consent. */
@RunWith(RobolectricTestRunner.class)
public class AuthorizeHomeTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = BackendServer.start();
        // Set before any activity is built, so the service the screen creates sends its requests
        // to the local server.
        ServiceFactory.getInstance().setCommonServiceUrl(backend.baseUrl());
        UserEntity user = new UserEntity();
        user.userId = 7;
        UserSession.getInstance().setToken("token-7");
        UserSession.getInstance().setUserEntity(user);
    }

    @After
    public void tearDown() {
        backend.close();
    }

    /**
     * Advances the main looper in 100 ms steps and sleeps 10 ms of real time per step, so replies
     * produced on other threads can be posted and then run; 1500 gives 15 steps, 300 gives 3.
     */
    private static void settle(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
    }

    @Test
    public void agreeSendsTheConsentAndCloses() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AuthorizeHomeActivity.class).putExtra("data", "abc");
        AuthorizeHomeActivity home = Robolectric.buildActivity(AuthorizeHomeActivity.class, intent).setup().get();
        settle(1500);
        assertEquals("王医生", ((TextView) home.findViewById(R.id.user_name)).getText().toString());
        home.findViewById(R.id.agree).performClick();
        settle(1500);
        // Any recorded request may match, since the screen can send others too; the confirm body
        // must carry the same data extra the intent gave.
        assertTrue(backend.requests().stream().anyMatch(r -> r.path().equals("user/openPlatform/action/confirm")
                && r.body().contains("abc")));
        assertTrue(home.isFinishing());
    }

    @Test
    public void loadedPlatformInfoIsNotCovered() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AuthorizeHomeActivity.class).putExtra("data", "abc");
        AuthorizeHomeActivity home = Robolectric.buildActivity(AuthorizeHomeActivity.class, intent).setup().get();
        settle(1500);
        assertEquals("王医生", ((TextView) home.findViewById(R.id.user_name)).getText().toString());
        assertFalse(home.findViewById(R.id.empty_view).isShown()); // no loading view left above the platform and user
    }
}
