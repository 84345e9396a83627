/*
 * Receives WeChat SDK callbacks: each intent delivered at creation, as a new intent or as an
 * activity result is passed to api.handleIntent, which calls back into onReq or onResp. Requests
 * opened from WeChat messages send the user to the splash screen, a web page or the home tab.
 * Responses are turned into EventBus events for authorization and mini-program launches. Both
 * callbacks finish the activity, so it stays open for one round trip only.
 */
package com.evrodor.doctor.module.base.wx;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import event.MiniProgramAuthEvent;
import event.WxAuthEvent;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.evrodor.common.util.GsonUtils;
import com.evrodor.doctor.module.DoctorApp;

import app.router.MainRouter;
import app.router.SplashRouter;

import org.greenrobot.eventbus.EventBus;

import app.media.PageRouter;

import statistics.PushStatistics;

import share.WeChatShare;

import link.router.UrlUtils;

/**
 * 微信回调接口
 */
public class WxCallbackActivity extends Activity implements IWXAPIEventHandler {
    public static String TAG = "MicroMsg.WXEntryActivity";
    public IWXAPI api;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        api.handleIntent(data, this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // api must be set before any handleIntent call; onNewIntent and onActivityResult use it
        // without a null check.
        api = WeChatShare.initApi(this);
        try {
            Intent intent = getIntent();
            api.handleIntent(intent, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        PushStatistics.trackNewIntent(this, intent);
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent() calls return this one rather than the
        // launch intent.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        switch (baseReq.getType()) {
            case ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX:
                if (baseReq instanceof ShowMessageFromWX.Req) {
                    ShowMessageFromWX.Req showReq = (ShowMessageFromWX.Req) baseReq;
                    String url = showReq.message.messageExt;
                    // With no main activity the app starts through the splash screen carrying the
                    // link as a URI. If building the URI throws, for example on a null messageExt,
                    // the splash screen opens without it.
                    if (!DoctorApp.getInstance().getServiceHolder().hasMainActivity()) {
                        try {
                            SplashRouter.openSplashWithUri(this, Uri.parse(url));
                        } catch (Exception e) {
                            SplashRouter.openSplash(this);
                        }
                    } else {
                        try {
                            // Only links that UrlUtils judges to be http or the app's own scheme
                            // open a page; any other value, or an exception while routing, lands
                            // on the home tab.
                            if (UrlUtils.isHttpUrl(url) || UrlUtils.isYeeDoctorUrl(url)) {
                                PageRouter.openUrl(this, url);
                            } else {
                                MainRouter.openHomeTab(this);
                            }
                        } catch (Exception e) {
                            MainRouter.openHomeTab(this);
                        }
                    }
                }
                break;
        }


        // Logged and finished for every request type, including types the switch does not handle.
        Log.d(TAG, "onReq:" + GsonUtils.toJson(baseReq));
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {

        Log.d(TAG, "baseResp:" + GsonUtils.toJson(baseResp));

        Log.d(TAG, "baseResp:" + baseResp.errStr + "," + baseResp.openId + "," + baseResp.transaction + "," + baseResp.errCode);

        switch (baseResp.getType()) {
            case ConstantsAPI.COMMAND_SENDAUTH:
                SendAuth.Resp resp = (SendAuth.Resp) baseResp;
                String code = resp.code;
                String state = resp.state;
                // Posts the authorization code and state to any subscriber of WxAuthEvent on the
                // default bus.
                EventBus.getDefault().post(new WxAuthEvent(1, code, state));
            case ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM:
                if (baseResp instanceof WXLaunchMiniProgram.Resp) {
                    WXLaunchMiniProgram.Resp miniProgramResp = (WXLaunchMiniProgram.Resp) baseResp;
                    // extMsg is parsed from JSON into MinProgramAuthExtra, and the event carries
                    // it together with the static pendingExtra.
                    MinProgramAuthExtra extra = GsonUtils.fromJsonOrNull(miniProgramResp.extMsg, MinProgramAuthExtra.class);
                    EventBus.getDefault().post(new MiniProgramAuthEvent(1, extra, MiniProgramAuthEvent.pendingExtra));
                    // Clears the shared pendingExtra after posting so a later reply cannot deliver
                    // a stale value.
                    MiniProgramAuthEvent.pendingExtra = null;
                }
                break;
            default:
                break;
        }
        finish();
    }

}
