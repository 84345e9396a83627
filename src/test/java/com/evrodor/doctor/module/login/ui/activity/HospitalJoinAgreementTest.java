package com.evrodor.doctor.module.login.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.evrodor.doctor.R;
import com.evrodor.doctor.module.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import run.LoggedInApp;

/** J14 step 10: the server asks the doctor to confirm the clinic's join agreement before going on. */
@RunWith(RobolectricTestRunner.class)
public class HospitalJoinAgreementTest {

    @Rule
    public LoggedInApp app = new LoggedInApp(7);

    @Test
    public void agreementIsAcceptedOnlyWhenTickedThenLoginGoesOn() throws Exception {
        app.backend.respond("user/thirdAccountAuth", "{\"code\":\"00000\",\"data\":{\"token\":\"token-7\",\"nextStep\":10}}");
        Activity login = Robolectric.buildActivity(ThirdPartyLoginActivity.class, new Intent().putExtra("code", "c-1")).setup().get();
        Intent step = LoggedInApp.nextStarted(login);
        assertEquals(HospitalJoinAgreementConfirmActivity.class.getName(), step.getComponent().getClassName());

        HospitalJoinAgreementConfirmActivity confirm = Robolectric.buildActivity(HospitalJoinAgreementConfirmActivity.class, step).setup().get();
        TextView title = confirm.findViewById(R.id.tv_agreement_title);
        LoggedInApp.waitFor(() -> title.getText().length() > 0);
        assertEquals("门诊加入协议", title.getText().toString());

        confirm.findViewById(R.id.tv_confirm).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertFalse(app.backend.requests().stream().anyMatch(r -> r.path().equals("user/auth/accept")));

        ((com.rey.material.widget.CheckBox) confirm.findViewById(R.id.cb_agree)).setChecked(true);
        confirm.findViewById(R.id.tv_confirm).performClick();
        assertEquals(MainActivity.class.getName(), LoggedInApp.nextStarted(confirm).getComponent().getClassName());
        assertTrue(app.backend.requests().stream().anyMatch(r -> r.path().equals("user/auth/accept")
                && r.body().contains("\"authId\":3") && r.body().contains("\"scene\":10")));
        assertTrue(app.backend.requests().stream().anyMatch(r -> r.path().equals("user/login/nextStep")));
    }
}
