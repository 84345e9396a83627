/*
 * Reads screen fields from an event's JSON properties and splits the screen name on the vertical
 * bar. The activity name is the text before the first bar and the fragment name the text after the
 * last, so for "A|P|F" they are "A" and "F". Missing keys read through optString and optInt as an
 * empty string or 0.
 */
package gk;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

/**
 * Reads the screen of a page event. "$screen_name" is "Activity" or "Activity|Parent|Fragment"
 * (canonical class names); the instance indexes tell two live pages of one class apart.
 */
public final class ScreenHelper {

    public static final String SCREEN_NAME = "$screen_name";
    public static final String ACTIVITY_INDEX = "$activity_index";
    public static final String FRAGMENT_INDEX = "$fragment_index";
    public static final String PARENT_FRAGMENT = "$parent_fragment";
    public static final String PARENT_INDEX = "$parent_index";
    public static final String SEPARATOR = "|";

    private ScreenHelper() {
    }

    @NonNull
    public static String toName(@NonNull String name, int index) {
        // For name "A" and index 2 the result is "A#2".
        return name + "#" + index;
    }

    @NonNull
    public static String getScreenName(JSONObject object) {
        return object.optString(SCREEN_NAME);
    }

    @Nullable
    public static String getActivityName(@NonNull String screenName) {
        // Without a bar the whole name is the activity, so "A" yields "A" and an empty name yields
        // an empty string.
        int end = screenName.indexOf(SEPARATOR);
        return end < 0 ? screenName : screenName.substring(0, end);
    }

    @Nullable
    public static String getFragmentName(@NonNull String screenName) {
        int start = screenName.lastIndexOf(SEPARATOR);
        // Without a bar there is no fragment, and null is returned.
        return start < 0 ? null : screenName.substring(start + 1);
    }

    public static boolean isFragmentScreen(JSONObject object) {
        return getScreenName(object).contains(SEPARATOR);
    }

    public static int getIndex(JSONObject object) {
        return object.optInt(ACTIVITY_INDEX);
    }

    public static int getFragmentIndex(JSONObject object) {
        return object.optInt(FRAGMENT_INDEX);
    }

    @Nullable
    public static String getParentFragment(JSONObject object) {
        String parent = object.optString(PARENT_FRAGMENT);
        return parent.isEmpty() ? null : parent;
    }

    public static int getParentIndex(JSONObject object) {
        return object.optInt(PARENT_INDEX);
    }
}
