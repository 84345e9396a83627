/*
 * Turns a url plus an optional referer, title, share-button flag and open type into a router2
 * Request, and returns the Router's RouteResult. The shorter overloads default to no referer, no
 * title, no share button and OpenType.APP_ROUTER. The exceptions are openUrlWithType and
 * openUrlWithReferer, which take the open type from the caller.
 */
package app.media;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.StringRes;

import app.router2.Request;
import app.router2.Request.Builder;
import app.router2.Request.OpenType;
import app.router2.RouteResult;
import app.router2.Router;

/**
 * Static entry points that build a Request and hand it to the shared Router; every overload ends
 * in buildAndOpen.
 */
public class PageRouter {

    public static RouteResult openUrl(Context context, String url) {
        return openUrlWithTitle(context, url, null);
    }

    /**
     * Resolves the title from a string resource on the given context before routing; the share
     * button stays off.
     */
    public static RouteResult openUrlWithTitleId(Context context, String url, @StringRes int titleId) {
        return openUrlWithShareFlag(context, url, context.getString(titleId), false);
    }

    public static RouteResult openUrlWithTitle(Context context, String url, String title) {
        return openUrlWithShare(context, null, url, title, false);
    }

    /**
     * The referer is passed through, and the share button is always off on this path.
     */
    public static RouteResult openUrlWithReferer(Context context, final String referenceUrl, String url, String title, OpenType openType) {
        return buildAndOpen(context, referenceUrl, url, title, false, openType);
    }

    public static RouteResult openUrlWithShare(Context context, String referenceUrl, String url, String title, boolean showSharedButton) {
        return buildAndOpen(context, referenceUrl, url, title, showSharedButton, OpenType.APP_ROUTER);
    }

    public static RouteResult buildAndOpen(Context context, final String referenceUrl, String url, String title, boolean showSharedButton, OpenType openType) {
        // A null or empty url is refused before any Request is built, and the method returns a
        // failed result carrying Uri.EMPTY.
        if (TextUtils.isEmpty(url)) {
            return new RouteResult(false, Uri.EMPTY);
        } else {
            Request request = (new Builder(context)).setReferenceUrl(referenceUrl).setUrl(url).setTitle(title).setShowSharedButton(showSharedButton).setOpenType(openType).build();
            return Router.getInstance().route(request);
        }
    }

    public static RouteResult openUrlWithShareFlag(Context context, String url, String title, boolean showSharedButton) {
        return openUrlWithShare(context, null, url, title, showSharedButton);
    }

    public static RouteResult openUrlWithType(Context context, String url, OpenType openType) {
        return buildAndOpen(context, null, url, null, false, openType);
    }
}
