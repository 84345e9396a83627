/*
 * Waits until a view has a usable width and height, then passes them to Glide SizeReadyCallbacks.
 * addCallback answers at once if both sizes resolve now; otherwise it queues the callback and
 * installs one pre-draw listener. On each pre-draw, dispatchIfMeasured tries again, and on success
 * it notifies every queued callback, removes the listener and clears the queue. Each size comes
 * from the layout param minus padding, then the measured size minus padding, then the larger
 * screen side for WRAP_CONTENT.
 */
package com.evrodor.common.skin;

import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.request.target.SizeReadyCallback;

public class ViewSizeWatcher {
    public static final int UNSET = 0;
    public final View view;
    public boolean ignoreLayoutRequest;
    @Nullable
    public PreDrawListener preDrawListener;
    /**
     * Besides positive sizes, isValidSize accepts exactly this value.
     */
    public int invalidSize = Integer.MIN_VALUE;
    public final List<SizeReadyCallback> callbacks = new ArrayList<>();
    /**
     * Computed once and shared by all watchers; for a 1080x2400 display it holds 2400.
     */
    @Nullable
    public static Integer maxScreenSize;

    public ViewSizeWatcher(@NonNull View view) {
        this.view = view;
    }

    public static int getScreenMaxSize(@NonNull Context context) {
        if (maxScreenSize == null) {
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = com.bumptech.glide.util.Preconditions.checkNotNull(windowManager).getDefaultDisplay();
            Point displaySize = new Point();
            display.getSize(displaySize);
            maxScreenSize = Math.max(displaySize.x, displaySize.y);
        }
        return maxScreenSize;
    }

    /**
     * An empty queue means no listener is waiting, so there is nothing to measure.
     */
    public void dispatchIfMeasured() {
        if (callbacks.isEmpty()) {
            return;
        }
        int width = resolveWidth();
        int height = resolveHeight();
        if (!areSizesValid(width, height)) {
            return;
        }
        notifyCallbacks(width, height);
        removePreDrawListener();
    }

    /**
     * Calling a ViewTreeObserver that is no longer alive throws, hence the check. Clearing the
     * queue here makes this both cleanup and completion.
     */
    public void removePreDrawListener() {
        ViewTreeObserver observer = view.getViewTreeObserver();
        if (observer.isAlive()) {
            observer.removeOnPreDrawListener(preDrawListener);
        }
        preDrawListener = null;
        callbacks.clear();
    }

    /**
     * Duplicate callbacks are ignored, and at most one pre-draw listener exists per watcher.
     */
    public void addCallback(@NonNull SizeReadyCallback cb) {
        int currentWidth = resolveWidth();
        int currentHeight = resolveHeight();
        if (areSizesValid(currentWidth, currentHeight)) {
            cb.onSizeReady(currentWidth, currentHeight);
            return;
        }
        if (!callbacks.contains(cb)) {
            callbacks.add(cb);
        }
        if (preDrawListener == null) {
            final ViewTreeObserver observer = view.getViewTreeObserver();
            preDrawListener = new PreDrawListener(this);
            observer.addOnPreDrawListener(preDrawListener);
        }
    }

    /**
     * Example: paramSize 200 with padding 20 gives 180. MATCH_PARENT (-1) and WRAP_CONTENT (-2)
     * end up at or below zero after padding, so the measured size is tried next. If the measured
     * size is 0, there is no pending layout and the param is WRAP_CONTENT, the result is the
     * larger screen side; otherwise it is UNSET.
     */
    public final int resolveSize(int viewSize, int paramSize, int padding) {
        int sizeToResolve = paramSize - padding;
        if (sizeToResolve > 0) {
            return sizeToResolve;
        }
        // 如果是动态布局并且ignoreLayoutRequest设置为true，则忽略，返回0
        if (ignoreLayoutRequest && view.isLayoutRequested()) {
            return 0;
        }
        sizeToResolve = viewSize - padding;

        if (sizeToResolve > 0) {
            return sizeToResolve;
        }
        if (!view.isLayoutRequested() && paramSize == ViewGroup.LayoutParams.WRAP_CONTENT) {
            return getScreenMaxSize(view.getContext());
        }
        return UNSET;
    }

    @SuppressWarnings("SuspiciousNameCombination")
    public final int resolveHeight() {
        int verticalPadding = view.getPaddingTop() + view.getPaddingBottom();
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Without layout params, paramSize is 0, so only the measured height can give a result.
        return resolveSize(view.getHeight(), layoutParams != null ? layoutParams.height : 0,
                verticalPadding);
    }

    @SuppressWarnings("SuspiciousNameCombination")
    public final int resolveWidth() {
        int horizontalPadding = view.getPaddingLeft() + view.getPaddingRight();
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        return resolveSize(view.getWidth(), layoutParams != null ? layoutParams.width : 0,
                horizontalPadding);
    }

    public final boolean isValidSize(int size) {
        return size > UNSET || size == invalidSize;
    }

    public final boolean areSizesValid(int width, int height) {
        return isValidSize(width) && isValidSize(height);
    }

    public final void notifyCallbacks(int width, int height) {
        // A copy is iterated, so callbacks may call removeCallback during dispatch without
        // breaking the loop.
        final List<SizeReadyCallback> currentCallbacks = new ArrayList<>(callbacks);
        for (SizeReadyCallback callback : currentCallbacks) {
            callback.onSizeReady(width, height);
        }
    }

    public void removeCallback(@NonNull SizeReadyCallback cb) {

        callbacks.remove(cb);
    }


    /**
     * Holds the watcher weakly, so a listener left on the view tree does not keep the watcher or
     * its callbacks alive. Returning true never cancels the draw.
     */
    public static final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
        public final WeakReference<ViewSizeWatcher> watcherRef;

        public PreDrawListener(@NonNull ViewSizeWatcher watcher) {
            watcherRef = new WeakReference<>(watcher);
        }

        @Override
        public boolean onPreDraw() {
            ViewSizeWatcher watcher = watcherRef.get();
            if (watcher != null) {
                watcher.dispatchIfMeasured();
            }
            return true;
        }
    }
}
