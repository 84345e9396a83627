/*
 * Runs GET and POST calls on RequestExecutor's runnable, follows at most one redirect per
 * instance, retries on other failures while the countdown lasts, and reports through
 * ResponseHandler. Building an instance starts the request: both constructors call executeGet or
 * executePost at once. RequestBuilder gathers the settings and its execute() picks a constructor.
 * Success means only code 200 or 204.
 */
package app.http;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

public class HttpRequest {

    /**
     * Shared by every attempt of this instance, so only the first redirect is followed; later
     * redirect codes are treated as ordinary failures.
     */
    public boolean retried = false;

    /**
     * Setters return the builder for chaining; nothing is sent until execute() is called.
     */
    public static class RequestBuilder {
        public HttpMethod method;
        public String path;
        public String url;
        public Map<String, String> headers;
        public Map<String, String> params;
        public ResponseHandler callback;
        /**
         * Counts total attempts: the default 1 means a single try with no retry.
         */
        public int retries = 1;

        public RequestBuilder(HttpMethod method, String path) {
            this.method = method;
            this.path = path;
        }

        public RequestBuilder setHeaders(Map<String, String> headers) {
            this.headers = headers;
            return this;
        }

        public RequestBuilder setUrl(String url) {
            this.url = url;
            return this;
        }

        public RequestBuilder setParams(Map<String, String> params) {
            this.params = params;
            return this;
        }

        public RequestBuilder setRetries(int retries) {
            this.retries = retries;
            return this;
        }

        public RequestBuilder callback(ResponseHandler callback) {
            this.callback = callback;
            return this;
        }

        /**
         * For a POST with no params, path becomes the target address and the url field is sent as
         * the raw body; otherwise path is the target address and the url field is not used.
         */
        public void execute() {
            if (method == HttpMethod.POST && params == null) {
                new HttpRequest(path, url, headers, retries, callback);
            } else {
                new HttpRequest(method, path, params, headers, retries, callback);
            }
        }

    }

    /**
     * Each call queues one attempt; the retries left after it are one fewer, so retries 3 allows
     * three attempts in all.
     */
    public final void executeGet(final String url, final Map<String, String> params, final Map<
            String, String> headers, final int retries, final ResponseHandler callback) {
        final int nextRetries = retries - 1;
        RequestExecutor.execute2(new Runnable() {
            @Override
            public void run() {
                HttpResult result = new HttpClient().get(appendQuery(url, params), headers);
                // Only 200 and 204 reach deliverResponse; every other code goes to the redirect,
                // retry or error branches below.
                switch (result.code) {
                    case 200:
                    case 204:
                        if (callback != null) {
                            callback.deliverResponse(result);
                        }
                        break;
                    default:
                        if (!retried && HttpUtils.isRedirectCode(result.code)) {
                            retried = true;
                            // The redirect target already holds its query, so params are dropped;
                            // the retry count is not reduced by a redirect.
                            executeGet(result.location, null, headers, retries, callback);
                        } else if (nextRetries != 0) {
                            executeGet(url, params, headers, nextRetries, callback);
                        } else if (callback != null) {
                            callback.deliverError(result);
                        }
                }
            }
        });
    }

    /**
     * Same attempt, redirect and retry rules as executeGet, but params and body are kept on a
     * redirect as well.
     */
    public final void executePost(final String url, final Map<String, String> params, final String body, final
    Map<String, String> headers, final int retries, final ResponseHandler callback) {
        final int nextRetries = retries - 1;
        RequestExecutor.execute2(new Runnable() {
            @Override
            public void run() {
                HttpResult result = new HttpClient().post(url, encodeBody(params, body),
                        resolveContentType(params, body), headers);
                switch (result.code) {
                    case 200:
                    case 204:
                        if (callback != null) {
                            callback.deliverResponse(result);
                        }
                        break;
                    default:
                        if (!retried && HttpUtils.isRedirectCode(result.code)) {
                            retried = true;
                            executePost(result.location, params, body, headers, retries, callback);
                        } else if (nextRetries != 0) {
                            executePost(url, params, body, headers, nextRetries, callback);
                        } else if (callback != null) {
                            callback.deliverError(result);
                        }
                }
            }
        });
    }

    // 参数优先
    public final String encodeBody(Map<String, String> params, final String body) {
        // Form-encoded params win; with no params, an empty body gives null, so nothing is posted
        // as content.
        if (params != null) {
            return toFormEncoded(params);
        } else if (!TextUtils.isEmpty(body)){
            return body;
        }
        return null;
    }

    /**
     * Joins URL-encoded key=value pairs with "&"; if UTF-8 encoding is unavailable the method
     * returns null.
     */
    public final String toFormEncoded(Map<String, String> params) {
        if (params != null) {
            boolean first = true;
            StringBuilder encoded = new StringBuilder();
            try {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    if (first) {
                        first = false;
                    } else {
                        encoded.append("&");
                    }
                    encoded.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
                    encoded.append("=");
                    encoded.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
                }
                return encoded.toString();
            } catch (UnsupportedEncodingException e) {
            }
        }
        return null;
    }

    /**
     * Only a non-empty raw body without params is labelled JSON; the form-params case passes null
     * to HttpClient.
     */
    public final String resolveContentType(Map<String, String> params, String body) {
        if (params != null) {
            return null;
        } else if (!TextUtils.isEmpty(body)) {
            return "application/json;charset=utf-8";
        }
        return null;
    }

    /**
     * Keys and values are appended as given, without URL encoding; "a/b" with {k: v} gives
     * "a/b?k=v", and an address that already has "?" gets "&" instead.
     */
    public final String appendQuery(String url, Map<String, String> params) {
        if (url != null && params != null) {
            if (!url.contains("?")) {
                url = url + "?";
            } else {
                url = url + "&";
            }
            for (String key : params.keySet()) {
                url = url + key + "=" + params.get(key) + "&";
            }
            // Drops the trailing "&", or with empty params the lone "?" or "&" just added, so
            // "a/b" with no params stays "a/b".
            url = url.substring(0, url.length() - 1);
        }
        return url;
    }

    /**
     * Any method other than GET or POST starts no request. A POST here passes an empty body, so
     * only params can supply content.
     */
    public HttpRequest(HttpMethod method, String url, Map<String, String> params, Map<String,
            String>
            headers, int retries, ResponseHandler callback) {
        switch (method) {
            case GET:
                executeGet(url, params, headers, retries, callback);
                break;
            case POST:
                executePost(url, params, "", headers, retries, callback);
                break;
        }
    }

    /**
     * Always a POST with no params, so body is sent as is and labelled JSON.
     */
    public HttpRequest(String url, String body, Map<String, String> headers, int retries,
                       ResponseHandler callback) {
        executePost(url, null, body, headers, retries, callback);
    }
}
