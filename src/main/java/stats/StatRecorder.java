/*
 * Measures one app launch. recordIntent stamps the start time and classifies the launching intent,
 * and onLaunchFinished later sends source, uri and elapsed time once as app_launch. The
 * singleton's three fields carry this state from the first call to the second, so recordIntent
 * must run before onLaunchFinished.
 */
package stats;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;

import org.json.JSONException;
import org.json.JSONObject;

import app.screen.AnalyticsTracker;

/**
 * 启动统计：记录本次启动的来源（桌面、推送、链接）和启动耗时，启动结束时上报一次。
 */
public final class StatRecorder {

    public static final String EVENT_APP_LAUNCH = "app_launch";

    private static final StatRecorder INSTANCE = new StatRecorder();

    /**
     * -1 means no launch is pending; onLaunchFinished sets it back to -1 after reporting.
     */
    private long launchTime = -1;
    private String source;
    private String uri;

    public static StatRecorder getInstance() {
        return INSTANCE;
    }

    public void recordIntent(Intent intent) {
        launchTime = SystemClock.elapsedRealtime();
        Uri data = intent == null ? null : intent.getData();
        uri = data == null ? null : data.toString();
        // A data uri wins over extras, so a link that also carries extras counts as "link". A null
        // intent counts as "launcher".
        if (data != null) {
            source = "link";
        } else if (intent != null && intent.getExtras() != null && !intent.getExtras().isEmpty()) {
            source = "push";
        } else {
            source = "launcher";
        }
    }

    /**
     * Reports the launch once; a second call without a new recordIntent does nothing.
     */
    public void onLaunchFinished(Activity activity) {
        if (launchTime < 0) {
            return;
        }
        JSONObject properties = new JSONObject();
        try {
            properties.put("source", source);
            properties.put("uri", uri);
            // Elapsed realtime in milliseconds. For example, a launch recorded at 10000 and
            // finished at 12500 reports 2500.
            properties.put("duration", SystemClock.elapsedRealtime() - launchTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reset before tracking, so a repeated call returns early at the check above.
        launchTime = -1;
        AnalyticsTracker.getInstance().trackCustom(activity, EVENT_APP_LAUNCH, properties);
    }
}
