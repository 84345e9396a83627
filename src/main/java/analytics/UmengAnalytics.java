/*
 * Starts are kept per page name in one static map and the session start in one static field, and
 * every method locks on the class. Nothing is recorded until preInit and then init have run.
 */
package analytics;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Page-timing statistics (the Umeng page API: page start/end, session pause/resume). No Umeng SDK
 * is served, so the durations are measured here and written to the log once a page ends.
 */
public final class UmengAnalytics {

    private static final String TAG = "UmengAnalytics";
    private static final Map<String, Long> pageStarts = new HashMap<>();
    private static boolean preInited;
    private static boolean inited;
    private static long sessionStart;

    private UmengAnalytics() {
    }

    public static synchronized void preInit(Context context) {
        preInited = true;
    }

    public static synchronized void init(Context context) {
        // Copies preInited, so init called before preInit leaves recording off until init runs
        // again.
        inited = preInited;
    }

    public static synchronized void startPage(String pageName) {
        if (inited && pageName != null) {
            // A second start under the same name overwrites the first, so only the latest is
            // timed.
            pageStarts.put(pageName, SystemClock.elapsedRealtime());
        }
    }

    public static synchronized void endPage(String pageName) {
        // remove ends each start at most once; a null name or an unmatched end logs nothing.
        Long start = pageName == null ? null : pageStarts.remove(pageName);
        if (start != null) {
            Log.d(TAG, "page " + pageName + " " + (SystemClock.elapsedRealtime() - start) + " ms");
        }
    }

    public static synchronized void resume(Context context) {
        if (inited) {
            sessionStart = SystemClock.elapsedRealtime();
        }
    }

    public static synchronized void pause(Context context) {
        // Zero means no open session, so a repeated pause logs nothing; resume at 1000 ms and
        // pause at 4000 ms logs 3000 ms.
        if (inited && sessionStart > 0) {
            Log.d(TAG, "session " + (SystemClock.elapsedRealtime() - sessionStart) + " ms");
            sessionStart = 0;
        }
    }
}
