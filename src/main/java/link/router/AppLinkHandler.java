package link.router;

import android.net.Uri;
import android.text.TextUtils;

import app.router.PathRouter;
import app.router2.Interceptor;
import app.router2.Request;
import app.router2.RouteResult;
import route.RouteRequest;

/**
 * In-app links (yeedoctor://...): the link's path is the @Route path of the page to open, and each
 * query parameter goes to it as an extra, e.g. yeedoctor://doctor/authorize/activity/authorize_home?data=x.
 * An id (a name ending in "id", such as courseId) given as a whole number goes as a long, the type the
 * app's pages read ids in (getLongExtra); every other parameter goes as a string.
 */
public class AppLinkHandler implements Interceptor {
    @Override
    public boolean accepts(Request request) {
        return UrlUtils.isYeeDoctorUrl(request.url);
    }

    @Override
    public RouteResult intercept(Request request) {
        Uri uri = UrlUtils.parseUri(request.url);
        if (uri == null || TextUtils.isEmpty(uri.getPath())) {
            return new RouteResult.AppResult(false, request.url);
        }
        RouteRequest route = PathRouter.buildRoute(uri.getPath());
        for (String name : uri.getQueryParameterNames()) {
            String value = uri.getQueryParameter(name);
            Long id = name.toLowerCase().endsWith("id") ? wholeNumber(value) : null;
            if (id != null) {
                route.withLong(name, id);
            } else {
                route.withString(name, value);
            }
        }
        route.open(request.context);
        return new RouteResult.AppResult(true, request.url);
    }

    private static Long wholeNumber(String value) {
        try {
            return value == null ? null : Long.valueOf(value);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
