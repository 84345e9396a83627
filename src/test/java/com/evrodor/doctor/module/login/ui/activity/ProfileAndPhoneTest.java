package com.evrodor.doctor.module.login.ui.activity;

import static com.evrodor.doctor.module.login.ui.activity.LoginTest.nextScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.database.entity.HospitalEntity;
import com.evrodor.doctor.module.base.database.entity.UserEntity;
import com.evrodor.doctor.module.base.net.ServiceFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.session.UserSession;
import backend.BackendServer;

/** J14 fill in the profile at registration; J15 change the phone number in three steps. */
@RunWith(RobolectricTestRunner.class)
public class ProfileAndPhoneTest {

    private BackendServer backend;

    @Before
    public void startBackend() {
        backend = BackendServer.start();
        ServiceFactory.getInstance().setCommonServiceUrl(backend.baseUrl());
        run.RunApp.bindPlayService(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopBackend() {
        backend.close();
    }

    private String body(String path) {
        return backend.requests().stream().filter(r -> r.path().equals(path)).reduce((a, b) -> b).orElseThrow().body();
    }

    /**
     * A number with no account registers: the stand-in answers step 1, the profile form, which submits once every
     * row is filled in (a name, a clinic, and a department, title and position picked), then step 5, the invitation code.
     */
    @Test
    public void newNumberFillsInTheProfileThenGetsTheNextStep() throws Exception {
        PhoneLoginActivity login = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        login.binding.phoneNumberInput.setText("13900000001");
        login.binding.sendCodeButton.performClick();
        nextScreen(login, 1000);
        login.binding.smsCodeInput.setText("123456");
        login.binding.loginPhoneButton.performClick();
        assertEquals(LoginFillUserInfoActivity.class.getName(), nextScreen(login, 5000));

        LoginFillUserInfoActivity fill = Robolectric.buildActivity(LoginFillUserInfoActivity.class).setup().get();
        nextScreen(fill, 1000);
        assertFalse(fill.findViewById(R.id.confirm_btn).isEnabled());
        fill.onActivityResult(LoginFillUserInfoActivity.REQUEST_CODE_NAME, Activity.RESULT_OK, new Intent().putExtra("name", "张医生"));
        HospitalEntity clinic = new HospitalEntity();
        clinic.id = 2001L;
        clinic.name = "朝阳区第一接种门诊";
        fill.onActivityResult(LoginFillUserInfoActivity.REQUEST_CODE_HOSPITAL, Activity.RESULT_OK, new Intent().putExtra("data", clinic));
        for (String row : new String[]{"科室", "职称", "职务"}) {
            run.Tap.on(fill.getWindow().getDecorView(), row);
            nextScreen(fill, 1000);
            run.Tap.on(ShadowDialog.getLatestDialog().getWindow().getDecorView(), fill.getString(R.string.ok2));
        }
        nextScreen(fill, 300);
        assertEquals("朝阳区第一接种门诊", ((TextView) fill.findViewById(R.id.tv_hospital_value)).getText().toString());
        assertTrue(fill.findViewById(R.id.confirm_btn).isEnabled());
        fill.findViewById(R.id.confirm_btn).performClick();
        assertEquals(LoginInvitationCodeActivity.class.getName(), nextScreen(fill, 5000));
        String submitted = body("user/submit");
        assertTrue(submitted, submitted.contains("张医生") && submitted.contains("2001") && submitted.contains("P01"));
    }

    @Test
    public void changingPhoneChecksOldPhoneCodeThenPostsNewPhoneAndCode() throws Exception {
        UserEntity user = new UserEntity();
        user.userId = 7;
        user.mobile = "138****0007";
        user.mobileDecrypt = "13800000007";
        UserSession.getInstance().setToken("token-7");
        UserSession.getInstance().setUserEntity(user);

        ChangePhoneActivity change = Robolectric.buildActivity(ChangePhoneActivity.class).setup().get();
        change.findViewById(R.id.count_view_get_verify_code).performClick();
        nextScreen(change, 1000);
        ((TextView) change.findViewById(R.id.old_phone_validate_code)).setText("111111");
        change.findViewById(R.id.tv_submit).performClick();
        nextScreen(change, 1000);
        assertTrue(body("user/sendVCode/v2").contains("13800000007"));
        assertTrue(body("user/validMobile").contains("111111"));

        View screen = change.getWindow().getDecorView();
        ((TextView) run.Tap.shown(screen, "请输入新手机号")).setText("13900000009");
        run.Tap.on(screen, "获取验证码");
        nextScreen(change, 1000);
        ((TextView) run.Tap.shown(screen, "请输入验证码")).setText("222222");
        run.Tap.on(screen, "提交");
        nextScreen(change, 1000);
        assertTrue(body("user/mobileLogin/v2").contains("13900000009"));
        assertTrue(body("user/mobileLogin/v2").contains("222222"));

        run.Tap.on(change.findViewById(R.id.content_frame), "返回");
        assertEquals(LoginActivity.class.getName(), nextScreen(change, 3000));
        assertFalse(UserSession.getInstance().isLoggedIn());
    }
}
