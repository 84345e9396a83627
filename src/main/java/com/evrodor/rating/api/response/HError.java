/*
 * Checked error type for request failures, carrying a string error code (see the constants) and a
 * message. isNetworkError and isServerError each test for one code; PARAM_ERROR and PARSE_ERROR
 * match neither.
 */
package com.evrodor.rating.api.response;

public class HError extends Throwable {

    /**
     * 参数错误码-1004
     */
    public static final String PARAM_ERROR = "-1004";
    /**
     * 下载或解析失败-1003
     */
    public static final String PARSE_ERROR = "-1003";
    /**
     * 服务器错误-1002
     */
    public static final String SERVER_STATE_ERROR = "-1002";
    /**
     * 连接错误-1000
     */
    public static final String CONNECT_ERROR = "-1000";


    private static final long serialVersionUID = -6279637767612784361L;
    private String errorCode;
    private String errorMsg;

    public HError(String errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    /**
     * The cause is kept through super(throwable); errorCode and errorMsg are stored separately
     * from Throwable's own message.
     */
    public HError(Throwable throwable, String errorCode, String errorMsg) {
        super(throwable);
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public HError(Throwable throwable, String errorCode) {
        super(throwable);
        this.errorCode = errorCode;
        // The message defaults to "" instead of null when only a cause and code are given.
        this.errorMsg = "";
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    /**
     * 连接异常错误码
     */
    public boolean isNetworkError() {
        // Called on the constant, so a null errorCode just gives false.
        return CONNECT_ERROR.equals(errorCode);
    }

    /**
     * 服务器异常错误码
     */
    public boolean isServerError() {
        return SERVER_STATE_ERROR.equals(errorCode);
    }
}
