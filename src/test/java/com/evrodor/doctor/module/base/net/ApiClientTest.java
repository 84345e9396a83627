package com.evrodor.doctor.module.base.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.evrodor.doctor.module.base.database.entity.UserEntity;
import com.evrodor.doctor.module.base.service.area.model.AreaEntity;
import com.evrodor.doctor.module.base.service.area.param.UpdateParam;
import com.evrodor.doctor.module.base.service.user.param.CancelAccountParam;
import com.evrodor.doctor.module.login.ui.activity.CancelAccountSuccessActivity;
import com.evrodor.doctor.module.splash.GuidePrivacyPolicyActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.concurrent.TimeUnit;

import api2.UserService;
import app.session.UserSession;
import backend.BackendServer;
import run.LoggedInApp;
import data.area.AreaService;

/** J2/J3: signed requests, the Result envelope and its errors, and the token codes. */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    private static final String PATH = "basedata/region/list";
    private BackendServer backend;

    @Before
    public void logIn() {
        backend = BackendServer.start();
        ServiceFactory.getInstance().setCommonServiceUrl(backend.baseUrl());
        UserEntity user = new UserEntity();
        user.userId = 10001;
        UserSession.getInstance().setToken("token-10001");
        UserSession.getInstance().setUserEntity(user);
    }

    @After
    public void stopBackend() {
        backend.close();
    }

    /** Sends one request through the app's client and callback; returns the data or the error. */
    private Object call() throws InterruptedException {
        Object[] outcome = new Object[1];
        ServiceFactory.getInstance().getCommonService().create(AreaService.class).listRegions(new UpdateParam())
                .enqueue(new BaseCallBack<List<AreaEntity>>() {
                    @Override
                    public void onSuccess(Result<List<AreaEntity>> result) {
                        outcome[0] = result.getData();
                    }

                    @Override
                    public void onError(ResponseThrowable error) {
                        outcome[0] = error;
                    }
                });
        for (int i = 0; i < 100 && outcome[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        return outcome[0];
    }

    /** The requests of this test's calls and their token refresh, without the app's own start-up requests. */
    private List<BackendServer.Request> sentHere() {
        return backend.requests().stream()
                .filter(r -> r.path().equals(PATH) || r.path().equals(BackendServer.UPDATE_TOKEN))
                .collect(Collectors.toList());
    }

    private String tokenOf(BackendServer.Request request) {
        JsonObject authorization = JsonParser.parseString(request.headers().get("Authorization")).getAsJsonObject();
        assertTrue(authorization.get("sign").getAsString().matches("[0-9a-f]{64}"));
        return authorization.get("token").getAsString();
    }

    @Test
    public void signedRequestGivesDataOrError() throws Exception {
        backend.respond(PATH, "{\"code\":\"00000\",\"data\":[{\"id\":1,\"name\":\"A\"}]}");
        backend.respond(PATH, "{\"code\":\"2001001\",\"errorMsg\":\"参数错误\"}");
        assertEquals("A", ((List<AreaEntity>) call()).get(0).name);
        BackendServer.Request sent = sentHere().get(sentHere().size() - 1);
        assertEquals("token-10001", tokenOf(sent));
        assertTrue(sent.headers().get("clientInfo").contains("\"appPlatform\":\"android\""));

        ResponseThrowable error = (ResponseThrowable) call();
        assertEquals("2001001", error.code);
        assertEquals("参数错误", error.errorMsg);
    }

    /** The stand-in answers an expired token of its own with 9000101; the refresh gets a new one. */
    @Test
    public void expiredTokenIsRefreshedAndTheRequestReplayed() throws Exception {
        UserSession.getInstance().setToken("token-7-expired");
        assertTrue(call() instanceof List);
        List<BackendServer.Request> sent = sentHere();
        assertEquals(BackendServer.UPDATE_TOKEN, sent.get(sent.size() - 2).path());
        String refreshed = UserSession.getInstance().getToken();
        assertTrue(refreshed.startsWith("token-7-"));
        assertEquals(refreshed, tokenOf(sent.get(sent.size() - 1)));
    }

    /**
     * A start with a token the stand-in never issued: 9000101, and its refresh 9000102, log out to the privacy policy,
     * which the splash then opens too; the manifest keeps it to one (singleTask).
     */
    @Test
    public void unknownTokenAtStartLeavesOnePrivacyPolicy() throws Exception {
        UserSession.getInstance().setToken("token-a");
        Application app = RuntimeEnvironment.getApplication();
        List<ActivityController<? extends Activity>> screens = new ArrayList<>();
        run.RunApp.open(screens, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        follow(screens);
        assertFalse(UserSession.getInstance().isLoggedIn());
        assertEquals(1, openScreens(screens, GuidePrivacyPolicyActivity.class));
        assertEquals(GuidePrivacyPolicyActivity.class, screens.get(screens.size() - 1).get().getClass());
    }

    /**
     * A doctor whose account is being deleted starts the app: each answer carries 9000106 and opens the cancellation
     * screen, which the manifest keeps to one (singleTask); one 撤销注销 withdraws the deletion and leaves none.
     */
    @Test
    public void accountBeingDeletedShowsOneCancellationScreen() throws Exception {
        ServiceFactory.getInstance().getCommonService().create(UserService.class).submitCancelAccountInfo(new CancelAccountParam()).execute();
        Application app = RuntimeEnvironment.getApplication();
        run.RunApp.bindPlayService(app);
        List<ActivityController<? extends Activity>> screens = new ArrayList<>();
        run.RunApp.open(screens, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        follow(screens);
        assertEquals(1, openScreens(screens, CancelAccountSuccessActivity.class));
        Activity top = screens.get(screens.size() - 1).get();
        assertEquals(CancelAccountSuccessActivity.class, top.getClass());
        run.Tap.on(top.getWindow().getDecorView(), "撤销注销");
        follow(screens);
        assertEquals(0, openScreens(screens, CancelAccountSuccessActivity.class));
    }

    /** Opens the screens that the app starts, as a device does, until a second of real time passes with none. */
    private static void follow(List<ActivityController<? extends Activity>> screens) throws Exception {
        for (int quiet = 0; quiet < 10; quiet++) {
            LoggedInApp.settle(500);
            Thread.sleep(100);
            for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; quiet = 0) {
                run.RunApp.open(screens, next);
            }
        }
    }

    private static long openScreens(List<ActivityController<? extends Activity>> screens, Class<? extends Activity> cls) {
        return screens.stream().map(ActivityController::get)
                .filter(screen -> screen.getClass() == cls && !screen.isFinishing()).count();
    }
}
