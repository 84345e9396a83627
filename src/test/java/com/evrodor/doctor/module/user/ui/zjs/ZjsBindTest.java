package com.evrodor.doctor.module.user.ui.zjs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.wx.WxCallbackActivity;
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
        resp.toBundle(extras);
        String content = "weixin://sendresp";
        Intent answer = new Intent(from, WxCallbackActivity.class).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content).putExtra("_mmessage_sdkVersion", 1)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 1, "com.tencent.mm"));
        Robolectric.buildActivity(WxCallbackActivity.class, answer).setup();
    }

    /** The web container lets the applet's pages open without a consent step. */
    private void appletPagesNeedNoConsent() {
        app.backend.respond("user/auth/config/list", "{\"code\":\"00000\",\"data\":[{\"scene\":1,\"pageRegex\":\"https://applet\\\\.zjs\\\\.invalid/.*\",\"authType\":1,\"authId\":1}]}");
        app.backend.respond("user/auth/url/status", "{\"code\":\"00000\",\"data\":{\"needAuth\":false}}");
    }

    private boolean posted(String path, String part) {
        return app.backend.requests().stream().anyMatch(r -> r.path().equals(path) && r.body().contains(part));
    }

    @Test
    public void loginStepTwoBindsThroughTheAppletAndGoesOn() throws Exception {
        appletPagesNeedNoConsent();
        app.backend.respond("user/thirdAccountAuth", "{\"code\":\"00000\",\"data\":{\"token\":\"token-7\",\"nextStep\":2}}");
        app.backend.respond("user/thirdAccountAuth", "{\"code\":\"00000\",\"data\":{\"token\":\"token-7\",\"nextStep\":0}}");
        Activity login = Robolectric.buildActivity(ThirdPartyLoginActivity.class, new Intent().putExtra("code", "c-1")).setup().get();
        Intent step = LoggedInApp.nextStarted(login);
        assertEquals(LoginBindZjsActivity.class.getName(), step.getComponent().getClassName());

        Activity bind = Robolectric.buildActivity(LoginBindZjsActivity.class, step).setup().get();
        bind.findViewById(R.id.tv_bind_expert).performClick();
        assertTrue(LoggedInApp.nextStarted(bind).toUri(0).contains("auth_type%3Dzjs_bind"));
        appletAnswers(bind, "{\"code\":\"00000\"}");
        assertEquals(MainActivity.class.getName(), LoggedInApp.nextStarted(bind).getComponent().getClassName());
        assertTrue(posted("user/auth/getZjsProgramAuthConfig", "\"scene\":1"));
        assertTrue(posted("user/thirdAccountAuth", "3"));
    }

    @Test
    public void profileBindRegistersTheAccountAndClosesThePage() throws Exception {
        appletPagesNeedNoConsent();
        Activity page = Robolectric.buildActivity(UserBindExpertActivity.class).setup().get();
        page.findViewById(R.id.tv_bind_expert).performClick();
        assertTrue(LoggedInApp.nextStarted(page).toUri(0).contains("auth_type%3Dzjs_bind"));
        appletAnswers(page, "{\"data\":\"success\"}");
        LoggedInApp.waitFor(page::isFinishing);
        assertTrue(posted("user/zjs/registerBind/V3", ""));
        assertTrue(page.isFinishing());
    }

    @Test
    public void loginBindOfAnAccountBoundElsewhereAsksToChangeTheBinding() throws Exception {
        appletPagesNeedNoConsent();
        app.backend.respond("user/thirdAccountAuth", "{\"code\":\"9002109\",\"errorMsg\":\"bound elsewhere\"}");
        Activity bind = Robolectric.buildActivity(LoginBindZjsActivity.class).setup().get();
        bind.findViewById(R.id.tv_bind_expert).performClick();
        LoggedInApp.nextStarted(bind);
        appletAnswers(bind, "{\"code\":\"00000\"}");
        ArrayList<View> ok = new ArrayList<>();
        LoggedInApp.waitFor(() -> {
            ShadowDialog.getShownDialogs().forEach(d -> d.getWindow().getDecorView().findViewsWithText(ok, bind.getString(R.string.confirm_change_bind), View.FIND_VIEWS_WITH_TEXT));
            return !ok.isEmpty();
        });
        ok.get(0).performClick();
        LoggedInApp.waitFor(() -> posted("user/login/nextStep", ""));
        assertTrue(posted("user/zjs/getChangeBindContent/V2", ""));
        assertTrue(posted("user/zjs/changeBindAuth", ""));
    }
}
