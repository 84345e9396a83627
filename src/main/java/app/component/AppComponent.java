package app.component;

import android.app.Activity;

/**
 * The app-wide activity stack as the screens see it (CommonActivity.getAppComponent()).
 * Implemented by app.activity.ActivityTracker.
 */
public interface AppComponent {

    boolean hasMainActivity();

    boolean isBottomActivity(Activity activity);

    boolean isCurrentActivity(Activity activity);

    /** Tracks the activity; one that is also a Listener hears later additions and removals. */
    void register(Activity activity);

    /** Tracks the activity under a tag. */
    void register(Activity activity, String tag);

    void unregister(Activity activity);

    /** Tracks the activity as the main (home) one. */
    void attach(Activity activity);

    void bindPage(Activity activity, String tag);

    /** True once the main activity is in the stack. */
    boolean isReady();

    /** True when a launch finds the main activity already running. */
    boolean isRestartNeeded();
}
