package link.router;

import android.net.Uri;
import android.text.TextUtils;

import app.router.PathRouter;
import app.router2.Interceptor2;
import app.router2.Request2;
import app.router2.RouteResult;
import route.RouteRequest;

/**
 * In-app links (yeedoctor://...): the link's path is the @Route path of the page to open, and each
 * query parameter goes to it as a string extra, e.g. yeedoctor://doctor/authorize/activity/authorize_home?data=x.
 */
public class AppLinkHandler implements Interceptor2 {
    @Override
    public boolean accepts(Request2 request) {
        return UrlUtils.isYeeDoctorUrl(request.url);
    }

    @Override
    public RouteResult intercept(Request2 request) {
        Uri uri = UrlUtils.parseUri(request.url);
        if (uri == null || TextUtils.isEmpty(uri.getPath())) {
            return new RouteResult.AppResult(false, request.url);
        }
        RouteRequest route = PathRouter.buildRoute(uri.getPath());
        for (String name : uri.getQueryParameterNames()) {
            route.withString(name, uri.getQueryParameter(name));
        }
        route.open(request.context);
        return new RouteResult.AppResult(true, request.url);
    }
}
