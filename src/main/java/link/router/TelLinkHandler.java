/*
 * Handles tel links by accepting any URL whose scheme is tel in any letter case. It passes the
 * part after the scheme to ServiceCallDialog.show and returns a UrlResult that says whether a
 * number was found.
 */
package link.router;

import android.net.Uri;
import android.text.TextUtils;

import com.evrodor.common.widget.ServiceCallDialog;

import app.router2.Interceptor;
import app.router2.Request;
import app.router2.RouteResult;

public class TelLinkHandler implements Interceptor {
    @Override
    public boolean accepts(Request request) {
        Uri uri = UrlUtils.parseUri(request.url);
        if (uri != null) {
            String schema = uri.getScheme();
            return schema != null && schema.equalsIgnoreCase("tel");
        }
        return false;
    }

    @Override
    public RouteResult intercept(Request request) {
        Uri uri = UrlUtils.parseUri(request.url);
        if (uri != null) {
            // For "tel:12345" the scheme-specific part is "12345". An empty part, as in "tel:",
            // falls through to the failed result.
            String phoneNumber = uri.getSchemeSpecificPart();
            if (!TextUtils.isEmpty(phoneNumber)) {
                ServiceCallDialog.show(request.context, null, phoneNumber);
                return new RouteResult.UrlResult(true, request.url);
            }
        }

        return new RouteResult.UrlResult(false, request.url);
    }
}
