/*
 * Starts a WeChat login from the page and returns its authorization code through an EventBus
 * event. handle subscribes this object, stores the callback and launches the login tagged with
 * WECHAT_AUTH_STATE. The matching WxAuthEvent sends the code to the page and unsubscribes.
 */
package app.jsbridge;

import android.os.Handler;

import com.evrodor.doctor.module.base.widget.MWebView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import share.WeChatShare;
import event.WxAuthEvent;

/**
 * 微信授权登录
 */
public class WechatAuthHandler extends JsBridgeHandler {


    /**
     * State tag sent with the login request. Events carrying any other state are ignored.
     */
    public static final String WECHAT_AUTH_STATE = "wx_state_web_auth";

    public String callbackId;

    public WechatAuthHandler(Handler handler, MWebView webView) {
        super(handler, webView);
    }

    @Override
    public boolean handle(String params, String callback) {
        if (callback != null) {
            // Checking first avoids EventBus rejecting a second registration when handle is called
            // twice.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
            callbackId = callback;
            String appId = null;
            try {
                JSONObject jo = new JSONObject(params);
                // appid stays null when params are missing or malformed or lack the key, and it is
                // still passed to loginWithAppId.
                appId = jo.optString("appid", null);
            } catch (Exception e) {
                e.printStackTrace();
            }
            WeChatShare.loginWithAppId(webView.getContext(), appId, WECHAT_AUTH_STATE);
        }
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WxAuthEvent event) {
        // The reply is data {"code": event.code}. Unregistering here means one login yields at
        // most one reply.
        if (WECHAT_AUTH_STATE.equals(event.state)) {
            try {
                JSONObject jo = new JSONObject();
                jo.put("code", event.code);
                replySuccessWithData(callbackId, jo);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            EventBus.getDefault().unregister(this);
        }
    }
}
