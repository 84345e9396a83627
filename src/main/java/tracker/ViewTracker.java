/*
 * Sends page lifecycle events to AnalysisSdk. attach accepts only activities and fragments: it
 * sends $AppPageCreate at once, then registers a lifecycle observer for the later events.
 * screenProperties builds each event's JSON: a title from StatProvider or the activity, the screen
 * name, and the hashCode indexes. For a fragment, the screen name chains its activity and every
 * parent fragment. tracking.ClickTracker reuses screenProperties for clicks.
 */
package tracker;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import org.json.JSONException;
import org.json.JSONObject;

import app.sdk.AnalysisSdk;
import gk.ScreenHelper;
import stat.StatProvider;

/**
 * Page tracking: once attached, a page (activity or fragment) reports $AppPageCreate, then
 * $AppViewScreen on each resume, $AppPageLeave on each pause and, for an activity, $AppPageClosed
 * when it is destroyed. The events carry the page's screen ("$screen_name", "$title" and the
 * instance indexes read by gk.ScreenHelper).
 */
public final class ViewTracker {

    public static final ViewTracker INSTANCE = new ViewTracker();

    private ViewTracker() {
    }

    public void attach(@NonNull LifecycleOwner page) {
        // Any other LifecycleOwner is ignored and sends nothing.
        if (!(page instanceof Activity) && !(page instanceof Fragment)) {
            return;
        }
        // Sent at attach time, not on a lifecycle event.
        track(page, "$AppPageCreate");
        // Each attach adds another observer, so attaching the same page twice sends every later
        // event twice.
        page.getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
            if (event == Lifecycle.Event.ON_RESUME) {
                track(owner, "$AppViewScreen");
            } else if (event == Lifecycle.Event.ON_PAUSE) {
                track(owner, "$AppPageLeave");
            } else if (event == Lifecycle.Event.ON_DESTROY && owner instanceof Activity) {
                track(owner, "$AppPageClosed");
            }
        });
    }

    private void track(LifecycleOwner page, String eventName) {
        JSONObject properties = screenProperties(page);
        // Null properties, from a fragment without an activity or a JSON error, drop the event.
        if (properties != null) {
            AnalysisSdk.getInstance().track(eventName, properties);
        }
    }

    /**
     * The screen of a page; null for a fragment that has no activity.
     */
    @Nullable
    public static JSONObject screenProperties(@NonNull Object page) {
        try {
            JSONObject properties = new JSONObject();
            // optString gives an empty title when the stat data has no "$title".
            if (page instanceof StatProvider) {
                JSONObject statData = ((StatProvider) page).getStatData();
                properties.put("$title", statData.optString("$title"));
            }
            if (page instanceof Activity) {
                Activity activity = (Activity) page;
                properties.put(ScreenHelper.SCREEN_NAME, activity.getClass().getCanonicalName());
                // hashCode tells apart two instances of the same activity class.
                properties.put(ScreenHelper.ACTIVITY_INDEX, activity.hashCode());
                // The activity title is used only when StatProvider supplied no title.
                if (TextUtils.isEmpty(properties.optString("$title")) && activity.getTitle() != null) {
                    properties.put("$title", activity.getTitle().toString());
                }
                return properties;
            }
            Fragment fragment = (Fragment) page;
            Activity activity = fragment.getActivity();
            if (activity == null) {
                return null;
            }
            StringBuilder screenName = new StringBuilder(fragment.getClass().getCanonicalName());
            Fragment parent = fragment.getParentFragment();
            if (parent != null) {
                // Only the direct parent is recorded here; the loop below walks the whole chain.
                properties.put(ScreenHelper.PARENT_FRAGMENT, parent.getClass().getCanonicalName());
                properties.put(ScreenHelper.PARENT_INDEX, parent.hashCode());
            }
            // The name is built by prepending. For activity A hosting fragment P, which hosts F,
            // the result is A, separator, P, separator, F.
            for (; parent != null; parent = parent.getParentFragment()) {
                screenName.insert(0, ScreenHelper.SEPARATOR).insert(0, parent.getClass().getCanonicalName());
            }
            screenName.insert(0, ScreenHelper.SEPARATOR).insert(0, activity.getClass().getCanonicalName());
            properties.put(ScreenHelper.SCREEN_NAME, screenName.toString());
            properties.put(ScreenHelper.ACTIVITY_INDEX, activity.hashCode());
            properties.put(ScreenHelper.FRAGMENT_INDEX, fragment.hashCode());
            return properties;
        } catch (JSONException e) {
            // The failure is printed and null is returned, so track sends nothing.
            e.printStackTrace();
            return null;
        }
    }
}
