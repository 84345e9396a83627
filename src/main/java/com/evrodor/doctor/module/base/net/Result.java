/*
 * Generic response envelope holding a string code, a data payload and an error message. Success
 * means the code equals "00000", and the success and fail setters return the same instance so
 * calls can be chained.
 */
package com.evrodor.doctor.module.base.net;

import java.io.Serializable;

/**
 * 返回值 数据
 */
public class Result<T> implements Serializable {

    public static final String SUCCESS_CODE = "00000";
    public static final String ERROR_CODE = "-100";
    private String code;

    /**
     * 数据
     */
    private T data;

    /**
     * 错误信息
     */
    private String errorMsg;

    public Result fail(String returnCode, String returnMessage) {
        this.code = returnCode;
        this.errorMsg = returnMessage;
        return this;
    }

    public String getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    /**
     * A null code compares as not successful, because the constant is the receiver of equals.
     */
    public boolean isSuccess() {
        return SUCCESS_CODE.equals(code);
    }

    public Result success(T t) {
        this.code = SUCCESS_CODE;
        this.data = t;
        return this;
    }
}
