/*
 * Tests the settings screen for a logged-in user 7, using helpers from MainActivityTest to find
 * views and let work settle. Confirmed logout and consent withdrawal must each send their request
 * and end the session. Both must also start the guide privacy-policy screen, which a shared helper
 * checks. A third test walks through the personal info and permissions pages to the
 * runtime-permission screen. There, with nothing granted, the button must open the app's system
 * settings.
 */
package com.evrodor.doctor.module.mine.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.evrodor.doctor.R;
import com.evrodor.doctor.module.main.MainActivityTest;
import com.evrodor.doctor.module.mine.ui.permissions.InvokePolicyActivity;
import com.evrodor.doctor.module.mine.ui.permissions.RuntimePermissionActivity;

import app.session.UserSession;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import run.LoggedInApp;

/** J22: settings log out, and withdrawing the privacy consent, end the session and open the privacy policy. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Rule
    public LoggedInApp app = new LoggedInApp(7);

    @Test
    public void logoutConfirmedEndsSessionAndOpensPrivacyPolicy() throws Exception {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // After the click, the logout row shows a confirm dialog, and the latest dialog is taken
        // to press its confirm button.
        MainActivityTest.find(setting.getWindow().getDecorView(), "退出登录").performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        MainActivityTest.find(dialog.getWindow().getDecorView(), setting.getString(R.string.ok2)).performClick();
        // Settling lets the logout request and its session teardown finish before the asserts run.
        MainActivityTest.settle(10);
        assertTrue(app.backend.requests().stream().anyMatch(r -> r.path().equals("user/logout")));
        assertPrivacyPolicyAfterLogout();
    }

    @Test
    public void withdrawConsentAfterCountdownEndsSession() throws Exception {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        MainActivityTest.find(setting.getWindow().getDecorView(), "撤回隐私政策同意").performClick();
        Intent toInvoke = shadowOf(setting).getNextStartedActivity();
        InvokePolicyActivity invoke = Robolectric.buildActivity(InvokePolicyActivity.class, toInvoke).setup().get();
        View screen = invoke.getWindow().getDecorView();
        assertTrue(MainActivityTest.find(screen, "撤回隐私政策同意").isShown());
        // Tapping the read button starts the countdown only; after settle(5), the withdraw request
        // must still not have been sent.
        MainActivityTest.find(screen, "请阅读协议（5秒）").performClick();
        MainActivityTest.settle(5);
        assertFalse(app.backend.requests().stream().anyMatch(r -> r.path().equals("user/app/agreements/withdraw")));
        // A further settle lets the countdown run out, so the accept button acts when tapped.
        MainActivityTest.settle(30);
        MainActivityTest.find(screen, "同意并继续").performClick();
        MainActivityTest.settle(10);
        assertTrue(app.backend.requests().stream().anyMatch(r -> r.path().equals("user/app/agreements/withdraw")));
        assertPrivacyPolicyAfterLogout();
    }

    @Test
    public void permissionsPageWithNothingGrantedOffersTheSystemSettings() throws Exception {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        MainActivityTest.find(setting.getWindow().getDecorView(), "个人信息与权限").performClick();
        Intent next = shadowOf(setting).getNextStartedActivity();
        // The page's class is taken from the started intent, so the test follows whatever screen
        // the row opens.
        Activity page = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        MainActivityTest.find(page.getWindow().getDecorView(), "系统权限管理").performClick();
        RuntimePermissionActivity permissions = Robolectric.buildActivity(RuntimePermissionActivity.class,
                shadowOf(page).getNextStartedActivity()).setup().get();
        View toSettings = MainActivityTest.find(permissions.getWindow().getDecorView(), "去系统设置");
        assertTrue(toSettings.isShown());
        toSettings.performClick();
        // The settings button must start the app-details settings action, which is checked by its
        // action alone.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(permissions).getNextStartedActivity().getAction());
    }

    private void assertPrivacyPolicyAfterLogout() {
        // The session must be ended locally, not only on the backend.
        assertFalse(UserSession.getInstance().isLoggedIn());
        // The start is read from the application's shadow, where this launch is recorded, not from
        // the settings activity.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.evrodor.doctor.module.splash.GuidePrivacyPolicyActivity", next.getComponent().getClassName());
    }
}
