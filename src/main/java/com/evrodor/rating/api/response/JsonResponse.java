/*
 * Generic response envelope: a string code, an error message and a typed payload; only code
 * "00000" counts as success.
 */
package com.evrodor.rating.api.response;

import androidx.annotation.Keep;

@Keep
public class JsonResponse<T> {

    public static final String SUCCESS_CODE = "00000";

    public String code;
    public String errorMsg;
    private T data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    /**
     * A null or different code returns false, without throwing.
     */
    public boolean isSuccessful() {
        return SUCCESS_CODE.equals(code);
    }

}
