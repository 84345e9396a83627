/*
 * Opens any URL in WebActivity. When the target host differs from the referring page's, and a
 * logged-in user is on a live BaseActivity, the URL first goes through AuthManager URL
 * authorization. Same-host navigation and every other case open the page directly. In the
 * authorization branch, success is reported at once; the page opens later from onSuccess with the
 * URL it receives, and an error opens nothing.
 */
package link.router;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.evrodor.doctor.module.DoctorApp;
import com.evrodor.doctor.module.base.ui.BaseActivity;
import com.evrodor.doctor.module.base.ui.WebActivity;

import androidx.annotation.NonNull;
import app.authorize.AuthActivityCallback;
import app.authorize.AuthManager;

import app.util3.ActivityUtil;
import app.util3.ToastUtils;

import app.router2.Interceptor;
import app.router2.Request;
import app.router2.RouteResult;
import app.session.UserSession;

public class WebUrlHandler implements Interceptor {
    /**
     * Static bridge that lets the anonymous auth callback open the page on the enclosing handler.
     */
    public static void startWebPage(WebUrlHandler handler, Request request) {
        handler.openWebActivity(request);
    }

    @Override
    public boolean accepts(Request request) {
        // Accepts every request regardless of URL or open type.
        return true;
    }

    @Override
    public RouteResult intercept(Request request) {
        String current = request.referenceUrl;
        if (current != null && request.url != null) {
            Uri currentUri = Uri.parse(current);
            Uri toUrl = Uri.parse(request.url);
            // TextUtils.equals treats two null hosts as equal, so two URLs without hosts also skip
            // authorization.
            if (TextUtils.equals(currentUri.getHost(), toUrl.getHost())) {
                openWebActivity(request);
                return new RouteResult(true, request.url);
            }
        }
        //授权
        Activity activity = ActivityUtil.getActivity(request.context);
        // Authorization needs a logged-in user and a live BaseActivity; otherwise the URL opens
        // without it (a logged-out user reads the agreements before agreeing).
        if (UserSession.getInstance().hasToken() && activity instanceof BaseActivity && !activity.isFinishing() && !activity.isDestroyed()) {
            final BaseActivity baseActivity = (BaseActivity) activity;
            AuthManager.Companion.getSharedInstance().authorizeUrl(baseActivity, request.url, new AuthActivityCallback() {
                @Override
                public void onStart() {
                    baseActivity.initData();
                }

                @Override
                public void onError(@NonNull String url) {
                    baseActivity.initData();
                    ToastUtils.showShortToast("授权失败!" + request.url);
                }

                @Override
                public void onFinish() {
                    baseActivity.showLoading();
                }

                @Override
                public void onSuccess(@NonNull String url) {
                    baseActivity.initData();
                    // The same request is reused with the URL returned by authorization, so
                    // openWebActivity loads that URL instead of the original.
                    request.url = url;
                    startWebPage(WebUrlHandler.this, request);
                }
            });
            // This is returned before authorization finishes and carries the original URL.
            return new RouteResult(true, request.url);
        } else {
            openWebActivity(request);
            return new RouteResult(true, request.url);
        }
    }

    public final void openWebActivity(Request options) {
        boolean withSharedButton = options.showSharedButton;
        Intent intent = new Intent(options.context, WebActivity.class);
        // A finishing or destroyed BaseActivity is swapped for the current top activity, if there
        // is one. The swap is written back into the request.
        if (options.context instanceof BaseActivity) {
            if (((BaseActivity) options.context).isFinishing() || (((BaseActivity) options.context).isDestroyed())) {
                Activity activity = DoctorApp.getInstance3().getServiceHolder().getTopActivity();
                if (activity != null) {
                    options.context = activity;
                }
            }
        }
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(options.context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("html_Url", options.url);
        // The title is stored under two keys, html_Title and html_topic.
        intent.putExtra("html_Title", options.title);
        intent.putExtra("html_topic", options.title);
        intent.putExtra("show_share_button", withSharedButton);
        options.context.startActivity(intent);
    }
}
