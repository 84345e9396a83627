/*
 * Detects the soft keyboard opening and closing by watching global layouts of a view's root view.
 * The constructor finds the root view and Activity, sets the threshold to a quarter of the screen
 * height and registers a GlobalLayoutListener; it throws instead when the Activity does not use
 * adjustResize. The listener records a baseline on its first usable layout, then compares later
 * root heights and visible frame bottoms against it and reports through OnKeyboardToggleListener.
 * The views, Activity and listener are held weakly, so the caller must keep the listener
 * referenced and call removeLayoutListener to detach.
 */
package com.ixlefen;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import java.lang.ref.WeakReference;

public class KeyboardWatcher {

    public WeakReference<View> rootViewRef;
    public WeakReference<Activity> activityRef;
    public WeakReference<OnKeyboardToggleListener> listenerRef = new WeakReference<>(null);
    public ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;
    public int threshold = 0;

    /**
     * @param view 参考view，可以是任意view，只是用来获取rootview与activity对象。
     */
    public KeyboardWatcher(View view) {
        rootViewRef = new WeakReference<>(view.getRootView());
        activityRef = new WeakReference<>(findActivity(view));
        initialize();
    }

    public void removeLayoutListener() {
        if (rootViewRef.get() != null) {
            rootViewRef.get().getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
        }
    }

    public final Activity findActivity(View view) {
        Context context = view == null ? null : view.getContext();
        Activity activity = null;

        // Unwraps ContextWrapper layers until an Activity appears. A null context, or a leaf view
        // whose context is neither an Activity nor a wrapper, ends the loop and returns null.
        while (activity == null && context != null) {
            if (context instanceof Activity) {
                activity = (Activity) context;
            } else if (context instanceof ContextWrapper) {
                context = ((ContextWrapper) context).getBaseContext();
            } else if (view instanceof ViewGroup) {
                view = ((ViewGroup) view).getChildAt(0);
                context = view == null ? null : view.getContext();
            } else {
                break;
            }
        }

        return activity;
    }

    /**
     * Masks out the adjust bits of softInputMode, so state flags set alongside them do not affect
     * the result.
     */
    public final boolean isAdjustResize() {
        return  (activityRef.get().getWindow().getAttributes().softInputMode &
                WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST) ==
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
    }

    public final void initialize() {
        //获取1/4占比
        int screenHeight = ((WindowManager)rootViewRef.get().getContext().getSystemService(Context.WINDOW_SERVICE)).
                getDefaultDisplay().getHeight();
        // A shrink larger than this counts as a keyboard: a 1920 pixel screen gives 480.
        threshold = screenHeight >> 2;

        // The check runs before registering, so a throwing constructor leaves no listener attached
        // to the view tree.
        if (!isAdjustResize()) {
            throw new IllegalArgumentException(String.format("Activity %s should have windowSoftInputMode=\"adjustResize\"" +
                    "to make KeyboardWatcher working. You can set it in AndroidManifest.xml",
                    activityRef.get().getClass().getSimpleName()));
        }

        globalLayoutListener = new GlobalLayoutListener();
        rootViewRef.get().getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
    }

    public void setOnKeyboardToggleListener(OnKeyboardToggleListener listener) {
        this.listenerRef = new WeakReference<>(listener);
    }

    public class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

        public int viewHeight;
        public int visibleBottom;
        public boolean layoutPassed; /*layout过程是否过*/
        public boolean keyboardVisible;

        @Override
        public void onGlobalLayout() {
            // The first pass with a zero height or bottom only records the baseline. These two
            // values are never updated later, so every later pass compares against them.
            if (visibleBottom == 0 || viewHeight == 0) {
                visibleBottom = getVisibleBottom();
                viewHeight = getViewHeight();
                return;
            }

            final int curViewHeight = getViewHeight();
            final int curBottom = getVisibleBottom();
            int bottomDiff = 0;
            boolean keyboardWasVisible = false;
            // The root height is checked first, then the visible frame bottom. With a baseline
            // bottom of 1920, a current bottom of 1100 and a threshold of 480, 820 > 480, so the
            // keyboard counts as shown with height 820.
            if (isKeyboardOpen(viewHeight, curViewHeight)) {
                bottomDiff = viewHeight - curViewHeight;
                keyboardWasVisible = true;
            } else if (!isKeyboardOpen(visibleBottom, curBottom)) {
                bottomDiff = -1;
                keyboardWasVisible = false;
            } else {
                bottomDiff = visibleBottom - curBottom;
                keyboardWasVisible = true;
            }

            if (keyboardWasVisible) {
                // Shown is reported on the first compared pass or on a change from hidden. With no
                // listener set, the flag stays false, so a listener set later still gets the next
                // shown event.
                if (listenerRef.get() != null && (!layoutPassed || !keyboardVisible)) {
                    keyboardVisible = true;
                    listenerRef.get().onKeyboardShown(bottomDiff);
                }
            } else {
                if (!layoutPassed || keyboardVisible) {
                    keyboardVisible = false;
                    // Hidden is posted to run after the current layout, and the listener is read
                    // again at that point because it may have been collected in between.
                    rootViewRef.get().post(new Runnable() {

                        @Override
                        public void run() {
                            if (listenerRef.get() != null) {
                                listenerRef.get().onKeyboardHidden();
                            }
                        }
                    });
                }
            }

            layoutPassed = true;
        }

        public final boolean isKeyboardOpen(int initValue, int curValue) {
            // Open means a strict drop bigger than threshold: 1920 against 1500 is a drop of 420,
            // which is under 480, so it is not open.
            return initValue > curValue && initValue - curValue > threshold;
        }

        public final int getViewHeight() {
            return rootViewRef.get().getHeight();
        }

        public final int getVisibleBottom() {
            Rect r = new Rect();
            rootViewRef.get().getWindowVisibleDisplayFrame(r);
            return r.bottom;
        }
    }

    public interface OnKeyboardToggleListener {
        void onKeyboardShown(int keyboardHeight);
        void onKeyboardHidden();
    }
}
