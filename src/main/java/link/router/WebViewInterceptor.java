package link.router;

import app.router2.Interceptor;
import app.router2.Request;
import app.router2.RouteResult;

/**
 * Opens requests explicitly marked for the in-app web view (OpenType.WEBVIEW) with an http(s) URL
 * straight in the web page; every other request goes on down the chain.
 */
public class WebViewInterceptor implements Interceptor {

    public static boolean isWebUrl(String url) {
        return UrlUtils.isHttpUrl(url);
    }

    public static boolean canOpen(String url) {
        return isWebUrl(url);
    }

    @Override
    public boolean accepts(Request request) {
        return request.openType == Request.OpenType.WEBVIEW && isWebUrl(request.url);
    }

    @Override
    public RouteResult intercept(Request request) {
        new WebUrlHandler().openWebActivity(request);
        return new RouteResult.H5Result(true, request.url);
    }
}
