/*
 * Base for request callbacks: subclasses turn the raw body into a value, and results reach
 * onSuccess or onError on the main thread, each followed by onFinish.
 */
package app.http;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import logging.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ResponseHandler<T> {
	/**
	 * Bound to the main looper, so the posted callbacks always run on the UI thread.
	 */
	public static Handler mainHandler = new Handler(Looper.getMainLooper());
	public abstract void onError(int code, String description);
	public abstract T parse(String data);
	public abstract void onSuccess(T data);
	public abstract void onFinish();
	public void deliverError(final HttpResult response) {
		String text;
		// Message precedence is response body, then errorMessage, then the exception's toString,
		// then a fixed fallback.
		if (!TextUtils.isEmpty(response.result)) {
			text = response.result;
		} else if (!TextUtils.isEmpty(response.errorMessage)) {
			text = response.errorMessage;
		} else if (response.exception != null) {
			text = response.exception.toString();
		} else {
			text = "unknown error";
		}
		final String message = text;
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				ResponseHandler.this.onError(response.code, message);
				ResponseHandler.this.onFinish();
			}
		});
	}
	public void deliverResponse(final HttpResult response) {
		// Parsing happens on the calling thread, and only the callbacks are posted to the main
		// thread.
		final T data = parse(response.result);
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				onSuccess(data);
				onFinish();
			}
		});
	}
	public static abstract class JsonHandler extends ResponseHandler<JSONObject> {
		@Override
		public JSONObject parse(String data) {
			try {
				if (!TextUtils.isEmpty(data)) {
					return new JSONObject(data);
				}
			} catch (JSONException e) {
				Logger.logException(e);
			}
			return null;
		}
		@Override
		public void onFinish() {
		}
	}
	public static abstract class StringHandler extends ResponseHandler<String> {
		@Override
		public String parse(String data) {
			// Passes the body through unchanged and leaves onFinish to subclasses.
			return data;
		}
	}
}
