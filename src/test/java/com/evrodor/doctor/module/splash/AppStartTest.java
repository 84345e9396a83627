/*
 * Checks the launch routing of SplashActivity against a backend started before each test and
 * closed after it. nextStarted reads where the screen goes by stepping the main looper 100 ms at a
 * time, with short real sleeps so network answers can arrive. A logged-out start leads to the
 * privacy policy. A logged-in start leads to the main screen when the banner list is empty. With a
 * stored advert that has a local image, it leads to the advert screen, then back to the main
 * screen once the advert is skipped. Two smaller tests call the weekday check and the
 * remaining-time calculation directly.
 */
package com.evrodor.doctor.module.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;

import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.database.DoctorDatabase;
import com.evrodor.doctor.module.base.database.entity.UserEntity;
import com.evrodor.doctor.module.base.model.Advertisement;
import com.evrodor.doctor.module.base.net.ServiceFactory;
import com.evrodor.doctor.module.main.MainActivity;

import app.session.UserSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import backend.BackendServer;

/** J1: the launcher screen sends a logged-out user to the privacy policy, a logged-in one to the advert or the main screen. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = BackendServer.start();
        // Points network calls at the backend, so the splash's requests reach it.
        ServiceFactory.getInstance().setCommonServiceUrl(backend.baseUrl());
        // Binds the play service before any screen starts, as app startup would.
        run.RunApp.bindPlayService(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopBackend() {
        backend.close();
    }

    /** Runs the main looper (and real time for network answers) until the screen starts another one. */
    static Intent nextStarted(Activity activity, long millis) throws InterruptedException {
        // Makes millis / 100 rounds. With 3000 that is 30 steps of 100 ms of looper time plus 30
        // real sleeps of 10 ms. It returns the first started intent, or null if none appears.
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            // The real sleep gives background network threads time to answer, which advancing the
            // looper's clock alone does not.
            Thread.sleep(10);
        }
        return null;
    }

    @Test
    public void loggedOutStartOpensPrivacyPolicy() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = nextStarted(splash, 3000);
        assertNotNull(next);
        assertEquals(GuidePrivacyPolicyActivity.class.getName(), next.getComponent().getClassName());
    }

    private static void logIn() {
        UserEntity user = new UserEntity();
        user.userId = 7;
        UserSession.getInstance().setToken("token-7");
        UserSession.getInstance().setUserEntity(user);
    }

    @Test
    public void loggedInWithoutAdvertOpensMain() throws Exception {
        logIn();
        // Overrides the banner answer with an empty data array, so no advert is found for the
        // start.
        backend.respond("basedata/appBanner/list", "{\"code\":\"00000\",\"data\":[]}"); // a day without an advert
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = nextStarted(splash, 5000);
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void loggedInWithStoredAdvertOpensAdvertThenMain() throws Exception {
        logIn();
        Advertisement ad = new Advertisement();
        ad.id = 91; // the stand-in's splash advert, its image downloaded on an earlier start
        ad.type = 9;
        ad.imgPath = backend.baseUrl() + "files/splash-advert.png";
        // The advert points at an existing local file copied from the backend's files, so the
        // splash can show it without downloading.
        ad.localPath = File.createTempFile("advert", ".png").getPath();
        java.nio.file.Files.copy(java.nio.file.Paths.get("stubs/backend/data/files/splash-advert.png"), java.nio.file.Paths.get(ad.localPath),
                java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        // Inserted before the splash starts, so the screen finds it when it reads the database.
        DoctorDatabase.getInstance().getAdvertisementDao().insertAll(Collections.singletonList(ad));
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = nextStarted(controller.get(), 5000);
        assertNotNull(next);
        assertEquals(SplashAdvertActivity.class.getName(), next.getComponent().getClassName());
        // Pausing the splash while the advert screen runs matches the advert opening over it. The
        // later resume lets the splash continue its forward.
        controller.pause();
        SplashAdvertActivity advert = Robolectric.buildActivity(SplashAdvertActivity.class, next).setup().get();
        View skip = advert.findViewById(R.id.tv_skip_advert);
        // The skip panel's fill is ARGB 0x80000000: alpha 0x80 over black.
        assertEquals(0x80000000, ((GradientDrawable) skip.getBackground()).getColor().getDefaultColor()); // its rounded panel
        // The label includes the 3 s countdown, so it is tapped before a tick changes its text.
        run.Tap.on(advert.getWindow().getDecorView(), "跳过 (3s)");
        assertTrue(advert.isFinishing());
        controller.resume(); // back from the advert, the start goes on to the main screen
        // After resume, the forward to the main screen must come within 1000 ms.
        next = nextStarted(controller.get(), 1000);
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void advertShowsOnItsWeekdaysOnly() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).get();
        // getValue() numbers the days 1 for Monday through 7 for Sunday.
        int today = LocalDate.now().getDayOfWeek().getValue();
        // A null list and an empty list both count as showing on every day.
        assertTrue(splash.isAdvertToday(null));
        assertTrue(splash.isAdvertToday(Collections.emptyList()));
        assertTrue(splash.isAdvertToday(Arrays.asList(today)));
        // today % 7 + 1 is the next day and wraps 7 to 1, so the list always holds a single day
        // other than today. For example, today 3 gives 4.
        assertFalse(splash.isAdvertToday(Arrays.asList(today % 7 + 1)));
    }

    @Test
    public void remainingSplashTimeCountsDownToZero() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).get();
        splash.startTime = System.currentTimeMillis() - 300;
        long left = splash.getRemainingSplashTime();
        // With 300 ms elapsed, a result in (0, 200] means the total is more than 300 ms and at
        // most 500 ms. At 800 ms elapsed the result is 0, not negative.
        assertTrue(left > 0 && left <= 200);
        splash.startTime = System.currentTimeMillis() - 800;
        assertEquals(0, splash.getRemainingSplashTime());
    }
}
