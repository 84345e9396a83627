package tracking;

import android.content.DialogInterface;
import android.view.View;
import android.widget.RadioGroup;

import java.util.Map;

/**
 * Click and page-load instrumentation called from the app's click handlers.
 */
public final class ClickTracker {

    private ClickTracker() {
    }

    public static void trackViewOnClick(View view) {
    }

    public static void trackDialogClick(DialogInterface dialog, int which) {
    }

    public static void trackRadioGroup(RadioGroup group, int checkedId) {
    }

    public static void trackWebViewLoad(Object webView, String url) {
    }

    public static void trackWebViewLoad(Object webView, String url, Map<String, String> headers) {
    }
}
