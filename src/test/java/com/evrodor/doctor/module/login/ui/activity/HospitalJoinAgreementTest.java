/*
 * Logs in user 4 by phone and SMS code under Robolectric, and follows the started intent to the
 * join agreement confirm screen. There, confirming sends nothing until the agree box is ticked;
 * once ticked, it goes to the main screen. Waits on the SMS toast and on the agreement title keep
 * each step from running ahead of the backend. The backend's recorded requests show whether
 * user/auth/accept, with authId 3 and scene 10, and user/login/nextStep were sent.
 */
package com.evrodor.doctor.module.login.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.evrodor.doctor.R;
import com.evrodor.doctor.module.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import run.LoggedInApp;

/**
 * J14 step 10: the stand-in's doctor 4 joined its clinic but has not confirmed the clinic's join agreement; its
 * login asks for it before going on.
 */
@RunWith(RobolectricTestRunner.class)
public class HospitalJoinAgreementTest {

    /**
     * The rule is built with 4, the user whose number is typed below.
     */
    @Rule
    public LoggedInApp app = new LoggedInApp(4);

    @Test
    public void agreementIsAcceptedOnlyWhenTickedThenLoginGoesOn() throws Exception {
        Activity login = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        View screen = login.getWindow().getDecorView();
        ((TextView) run.Tap.shown(screen, "请输入手机号")).setText("13800000004");
        run.Tap.on(screen, "获取验证码");
        // Waiting for the sms_send_ok toast ensures the code was sent before it is typed.
        LoggedInApp.waitFor(() -> login.getString(R.string.sms_send_ok).equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        ((TextView) run.Tap.shown(screen, "请输入验证码")).setText("123456");
        run.Tap.on(screen, "登录");
        Intent step = LoggedInApp.nextStarted(login);
        assertEquals(HospitalJoinAgreementConfirmActivity.class.getName(), step.getComponent().getClassName());

        HospitalJoinAgreementConfirmActivity confirm = Robolectric.buildActivity(HospitalJoinAgreementConfirmActivity.class, step).setup().get();
        TextView title = confirm.findViewById(R.id.tv_agreement_title);
        // The title is empty until the agreement loads, so its text is read only after that.
        LoggedInApp.waitFor(() -> title.getText().length() > 0);
        assertEquals("门诊加入协议", title.getText().toString());

        confirm.findViewById(R.id.tv_confirm).performClick();
        // Idling the main looper runs any work queued by the click, so the absence of an accept
        // request is checked after it would have been sent.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertFalse(app.backend.requests().stream().anyMatch(r -> r.path().equals("user/auth/accept")));

        ((com.rey.material.widget.CheckBox) confirm.findViewById(R.id.cb_agree)).setChecked(true);
        confirm.findViewById(R.id.tv_confirm).performClick();
        assertEquals(MainActivity.class.getName(), LoggedInApp.nextStarted(confirm).getComponent().getClassName());
        assertTrue(app.backend.requests().stream().anyMatch(r -> r.path().equals("user/auth/accept")
                && r.body().contains("\"authId\":3") && r.body().contains("\"scene\":10")));
        // After accepting, login goes on through nextStep.
        assertTrue(app.backend.requests().stream().anyMatch(r -> r.path().equals("user/login/nextStep")));
    }
}
