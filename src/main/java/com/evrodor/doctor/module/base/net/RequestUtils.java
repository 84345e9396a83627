/*
 * Builds the values for the request headers. The Authorization is JSON holding the session token,
 * an app id, a millisecond timestamp and a lowercased signature over those three plus the Base64
 * request body. It also builds a JSON client description and a User-Agent string made once. The
 * token is read under the application's shared lock, which the token interceptor also holds while
 * it checks or refreshes the token.
 */
package com.evrodor.doctor.module.base.net;

import android.os.Build;
import android.util.Base64;

import app.device.DeviceInfo;

import com.google.gson.JsonObject;
import com.evrodor.doctor.module.DoctorApp;
import com.evrodor.doctor.module.base.Auth;

import app.session.ChannelManager;
import app.session.UserSession;

import java.util.Locale;

/**
 * 请求工具类
 */
public class RequestUtils {

    /**
     * 获取授权信息
     */
    public static String getAuthorization(String requestBody) {
        String token;
        // Taking the shared lock makes this read wait while another thread holds it, for example
        // while a token refresh is in progress.
        try {
            DoctorApp.DEX_LOCK.lock();
            token = UserSession.getInstance().getToken();
        } finally {
            DoctorApp.DEX_LOCK.unlock();
        }
        String timestamp = String.valueOf(System.currentTimeMillis());
        String appId = "YOUR_APP_ID";
        JsonObject object = new JsonObject();
        object.addProperty("token", token);
        object.addProperty("appId", appId);
        object.addProperty("timestamp", timestamp);
        // The signature reads the three fields already added, so they must be set before this
        // line.
        object.addProperty("sign", getSign(object, requestBody));
        return object.toString();
    }

    /**
     * 获取客户端详细信息
     */
    public static String getClientInfo() {
        StringBuilder clientInfoBuilder = new StringBuilder();
        clientInfoBuilder.append("{");
        clientInfoBuilder.append("\"appVersion\":").append("\"").append(DoctorApp.getInstance3().getPluginManager().getAppVersion()).append("\",");
        clientInfoBuilder.append("\"appPlatform\":").append("\"").append("android").append("\",");
        // deviceCode is sent only once the privacy policy has been accepted; every field but the
        // last ends with a comma, so leaving it out keeps the object well formed.
        if (DoctorApp.getInstance3().getPluginManager().isAgreePrivacyPolicy()) {
            clientInfoBuilder.append("\"deviceCode\":").append("\"").append(DeviceInfo.getDeviceCode()).append("\",");
        }
        clientInfoBuilder.append("\"channel\":").append("\"").append(ChannelManager.getInstance().getChannel()).append("\",");
        clientInfoBuilder.append("\"brand\":").append("\"").append(DoctorApp.getInstance3().getPluginManager().getBrand()).append("\",");
        clientInfoBuilder.append("\"model\":").append("\"").append(DoctorApp.getInstance3().getPluginManager().getModel()).append("\"");
        clientInfoBuilder.append("}");
        return clientInfoBuilder.toString();
    }

    private static String getSign(JsonObject authorization, String body) {
        String token = authorization.get("token").getAsString();
        String appId = authorization.get("appId").getAsString();
        String timestamp = authorization.get("timestamp").getAsString();
        JsonObject signObject = new JsonObject();
        signObject.addProperty("appId", appId);
        // An empty body, as used for non-POST requests, encodes to an empty string. The key order
        // appId, body, timestamp, token fixes the exact string passed to Auth.getApiSign, so
        // reordering these lines changes the signature.
        String encodeBody = Base64.encodeToString(body.getBytes(), Base64.NO_WRAP);
        signObject.addProperty("body", encodeBody);
        signObject.addProperty("timestamp", timestamp);
        signObject.addProperty("token", token);
        String signStr = signObject.toString();
        return Auth.getApiSign(signStr, 1).toLowerCase();
    }

    private static String userAgent;

    public static String getUserAgent() {
        // Built on the first call from the version name, version code and OS release, then
        // returned unchanged.
        if (userAgent == null) {
            userAgent = String.format(Locale.CHINESE, "ysd/%1$s;appBuild/%2$d;Android/%3$s",
                    DoctorApp.getInstance3().getPluginManager().getAppVersion(),
                    DoctorApp.getInstance3().getPluginManager().getVersionCode(),
                    Build.VERSION.RELEASE
            );
        }
        return userAgent;
    }


}
