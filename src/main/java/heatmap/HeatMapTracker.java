/*
 * Heat map recorder that always passes "heat_map" as its last constructor argument.
 */
package heatmap;

import android.app.Activity;

public class HeatMapTracker extends HeatMapRecorder {

    public HeatMapTracker(
            Activity activity,
            String rid,
            String url,
            String pageName) {

        super(activity, rid, url, pageName, "heat_map");
    }

}
