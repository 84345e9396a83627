/*
 * Reacts to three response codes: invalid token, expired token and cancelled account. On an
 * invalid token it compares, under the shared lock, the token the request was signed with to the
 * session's current token. If they match it calls the refresh endpoint and, on success, resends
 * the request signed with the new token; otherwise it logs the user out. If the session token has
 * already changed, the request is simply resent. An expired token gets the same comparison but no
 * refresh, and a cancelled account opens the cancellation screen.
 */
package com.evrodor.doctor.module.base.net.interceptor;

import android.util.Log;

import com.google.gson.JsonObject;
import com.evrodor.common.util.GsonUtils;
import com.evrodor.doctor.module.DoctorApp;
import com.evrodor.doctor.module.base.net.RequestUtils;
import com.evrodor.doctor.module.base.net.Result;
import com.evrodor.doctor.module.base.net.ServiceFactory;
import com.evrodor.doctor.module.base.net.response.TokenResult;

import app.router.LoginRouter;

import app.session.UserSession;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

import org.json.JSONException;
import org.json.JSONObject;

import app.util3.ToastUtils;

public class TokenInterceptor implements Interceptor {

    /**
     * token失效的返回码
     */

    public static final String TOKEN_INVALID_CODE = "9000101";

    /**
     * token过期的返回码
     */
    public static final String TOKEN_EXPIRE_CODE = "9000102";

