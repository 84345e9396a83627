package com.evrodor.doctor.module.main;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.evrodor.doctor.module.base.database.entity.UserEntity;
import com.evrodor.doctor.module.base.net.ServiceFactory;

import app.session.UserSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.TimeUnit;

import backend.BackendServer;

/** J23: the home function-icon guide overlay shows on the first start only (its shown-once key is kept). */
@RunWith(RobolectricTestRunner.class)
public class FirstUseGuideTest {

    private BackendServer backend;

    @Before
    public void startBackend() {
        backend = BackendServer.start();
        ServiceFactory.getInstance().setCommonServiceUrl(backend.baseUrl());
        run.RunApp.bindPlayService(RuntimeEnvironment.getApplication());
        UserEntity user = new UserEntity();
        user.userId = 7;
        UserSession.getInstance().setToken("token-7");
        UserSession.getInstance().setUserEntity(user);
    }

    @After
    public void stopBackend() {
        backend.close();
    }

    @Test
    public void functionGuideShowsOnFirstStartOnly() throws Exception {
        // the guide is offered when the attached function row is bound again: the stand-in's extra info of 1012 for this doctor does that
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        View confirm = guideOf(first.get());
        assertNotNull(confirm);
        confirm.performClick();
        first.pause().stop().destroy();
        assertNull(guideOf(Robolectric.buildActivity(MainActivity.class).setup().get()));
    }

    /** The guide's labelled confirm button once the home tab has loaded its functions, or null. */
    private static View guideOf(MainActivity main) throws InterruptedException {
        View confirm = null;
        for (int t = 0; t < 200 && confirm == null; t++) {
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
            confirm = MainActivityTest.find(main.getWindow().getDecorView(), "我知道了");
        }
        return confirm;
    }
}
