/*
 * Tests the account notice and account deletion under Robolectric, against a BackendServer started
 * fresh before each test and closed after it. Setup points the service factory at that server and
 * puts user 7 with token-7 into UserSession, so every screen starts logged in. Each test moves
 * screen by screen: the next intent is read from the activity's shadow, or from LoginTest's
 * nextScreen, which runs the looper until another screen starts. Assertions then check the
 * requests the server recorded and whether the session is still logged in.
 */
package com.evrodor.doctor.module.login.ui.activity;

import static com.evrodor.doctor.module.login.ui.activity.LoginTest.nextScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.database.entity.UserEntity;
import com.evrodor.doctor.module.base.net.ServiceFactory;
import com.evrodor.doctor.module.base.service.user.param.CancelAccountParam;
import com.evrodor.doctor.module.base.widget.StepView;
import com.evrodor.doctor.module.main.MainActivity;
import com.evrodor.doctor.module.mine.ui.AccountSafetyActivity;
import com.evrodor.doctor.module.splash.GuidePrivacyPolicyActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import api2.UserServiceFactory;
import app.session.UserSession;
import backend.BackendServer;

/** J17: the account-abnormal notice; deleting my account in three steps. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Set in setup, read by the tests and closed in teardown, so each test has its own server.
     */
    private BackendServer backend;

    @Before
    public void startBackend() {
        backend = BackendServer.start();
        // Must run before any activity is built, so the screens' requests reach this server.
        ServiceFactory.getInstance().setCommonServiceUrl(backend.baseUrl());
        run.RunApp.bindPlayService(RuntimeEnvironment.getApplication());
        UserEntity user = new UserEntity();
        // The mobile set here is what the second deletion step shows, with its middle four digits
        // masked as 138****0007.
        user.userId = 7;
        user.mobile = "13800000007";
        UserSession.getInstance().setToken("token-7");
        UserSession.getInstance().setUserEntity(user);
    }

    @After
    public void stopBackend() {
        // Closing it lets the next test start a new server.
        backend.close();
    }

    @Test
    public void accountErrorNoticeShowsMessageAndOffersAppealCall() {
        // The message travels in the data extra and must come back unchanged in error_message.
        Intent intent = new Intent().putExtra("data", "账号存在异常，请联系客服");
        Activity notice = Robolectric.buildActivity(UserErrorActivity.class, intent).setup().get();
        assertEquals("账号存在异常，请联系客服", ((TextView) notice.findViewById(R.id.error_message)).getText().toString());
        notice.findViewById(R.id.appeal_btn).performClick();
        // Only the appearance of a dialog is checked, not what it holds.
        assertNotNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void accountIsDeletedAfterNoticeSmsCodeAndReason() throws Exception {
        Activity safety = Robolectric.buildActivity(AccountSafetyActivity.class).setup().get();
        run.Tap.on(safety.getWindow().getDecorView(), "注销账号");
        Intent next = shadowOf(safety).getNextStartedActivity();
        assertEquals(CancelAccountActivity.class.getName(), next.getComponent().getClassName());
        Activity cancel = Robolectric.buildActivity(CancelAccountActivity.class, next).setup().get();
        View screen = cancel.getWindow().getDecorView();
        StepView steps = cancel.findViewById(R.id.step_view);
        // The step view is drawn once into a bitmap of its own size. This clears its dirty flag,
        // so isDirty afterwards shows a redraw was asked for on step 2.
        steps.draw(new Canvas(Bitmap.createBitmap(steps.getWidth(), steps.getHeight(), Bitmap.Config.ARGB_8888))); // shows step 1
        run.Tap.on(screen, "下一步");
        nextScreen(cancel, 1000);
        assertTrue(steps.isDirty() && steps.currentStep == 2); // the bar redraws on step 2
        assertEquals("已绑定手机号：138****0007", ((TextView) cancel.findViewById(R.id.phone)).getText().toString());
        run.Tap.on(screen, "获取验证码");
        nextScreen(cancel, 1000);
        ((TextView) run.Tap.shown(screen, "请输入验证码")).setText("246810");
        run.Tap.on(screen, "下一步");
        nextScreen(cancel, 1000);
        // Choosing 其他原因 shows the box for a typed reason, which the final request must carry.
        run.Tap.on(screen, "其他原因");
        ((TextView) run.Tap.shown(screen, "请输入其他注销原因")).setText("换了新账号");
        run.Tap.on(screen, "下一步");
        // Deleting logs the user out, so the screen after the last step is the privacy guide and
        // the session is no longer logged in.
        assertEquals(GuidePrivacyPolicyActivity.class.getName(), nextScreen(cancel, 5000));
        assertFalse(UserSession.getInstance().isLoggedIn());
        assertTrue(backend.requests().stream().anyMatch(r -> r.path().equals("user/remove/checkVCode") && r.body().contains("246810")));
        // The submit body must hold 99 as well as the typed reason.
        assertTrue(backend.requests().stream().anyMatch(r -> r.path().equals("user/remove/submitInfoV2") && r.body().contains("99") && r.body().contains("换了新账号")));
    }

    @Test
    public void cancellationInProgressCanBeWithdrawn() throws Exception {
        // Built without an intent: withdrawing needs only the logged-in session from setup.
        Activity pending = Robolectric.buildActivity(CancelAccountSuccessActivity.class).setup().get();
        pending.findViewById(R.id.withdraw_btn).performClick();
        assertEquals(MainActivity.class.getName(), nextScreen(pending, 5000));
        assertTrue(backend.requests().stream().anyMatch(r -> r.path().equals("user/remove/cancel")));
        // Withdrawing leaves the session logged in.
        assertTrue(UserSession.getInstance().isLoggedIn());
    }

    /** J3: a login while the account is being deleted reads the profile and opens the cancellation; 撤销注销 goes on with the doctor. */
    @Test
    public void loginDuringDeletionOpensTheCancellationAndWithdrawingKeepsTheDoctor() throws Exception {
        // Submits a cancellation straight through the service, so the later login finds the
        // account pending deletion.
        assertTrue(UserServiceFactory.createUserService().submitCancelAccountInfo(new CancelAccountParam()).execute().body().isSuccess());
        // Logging out forces the phone login below to run in full.
        UserSession.getInstance().logout();
        PhoneLoginActivity login = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        View screen = login.getWindow().getDecorView();
        ((TextView) run.Tap.shown(screen, "请输入手机号")).setText("13800000007");
        run.Tap.on(screen, "获取验证码");
        nextScreen(login, 1000);
        ((TextView) run.Tap.shown(screen, "请输入验证码")).setText("123456");
        run.Tap.on(screen, "登录");
        assertEquals(CancelAccountSuccessActivity.class.getName(), nextScreen(login, 5000));
        Activity pending = Robolectric.buildActivity(CancelAccountSuccessActivity.class).setup().get();
        // 撤销注销 reads as the screen's button: filled in the theme colour
        android.content.res.ColorStateList fill = ((com.evrodor.common.widget.RoundRectTextView) run.Tap.shown(pending.getWindow().getDecorView(), "撤销注销")).shapeDrawable.getColor();
        // The button's fill is read from its shape drawable; its default colour must equal
        // theme_color.
        assertTrue(fill != null && fill.getDefaultColor() == pending.getColor(R.color.theme_color));
        run.Tap.on(pending.getWindow().getDecorView(), "撤销注销");
        String next = nextScreen(pending, 5000);
        while (CancelAccountSuccessActivity.class.getName().equals(next)) { // opened again by other requests' 9000106 meanwhile
            next = nextScreen(pending, 5000);
        }
        assertEquals(MainActivity.class.getName(), next);
        // After withdrawal the session holds the profile the backend returned, with its real name.
        assertEquals("王医生", UserSession.getInstance().getUser().realName);
    }
}
