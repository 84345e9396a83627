/*
 * Checks two routes by reading the next intent the application started. LoginRouter.openUserError
 * must target UserErrorActivity and carry its message under "data". PageRouter.openUrlWithTitle
 * must target WebActivity and carry the URL and title under html_Url and html_Title.
 */
package app.router;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.evrodor.doctor.module.base.ui.WebActivity;
import com.evrodor.doctor.module.login.ui.activity.UserErrorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.media.PageRouter;

/** J4: a route opens its screen with its extras; an http URL opens the web page. */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    /**
     * The routes are started from the application context, so their intents are recorded on the
     * application's shadow.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void routeOpensItsActivityWithExtras() {
        LoginRouter.openUserError(app, "账号已冻结");
        // getNextStartedActivity removes the intent it returns, so each test reads only its own
        // route's intent.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(UserErrorActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("账号已冻结", next.getStringExtra("data"));
    }

    @Test
    public void urlOpensTheWebPage() {
        PageRouter.openUrlWithTitle(app, "https://notice.example/a.html", "通知");
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://notice.example/a.html", web.getStringExtra("html_Url"));
        assertEquals("通知", web.getStringExtra("html_Title"));
    }
}
