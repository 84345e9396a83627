/*
 * Holds one shared heat map tracker for the app and controls it. init reads the resource package
 * name from the application's manifest meta-data, falling back to the activity's package. It then
 * creates and starts a new tracker, replacing any earlier one. isAvailable, stop and disable work
 * on whichever tracker was created last, and they do nothing useful before init succeeds. Failures
 * are logged through Logger and are not rethrown.
 */
package heatmap;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import sdk.Logger;

public class HeatMapManager {

    public static HeatMapManager instance;

    /**
     * Static, so every caller shares the tracker from the most recent init; it stays null when
     * init has never run or failed before the assignment.
     */
    public static HeatMapTracker tracker;

    public static HeatMapManager getInstance() {

        if(instance == null) {
            instance = new HeatMapManager();
        }

        return instance;
    }

    public boolean isAvailable() {
        // False before init, so callers can check this before relying on the heat map.
        if (tracker != null) {
            return tracker.isActive();
        }

        return false;
    }

    public void stop() {
        try {
            if (tracker != null) {
                tracker.setEnabled(false);
            }
        } catch (Exception e) {
            Logger.i(e);
        }
    }

    public void init(Activity activity, String url, String pageName) {
        try {
            Context context = activity.getApplicationContext();
            PackageManager pm = context.getPackageManager();
            ApplicationInfo applicationInfo = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = applicationInfo.metaData;
            // Apps without any manifest meta-data get an empty bundle, so the lookup below returns
            // null and falls back.
            if (bundle == null) {
                bundle = new Bundle();
            }
            // 资源包名，未配置时使用Activity的包名
            String resourcePkgName = bundle.getString("com.evrodor.bigdata.ResourcePackageName");
            if (resourcePkgName == null) {
                resourcePkgName = activity.getPackageName();
            }
            // The tracker is assigned before start, so if start throws, the new tracker stays
            // stored although it was not started.
            tracker = new HeatMapTracker(activity, resourcePkgName, url, pageName);
            tracker.start();
        } catch (Exception e) {
            Logger.i(e);
        }
    }

    public void disable() {
        try {
            if (tracker != null) {
                tracker.setEnabled(false);
            }
        } catch (Exception e) {
            Logger.i(e);
        }
    }

}
