package com.evrodor.doctor.module.certificate.outpatient.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evrodor.doctor.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.session.UserSession;
import run.LoggedInApp;

/** J25: a certified doctor of a certified clinic that has not joined it asks the clinic's administrator to join. */
@RunWith(RobolectricTestRunner.class)
public class OutpatientAdmissionTest {

    @Rule
    public LoggedInApp app = new LoggedInApp(7);

    private static View withText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void memberOfACertifiedClinicAsksToJoinIt() throws Exception {
        app.backend.respond("user/getInfo", "{\"code\":\"00000\",\"data\":{\"userInfo\":{\"userId\":7,\"realName\":\"王医生\"},"
                + "\"extInfo\":{\"userId\":7,\"certLevel\":2,\"certStatus\":2},\"hospitalInfos\":[{\"id\":1,\"userId\":7,"
                + "\"hospitalId\":2001,\"joinState\":0,\"admin\":false,\"hospitalName\":\"朝阳区第一接种门诊\"}]}}");
        app.backend.respond("user/hospital/entryInfo", "{\"code\":\"00000\",\"data\":{\"entryStatus\":6,\"applyInfo\":{\"userId\":2}}}");
        UserSession.getInstance().reloadUser();
        LoggedInApp.waitFor(() -> UserSession.getInstance().getUser().getCurrentHospital() != null);

        OutpatientAdmissionHomeActivity screen = Robolectric.buildActivity(OutpatientAdmissionHomeActivity.class).setup().get();
        // The apply button takes clicks once the member's join state has come back.
        LoggedInApp.waitFor(() -> screen.findViewById(R.id.aiw_apply_join) != null
                && screen.findViewById(R.id.aiw_apply_join).hasOnClickListeners());
        assertEquals(screen.getString(R.string.member_admission_title), screen.getTitle().toString());
        screen.findViewById(R.id.aiw_apply_join).performClick();
        LoggedInApp.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(withText(dialog, "王管理") != null);
        withText(dialog, screen.getString(R.string.submit_apply)).performClick();

        LoggedInApp.waitFor(() -> app.backend.requests().stream().anyMatch(r -> r.path().equals("user/hospital/join/apply")));
        assertTrue(app.backend.requests().stream().anyMatch(r -> r.path().equals("user/hospital/join/apply")));
    }
}
