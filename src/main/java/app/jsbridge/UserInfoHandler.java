/*
 * Sends the signed-in user's profile and token to the page. By default the cached user is replied
 * at once. With "cache": false the user is first reloaded through UserSession, and the reply comes
 * from the reload callback. If reloading fails, the reply is a 500 carrying the error message.
 */
package app.jsbridge;

import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.evrodor.doctor.module.base.model.User;
import com.evrodor.doctor.module.base.net.DataCallback;
import com.evrodor.doctor.module.base.widget.MWebView;

import org.json.JSONException;
import org.json.JSONObject;

import app.session.UserSession;

/**
 * 用户信息js交互
 */
public class UserInfoHandler extends JsBridgeHandler {

    public UserInfoHandler(Handler handler, MWebView webView) {
        super(handler, webView);
    }

    @Override
    public boolean handle(String params, final String callback) {
        if (callback == null) {
            return false;
        }

        // cache defaults to true, so empty or unparseable params use the cached user. Only an
        // explicit false triggers a reload.
        boolean cache = true;
        if (!TextUtils.isEmpty(params)) {
            try {
                JSONObject jo = new JSONObject(params);
                cache = jo.optBoolean("cache", true);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (cache) {
            replyUserInfo(callback);
        } else {
            UserSession.getInstance().reloadUserWithCallback(new DataCallback<Void>() {
                @Override
                public void onSuccess(@Nullable Void data) {
                    replyUserInfo(callback);
                }

                @Override
                public void onError(String code, String errorMsg) {
                    replyServerError(callback, errorMsg);
                }
            });
        }
        // For a reload, true is returned before the reply, which arrives later from the callback.
        return true;
    }

    /**
     * Reply data holds id, userCode, nickName and token. It holds avatar only when headUrl is set.
     */
    public final void replyUserInfo(String callback) {
        try {
            JSONObject jo = new JSONObject();
            // Fields are read when the reply is built, so after a reload they reflect the
            // refreshed user.
            User u = UserSession.getInstance().getUser();
            jo.put("id", u.userId);
            jo.put("userCode", u.userCode);
            jo.put("nickName", u.nickName);
            if (u.headUrl != null) jo.put("avatar", u.headUrl);
            jo.put("token", UserSession.getInstance().getToken());
            replySuccessWithData(callback, jo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
