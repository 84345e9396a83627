package app.config;

import androidx.annotation.Nullable;

import org.json.JSONObject;

/**
 * Page and click events seen by the page-path tracker (AnalyticsTracker.addEventListeners).
 * Keys are the tracker's activity and fragment keys; a listener overrides only what it needs.
 */
public interface EventListener {

    default void onPageCreate(String activityKey, @Nullable String fragmentKey, JSONObject properties) {
    }

    default void onScreenView(String activityKey, @Nullable String fragmentKey, JSONObject properties) {
    }

    default void onPageLeave(String activityKey, @Nullable String fragmentKey, JSONObject properties) {
    }

    default void onPageClosed(String activityKey, JSONObject properties) {
    }

    default void onClick(String activityKey, @Nullable String fragmentKey, String elementType,
                         String elementPath, String elementContent, JSONObject properties) {
    }
}
