package tracking;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import org.json.JSONObject;

import java.util.Map;

import app.sdk.AnalysisSdk;
import app.view.ContextUtils;
import tracker.ViewTracker;

/**
 * Click and page-load instrumentation called from the app's click handlers: each click is
 * recorded as a $AppClick event of the clicked view (element id, type, text and path) on its
 * page (screen name, title, indexes). The page-path tracker (AnalyticsTracker, an event callback
 * of the SDK) stores it as the page's last click, which the paths of later events name.
 */
public final class ClickTracker {

    public static final String APP_CLICK = "$AppClick";

    private ClickTracker() {
    }

    public static void trackViewOnClick(View view) {
        if (view == null || AnalysisSdk.getInstance().isEventDisabled(AnalysisSdk.EventType.APP_CLICK)) {
            return;
        }
        Fragment fragment = ContextUtils.getFragment(view);
        Activity activity = ContextUtils.getActivity(view);
        Object page = fragment != null ? fragment : activity;
        JSONObject properties = page == null ? null : ViewTracker.screenProperties(page);
        if (properties == null) {
            properties = new JSONObject();
        }
        ContextUtils.fillElementInfo(view, properties);
        AnalysisSdk.getInstance().track(APP_CLICK, properties);
    }

    public static void trackDialogClick(DialogInterface dialog, int which) {
        View button = null;
        if (dialog instanceof AlertDialog) {
            button = ((AlertDialog) dialog).getButton(which);
        } else if (dialog instanceof androidx.appcompat.app.AlertDialog) {
            button = ((androidx.appcompat.app.AlertDialog) dialog).getButton(which);
        }
        trackViewOnClick(button);
    }

    public static void trackRadioGroup(RadioGroup group, int checkedId) {
        if (group == null) {
            return;
        }
        View checked = group.findViewById(checkedId);
        trackViewOnClick(checked != null ? checked : group);
    }

    public static void trackWebViewLoad(Object webView, String url) {
    }

    public static void trackWebViewLoad(Object webView, String url, Map<String, String> headers) {
    }
}
