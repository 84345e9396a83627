/*
 * Inspects Android views for analytics: their position among like siblings, the page (fragment or
 * activity) they belong to, their visibility and widget kind, and React Native page properties.
 * buildViewInfo finds the activity and fragment for a view through ActivityFinder. For activity
 * pages it passes the result to addRnVisualizeProps, which calls a React Native helper class by
 * reflection to overwrite the screen name and title. getSiblingIndex and addRnVisualizeProps catch
 * and log exceptions instead of throwing.
 */
package app.util;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.RatingBar;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import analyticscore.ActivityTracker;
import analyticscore.Keys;
import logging.Logger;

import org.json.JSONObject;

import analyticsutil.ActivityFinder;
import analyticsutil.ReflectUtils;
import analyticsutil.ViewTypes;

import analyticsstate.ProcessState;

import viewmatch.ViewMatcher;

public class ViewTreeUtils {
    public static int getSiblingIndex(ViewParent parent, View view) {
        try {
            if (!(parent instanceof ViewGroup)) {
                return -1;
            }
            ViewGroup viewGroup = (ViewGroup) parent;

            // The id is compared only when it is non-null, and a match also needs child == view,
            // so the result is the number of matching children before the view.
            String id = ActivityFinder.getViewId(view);

            String lastViewClass = view.getClass().getCanonicalName();

            // index counts only the children that ViewMatcher.matchesClassName accepts for the
            // view's canonical class name. If the first and third children match and the view is
            // the third, the result is 1.
            int index = 0;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View child = viewGroup.getChildAt(i);
                if (ViewMatcher.matchesClassName(child, lastViewClass)) {
                    String targetId = ActivityFinder.getViewId(child);
                    if ((id == null || id.equals(targetId)) && child == view) {
                        return index;
                    }

                    index++;
                }
            }

            return -1;
        } catch (Exception ex) {
            Logger.printStackTrace(ex);
            return -1;
        }
    }

    public static JSONObject buildViewInfo(View view, ProcessState processState) {
        if (view == null) {
            return null;
        }
        // The activity from the view's own context is tried first; the tracker's foreground
        // activity is the fallback.
        Activity activity = ActivityFinder.findActivity(view.getContext(), view);
        if (activity == null) {
            activity = ActivityTracker.getInstance().getForegroundActivity();
        }

        // No page info is built unless the activity has a window that is currently active.
        if (activity == null || activity.getWindow() == null || !activity.getWindow().isActive()) {
            return null;
        }

        JSONObject result = new JSONObject();

        Object fragment = ActivityFinder.findFragment(view, activity);
        // A fragment page fills a fresh object and sets processState.fragmentFound; the React
        // Native overrides are not applied on this path.
        if (fragment != null) {
            ActivityFinder.addFragmentPageInfo(result, fragment, activity);
            if (processState != null && !processState.fragmentFound) {
                processState.fragmentFound = true;
            }
        } else {
            // For an activity page, the result is replaced by ActivityFinder's page info, and then
            // the React Native values are applied to it for this view.
            result = ActivityFinder.buildActivityPageInfo(activity);
            addRnVisualizeProps(result, view);
        }
        return result;
    }

    public static int getViewVisibility(View view) {
        // Only GONE or VISIBLE is returned. A Spinner always counts as GONE, and any other view
        // must be visible itself and shown within its ancestors.
        if (view instanceof Spinner) {
            return View.GONE;
        }

        if (!ViewTypes.isViewSelfVisible(view)) {
            return View.GONE;
        }

        if (!view.isShown()) {
            return View.GONE;
        }

        return View.VISIBLE;
    }

    public static boolean isSelectableText(View view) {
        // List-like views count as selectable; a TextView counts only when its text is selectable
        // and it has no click listener.
        if (ViewTypes.isListView(view) || view instanceof AdapterView) {
            return true;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            if (textView.isTextSelectable() && !textView.hasOnClickListeners()) {
                return true;
            }
        }
        return false;
    }

    public static boolean isInAdapterOrSlider(View view) {
        ViewParent parent = view.getParent();
        if (parent instanceof AdapterView) {
            return true;
        }
        if (ViewTypes.isListParent(parent)) {
            return true;
        }
        // Rating bars and seek bars count wherever they sit in the tree.
        return view instanceof RatingBar
                || view instanceof SeekBar;
    }

    public static boolean isPlainWidget(View target) {
        // Returns false for the three value-holding widgets SeekBar, RatingBar and Switch, and
        // true for any other view.
        return !(target instanceof SeekBar || target instanceof RatingBar || target instanceof Switch);
    }

    public static void addRnProperties(JSONObject properties) {
        // With no view, the tag check is skipped, so the values are applied whenever the helper
        // returns them.
        addRnVisualizeProps(properties, null);
    }

    // Overrides the page name and title with the values reported by the React Native bridge
    public static void addRnVisualizeProps(JSONObject properties, View view) {
        try {
            // The helper's static getVisualizeProperties result is treated as a JSON string. An
            // empty result leaves properties unchanged, and any exception, such as a result that
            // is not a String, is logged.
            Object obj = ReflectUtils.callMethod(ReflectUtils.loadFirstClass(new String[]{"com.sensorsdata.analytics.utils.RNViewUtils"}), "getVisualizeProperties");
            String result = (String) obj;
            if (!TextUtils.isEmpty(result)) {
                JSONObject jsonObject = new JSONObject(result);
                boolean isSetTag = jsonObject.optBoolean("isSetRNViewTag", false);
                // The values apply when there is no view, when the helper reports no RN view
                // tagging, or when the view's rnViewTag is true. A tag that is not a Boolean
                // throws, and the exception is logged.
                if (view == null || !isSetTag || view.getTag(Keys.Ids.rnViewTag) != null && (boolean) view.getTag(Keys.Ids.rnViewTag)) {
                    String screenName = jsonObject.optString("$screen_name");
                    String title = jsonObject.optString("$title");

                    // Only keys already present are overwritten, so a page object without $title
                    // never gains one.
                    if (properties.has("$screen_name")) {
                        properties.put("$screen_name", screenName);
                    }

                    if (properties.has("$title")) {
                        properties.put("$title", title);
                    }
                }
            }
        } catch (Exception ex) {
            Logger.printStackTrace(ex);
        }
    }
}
