/*
 * Detects the soft keyboard by comparing the activity's content view on each global layout with
 * its first measured state. init requires an adjustResize activity, sets the threshold to a
 * quarter of the display height and registers GlobalLayoutListener. The listener reports
 * onKeyboardShow with the height lost, or onKeyboardHide, through a weakly held listener, and
 * detach removes it. The activity, content view and listener are all held only through weak
 * references.
 */
package com.evrodor.common.keyborad;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import java.lang.ref.WeakReference;

/**
 * 用来监听软键盘的显示和隐藏
 */
public class KeyboardWatcher {

    /**
     * 判定键盘弹出的最小高度差（屏幕高度的四分之一）
     */
    public int windowHeight = 0;

    public interface OnKeyboardToggleListener {

        void onKeyboardShow(int keyboardHeight);

        void onKeyboardHide();
    }

    public WeakReference<Activity> activityRef;
    public WeakReference<View> contentRef;
    public WeakReference<OnKeyboardToggleListener> toggleListenerRef;
    public ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;

    public KeyboardWatcher(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
        init();
    }

    public void detach() {
        if (contentRef.get() != null) {
            contentRef.get().getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
        }
    }

    /**
     * Content布局高度改变监听
     */
    public class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

        /**
         * Recorded on the first layout where both are non-zero; every later layout is measured
         * against these.
         */
        public int initialHeight;
        public int initialBottom;
        /**
         * Set only after the first compared layout, so that layout always reports a show or hide;
         * toggled then suppresses repeats of the same state.
         */
        public boolean initialized;
        public boolean toggled;

        /**
         * True only when the value dropped by more than the threshold. With threshold 500, initial
         * 1800 and current 1100, the drop is 700 > 500, so this gives true, while a drop of 400 is
         * ignored.
         */
        public final boolean isKeyboardVisible(int initial, int current) {
            return initial > current && initial - current > windowHeight;
        }

        public final int getRootHeight() {
            return contentRef.get().getHeight();
        }

        public final int getVisibleBottom() {
            Rect r = new Rect();
            contentRef.get().getWindowVisibleDisplayFrame(r);
            return r.bottom;
        }

        @Override
        public void onGlobalLayout() {
            if (initialBottom == 0 || initialHeight == 0) {
                //首次布局时，记录 初始的高度和底部坐标
                initialBottom = getVisibleBottom();
                initialHeight = getRootHeight();
            } else {
                int currentBottom = getVisibleBottom();
                int currentHeight = getRootHeight();

                int keyboardHeight = -1;
                boolean visible = false;
                // The root height shrink is checked first; the visible-frame bottom catches a
                // keyboard when the content view keeps its height.
                if (isKeyboardVisible(initialHeight, currentHeight)) {
                    keyboardHeight = initialHeight - currentHeight;
                    visible = true;
                } else if (isKeyboardVisible(initialBottom, currentBottom)) {
                    keyboardHeight = initialBottom - currentBottom;
                    visible = true;
                }

                if (visible) {
                    if (toggleListenerRef.get() != null && !(initialized && toggled)) {
                        toggled = true;
                        toggleListenerRef.get().onKeyboardShow(keyboardHeight);
                    }
                } else {
                    if (!initialized || toggled) {
                        toggled = false;
                        // Hide is posted to the content view, so the listener runs after the
                        // current layout pass; show is called directly.
                        contentRef.get().post(new Runnable() {
                            @Override
                            public void run() {
                                if (toggleListenerRef.get() != null) {
                                    toggleListenerRef.get().onKeyboardHide();
                                }
                            }
                        });

                    }
                }
                initialized = true;
            }
        }
    }

    /**
     * Compares the adjust bits only; other soft-input flags may be set alongside.
     */
    public final boolean isSoftInputAdjustResize() {
        return (activityRef.get().getWindow().getAttributes().softInputMode & WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST) == WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
    }

    public final void init() {
        windowHeight = ((WindowManager) activityRef.get().getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getHeight()/4;
        // The mode is checked before the listener is created, so nothing is registered for an
        // activity that fails the check.
        if (!isSoftInputAdjustResize()) {
            throw new IllegalArgumentException(String.format("Activity %s should have windowSoftInputMode=\"adjustResize\""
                    + "to make KeyboardWatcher working. You can set it in AndroidManifest.xml", activityRef.get().getClass().getSimpleName()));
        }

        globalLayoutListener = new GlobalLayoutListener();
        contentRef = new WeakReference<>(activityRef.get().findViewById(android.R.id.content));
        contentRef.get().getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
    }


    /**
     * Only a weak reference is kept, so the caller must hold the listener itself; KeyboardLayout
     * passes itself.
     */
    public void setOnKeyboardToggleListener(OnKeyboardToggleListener onKeyboardToggleListener) {
        toggleListenerRef = new WeakReference<>(onKeyboardToggleListener);
    }
}
