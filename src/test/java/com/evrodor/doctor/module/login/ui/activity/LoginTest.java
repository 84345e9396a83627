package com.evrodor.doctor.module.login.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evrodor.doctor.R;
import com.evrodor.doctor.module.DoctorApp;
import com.evrodor.doctor.module.base.database.entity.UserEntity;
import com.evrodor.doctor.module.base.net.ServiceFactory;
import com.evrodor.doctor.module.base.ui.WebActivity;
import com.evrodor.doctor.module.barcode.CaptureActivity;
import com.evrodor.doctor.module.base.wx.WxCallbackActivity;
import com.evrodor.doctor.module.main.MainActivity;
import com.evrodor.doctor.module.splash.GuidePrivacyPolicyActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import app.session.UserSession;
import backend.BackendServer;

/** J12–J16: privacy consent, the three ways to log in, the stand-in's next step for the account, bind phone, invitation code. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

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

    /** Runs the looper (and up to millis of real time for the backend) until the screen starts another; its class name, or null. */
    public static String nextScreen(Activity activity, long millis) throws InterruptedException {
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next.getComponent().getClassName();
            }
            Thread.sleep(10);
        }
        return null;
    }

    private String body(String path) {
        return backend.requests().stream().filter(r -> r.path().equals(path)).reduce((a, b) -> b).orElseThrow().body();
    }

    /** Logged out, the agreement links open their pages; 同意并继续 stores the consent and opens the login. */
    @Test
    public void acceptingPrivacyPolicyStoresConsentAndOpensLogin() throws Exception {
        DoctorApp.getInstance3().getPluginManager().setAgreePrivacyPolicy(false);
        Activity policy = Robolectric.buildActivity(GuidePrivacyPolicyActivity.class).setup().get();
        nextScreen(policy, 1000);
        run.Tap.link(policy.getWindow().getDecorView(), "《用户协议》");
        Intent page = shadowOf(policy).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("html_Url").contains("agreement"));
        run.Tap.on(policy.getWindow().getDecorView(), "同意并继续");
        assertEquals(LoginActivity.class.getName(), nextScreen(policy, 3000));
        assertTrue(DoctorApp.getInstance3().getPluginManager().isAgreePrivacyPolicy());
    }

    /** The number of the stand-in's doctor 10001 logs that doctor in. */
    @Test
    public void phoneAndSmsCodeLoginStoresTokenAndOpensMain() throws Exception {
        PhoneLoginActivity login = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        View screen = login.getWindow().getDecorView();
        ((TextView) run.Tap.shown(screen, "请输入手机号")).setText("13800000001");
        View code = run.Tap.shown(screen, "请输入验证码");
        View send = run.Tap.shown(screen, "获取验证码");
        assertEquals(code.getParent(), send.getParent()); // beside the code box it fills
        run.Tap.on(screen, "获取验证码");
        nextScreen(login, 1000);
        ((TextView) code).setText("123456");
        run.Tap.on(screen, "登录");
        assertEquals(MainActivity.class.getName(), nextScreen(login, 5000));
        assertTrue(body("user/mobileLogin/v2").contains("13800000001"));
        assertTrue(UserSession.getInstance().getToken().startsWith("token-10001-"));
    }

    /** A WeChat user the stand-in has not met is a new account, which binds a phone first. */
    @Test
    public void weChatAnswerOfANewUserAsksToBindAPhone() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // What the WeChat app sends back to the app's callback screen after the user allows the login.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "wx-code-1";
        resp.state = LoginActivity.WX_STATE_LOGIN;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp";
        Intent answer = new Intent(login, WxCallbackActivity.class).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content).putExtra("_mmessage_sdkVersion", 1)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 1, "com.tencent.mm"));
        Robolectric.buildActivity(WxCallbackActivity.class, answer).setup();
        assertEquals(BindPhoneActivity.class.getName(), nextScreen(login, 5000));
        assertTrue(body("user/wechatLogin/v2").contains("wx-code-1"));
        assertTrue(UserSession.getInstance().hasToken());
    }

    /**
     * A new third-party account is asked for its expert account first (step 2), which it leaves for later, then binds the
     * number of the stand-in's doctor 7 at login and is that doctor from then on.
     */
    @Test
    public void thirdPartyCodeLoginBindsAPhoneThenOpensMain() throws Exception {
        Intent intent = new Intent().putExtra("code", "auth-code-1");
        Activity login = Robolectric.buildActivity(ThirdPartyLoginActivity.class, intent).setup().get();
        assertEquals(LoginBindZjsActivity.class.getName(), nextScreen(login, 5000));
        assertTrue(body("user/thirdAccountAuth").contains("auth-code-1"));
        Activity expert = Robolectric.buildActivity(LoginBindZjsActivity.class).setup().get();
        run.Tap.on(expert.findViewById(R.id.content_view), expert.getString(R.string.zjs_change_bind));
        assertEquals(BindPhoneActivity.class.getName(), nextScreen(expert, 5000));

        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();
        View screen = bind.getWindow().getDecorView();
        ((TextView) run.Tap.shown(screen, "请输入手机号")).setText("13800000007");
        View code = run.Tap.shown(screen, "请输入验证码");
        assertEquals(code.getParent(), run.Tap.shown(screen, "获取验证码").getParent()); // the code button in the code box's row
        run.Tap.on(screen, "获取验证码");
        nextScreen(bind, 1000);
        ((TextView) code).setText("654321");
        run.Tap.on(screen, "提交");
        assertEquals(MainActivity.class.getName(), nextScreen(bind, 5000));
        assertTrue(body("user/mobileLogin/v2").contains("13800000007"));
        assertTrue(UserSession.getInstance().getToken().startsWith("token-7-"));
    }

    /** A scanned invitation QR (doctor 10001's) fills in the code it holds; binding it goes on to the main screen. */
    @Test
    public void invitationCodeScannedThenBound() throws Exception {
        UserEntity user = new UserEntity();
        user.userId = 7;
        UserSession.getInstance().setToken("token-7");
        UserSession.getInstance().setUserEntity(user);
        LoginInvitationCodeActivity invite = Robolectric.buildActivity(LoginInvitationCodeActivity.class).setup().visible().get();
        View screen = invite.getWindow().getDecorView();
        View scan = run.Tap.shown(screen, "扫码填写邀请码");
        assertTrue(scan.getWidth() > 0 && scan.getHeight() > 0);
        run.Tap.on(screen, "扫码填写邀请码");
        shadowOf(Looper.getMainLooper()).idle();
        Intent scanner = shadowOf(invite).getNextStartedActivityForResult().intent;
        assertEquals(CaptureActivity.class.getName(), scanner.getComponent().getClassName());
        assertEquals(scanner, shadowOf(invite).getNextStartedActivity());
        shadowOf(invite).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra("QRCode", "evrodor://invite?code=D4E5F6"));
        run.LoggedInApp.waitFor(() -> run.Tap.shown(screen, "D4E5F6") != null); // the decoded code fills the box
        assertTrue(run.Tap.shown(screen, "D4E5F6") instanceof EditText);
        run.Tap.on(screen, "绑定邀请码");
        assertEquals(MainActivity.class.getName(), nextScreen(invite, 5000));
        assertTrue(body("user/invitationCode/submit").contains("D4E5F6"));
    }
}
