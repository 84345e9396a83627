/*
 * Converts any request failure into a ResponseThrowable with a string code and a display message.
 * handleException picks the code by exception type in the order of its instanceof chain, taking
 * the text from string resources or literals; a ServerException carries a server code and message
 * straight through. The ERROR codes belong to this layer and are separate from SERVER_STATE_ERROR.
 */
package com.evrodor.doctor.module.base.net;

import android.net.ParseException;

import com.google.gson.JsonParseException;
import com.evrodor.common.CommonApp;
import com.evrodor.doctor.R;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import javax.net.ssl.SSLHandshakeException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;

import retrofit2.HttpException;

/**
 * 异常处理类。主要是把所有的异常，转换成统一 异常,方便展示。
 */
public class ExceptionHandle {

	/**
	 * These status codes only label switch cases; each of them, and any other code, ends at
	 * default, so every HttpException gets the network_unavailable text.
	 */
	private static final int UNAUTHORIZED = 401;
	private static final int FORBIDDEN = 403;
	private static final int NOT_FOUND = 404;
	private static final int REQUEST_TIMEOUT = 408;
	private static final int INTERNAL_SERVER_ERROR = 500;
	private static final int BAD_GATEWAY = 502;
	private static final int SERVICE_UNAVAILABLE = 503;
	private static final int GATEWAY_TIMEOUT = 504;

	/**
	 * The same string as HError.SERVER_STATE_ERROR; BaseCallBack uses it for a missing body or a
	 * non-2xx response.
	 */
	public static final String SERVER_STATE_ERROR = "-1002";

	/**
	 * 根据Throwable来得到自定义Exception
	 * 
	 */
	public static ResponseThrowable handleException(Throwable e) {

		ResponseThrowable ex;
		if (e instanceof HttpException) {// http error
			HttpException httpException = (HttpException) e;

			ex = new ResponseThrowable(e, ERROR.HTTP_ERROR);
			switch (httpException.code()) {
			case UNAUTHORIZED:
			case FORBIDDEN:
			case NOT_FOUND:
			case REQUEST_TIMEOUT:
			case GATEWAY_TIMEOUT:
			case INTERNAL_SERVER_ERROR:
			case BAD_GATEWAY:
			case SERVICE_UNAVAILABLE:
			default:
				ex.errorMsg = CommonApp.getInstance().getResources()
						.getString(R.string.network_unavailable);
				break;
			}
		} else if (e instanceof ServerException) {
			ServerException resultException = (ServerException) e;
			// Unlike the other branches, the code comes from the exception, so server codes pass
			// through as they are and the message may be null.
			ex = new ResponseThrowable(resultException, resultException.code);
			ex.errorMsg = resultException.message;
		} else if (e instanceof JsonParseException) {
			ex = new ResponseThrowable(e, ERROR.PARSE_ERROR);
			ex.errorMsg = CommonApp.getInstance().getResources()
					.getString(R.string.data_error);
		} else if (e instanceof JSONException) {
			ex = new ResponseThrowable(e, ERROR.PARSE_ERROR);
			ex.errorMsg = CommonApp.getInstance().getResources()
					.getString(R.string.data_error);
		} else if (e instanceof ConnectException) {
			ex = new ResponseThrowable(e, ERROR.NETWORD_ERROR);
			ex.errorMsg = "连接失败";
		} else if (e instanceof SSLHandshakeException) {
			ex = new ResponseThrowable(e, ERROR.SSL_ERROR);
			ex.errorMsg = "证书验证失败";
		} else if (e instanceof ConnectTimeoutException) {
			ex = new ResponseThrowable(e, ERROR.TIMEOUT_ERROR);
			ex.errorMsg = CommonApp.getInstance().getResources()
					.getString(R.string.connect_time_out);
		} else if (e instanceof SocketTimeoutException) {
			ex = new ResponseThrowable(e, ERROR.TIMEOUT_ERROR);
			ex.errorMsg = CommonApp.getInstance().getResources()
					.getString(R.string.connect_time_out);
		} else if (e instanceof android.net.ParseException) {
			ex = new ResponseThrowable(e, ERROR.PARSE_ERROR);
			ex.errorMsg = CommonApp.getInstance().getResources()
					.getString(R.string.data_error);
		} else {
			// Anything unmatched, for example a NullPointerException, gets UNKNOWN and a generic
			// retry message.
			ex = new ResponseThrowable(e, ERROR.UNKNOWN);
			ex.errorMsg = "请求失败，请重试";
		}
		return ex;
	}

	/**
	 * 约定异常
	 */
	public static class ERROR {
		/**
		 * 未知错误
		 */
		public static final String UNKNOWN = "1000";
		/**
		 * 解析错误
		 */
		public static final String PARSE_ERROR = "1001";
		/**
		 * 网络错误
		 */
		public static final String NETWORD_ERROR = "1002";
		/**
		 * 协议错误
		 */
		public static final String HTTP_ERROR = "1003";

		/**
		 * 证书出错
		 */
		public static final String SSL_ERROR = "1005";

		/**
		 * 连接超时
		 */
		public static final String TIMEOUT_ERROR = "1006";
	}

	/**
	 * 服务端异常
	 */
	public static class ServerException extends RuntimeException {
		public String code;
		public String message;

		/**
		 * super() is called without a message, so getMessage() returns null; the text lives only
		 * in the public message field, which handleException reads.
		 */
		public ServerException(String code, String message) {
			this.code = code;
			this.message = message;
		}

	}

}
