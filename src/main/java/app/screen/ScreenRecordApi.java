/*
 * Static helpers, limited to the library, that fetch the ScreenRecord for a path key from the
 * AnalyticsTracker singleton and answer questions about its fragments and paths. When no record
 * exists for the key, each query returns false or null, and removeFragment returns false. Path
 * building for reports goes to the tracker, while fragment lookups and ancestry checks use the
 * record's key map.
 */
package app.screen;

import android.text.TextUtils;

import androidx.annotation.RestrictTo;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.util.List;

public class ScreenRecordApi {

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public static boolean hasFragments(@NonNull String pathKey) {
        // Counts entries of the key map; any registered fragment makes this true.
        ScreenRecord screenRecord = ((AnalyticsTracker) AnalyticsTracker.getInstance()).getScreen(pathKey);
        if (null == screenRecord) {
            return false;
        }
        List<Screen.ScreenFragment> fragments = screenRecord.getFragments();
        return null != fragments && !fragments.isEmpty();
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    @Nullable
    public static String buildPath(@NonNull String pathKey, @Nullable String fragmentKey,
                                   @Nullable String elementId, @Nullable String viewId,
                                   boolean viewPosition) {
        AnalyticsTracker tracker = (AnalyticsTracker) AnalyticsTracker.getInstance();
        // A null or empty fragment key selects the activity-level path; any other key selects the
        // fragment path.
        if (TextUtils.isEmpty(fragmentKey)) {
            return tracker.getFromPath(pathKey, elementId, viewId, viewPosition);
        } else {
            return tracker.getRuntimeFromPath(pathKey, fragmentKey, elementId, viewId, viewPosition);
        }
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    @Nullable
    public static String getScreenPath(@NonNull String pathKey, @Nullable String fragmentKey) {
        ScreenRecord screenRecord = ((AnalyticsTracker) AnalyticsTracker.getInstance()).getScreen(pathKey);
        if (null == screenRecord) {
            return null;
        }
        String pagePath = screenRecord.getPagePath();
        if (null != fragmentKey) {
            // Passing null for the element and view yields the fragment chain prefixed with
            // pagePath, which replaces the page path only when it is non-empty.
            String fragmentPath = screenRecord.getFragmentViewPath(fragmentKey, null, null);
            if (!TextUtils.isEmpty(fragmentPath)) {
                pagePath = fragmentPath;
            }
        }
        return pagePath;
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    @Nullable
    public static String getFragmentPath(@NonNull String pathKey, @Nullable String fragmentKey) {
        ScreenRecord screenRecord = ((AnalyticsTracker) AnalyticsTracker.getInstance()).getScreen(pathKey);
        if (null == screenRecord) {
            return null;
        }
        Screen.ScreenFragment fragment = screenRecord.getFragmentByKey(fragmentKey);
        // When the key is unknown or null, the activity's screen name is returned instead of a
        // fragment's.
        return (null == fragment) ? screenRecord.getActivity().getScreenName() : fragment.getScreenName();
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public static boolean isFragmentAncestor(@NonNull String pathKey, @NonNull String fragmentKey,
                                             @NonNull String targetKey) {
        ScreenRecord screenRecord = ((AnalyticsTracker) AnalyticsTracker.getInstance()).getScreen(pathKey);
        if (null == screenRecord) {
            return false;
        }
        Screen.ScreenFragment current = screenRecord.getFragmentByKey(fragmentKey);
        Screen.ScreenFragment another = screenRecord.getFragmentByKey(targetKey);
        if (null == current || null == another) {
            return false;
        }
        // Checks strict ancestry only: for C under B under A, checking C against A visits B, then
        // A, and returns true. A fragment is never its own ancestor, and the walk stops at a root
        // or at an unregistered parent.
        while (null != current && ! current.isRootFragment()) {
            current = screenRecord.getFragmentByKey(current.getParentFragmentPath());
            if (null != current && current == another) {
                return true;
            }
        }
        return false;
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public static boolean isRootFragment(@NonNull String pathKey, @NonNull String fragmentKey) {
        ScreenRecord screenRecord = ((AnalyticsTracker) AnalyticsTracker.getInstance()).getScreen(pathKey);
        if (null == screenRecord) {
            return false;
        }
        Screen.ScreenFragment fragment = screenRecord.getFragmentByKey(fragmentKey);
        // Unknown keys give false, not an error.
        return null != fragment && fragment.isRootFragment();
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public static boolean removeFragment(@NonNull String pathKey, @Nullable String fragmentKey) {
        AnalyticsTracker tracker = (AnalyticsTracker) AnalyticsTracker.getInstance();
        ScreenRecord screenRecord = tracker.getScreen(pathKey);
        if (null == screenRecord) {
            return false;
        }
        // A null or unknown fragment key removes the whole screen, and the tracker's result is
        // returned; a known fragment is only detached from its record.
        Screen.ScreenFragment fragment = (null == fragmentKey) ? null : screenRecord.getFragmentByKey(fragmentKey);
        if (null != fragment) {
            screenRecord.destroyFragment(fragment);
            return true;
        }
        return tracker.removeScreen(pathKey);
    }

    /**
     * Only passes the key, which may be null, to the tracker's setPathKey; no record is looked up
     * here.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public static void clearScreen(@Nullable String pathKey) {
        ((AnalyticsTracker) AnalyticsTracker.getInstance()).setPathKey(pathKey);
    }
}
