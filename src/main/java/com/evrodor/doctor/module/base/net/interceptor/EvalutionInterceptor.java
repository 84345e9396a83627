/*
 * Reads every response body into a string. When the HTTP status is 2xx and the JSON code is
 * "00000", it reports the request URL to the evaluation manager. The body is then rebuilt from the
 * string with the original content type, because reading it consumed the stream.
 */
package com.evrodor.doctor.module.base.net.interceptor;

import com.evrodor.doctor.module.base.net.Result;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import app.config.EvaluationManager;

/**
 * 评价拦截器
 */
public class EvalutionInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response originalResponse = chain.proceed(chain.request());
        //先检验返回的就码
        ResponseBody responseBody = originalResponse.body();
        String bodyStr = responseBody.string();
        if (originalResponse.isSuccessful()) {
            String code = getCode(bodyStr);
            if (Result.SUCCESS_CODE.equals(code)) {
                EvaluationManager.getInstance().onApiCall(chain.request().url().toString());
            }
        }
        MediaType mediaType = responseBody.contentType();
        return originalResponse.newBuilder()
                .body(ResponseBody.create(mediaType, bodyStr))
                .build();
    }

    /**
     * Returns null for a body that is not JSON or has no code field; the parse error is only
     * printed.
     */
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
}
