/*
 * Covers profile screens under LoggedInApp for user 7; most asserts read the backend's recorded
 * requests. The name test switches the session to user 10001 and saves a new name through
 * ModifyUserNameActivity. Its result goes back to UserInfoActivity, which posts user/update. The
 * hospital test adds hospital 2002 and switches to it, expecting logout and the login page. It
 * then lets the main screen keep polling through 70 s while capturing uncaught exceptions, and
 * logs in again by phone. The invitation tests read and regenerate the own code, then bind codes
 * through both bind screens: one code refused, one accepted.
 */
package com.evrodor.doctor.module.user.ui;

import static run.LoggedInApp.findText;
import static run.LoggedInApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.database.entity.UserEntity;
import com.evrodor.doctor.module.base.net.DataCallback;
import com.evrodor.doctor.module.login.ui.activity.LoginActivity;
import com.evrodor.doctor.module.login.ui.activity.PhoneLoginActivity;
import com.evrodor.doctor.module.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.hospital.api.HospitalRepository;
import app.session.UserSession;
import run.LoggedInApp;

/** J28–J30: my name, my hospitals (set default), my invitation code and binding another's. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Rule
    public LoggedInApp app = new LoggedInApp(7);

    /** J28: a doctor not yet certified (the stand-in's 10001) changes the name from the profile's 姓名 row by the name screen's 确定. */
    @Test
    public void nameChangedByTheNameScreenIsSaved() throws Exception {
        // The session is replaced before the profile is built, so its rows load user 10001 instead
        // of the rule's user 7.
        UserEntity user = new UserEntity();
        user.userId = 10001;
        UserSession.getInstance().setToken("token-10001");
        UserSession.getInstance().setUserEntity(user);
        UserInfoActivity profile = Robolectric.buildActivity(UserInfoActivity.class).setup().visible().get();
        // Idling runs the posted loads, so the 姓名 row exists before it is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        run.Tap.on(profile.getWindow().getDecorView(), "姓名");
        Intent open = shadowOf(profile).getNextStartedActivityForResult().intent;
        ModifyUserNameActivity screen = Robolectric.buildActivity(ModifyUserNameActivity.class, open).setup().visible().get();
        EditText box = (EditText) run.Tap.shown(screen.getWindow().getDecorView(), "请输入真实姓名");
        box.setText("李新");
        run.Tap.on(screen.getWindow().getDecorView(), "确定");
        // The name screen's result code and intent are handed to the profile by hand. The
        // profile's handling of that result is what posts user/update.
        shadowOf(profile).receiveResult(open, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        waitFor(() -> app.backend.requests().stream().anyMatch(r -> r.path().equals("user/update")));
        assertTrue(app.backend.requests().stream().anyMatch(r -> r.path().equals("user/update") && r.body().contains("李新")));
    }

    /**
     * Doctor 7's clinic (2001) is its default; the one it added (2002) is switched to over the main screen. The login
     * page then stays open while the home keeps polling its functions' extra info with no token; the clinic switched
     * to is the current one after a new login.
     */
    @Test
    public void switchingToAnotherHospitalPostsItAndLogsOut() throws Exception {
        // A one-element array lets the anonymous callback pass its result back, and waitFor polls
        // it. onError leaves it false, so a failed add makes the wait time out.
        boolean[] added = new boolean[1];
        HospitalRepository.getInstance().addHospital(2002, new DataCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                added[0] = data;
            }

            @Override
            public void onError(String code, String errorMsg) {
            }
        });
        waitFor(() -> added[0]);
        // Binds the play service before MainActivity is built, as app startup would.
        run.RunApp.bindPlayService(RuntimeEnvironment.getApplication());
        Robolectric.buildActivity(MainActivity.class).setup().visible();
        // At least one getExtInfo request shows the main screen's polling has started before the
        // switch.
        waitFor(() -> polls(app) > 0);
        UserHospitalInfoActivity screen = Robolectric.buildActivity(UserHospitalInfoActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.list_view);
        // Two rows are expected: the default clinic 2001 at position 0 and the added 2002 at
        // position 1.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);
        // The default row shows its label and no switch; the other row shows its switch, which the user taps.
        View mine = list.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(findText(mine, "朝阳区第一接种门诊").isShown() && findText(mine, "默认").isShown());
        assertTrue(!findText(mine, "切换").isShown());
        View other = list.findViewHolderForAdapterPosition(1).itemView;
        assertTrue(findText(other, "朝阳区社区卫生服务中心预防接种门诊").isShown() && !findText(other, "默认").isShown());
        // Cleared so the next started activity read below is the one the switch causes.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        findText(other, "切换").performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The dialog is confirmed by the text of R.string.ok2, read from resources, so the test
        // follows any change to that string.
        findText(dialog, screen.getString(R.string.ok2)).performClick();
        waitFor(() -> !UserSession.getInstance().isLoggedIn());
        assertTrue(app.backend.requests().stream().anyMatch(r -> r.path().equals("user/hospital/changeHospital") && r.body().contains("2002")));
        assertTrue(!UserSession.getInstance().isLoggedIn());

        // the login page opens and stays open while the home under it polls twice more
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), opened.getComponent().getClassName());
        LoginActivity loginPage = Robolectric.buildActivity(LoginActivity.class, opened).setup().visible().get();
        Throwable[] crash = new Throwable[1];
        // The handler is swapped so an exception thrown by a posted poll is stored in crash
        // instead of ending the test. The finally block restores the previous handler.
        Thread.UncaughtExceptionHandler handler = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crash[0] = e);
        // Fixes the poll count at logout, so two further polls can be detected.
        long before = polls(app);
        try {
            // 70 000 ms gives the polling room to run at least twice while logged out.
            LoggedInApp.settle(70_000);
            waitFor(() -> polls(app) >= before + 2);
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(handler);
        }
        assertTrue(polls(app) >= before + 2);
        // crash must still be null: polling without a token must not throw.
        assertEquals(null, crash[0]);
        assertTrue(!loginPage.isFinishing());

        // logged in again, the mine header names the clinic switched to as the current one
        Activity login = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        View phone = login.getWindow().getDecorView();
        ((TextView) run.Tap.shown(phone, "请输入手机号")).setText("13800000007");
        run.Tap.on(phone, "获取验证码");
        waitFor(() -> login.getString(R.string.sms_send_ok).equals(ShadowToast.getTextOfLatestToast()));
        ((TextView) run.Tap.shown(phone, "请输入验证码")).setText("123456");
        // Cleared so nextStarted returns the intent that the login tap starts.
        shadowOf(login).clearNextStartedActivities();
        run.Tap.on(phone, "登录");
        assertEquals(MainActivity.class.getName(), LoggedInApp.nextStarted(login).getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("tab", 4)).setup().visible().get();
        // The header joins the title and the clinic name with " | ". Seeing the added clinic's
        // name shows the switch held across the new login.
        waitFor(() -> run.Tap.shown(main.getWindow().getDecorView(), "主治医师 | 朝阳区社区卫生服务中心预防接种门诊") != null);
        assertTrue(run.Tap.shown(main.getWindow().getDecorView(), "主治医师 | 朝阳区社区卫生服务中心预防接种门诊") != null);
    }

    /** The home's requests for its functions' extra info. */
    private static long polls(LoggedInApp app) {
        // Counts every recorded request to that path over the whole test, including those made
        // before logout.
        return app.backend.requests().stream().filter(r -> r.path().equals("basedata/function/getExtInfo")).count();
    }

    @Test
    public void myInvitationCodeIsShown() throws Exception {
        UserInvitationCodeActivity screen = Robolectric.buildActivity(UserInvitationCodeActivity.class).setup().get();
        TextView code = screen.findViewById(R.id.invitation_code_text);
        waitFor(() -> code.getText().toString().contains("A1B2C3"));
        assertTrue(code.getText().toString().contains("A1B2C3"));
        String left = ((TextView) screen.findViewById(R.id.count_down_text)).getText().toString();
        // Accepts "04 : 00" or any text starting "03 : 5", which allows up to ten seconds to pass
        // before the text is read.
        assertTrue(left, left.contains("04 : 00") || left.contains("03 : 5")); // the code's 240 seconds left
        run.Tap.on(screen.getWindow().getDecorView(), "复制");
        assertEquals("已复制", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // The create count is taken before regenerating, so one more create request can be
        // detected afterwards.
        long created = app.backend.requests().stream().filter(r -> r.path().equals("user/invitationCode/create")).count();
        run.Tap.on(screen.getWindow().getDecorView(), "重新生成");
        waitFor(() -> app.backend.requests().stream().filter(r -> r.path().equals("user/invitationCode/create")).count() > created);
        assertTrue(app.backend.requests().stream().filter(r -> r.path().equals("user/invitationCode/create")).count() > created);
    }

    @Test
    public void bindingAnotherDoctorsCodePostsIt() throws Exception {
        BindInvitationCodeActivity screen = Robolectric.buildActivity(BindInvitationCodeActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.edit_code)).setText("D4E5F6");
        screen.findViewById(R.id.tv_bind_code).performClick();
        // The screen finishes after a successful submit. Waiting on that means the request was
        // sent before the body is checked.
        waitFor(() -> screen.isFinishing());
        assertTrue(app.backend.requests().stream().anyMatch(r -> r.path().equals("user/invitationCode/submit") && r.body().contains("D4E5F6")));
        assertTrue(screen.isFinishing());
    }

    /** J30: a code typed in the box found by its hint: another stand-in doctor's (10001's) is bound with that doctor's reward; a code of no doctor is refused. */
    @Test
    public void typedInvitationCodeIsBoundWithItsRewardOrRefused() throws Exception {
        BindInvitationCodeNewActivity screen = Robolectric.buildActivity(BindInvitationCodeNewActivity.class).setup().visible().get();
        View root = screen.getWindow().getDecorView();
        EditText box = (EditText) run.Tap.shown(root, "请输入6位邀请码");
        assertTrue(box.getWidth() > 0 && box.getHeight() > 0);
        // Six characters, matching the hint's length, but no doctor's code, so the refusal toast
        // is expected.
        box.setText("ZZZZZZ");
        run.Tap.on(root, "绑定邀请码");
        waitFor(() -> "邀请码不正确".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertEquals("邀请码不正确", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        box.setText("D4E5F6");
        run.Tap.on(root, "绑定邀请码");
        // A successful bind starts MainActivity, and the toast's own view must carry the reward
        // text.
        assertEquals(MainActivity.class.getName(), LoggedInApp.nextStarted(screen).getComponent().getClassName());
        assertTrue(findText(org.robolectric.shadows.ShadowToast.getLatestToast().getView(), "输入成功，恭喜获得10豆豆") != null);
    }
}
