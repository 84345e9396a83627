/*
 * Drives the login screens through three flows: registering a new phone number, reloading the
 * department list after a clinic change on the profile form, and the three-step phone change. Each
 * test gets a fresh BackendServer, and startBackend points ServiceFactory's common service URL at
 * it before any activity is built, so the screens' requests land there. The body helper reads back
 * what a screen posted, so the tests check both what the screens show and what they sent.
 * Activities are built one after another by hand, passing each started Intent or result on to the
 * next, because Robolectric records started activities but does not open them.
 */
package com.evrodor.doctor.module.login.ui.activity;

import static com.evrodor.doctor.module.login.ui.activity.LoginTest.nextScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.database.entity.HospitalEntity;
import com.evrodor.doctor.module.base.database.entity.UserEntity;
import com.evrodor.doctor.module.base.net.ServiceFactory;
import com.evrodor.doctor.module.main.MainActivity;
import com.evrodor.doctor.module.user.ui.ModifyUserNameActivity;
import com.evrodor.doctor.module.user.ui.UserInfoActivity;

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

/** J14 register: fill in the profile (name by the name screen), the invitation code; J15 change the phone number in three steps. */
@RunWith(RobolectricTestRunner.class)
public class ProfileAndPhoneTest {

    /**
     * Created before each test and closed after it, so recorded requests never carry over from one
     * test to the next.
     */
    private BackendServer backend;

    @Before
    public void startBackend() {
        backend = BackendServer.start();
        // Must run before any screen is built, so every request the screens make in this test goes
        // to this server's address.
        ServiceFactory.getInstance().setCommonServiceUrl(backend.baseUrl());
        // Runs on every start because Robolectric gives each test a fresh application.
        run.RunApp.bindPlayService(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopBackend() {
        backend.close();
    }

    /**
     * Returns the body of the latest request to exactly this path. reduce((a, b) -> b) keeps the
     * last match, so a path requested twice yields its second body. orElseThrow fails the test
     * with NoSuchElementException if the path was never requested.
     */
    private String body(String path) {
        return backend.requests().stream().filter(r -> r.path().equals(path)).reduce((a, b) -> b).orElseThrow().body();
    }

    /**
     * A number with no account registers: the stand-in answers step 1, the profile form, whose 姓名 row opens the name
     * screen (its 确定 hands the name back); the form submits once every row is filled in (a clinic, and a department,
     * title and position picked); then step 5, the invitation code, typed and bound, and the main screen.
     */
    @Test
    public void newNumberRegistersThroughNameAndInvitationCodeToMain() throws Exception {
        // The number has no account on the test backend, so logging in must lead to the profile
        // form rather than the main screen.
        PhoneLoginActivity login = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        View screen = login.getWindow().getDecorView();
        ((TextView) run.Tap.shown(screen, "请输入手机号")).setText("13900000001");
        run.Tap.on(screen, "获取验证码");
        nextScreen(login, 1000);
        ((TextView) run.Tap.shown(screen, "请输入验证码")).setText("123456");
        run.Tap.on(screen, "登录");
        // nextScreen is compared with a class name, so it yields the name of the activity the
        // login screen started, waiting up to the given time.
        assertEquals(LoginFillUserInfoActivity.class.getName(), nextScreen(login, 5000));

        // Built by hand with no intent, because the login screen's start request was only
        // recorded.
        LoginFillUserInfoActivity fill = Robolectric.buildActivity(LoginFillUserInfoActivity.class).setup().get();
        nextScreen(fill, 1000);
        // Submit is disabled while rows are empty; it is checked again once every row is filled.
        assertFalse(fill.findViewById(R.id.confirm_btn).isEnabled());
        run.Tap.on(fill.getWindow().getDecorView(), "姓名");
        // The 姓名 row starts the name screen for a result, and the same intent is used both to
        // build that screen and to route its result back.
        Intent open = shadowOf(fill).getNextStartedActivityForResult().intent;
        ModifyUserNameActivity name = Robolectric.buildActivity(ModifyUserNameActivity.class, open).setup().visible().get();
        View nameScreen = name.getWindow().getDecorView();
        ((TextView) run.Tap.shown(nameScreen, "请输入真实姓名")).setText("张医生");
        View confirm = run.Tap.shown(nameScreen, "确定");
        // performClick would work even on a zero-size button, so the size check proves the button
        // was actually laid out on the visible screen.
        assertTrue(confirm.getWidth() > 0 && confirm.getHeight() > 0);
        run.Tap.on(nameScreen, "确定");
        assertTrue(name.isFinishing());
        // Hands the name screen's result code and intent back to the form under the request that
        // opened it, as the system would.
        shadowOf(fill).receiveResult(open, shadowOf(name).getResultCode(), shadowOf(name).getResultIntent());
        // The clinic picker is skipped: its result is fed straight to onActivityResult with id
        // 2001, and the submitted body is later checked for that id.
        HospitalEntity clinic = new HospitalEntity();
        clinic.id = 2001L;
        clinic.name = "朝阳区第一接种门诊";
        fill.onActivityResult(LoginFillUserInfoActivity.REQUEST_CODE_HOSPITAL, Activity.RESULT_OK, new Intent().putExtra("data", clinic));
        // Each of these rows opens a dialog whose list loads from the backend. The wait holds
        // until the dialog shows its ok2 button, and the tap accepts what the dialog offers.
        for (String row : new String[]{"科室", "职称", "职务"}) {
            run.Tap.on(fill.getWindow().getDecorView(), row);
            run.LoggedInApp.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    && run.Tap.shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), fill.getString(R.string.ok2)) != null); // its list loaded
            run.Tap.on(ShadowDialog.getLatestDialog().getWindow().getDecorView(), fill.getString(R.string.ok2));
        }
        // Gives the last dialog's choice time to reach the form before the checks run.
        nextScreen(fill, 300);
        assertEquals("朝阳区第一接种门诊", ((TextView) fill.findViewById(R.id.tv_hospital_value)).getText().toString());
        assertTrue(fill.findViewById(R.id.confirm_btn).isEnabled());
        run.Tap.on(fill.getWindow().getDecorView(), "提交");
        assertEquals(LoginInvitationCodeActivity.class.getName(), nextScreen(fill, 5000));
        String submitted = body("user/submit");
        // Passing the body as the message prints what was sent if a value is missing. The name
        // comes from the name screen, 2001 from the clinic, and P01 from one of the picked rows.
        assertTrue(submitted, submitted.contains("张医生") && submitted.contains("2001") && submitted.contains("P01"));

