/*
 * Reports taps as $AppClick. attach replaces an activity window's callback with a ClickCallback
 * wrapper; a fragment attaches its activity instead. On each touch down and up, the wrapper looks
 * up the deepest visible clickable view under the touch point. An up on the same view as the
 * preceding down goes to AnalyticsTracker. The down view is kept per wrapper, so each window
 * tracks its own gesture.
 */
package tracker;

import android.app.Activity;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.view.WindowCallbackWrapper;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.json.JSONObject;

import app.screen.AnalyticsTracker;

/**
 * Click tracking: a tap that goes down and up on the same clickable view of an attached page is
 * reported as "$AppClick".
 */
public final class ClickTracker {

    public static final ClickTracker INSTANCE = new ClickTracker();

    private ClickTracker() {
    }

    /**
     * Wraps the window callback once; attaching the same activity again changes nothing.
     */
    public void attach(Activity activity) {
        Window window = activity.getWindow();
        Window.Callback callback = window.getCallback();
        // The instanceof check keeps a second attach from wrapping the wrapper. A window with no
        // callback is left unwrapped.
        if (callback != null && !(callback instanceof ClickCallback)) {
            window.setCallback(new ClickCallback(callback, window));
        }
    }

    /**
     * A fragment's views live in its activity's window, so the activity is attached.
     */
    public void attach(Fragment fragment) {
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            attach(activity);
        }
    }

    /**
     * The deepest visible clickable view under the window point, or null.
     */
    static View findClickedView(View view, int x, int y, Rect rect) {
        // getGlobalVisibleRect writes into the shared rect, which is reused for every view in the
        // walk. A hidden view or a point outside its visible area ends that branch.
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(rect) || !rect.contains(x, y)) {
            return null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are tried from last to first, so the child drawn on top is checked first,
            // and the first match is returned.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View found = findClickedView(group.getChildAt(i), x, y, rect);
                if (found != null) {
                    return found;
                }
            }
        }
        // A group whose children gave no match is returned only if it is clickable and has a click
        // listener. Otherwise the search moves back to the ancestors.
        return view.isClickable() && view.hasOnClickListeners() ? view : null;
    }

    static final class ClickCallback extends WindowCallbackWrapper {
        final Window window;
        final Rect rect = new Rect();
        View downView;

        ClickCallback(Window.Callback wrapped, Window window) {
            super(wrapped);
            this.window = window;
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent event) {
            // The wrapped callback dispatches first, so tracking never changes whether the event
            // counts as handled.
            boolean handled = super.dispatchTouchEvent(event);
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP) {
                View view = findClickedView(window.getDecorView(), (int) event.getX(), (int) event.getY(), rect);
                if (action == MotionEvent.ACTION_DOWN) {
                    downView = view;
                } else {
                    // For example, a down on button A and an up on button B reports nothing. A
                    // down on A and an up on A reports A.
                    if (view != null && view == downView) {
                        AnalyticsTracker.getInstance().trackClick(view, "$AppClick", new JSONObject());
                    }
                    downView = null;
                }
            } else if (action == MotionEvent.ACTION_CANCEL) {
                // A cancelled gesture is never reported, even if a later up lands on the same
                // view.
                downView = null;
            }
            return handled;
        }
    }
}
