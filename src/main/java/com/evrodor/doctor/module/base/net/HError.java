/*
 * A Throwable carrying a string error code and message, with checks for the connect and
 * server-state codes.
 */
package com.evrodor.doctor.module.base.net;

/**
 * @describe：系统请求异常处理
 */
public class HError extends Throwable {

    public static final String CONNECT_ERROR = "-1000";
    public static final String SERVER_STATE_ERROR = "-1002";
    public static final String PARSE_ERROR = "-1003";

    private static final long serialVersionUID = -2223908018980851128L;
    private String errorMsg;
    private String errorCode;

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public HError(Throwable e, String errorCode, String errorMsg) {
        super(e);
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public HError(Throwable e, String errorCode) {
        super(e);
        this.errorCode = errorCode;
        // Without a message argument, errorMsg is the empty string rather than null.
        this.errorMsg = "";
    }

    /**
     * This form has no cause, so getCause() returns null.
     */
    public HError(String errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public boolean isNetworkError() {
        return CONNECT_ERROR.equals(errorCode);
    }

    /**
     * SERVER_STATE_ERROR matches ExceptionHandle's constant of the same name.
     */
    public boolean isServerError() {
        return SERVER_STATE_ERROR.equals(errorCode);
    }
}
