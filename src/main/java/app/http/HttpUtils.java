/*
 * Helpers for raw HttpURLConnection work: turning a Location header into an absolute URL, reading
 * a response body as UTF-8 text, and spotting redirect status codes.
 */
package app.http;

import android.text.TextUtils;

import logging.Logger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class HttpUtils {
	public static final int HTTP_TEMPORARY_REDIRECT = 307;
	// Turns a relative Location header into an absolute URL based on the request URL.
	public static String resolveRedirect(HttpURLConnection connection, String requestUrl) throws MalformedURLException {
		if (connection != null && !TextUtils.isEmpty(requestUrl)) {
			// Both spellings are tried in turn, and the first non-empty value wins.
			String location = connection.getHeaderField("Location");
			if (TextUtils.isEmpty(location)) {
				location = connection.getHeaderField("location");
			}
			if (TextUtils.isEmpty(location)) {
				return null;
			} else if (!location.startsWith("http://") && !location.startsWith("https://")) {
				URL url = new URL(requestUrl);
				location = new URL(url, location).toString();
			}
			return location;
		}
		return null;
	}
	public static String readStream(InputStream is) {
		String str;
		BufferedReader brd = null;
		try {
			StringBuilder sbd = new StringBuilder();
			brd = new BufferedReader(new InputStreamReader(is,"UTF-8"));
			String line;
			while((line = brd.readLine()) != null) {
				// Each line gets "\n" appended, so CRLF endings become LF and the result always
				// ends with a newline unless the body is empty.
				sbd.append(line);
				sbd.append("\n");
			}
			is.close();
			str = sbd.toString();
		}
		catch (Exception e) {
			Logger.logException(e);
			// On any read or decode failure the error is logged and an empty string is returned
			// instead of an exception.
			str = "";
		}
		finally {
			if (brd != null) {
				try {
					brd.close();
				} catch (IOException e1) {
					Logger.logException(e1);
				}
			}
			if (is != null) {
				try {
					is.close();
				} catch (IOException e1) {
					Logger.logException(e1);
				}
			}
		}
		return str;
	}
	public static boolean isRedirectCode(int code) {
		// Matches 301, 302 and 307 only.
		return code == HttpURLConnection.HTTP_MOVED_PERM || code == HttpURLConnection.HTTP_MOVED_TEMP || code == HTTP_TEMPORARY_REDIRECT;
	}
}
