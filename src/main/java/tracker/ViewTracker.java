package tracker;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import org.json.JSONException;

import app.screen.AnalyticsTracker;
import stat.StatProvider;

/**
 * Page view tracking: once a page has its views, its title is recorded with the analytics
 * screen stack.
 */
public final class ViewTracker {

    public static final ViewTracker INSTANCE = new ViewTracker();

    private ViewTracker() {
    }

    public void attach(Activity activity) {
        CharSequence title = activity.getTitle();
        AnalyticsTracker.getInstance().trackActivity(activity, titleOf(activity, title == null ? null : title.toString()));
    }

    public void attach(Fragment fragment) {
        AnalyticsTracker.getInstance().trackFragment(fragment, titleOf(fragment, null));
    }

    /**
     * A page that is a StatProvider names itself through "$title"; other pages keep the fallback.
     */
    private static String titleOf(Object page, String fallback) {
        if (page instanceof StatProvider) {
            try {
                return ((StatProvider) page).getStatData().optString("$title", fallback);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return fallback;
    }
}
