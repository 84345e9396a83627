/*
 * Carries a failed request's error code; the message is errorMsg when given.
 */
package com.evrodor.doctor.module.base.net;

/**
 * 统一异常：请求失败时带上错误码与提示信息，交给回调展示。
 */
public class ResponseThrowable extends Exception {

    public String code;
    public String errorMsg;

    public ResponseThrowable(Throwable throwable, String code) {
        super(throwable);
        this.code = code;
    }

    public ResponseThrowable(String code, String errorMsg) {
        super(errorMsg);
        this.code = code;
        this.errorMsg = errorMsg;
    }

    @Override
    public String getMessage() {
        // With the (throwable, code) constructor errorMsg is null, so the message comes from the
        // wrapped cause.
        return errorMsg != null ? errorMsg : super.getMessage();
    }
}
