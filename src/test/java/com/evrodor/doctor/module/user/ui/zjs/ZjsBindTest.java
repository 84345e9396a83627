/*
 * Checks binding a ZJS expert account through the WeChat mini-program, with the LoggedInApp rule's
 * test backend answering. appletAnswers plays the WeChat return by starting the app's
 * WxCallbackActivity with a launch-mini-program response. posted searches the recorded backend
 * requests, and bindAtLogin chains both for the login flow. The tests cover a new third-party
 * login, binding from the profile page, and binding an applet account that is already bound to
 * another doctor, which must ask before the binding changes.
 */
package com.evrodor.doctor.module.user.ui.zjs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.wx.WxCallbackActivity;
import com.evrodor.doctor.module.cynelin.ui.activity.CollectionActivity;
import com.evrodor.doctor.module.login.ui.activity.BindPhoneActivity;
import com.evrodor.doctor.module.login.ui.activity.LoginBindZjsActivity;
import com.evrodor.doctor.module.login.ui.activity.ThirdPartyLoginActivity;
import com.evrodor.doctor.module.main.MainActivity;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import app.session.UserSession;
import run.LoggedInApp;

/** J26: the ZJS expert account is bound through its mini-program, at login (step 2) and from the profile. */
@RunWith(RobolectricTestRunner.class)
public class ZjsBindTest {

    @Rule
    public LoggedInApp app = new LoggedInApp(7);

    /** What WeChat hands the app's callback screen when the ZJS mini-program returns. */
    private static void appletAnswers(Activity from, String extMsg) {
        WXLaunchMiniProgram.Resp resp = new WXLaunchMiniProgram.Resp();
        resp.extMsg = extMsg;
        Bundle extras = new Bundle();
        // The response writes its fields, extMsg included, into the bundle in the form the SDK
        // reads back on the callback screen.
        resp.toBundle(extras);
        String content = "weixin://sendresp";
        // The checksum call takes the same content, SDK version 1 and package as the other extras,
        // so these four values must change together.
        Intent answer = new Intent(from, WxCallbackActivity.class).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content).putExtra("_mmessage_sdkVersion", 1)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 1, "com.tencent.mm"));
        // setup takes the callback screen through its start with this intent, and that is how the
        // answer reaches the app.
        Robolectric.buildActivity(WxCallbackActivity.class, answer).setup();
    }

    private boolean posted(String path, String part) {
        // An empty part matches every body, because any string contains the empty string, so
        // posted(path, "") only asks whether the path was requested.
        return app.backend.requests().stream().anyMatch(r -> r.path().equals(path) && r.body().contains(part));
    }

    /** Login step 2: the bind page's 绑定 opens the applet; its answer binds the account, and the next step opens. */
    private Intent bindAtLogin(Intent step) throws Exception {
        Activity bind = Robolectric.buildActivity(LoginBindZjsActivity.class, step).setup().get();
        run.Tap.on(bind.findViewById(R.id.content_view), bind.getString(R.string.text_bind_expert)); // the page's, not its title
        // The applet is launched with auth_type=zjs_bind, which appears percent-encoded in the
        // intent's URI form. This first nextStarted also consumes that launch, so the call in the
        // return line yields the screen opened after binding.
        assertTrue(LoggedInApp.nextStarted(bind).toUri(0).contains("auth_type%3Dzjs_bind"));
        appletAnswers(bind, "{\"code\":\"00000\"}");
        return LoggedInApp.nextStarted(bind);
    }

    @Test
    public void newThirdPartyAccountBindsItsExpertAccountAtStepTwoAndGoesOn() throws Exception {
        // The test expects this login with code c-1 to go on to the ZJS bind step as its first
        // next screen.
        Activity login = Robolectric.buildActivity(ThirdPartyLoginActivity.class, new Intent().putExtra("code", "c-1")).setup().get();
        Intent step = LoggedInApp.nextStarted(login);
        assertEquals(LoginBindZjsActivity.class.getName(), step.getComponent().getClassName());
        assertEquals(BindPhoneActivity.class.getName(), bindAtLogin(step).getComponent().getClassName()); // then step 3
        // Both checks only look for a substring in the body: "scene":1 in the auth-config request,
        // and the character 3 anywhere in the third-account auth request.
        assertTrue(posted("user/auth/getZjsProgramAuthConfig", "\"scene\":1"));
        assertTrue(posted("user/thirdAccountAuth", "3"));
    }

    @Test
    public void profileBindRegistersTheAccountAndClosesThePage() throws Exception {
        Activity page = Robolectric.buildActivity(UserBindExpertActivity.class).setup().get();
        // The profile page's own bind button starts the applet with the same zjs_bind auth type as
        // at login, but its answer below carries data success rather than a code.
        page.findViewById(R.id.tv_bind_expert).performClick();
        assertTrue(LoggedInApp.nextStarted(page).toUri(0).contains("auth_type%3Dzjs_bind"));
        appletAnswers(page, "{\"data\":\"success\"}");
        // Waiting for the page to finish gives the register call and the profile read time to
        // complete before the checks below.
        LoggedInApp.waitFor(page::isFinishing);
        assertTrue(posted("user/zjs/registerBind/V3", ""));
        assertTrue(page.isFinishing());
        assertTrue(UserSession.getInstance().getUser().isBindZjs()); // the profile read back says bound
        // The collection screen is built while the session is bound; waitFor then gives its
        // power-item list request time to reach the backend.
        Robolectric.buildActivity(CollectionActivity.class).setup(); // J31: the energy peas load, with no bind dialog
        LoggedInApp.waitFor(() -> posted("point/growth/getPowerItemList", ""));
        assertTrue(posted("point/growth/getPowerItemList", ""));
    }

    @Test
    public void loginBindOfAnAccountBoundElsewhereAsksToChangeTheBinding() throws Exception {
        // The first pass runs as doctor 10001, so that the same applet answer is bound to that
        // doctor before doctor 7 tries it.
        UserSession.getInstance().setToken("token-10001");
        assertEquals(MainActivity.class.getName(), bindAtLogin(null).getComponent().getClassName()); // bound to doctor 10001
        UserSession.getInstance().setToken("token-7");
        // Built without an intent, the bind page runs outside the third-party login step; the
        // applet launch it starts is consumed and ignored.
        Activity bind = Robolectric.buildActivity(LoginBindZjsActivity.class).setup().get();
        run.Tap.on(bind.findViewById(R.id.content_view), bind.getString(R.string.text_bind_expert)); // the page's, not its title
        LoggedInApp.nextStarted(bind);
        appletAnswers(bind, "{\"code\":\"00000\"}");
        ArrayList<View> ok = new ArrayList<>();
        LoggedInApp.waitFor(() -> {
            // Each poll searches every shown dialog for the confirm-change-bind text. Hits pile up
            // in ok across polls, so the wait ends on the first hit and ok.get(0) is a view from a
            // shown dialog.
            ShadowDialog.getShownDialogs().forEach(d -> d.getWindow().getDecorView().findViewsWithText(ok, bind.getString(R.string.confirm_change_bind), View.FIND_VIEWS_WITH_TEXT));
            return !ok.isEmpty();
        });
        ok.get(0).performClick();
        // Confirming leads to user/login/nextStep; by then the change-bind content request and the
        // change-bind auth request must both have been made.
        LoggedInApp.waitFor(() -> posted("user/login/nextStep", ""));
        assertTrue(posted("user/zjs/getChangeBindContent/V2", ""));
        assertTrue(posted("user/zjs/changeBindAuth", ""));
    }
}
