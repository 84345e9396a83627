/*
 * Holds what a routing step produced: whether the target was opened, and the target as a Uri. The
 * String constructors parse the URL through UrlUtils.parseUri. UriMatchResult adds a match code.
 */
package app.router2;

import android.net.Uri;

import link.router.UrlUtils;

public class RouteResult {
    public boolean opened;
    public Uri uri;

    public RouteResult(boolean opened, String url) {
        this.opened = opened;
        this.uri = UrlUtils.parseUri(url);
    }

    public RouteResult(boolean opened, Uri uri) {
        this.opened = opened;
        this.uri = uri;
    }

    /**
     * UrlResult, H5Result and AppResult add no fields, so callers can tell them apart only by
     * their type.
     */
    public static class UrlResult extends RouteResult {
        public UrlResult(boolean opened, String url) {
            super(opened, url);
        }
    }

    public static class H5Result extends RouteResult {
        public H5Result(boolean opened, String url) {
            super(opened, url);
        }
    }

    public static class AppResult extends RouteResult {
        public AppResult(boolean opened, String url) {
            super(opened, url);
        }
    }

    public static class UriMatchResult extends RouteResult {
        public int matchCode;

        public UriMatchResult(boolean opened, Uri uri, int matchCode) {
            super(opened, uri);
            this.matchCode = matchCode;
        }
    }
}
