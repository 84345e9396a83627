package com.evrodor.doctor.module.main;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import com.evrodor.doctor.module.base.database.entity.UserEntity;
import com.evrodor.doctor.module.base.net.ServiceFactory;
import com.evrodor.doctor.module.main.module.home.ui.HomeFragment;

import app.session.UserSession;
import app.tip.CheckVersionDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.TimeUnit;

import backend.BackendServer;

/** J18: the main shell opens on the home tab and offers a newer app version in the upgrade dialog. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private BackendServer backend;

    @Before
    public void startBackend() {
        backend = BackendServer.start();
        ServiceFactory.getInstance().setCommonServiceUrl(backend.baseUrl());
        run.RunApp.bindPlayService(RuntimeEnvironment.getApplication());
        UserEntity user = new UserEntity();
        user.userId = 1;
        UserSession.getInstance().setToken("token-1");
        UserSession.getInstance().setUserEntity(user);
    }

    @After
    public void stopBackend() {
        backend.close();
    }

    @Test
    public void opensHomeTabAndShowsUpgradeDialogForNewerVersion() throws Exception {
        backend.respond("basedata/app/versionCheck", "{\"code\":\"00000\",\"data\":{\"id\":\"2\",\"versionName\":\"9.9.9\","
                + "\"buildId\":999999,\"isForce\":false,\"introduce\":\"new\",\"appUrl\":\"http://127.0.0.1/app.apk\"}}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog dialog = null;
        for (int t = 0; t < 50 && !(dialog instanceof CheckVersionDialog); t++) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
            dialog = ShadowDialog.getLatestDialog();
        }
        assertTrue(main.getSupportFragmentManager().findFragmentByTag(MainActivity.TAB_HOME) instanceof HomeFragment);
        assertTrue(dialog instanceof CheckVersionDialog);
        assertTrue(dialog.isShowing());
    }
}
