package run;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evrodor.doctor.module.base.database.entity.UserEntity;
import com.evrodor.doctor.module.base.database.entity.UserExtEntity;
import com.evrodor.doctor.module.base.net.ServiceFactory;
import com.evrodor.doctor.module.base.ui.WebActivity;

import org.junit.Assert;
import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import api2.UserRepository;
import app.session.UserSession;
import backend.BackendServer;

/**
 * Test rule shared by the job tests: starts the backend stand-in, points the app's services at it and logs a
 * doctor in, as a user who has logged in before finds the app. The stand-in is the one that the test app
 * (TestApp) started before the app was created, so the address settings of the main API and the rating service
 * that the app's start reads point at it too.
 * {@code @Rule public LoggedInApp app = new LoggedInApp(7);} then {@code app.backend.respond(..)}.
 */
public class LoggedInApp extends ExternalResource {

    public final long userId;
    public BackendServer backend;

    /** The stand-in started before the app was created (TestApp), for the rule to hand on; null once handed. */
    private static BackendServer startedBeforeApp;

    public LoggedInApp(long userId) {
        this.userId = userId;
    }

    @Override
    protected void before() {
        synchronized (LoggedInApp.class) {
            backend = startedBeforeApp != null ? startedBeforeApp : BackendServer.start();
            startedBeforeApp = null;
        }
        ServiceFactory.getInstance().setCommonServiceUrl(backend.baseUrl());
        UserEntity user = new UserEntity();
        user.userId = userId;
        user.realName = "王医生";
        UserSession.getInstance().setToken("token-" + userId);
        UserSession.getInstance().setUserEntity(user);
    }

    /** Binds the logged-in doctor to a ZJS expert account, stored as the profile stores it after binding. */
    public void bindZjs() {
        UserEntity user = new UserEntity();
        user.userId = userId;
        user.realName = "王医生";
        UserExtEntity ext = new UserExtEntity();
        ext.bindZjs = true;
        store(user, ext);
    }

    /** The doctor's certificate has passed, stored as the profile stores it; the session reads it when the user is set. */
    public static void certify(long userId) {
        UserEntity user = new UserEntity();
        user.userId = userId;
        UserExtEntity ext = new UserExtEntity();
        ext.certLevel = 2;
        store(user, ext);
    }

    private static void store(UserEntity user, UserExtEntity ext) {
        UserRepository.getInstance().saveUser(user);
        UserRepository.getInstance().saveUserExt(user, ext);
        UserSession.getInstance().setUserEntity(user);
    }

    /** Loads the doctor's profile as the stand-in keeps it (certificate, clinic, join state), as the app stores it after a login. */
    public void loadDoctor() throws InterruptedException {
        UserSession.getInstance().reloadUser();
        waitFor(() -> UserSession.getInstance().getUser().getCurrentHospital() != null);
    }

    @Override
    protected void after() {
        backend.close();
    }

    /**
     * Starts the backend stand-in before the app is created, for the settings that the app's start reads, and
     * returns its address; the rule of the test then uses that stand-in. One not handed on is closed.
     */
    static synchronized String startBeforeApp() {
        if (startedBeforeApp != null) {
            startedBeforeApp.close();
        }
        startedBeforeApp = BackendServer.start();
        return startedBeforeApp.baseUrl();
    }

    /**
     * Runs the main looper, 100 ms of clock a step, with real time for the network answers, until {@code done}
     * holds; gives up after 10 s of real time (a loaded machine answers slowly).
     */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    /** The next screen that {@code activity} starts, waiting for it as {@link #waitFor} does; null if none. */
    public static Intent nextStarted(Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Runs the main looper for {@code millis} of clock time, with real time for the stand-in's answers. */
    public static void settle(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
    }

    /** The web screen that this start opens, opened, and the page it loads as the stand-in serves it. */
    public static String servedPage(Intent start) throws IOException {
        Assert.assertNotNull("no screen opened", start);
        Assert.assertEquals(WebActivity.class.getName(), start.getComponent().getClassName());
        WebActivity web = Robolectric.buildActivity(WebActivity.class, start).setup().get();
        try (InputStream page = new URL(shadowOf(web.getWebView()).getLastLoadedUrl()).openStream()) {
            return new String(page.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The text view under {@code view} that shows exactly {@code text}, or null. */
    public static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
