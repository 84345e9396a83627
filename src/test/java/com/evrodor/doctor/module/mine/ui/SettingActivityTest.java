package com.evrodor.doctor.module.mine.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.evrodor.doctor.R;
import com.evrodor.doctor.module.main.MainActivityTest;
import com.evrodor.doctor.module.mine.ui.permissions.InvokePolicyActivity;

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
    public LoggedInApp app = new LoggedInApp(1);

    @Test
    public void logoutConfirmedEndsSessionAndOpensPrivacyPolicy() throws Exception {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.logout).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        MainActivityTest.find(dialog.getWindow().getDecorView(), setting.getString(R.string.ok2)).performClick();
        MainActivityTest.settle(10);
        assertTrue(app.backend.requests().stream().anyMatch(r -> r.path().equals("user/logout")));
        assertPrivacyPolicyAfterLogout();
    }

    @Test
    public void withdrawConsentAfterCountdownEndsSession() throws Exception {
        InvokePolicyActivity invoke = Robolectric.buildActivity(InvokePolicyActivity.class).setup().get();
        invoke.findViewById(R.id.tv_confirm).performClick();
        MainActivityTest.settle(5);
        assertFalse(app.backend.requests().stream().anyMatch(r -> r.path().equals("user/app/agreements/withdraw")));
        MainActivityTest.settle(30);
        invoke.findViewById(R.id.tv_confirm).performClick();
        MainActivityTest.settle(10);
        assertTrue(app.backend.requests().stream().anyMatch(r -> r.path().equals("user/app/agreements/withdraw")));
        assertPrivacyPolicyAfterLogout();
    }

    private void assertPrivacyPolicyAfterLogout() {
        assertFalse(UserSession.getInstance().isLoggedIn());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.evrodor.doctor.module.splash.GuidePrivacyPolicyActivity", next.getComponent().getClassName());
    }
}
