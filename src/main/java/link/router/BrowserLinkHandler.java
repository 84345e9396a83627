/*
 * Opens a request marked for the browser by firing an ACTION_VIEW intent for its URL, and reports
 * in an AppResult whether any activity could take it.
 */
package link.router;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import app.router2.Interceptor;
import app.router2.Request;
import app.router2.RouteResult;

public class BrowserLinkHandler implements Interceptor {

    @Override
    public boolean accepts(Request request) {
        return request.openType == Request.OpenType.BROWSER;
    }

    @Override
    public RouteResult intercept(Request request) {
        if (request.url != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(request.url));
            // The intent starts only if some activity resolves it, first among default matches and
            // then among all matches. If neither finds one, an unsuccessful result comes back and
            // nothing is started.
            if (request.context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) == null && request.context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_ALL) == null) {
                return new RouteResult.AppResult(false, request.url);
            }

            request.context.startActivity(intent);
            return new RouteResult.AppResult(true, request.url);
        }
        return null;
    }
}