    /**
     * 账号注销的返回码
     */
    public static final String CANCEL_ACCOUNT_CODE = "9000106";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originRequest = chain.request();
        //先检查返回码
        Response response = chain.proceed(originRequest);
        // The whole body is read here so its code can be checked; the response returned at the end
        // carries a new body built from this string.
        String bodyStr = response.body().string();
        if (response.isSuccessful()) {
            String code = getCode(bodyStr);
            if (TOKEN_INVALID_CODE.equals(code)) {
                //token失效需要重新登录
                try {
                    // The lock serializes token decisions. Example: thread A, signed with t1,
                    // refreshes to t2; thread B, also signed with t1, waits, then finds t2 ≠ t1
                    // and resends instead of refreshing again.
                    DoctorApp.DEX_LOCK.lock();
                    // The header is the JSON written by RequestUtils.getAuthorization, so its
                    // token field is the token this request was signed with.
                    JsonObject authorization = GsonUtils.fromJsonOrNull(originRequest.header(ParameterInterceptorUtil.KEY_AUTHORIZATION), JsonObject.class);
                    String needProcessToken = authorization.get("token").getAsString();
                    String currentToken = UserSession.getInstance().getToken();
                    // Matching tokens mean nothing has replaced the token since this request was
                    // signed, so this thread does the refresh.
                    if (needProcessToken != null && needProcessToken.equals(currentToken)) {
                        //尝试请求一下token更新接口
                        if (updateToken(chain)) {
                            return useNewTokenRequestAgain(chain);
                        }
                        // Reached when the refresh fails; after logout, the original invalid-token
                        // response is still returned below.
                        sendReLoginMsg();
                    } else {
                        // If the current token is null, the code falls through and the original
                        // response is returned.
                        if (currentToken != null) {
                            return useNewTokenRequestAgain(chain);
                        }
                    }
                } finally {
                    DoctorApp.DEX_LOCK.unlock();
                }
            } else if (TOKEN_EXPIRE_CODE.equals(code)) {
                //token过期需要重新登录
                try {
                    DoctorApp.DEX_LOCK.lock();
                    JsonObject authorization = GsonUtils.fromJsonOrNull(originRequest.header(ParameterInterceptorUtil.KEY_AUTHORIZATION), JsonObject.class);

                    String needProcessToken = authorization.get("token").getAsString();
                    String currentToken = UserSession.getInstance().getToken();
                    // Expired tokens are never refreshed: a token that is still current logs the
                    // user out, and a newer one leads to a resend.
                    if (needProcessToken != null && needProcessToken.equals(currentToken)) {
                        sendReLoginMsg();
                    } else {
                        if (currentToken != null) {
                            return useNewTokenRequestAgain(chain);
                        }
                    }
                } finally {
                    DoctorApp.DEX_LOCK.unlock();
                }
            } else if (CANCEL_ACCOUNT_CODE.equals(code)) {
                // Runs without the lock; the original response is still returned.
                sendCancelAccountMsg();
            }
        }
        MediaType mediaType = response.body().contentType();
        return response.newBuilder()
                .body(ResponseBody.create(mediaType, bodyStr))
                .build();
    }


    private String getCode(String body) {
        try {
            JSONObject jsonObject = new JSONObject(body);
            if (jsonObject.has("code")) {
                return jsonObject.getString("code");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    private void sendCancelAccountMsg() {
        //跳转到注销界面
        LoginRouter.openCancelAccountSuccess(DoctorApp.getInstance(), false);
    }

    /**
     * Called while the shared lock is held, so logout finishes before a waiting request compares
     * tokens.
     */
    private void sendReLoginMsg() {
        ToastUtils.showShortToast("登录失效，请重新登录");
        UserSession.getInstance().logout();
        LoginRouter.openPrivacyPolicy(DoctorApp.getInstance());
    }

    /**
     * The original request is sent again, with its method, headers (including the old
     * Authorization) and body, to the refresh URL under the common service URL. It counts as success only when the HTTP
     * status is 2xx and the code is "00000", and then the new token is saved to the session.
     */
    private boolean updateToken(Chain chain) throws IOException {
        Request.Builder request = chain.request().newBuilder();
        request.url(ServiceFactory.getInstance().getCommonServiceUrl() + "user/updateToken");
        // proceed passes only through the interceptors after this one, so the refresh call is
        // neither re-signed nor checked by this interceptor again.
        Response reFreshTokenResponse = chain.proceed(request.build());
        if (reFreshTokenResponse.isSuccessful()) {
            if (reFreshTokenResponse.body() != null) {
                String refreshTokenBody = reFreshTokenResponse.body().string();
                TokenResult tokenResult = GsonUtils.fromJsonOrNull(refreshTokenBody, TokenResult.class);
                String code = tokenResult.getCode();
                if (Result.SUCCESS_CODE.equals(code)) {
                    String newToken = tokenResult.getData();
                    UserSession.getInstance().setToken(newToken);
                    return true;
                } else {
                    // A 2xx response whose code is not success logs the body and returns false.
                    Log.d("xx", "GET NEW TOKEN FAIL:" + refreshTokenBody);
                }
            }
        } else {
            if (reFreshTokenResponse.body() != null) {
                // Closes the unused body of a non-2xx response so its connection is released.
                reFreshTokenResponse.body().close();
            }
        }
        return false;
    }

    /**
     * Re-signs the original request: the old Authorization and uniqueNo are removed, a new
     * Authorization is built from the same body with the session's current token, and a fresh
     * uniqueNo is added before it is sent down the chain again.
     */
    private Response useNewTokenRequestAgain(Chain chain) throws IOException {
        Request.Builder reRequestBuilder = chain.request().newBuilder();
        reRequestBuilder.removeHeader(ParameterInterceptorUtil.KEY_AUTHORIZATION);
        reRequestBuilder.removeHeader(ParameterInterceptorUtil.KEY_UNIQUE_NO);
        Request originRequest = chain.request();
        String body = "";
        // Only POST bodies are signed, matching the header interceptor.
        if ("POST".equals(originRequest.method()) && originRequest.body() != null) {
            RequestBody requestBody = originRequest.body();
            Buffer buffer = new Buffer();
            requestBody.writeTo(buffer);
            body = buffer.readUtf8();
        }
        //生成Authorization
        String authorizationStr = RequestUtils.getAuthorization(body);
        reRequestBuilder.addHeader(ParameterInterceptorUtil.KEY_AUTHORIZATION, authorizationStr);
        reRequestBuilder.addHeader(ParameterInterceptorUtil.KEY_UNIQUE_NO, ParameterInterceptorUtil.getUniqueNo());
        return chain.proceed(reRequestBuilder.build());
    }
}
