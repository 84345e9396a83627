// Stand-in for the Qiniu Android SDK (com.qiniu.android): the outcome of one upload request.
package com.qiniu.android.http;

public final class ResponseInfo {

    /** No answer from the host (connection failed). */
    public static final int NETWORK_ERROR = -1;
    /** The caller's cancellation signal stopped the upload. */
    public static final int CANCELLED = -2;
    /** The source could not be read. */
    public static final int INVALID_ARGUMENT = -4;

    public final int statusCode;
    public final String host;
    public final String error;
    public final long duration;

    public ResponseInfo(int statusCode, String host, String error, long duration) {
        this.statusCode = statusCode;
        this.host = host;
        this.error = error;
        this.duration = duration;
    }

    public boolean isOK() {
        return statusCode == 200 && error == null;
    }

    public boolean isCancelled() {
        return statusCode == CANCELLED;
    }

    @Override
    public String toString() {
        return "{ResponseInfo statusCode:" + statusCode + ", host:" + host + ", duration:" + duration
                + " ms, error:" + error + "}";
    }
}
