/*
 * Holds the outcome of one HTTP request; toString prints each field on its own line, with an empty
 * value when there is no exception.
 */
package app.http;

import java.util.Locale;

public class HttpResult {
	public int code;
	public String result;
	public String location;
	public String errorMessage;
	public Exception exception;
	public long timestamp;
	@Override
	public String toString() {
		String text = String.format(Locale.getDefault(), "code:%d\nresult:%s\nlocation:%s\nerrorMsg:%s\nexception:%s", 
			code, result, location, errorMessage, exception == null ? "" : exception.getMessage());
		return text;
	}
}