        // Built fresh and made visible, so the code field and button are laid out before they are
        // typed into and tapped.
        LoginInvitationCodeActivity invite = Robolectric.buildActivity(LoginInvitationCodeActivity.class).setup().visible().get();
        View inviteScreen = invite.getWindow().getDecorView();
        ((TextView) run.Tap.shown(inviteScreen, "请输入6位邀请码")).setText("A1B2C3");
        run.Tap.on(inviteScreen, "绑定邀请码");
        assertEquals(MainActivity.class.getName(), nextScreen(invite, 5000));
        // The bound code must appear in the posted body, not just lead to the main screen.
        assertTrue(body("user/invitationCode/submit").contains("A1B2C3"));
    }

    /**
     * On the profile form, a clinic picked after another one lists its own departments: the 科室 row asks the stand-in
     * for the departments of the clinic now picked.
     */
    @Test
    public void departmentRowListsTheDepartmentsOfTheClinicNowPicked() throws Exception {
        // The session for user 7 is set directly instead of going through login, so the form opens
        // as a logged-in user's.
        UserEntity user = new UserEntity();
        user.userId = 7;
        UserSession.getInstance().setToken("token-7");
        UserSession.getInstance().setUserEntity(user);
        LoginFillUserInfoActivity fill = Robolectric.buildActivity(LoginFillUserInfoActivity.class).setup().get();
        nextScreen(fill, 1000);
        // Picks clinic 2001, opens 科室 and accepts, then repeats with 2002. body returns the last
        // listByHospital request, so it contains 2002 only if the row asked again for the clinic
        // picked second.
        for (long id : new long[]{2001L, 2002L}) {
            HospitalEntity clinic = new HospitalEntity();
            clinic.id = id;
            clinic.name = "接种门诊" + id;
            fill.onActivityResult(LoginFillUserInfoActivity.REQUEST_CODE_HOSPITAL, Activity.RESULT_OK, new Intent().putExtra("data", clinic));
            run.Tap.on(fill.getWindow().getDecorView(), "科室");
            run.LoggedInApp.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    && run.Tap.shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), fill.getString(R.string.ok2)) != null);
            run.Tap.on(ShadowDialog.getLatestDialog().getWindow().getDecorView(), fill.getString(R.string.ok2));
            nextScreen(fill, 300);
        }
        assertTrue(body("user/department/listByHospital"), body("user/department/listByHospital").contains("2002"));
    }

    /**
     * Covers the phone change: the old number's code is checked, then the new number and its code
     * are posted, and going back ends the session on the login screen.
     */
    @Test
    public void changingPhoneChecksOldPhoneCodeThenPostsNewPhoneAndCode() throws Exception {
        UserEntity user = new UserEntity();
        user.userId = 7;
        user.mobile = "138****0007";
        // The masked number is what the screen shows. The full number is what the code request
        // must carry, as the sendVCode check below requires.
        user.mobileDecrypt = "13800000007";
        UserSession.getInstance().setToken("token-7");
        UserSession.getInstance().setUserEntity(user);

        UserInfoActivity profile = Robolectric.buildActivity(UserInfoActivity.class).setup().visible().get();
        RecyclerView rows = profile.findViewById(R.id.recycler_view);
        // A MeasureSpec of 0 is UNSPECIFIED with size 0, so the list sizes to its rows. The tall
        // layout then creates the lower binding rows as children that can be tapped.
        rows.measure(0, 0);
        rows.layout(0, 0, 720, 2400); // scrolled down to the binding rows
        run.Tap.on(rows, "手机号");
        // The profile starts the phone screen without asking for a result, so its intent is taken
        // from the plain started-activity queue.
        Intent open = shadowOf(profile).getNextStartedActivity();
        ChangePhoneActivity change = Robolectric.buildActivity(ChangePhoneActivity.class, open).setup().visible().get();
        View screen = change.getWindow().getDecorView();
        View code = run.Tap.shown(screen, "请输入验证码");
        // Sharing a parent proves the code button sits in the same row as the code box.
        assertEquals(code.getParent(), run.Tap.shown(screen, "获取验证码").getParent()); // the code button in the code box's row
        run.Tap.on(screen, "获取验证码");
        nextScreen(change, 1000);
        ((TextView) code).setText("111111");
        run.Tap.on(screen, "提交");
        nextScreen(change, 1000);
        assertTrue(body("user/sendVCode/v2").contains("13800000007"));
        // Step 1 must send the full number (not the masked one) for the code, then validate the
        // typed code.
        assertTrue(body("user/validMobile").contains("111111"));

        ((TextView) run.Tap.shown(screen, "请输入新手机号")).setText("13900000009");
        run.Tap.on(screen, "获取验证码");
        nextScreen(change, 1000);
        ((TextView) run.Tap.shown(screen, "请输入验证码")).setText("222222");
        run.Tap.on(screen, "提交");
        nextScreen(change, 1000);
        assertTrue(body("user/mobileLogin/v2").contains("13900000009"));
        assertTrue(body("user/mobileLogin/v2").contains("222222"));

        // 返回 is searched for only inside content_frame, so the tap lands on the content's own
        // button.
        run.Tap.on(change.findViewById(R.id.content_frame), "返回");
        assertEquals(LoginActivity.class.getName(), nextScreen(change, 3000));
        // The phone change must leave the session logged out as well as return to login.
        assertFalse(UserSession.getInstance().isLoggedIn());
    }
}
