/*
 * Provides the interceptor that signs each outgoing request. It reads the POST body and builds the
 * Authorization from it. It then adds Authorization, a random uniqueNo, User-Agent and clientInfo
 * headers before passing the request on.
 */
package com.evrodor.doctor.module.base.net.interceptor;

import com.evrodor.doctor.module.base.net.RequestUtils;

import java.io.IOException;
import java.util.UUID;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

/**
 * 请求参数拦截相关工具
 */
public class ParameterInterceptorUtil {

    public static final String KEY_AUTHORIZATION = "Authorization";
    public static final String KEY_USER_AGENT = "User-Agent";
    public static final String KEY_HEADER_LANE = "X-sdr-lane";


    public static final String KEY_CLIENT_INFO = "clientInfo";
    public static final String KEY_UNIQUE_NO = "uniqueNo";


    public static final String KEY_TOKEN = "token";
    public static final String KEY_APP_ID = "appId";
    public static final String KEY_TIMESTAMP = "timestamp";
    public static final String KEY_SIGN = "sign";
    public static final String KEY_BODY = "body";
    public static final String KEY_CODE = "code";

    public static Interceptor getHeaderInterceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {

                Request request = chain.request();

                // Non-POST requests and POSTs without a body are signed over an empty string.
                String body = "";
                if ("POST".equals(request.method()) && request.body() != null) {
                    RequestBody requestBody = request.body();
                    Buffer buffer = new Buffer();
                    // The body is written into a Buffer and decoded as UTF-8, so the signature
                    // covers the text being sent.
                    requestBody.writeTo(buffer);
                    body = buffer.readUtf8();
                }
                //生成Authorization
                String authorizationStr = RequestUtils.getAuthorization(body);
                HttpUrl httpUrl = request.url();
                // addHeader appends rather than replaces; the URL is set back to the original one,
                // unchanged.
                Request rebuild = request.newBuilder()
                        .addHeader(KEY_AUTHORIZATION, authorizationStr)
                        .addHeader(KEY_UNIQUE_NO, getUniqueNo())
                        .addHeader(KEY_USER_AGENT, RequestUtils.getUserAgent())
                        .addHeader(KEY_CLIENT_INFO, RequestUtils.getClientInfo())
                        .url(httpUrl)
                        .build();
                return chain.proceed(rebuild);
            }
        };
    }

    public static String getUniqueNo() {

        // A random UUID with its dashes stripped, giving 32 hex characters per request.
        return UUID.randomUUID().toString().replace("-", "");
    }

}
