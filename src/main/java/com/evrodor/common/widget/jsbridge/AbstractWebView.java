/*
 * Extends WebView with a JavaScript call-and-reply bridge, page-state handling around an optional
 * empty/error view, file and photo picking, fullscreen video, and nested vertical scrolling. Calls
 * into the page go through callJs or postJsCall, which register a result callback under a random
 * id with a 500 ms timeout; the page's answer arrives in onDateReturned, and whichever of reply or
 * timeout comes first consumes the callback. Loads pass through the overridden loadUrl methods,
 * which consult shouldInterceptUrl, drive onPageStart and record webUrl, while onPageFinished,
 * showErrorPage and clearPage switch the empty view and notify page listeners. When a nearby
 * ancestor scrolls or is a NestedScrollingChild, onInterceptTouchEvent and onTouchEvent take over
 * vertical drags, share them with a nested-scrolling parent and hand flings to FlingRunnable.
 * Subclasses supply settings, clients and the JavaScript environment through abstract hooks that
 * run during construction.
 */
package com.evrodor.common.widget.jsbridge;

import static androidx.core.view.ViewCompat.TYPE_NON_TOUCH;
import static androidx.core.view.ViewCompat.TYPE_TOUCH;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Interpolator;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.OverScroller;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.NestedScrollingChild3;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.ViewCompat;

import tracking.TrackClick;
import tracking.ClickTracker;
import com.evrodor.common.CommonActivity;
import com.evrodor.common.util.StatusBarUtil;
import com.evrodor.common.widget.AbstractEmptyView;

import java.util.ArrayList;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import androidx.core.view.NestedScrollingChild;

import photopicker.PhotoItem;
import photopicker.PhotoPicker;

import app.webview.JsEvaluateTask;
import app.webview.ShareParams;
import app.webview.WebViewCallbacks;
import app.webview.WebViewLifecycleListener;

/**
 * All NestedScrollingChild3 calls delegate to nestedHelper, which exists only once initWebView has
 * finished.
 */
public abstract class AbstractWebView extends WebView implements NestedScrollingChild3, JsCallbackBridge.BridgeCallback, PhotoPicker.PhotoPickCallback {

    /**
     * Request code that marks results of the chooser started by ChromeClient.launchFilePicker;
     * onActivityResult routes matching results to the pending upload callback.
     */
    public static final int FILE_CHOOSER_REQUEST_CODE = 654321;

    /**
     * Name under which the JsCallbackBridge is added to the page; the same name is also passed to
     * each JsEvaluateTask.
     */
    public static final String JS_BRIDGE_NAME = "evrodor_cb";
    /**
     * Sentinel meaning no tracked pointer, and also no prompt icon set.
     */
    public static final int INVALID_ID = -1;
    public static final String TAG = "AbstractWebView";
    /**
     * JavaScript function that registerCloseCallback asks the page to run; its reply decides the
     * boolean result.
     */
    public static final String CLOSE_CALLBACK_EVENT = "onYMAppWebViewClose";
    /**
     * Last url accepted by either loadUrl override, including empty or null ones and the blanking
     * script that clearPage loads; onPageFinished and showErrorPage compare against it.
     */
    public String webUrl;
    public AbstractEmptyView emptyView;
    public FlingRunnable flinger;
    public ProgressBar progressBar;
    /**
     * Pending result callbacks keyed by the UUID that postJsCall returns; created lazily on the
     * first call with a callback, so null means none was ever registered.
     */
    public ConcurrentHashMap<String, JsResultCallback> callbacks;
    /**
     * One queued TimeoutTask per pending id, removed together with the callback so both maps hold
     * the same ids.
     */
    public ConcurrentHashMap<String, Runnable> timeoutTasks;
    /**
     * Stays 0 until setShareRequestCode is called, so until then an activity result with request
     * code 0 is treated as a share result.
     */
    public int shareRequestCode;
    public VelocityTracker velocityTracker;
    public NestedScrollingChildHelper nestedHelper;
    /**
     * Reference touch position in view coordinates, updated on down, on pointer changes and during
     * a nested drag.
     */
    public int lastTouchX;
    public int lastTouchY;
    /**
     * True once a vertical move passes touchSlop; while true, onInterceptTouchEvent claims every
     * move and overScrollBy stops applying the WebView's own scrolling.
     */
    public boolean isNestedDragging = false;
    /**
     * Pointer id followed during a drag, or INVALID_ID between gestures.
     */
    public int activePointerId = INVALID_ID;
    /**
     * Recomputed on each attach; when false both touch overrides fall straight through to WebView.
     */
    public boolean hasScrollParent = false;
    /**
     * Marks a gesture whose horizontal travel, after passing touchSlop, is more than twice its
     * vertical travel; such gestures never start a fling.
     */
    public boolean isHorizontalDrag = false;
    // Offsets for nested scrolling
    public final int[] nestedScrollOffset = new int[2];
    // Used to consumed dispatching scroll
    public final int[] nestedScrollConsumed = new int[2];
    /**
     * Lets requestParentNoIntercept search for scrollParent only once; after a failed search
     * scrollParent stays null and later calls do nothing.
     */
    public boolean scrollParentLookupPending = true;
    /**
     * Set by showErrorPage for the current url and cleared when a load starts; while set,
     * onPageFinished blanks the page instead of showing content.
     */
    public boolean loadFailed = false;
    public int minFlingVelocity;
    public int touchSlop;
    public int maxFlingVelocity;
    public ShareParams jsShareInfo = null;
    public PhotoPicker photoPicker;
    public ValueCallback<Uri[]> uploadCallbacks;
    public ValueCallback<Uri> uploadCallback;
    public String noDataPromptStr; //无数据提示文字
    /**
     * Total window shift reported by nested-scrolling parents during the current gesture; copies
     * of touch events are offset by it so the velocity tracker does not count parent movement as
     * finger speed.
     */
    public int nestedOffset;
    public ShareListener shareListener;
    /**
     * Nearest horizontally scrollable ancestor found by findScrollParent; it is told to stop or
     * resume intercepting touches.
     */
    public ViewGroup scrollParent;
    /**
     * Copy-on-write lists let listeners add or remove themselves while a notification loop runs;
     * each loop iterates over a snapshot.
     */
    public final CopyOnWriteArrayList<WebViewLifecycleListener> lifecycleListeners = new CopyOnWriteArrayList<>();

    public final CopyOnWriteArrayList<WebViewCallbacks> pageListeners = new CopyOnWriteArrayList<>();


    /**
     * Stays INVALID_ID unless setNoDataPromptIcon is called; showErrorPage then uses the error
     * action with icon and label.
     */
    public int noDataPromptIcon = INVALID_ID;
    /**
     * Retry handler given to the error view; a click reloads the page.
     */
    public OnClickListener retryListener = this::onRetryClick;

    /**
     * Every constructor ends in initWebView, which calls the abstract hooks before any subclass
     * field initializer has run, so subclass hooks must not rely on their own initialized fields.
     */
    public AbstractWebView(Context context) {
        super(context);
        initWebView();
    }

    public AbstractWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWebView();
    }

    public AbstractWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initWebView();
    }

    @TrackClick
    private void onRetryClick(View view) {
        // The click is recorded for tracking before the reload starts.
        ClickTracker.trackViewOnClick(view);
        reloadPage();
    }

    @Override
    public void setWebChromeClient(WebChromeClient client) {
        super.setWebChromeClient(client);
    }

    /**
     * No method here calls it; whoever owns the view decides when lifecycle listeners receive
     * onAttached.
     */
    public void notifyListenersReady() {
        for (WebViewLifecycleListener listener : lifecycleListeners) {
            listener.onAttached(this);
        }
    }

    @Override
    public void onPhotosPicked(int count, ArrayList<PhotoItem> photos) {
        // Picked photos go to every page listener with the count the picker reported.
        for (WebViewCallbacks listener : pageListeners) {
            listener.onImagesChosen(count, photos);
        }
    }

    /**
     * Builds a comma-separated JavaScript argument list and hands it to postJsCall. Strings are
     * wrapped in double quotes; other values use their toString form, and a null argument becomes
     * the text null. Example: the string a"b and the number 3 give "a\"b",3. Returns the callback
     * id, or null when func is null or no callback is given.
     */
    public String callJs(String func, JsResultCallback callback, Object... args) {
        if (func == null) {
            return null;
        }
        StringBuilder strArgs = new StringBuilder();
        int i = 0;
        for (Object arg : args) {
            if (i > 0) {
                strArgs.append(",");
            }
            if (arg instanceof String) {
                String str = (String) arg;
                strArgs.append("\"");
                // Only a double quote or a backslash gets a preceding backslash; every other
                // character is copied as is.
                for (int j = 0, n = str.length(); j < n; j++) {
                    char c = str.charAt(j);
                    switch (c) {
                        case '"':
                        case '\\':
                            strArgs.append("\\");
                            strArgs.append(c);
                            break;
                        default:
                            strArgs.append(c);
                    }
                }
                strArgs.append("\"");
            } else {
                strArgs.append(arg);
            }
            i++;
        }
        return postJsCall(func, callback, strArgs.toString());
    }

    public void callJsVoid(String func, Object... args) {
        callJs(func, null, args);
    }

    /**
     * Registers the optional callback and posts a JsEvaluateTask to the view's message queue. args
     * is turned into text with String.valueOf, so a null args becomes the text null. With a
     * callback, a fresh UUID keys both maps and a TimeoutTask is queued; the id is returned so a
     * reply can be matched, otherwise null is returned.
     */
    public String postJsCall(String func, JsResultCallback callback, Object args) {
        String callbackId;
        boolean hasCallback;
        if (callback != null) {
            if (callbacks == null) {
                callbacks = new ConcurrentHashMap<>();
            }
            if (timeoutTasks == null) {
                timeoutTasks = new ConcurrentHashMap<>();
            }
            callbackId = UUID.randomUUID().toString();
            TimeoutTask timeoutTask = new TimeoutTask(this, callbackId);
            callbacks.put(callbackId, callback);
            timeoutTasks.put(callbackId, timeoutTask);
            // Without an answer from the page the callback is dropped after this delay
            postDelayed(timeoutTask, 500L);
            hasCallback = true;
        } else {
            callbackId = null;
            hasCallback = false;
        }
        // Posting queues the evaluation behind any earlier posts on this view instead of running
        // it inside the caller.
        post(new JsEvaluateTask(this, JS_BRIDGE_NAME, func, String.valueOf(args), callbackId, hasCallback));
        return callbackId;
    }

    public String postJsCallVoid(String func, Object args) {
        return postJsCall(func, null, args);
    }

    /**
     * Passes the disallow flag to scrollParent, looking it up lazily on the first call. Only
     * horizontally scrollable ancestors qualify, so a purely vertical container is never told
     * anything here.
     */
    public final void requestParentNoIntercept(boolean isNoIntercept) {
        if (scrollParent == null && scrollParentLookupPending) {
            scrollParentLookupPending = false;
            scrollParent = findScrollParent(this, 10);
        }

        if (scrollParent != null) {
            scrollParent.requestDisallowInterceptTouchEvent(isNoIntercept);
        }
    }

    /**
     * Delivers activity results. For the chooser code the single-Uri callback takes precedence
     * over the array callback; whichever is answered is then cleared. Cancelled results or missing
     * data answer null. Every result, whatever its code, is afterwards also passed to photoPicker
     * and to all page listeners.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == FILE_CHOOSER_REQUEST_CODE) {
            try {
                if (uploadCallback != null) {
                    Uri result = null;
                    if (data != null && resultCode == Activity.RESULT_OK) {
                        result = data.getData();
                    }
                    uploadCallback.onReceiveValue(result);
                    uploadCallback = null;
                } else if (uploadCallbacks != null) {
                    Uri result[] = null;
                    if (resultCode == Activity.RESULT_OK && data != null) {
                        String dataString = data.getDataString();
                        ClipData clipData = data.getClipData();

                        // Multiple selections arrive as ClipData, one Uri per item, so three
                        // picked files give an array of three; otherwise the single data string
                        // becomes a one-element array.
                        if (clipData != null) {
                            result = new Uri[clipData.getItemCount()];
                            for (int i = 0; i < clipData.getItemCount(); i++) {
                                ClipData.Item item = clipData.getItemAt(i);
                                result[i] = item.getUri();
                            }
                        } else if (dataString != null) {
                            result = new Uri[]{Uri.parse(dataString)};
                        }
                    }
                    uploadCallbacks.onReceiveValue(result);
                    uploadCallbacks = null;
                }
            } catch (Exception e) {
                // Exceptions are printed and swallowed so the photoPicker and listener forwarding
                // below still runs.
                e.printStackTrace();
            }
        } else if (requestCode == shareRequestCode) {
            // A successful share calls the page function named by the stored share label with the
            // string argument 0.
            if (resultCode == Activity.RESULT_OK) {
                //分享回调
                if (jsShareInfo != null) {
                    callJsVoid(jsShareInfo.label, String.valueOf(0));
                }
            }
        }
        if (photoPicker != null) {
            photoPicker.onActivityResult(requestCode, resultCode, data);
        }
        for (WebViewCallbacks listener : pageListeners) {
            listener.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Handles a secondary pointer lifting. When it was the tracked one, tracking moves to the
     * other of the first two pointers (index 1 if index 0 lifted, otherwise index 0), the
     * reference position is reset to that pointer so the next move has no jump, and the velocity
     * history is cleared.
     */
    public final void handlePointerUp(MotionEvent ev) {
        // The pointer index is packed into the action bits; masking and shifting extracts it.
        final int index = (ev.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        final int pointerId = ev.getPointerId(index);

        if (pointerId == activePointerId) {
            // This was our active pointer going up. Choose a new
            // active pointer and adjust accordingly.
            final int newPointerIndex = index == 0 ? 1 : 0;
            lastTouchX = (int) ev.getX(newPointerIndex);
            lastTouchY = (int) ev.getY(newPointerIndex);
            activePointerId = ev.getPointerId(newPointerIndex);
            if (velocityTracker != null) {
                velocityTracker.clear();
            }
        }
    }

    /**
     * Blanks the page and shows the empty status only when an empty view is attached, then calls
     * onClose on every page listener in any case. The blanking goes through the overridden
     * loadUrl, so it also runs onPageStart and sets webUrl to the script text; setEmptyStatus runs
     * after that and replaces the loading state onPageStart showed.
     */
    public void clearPage() {
        if (emptyView != null) {
            String url = "javascript:document.body.innerHTML=\"\";";
            loadUrl(url);
            ClickTracker.trackWebViewLoad(this, url);
            emptyView.setBackgroundColor(Color.WHITE);
            emptyView.setEmptyStatus(noDataPromptStr);
        }
        for (WebViewCallbacks listener : pageListeners) {
            listener.onClose();
        }
    }

    /**
     * Marks the load failed only when failUrl is the current webUrl, shows the retry error state,
     * blanks the body, and reports failUrl to listeners through onTitleChange.
     */
    public void showErrorPage(String failUrl) {
        if (webUrl != null && webUrl.equals(failUrl)) {
            loadFailed = true;
        }

        if (emptyView != null) {
            emptyView.setBackgroundColor(Color.WHITE);
            if (noDataPromptIcon != INVALID_ID) {
                emptyView.setErrorActionWithLabel(noDataPromptIcon,
                    noDataPromptStr,
                    "刷新",
                    retryListener);
            } else {
                emptyView.setErrorAction("刷新", retryListener);
            }
        }
        String url = "javascript:document.body.innerHTML=\"\";";
        // super.loadUrl bypasses the override, so this blanking neither resets loadFailed through
        // onPageStart nor replaces webUrl.
        super.loadUrl(url);
        ClickTracker.trackWebViewLoad(this, url);
        for (WebViewCallbacks listener : pageListeners) {
            listener.onTitleChange(failUrl);
        }
    }

    public void onPageFinished(String url) {
        if (loadFailed) {
            String jsCall = "javascript:document.body.innerHTML=\"\";";
            super.loadUrl(jsCall);
            ClickTracker.trackWebViewLoad(this, jsCall);
        } else {
            //如果页面不属于当前的WEB地址，不处理
            if (webUrl == null || !webUrl.equals(url)) {
                if (url == null) {
                    return;
                } else if (webUrl == null || !(url.contains(webUrl) ||
                        url.contains(webUrl.replace("http://", "")) ||
                        url.contains(webUrl.replace("https://", "")))) {
                    return;
                }
            }

            if (emptyView != null) {
                emptyView.showContent();
            }
            for (WebViewCallbacks listener : pageListeners) {
                listener.onUrlChange(url);
            }
        }
    }

    /**
     * Resets loadFailed, puts the empty view into its transparent loading state and calls
     * onRefresh on every listener; the overridden loadUrl runs it for each non-empty url.
     */
    public void onPageStart() {
        loadFailed = false;
        if (emptyView != null) {
            emptyView.setBackgroundColor(Color.TRANSPARENT);
            emptyView.showLoading();
        }
        for (WebViewCallbacks listener : pageListeners) {
            listener.onRefresh();
        }
    }

    /**
     * Listeners are notified before the reload. getUrl is preferred, with webUrl as the fallback.
     * clearCache(true) also drops disk-cached files. With no url at all, the error page is shown.
     */
    public void reloadPage() {
        // Listeners are called through onBackPressed before anything is reloaded.
        for (WebViewCallbacks listener : pageListeners) {
            listener.onBackPressed();
        }

        loadFailed = false;
        String url = getUrl();
        if (url == null) url = webUrl;
        if (!TextUtils.isEmpty(url)) {
            clearCache(true);
            // Goes through the overridden loadUrl, so shouldInterceptUrl can still cancel the
            // reload and onPageStart runs before the load.
            loadUrl(url);
            ClickTracker.trackWebViewLoad(this, url);
            if (emptyView != null) {
                emptyView.setBackgroundColor(Color.TRANSPARENT);
                emptyView.showLoading();
            }
        } else {
            showErrorPage(webUrl);
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // The request is started from the hosting Activity; with any other context nothing is
        // started.
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).startActivityForResult(intent, requestCode);
        }
    }

    public void addPageListener(WebViewCallbacks listener) {
        // Null and listeners already present are ignored.
        if (listener != null && !pageListeners.contains(listener)) {
            this.pageListeners.add(listener);
        }
    }

    public void removePageListener(WebViewCallbacks listener) {
        if (listener != null) {
            this.pageListeners.remove(listener);
        }
    }

    public void addLifecycleListener(WebViewLifecycleListener listener) {
        if (listener != null && !lifecycleListeners.contains(listener)) {
            lifecycleListeners.add(listener);
        }
    }

    public void removeLifecycleListener(WebViewLifecycleListener listener) {
        if (listener != null) {
            lifecycleListeners.remove(listener);
        }
    }

    /**
     * Hides the bar at exactly 100 and otherwise shows it with the value; listeners receive every
     * value, including 100.
     */
    public void updateProgress(int progress) {
        if (progressBar != null) {
            if (progress == 100) {
                progressBar.setVisibility(GONE);
            } else {
                progressBar.setVisibility(VISIBLE);
                progressBar.setProgress(progress);
            }
        }
        for (WebViewCallbacks listener : pageListeners) {
            listener.onProgressChanged(progress);
        }
    }

    /**
     * Computes a clamped scroll position so nested drags and flings can move the page directly.
     * Over-scroll margins are zeroed on an axis unless the mode allows them; the new position is
     * limited to the range from -max to range plus max and applied through onOverScrolled.
     * Example: scrollY 50, deltaY 30, range 60, max 0 gives 80, clamped to 60, and true is
     * returned. isTouchEvent is not used.
     */
    public final boolean overScrollInternal(int deltaX, int deltaY, int scrollX, int scrollY,
                                       int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY,
                                       boolean isTouchEvent) {
        final int overScrollMode = getOverScrollMode();
        final int horizontalRange = computeHorizontalScrollRange();
        final int horizontalExtent = computeHorizontalScrollExtent();
        final boolean canScrollHorizontal = horizontalRange > horizontalExtent;
        final boolean canScrollVertical = computeVerticalScrollRange() > computeVerticalScrollExtent();
        // initWebView sets OVER_SCROLL_NEVER, so both flags stay false unless the mode is changed
        // later, and the bounds are then exactly 0 to the range.
        final boolean overScrollHorizontal = overScrollMode == OVER_SCROLL_ALWAYS ||
            (overScrollMode == OVER_SCROLL_IF_CONTENT_SCROLLS && canScrollHorizontal);
        final boolean overScrollVertical = overScrollMode == OVER_SCROLL_ALWAYS ||
            (overScrollMode == OVER_SCROLL_IF_CONTENT_SCROLLS && canScrollVertical);

        int newScrollX = scrollX + deltaX;
        if (!overScrollHorizontal) {
            maxOverScrollX = 0;
        }

        int newScrollY = scrollY + deltaY;
        if (!overScrollVertical) {
            maxOverScrollY = 0;
        }

        // Clamp values if at the limits and record
        final int left = -maxOverScrollX;
        final int right = maxOverScrollX + scrollRangeX;
        final int top = -maxOverScrollY;
        final int bottom = maxOverScrollY + scrollRangeY;

        boolean clampedX = false;
        if (newScrollX > right) {
            newScrollX = right;
            clampedX = true;
        } else if (newScrollX < left) {
            newScrollX = left;
            clampedX = true;
        }

        boolean clampedY = false;
        if (newScrollY > bottom) {
            newScrollY = bottom;
            clampedY = true;
        } else if (newScrollY < top) {
            newScrollY = top;
            clampedY = true;
        }

        // Applying the result through onOverScrolled also lets a horizontal clamp hand the gesture
        // back to scrollParent.
        onOverScrolled(newScrollX, newScrollY, clampedX, clampedY);

        return clampedX || clampedY;
    }

    public void onPhotoPickMode(int mode) {
        // Calls are dropped while no picker is set; the same holds for onPhotoPickProgress.
        if (photoPicker != null) {
            photoPicker.onPhotoPickMode(mode);
        }
    }

    public void onPhotoPickProgress(int progress, int total) {
        if (photoPicker != null) {
            photoPicker.onPhotoPickProgress(progress, total);
        }
    }

    /**
     * Hook consulted by both loadUrl overrides; returning true cancels the load and finishes the
     * hosting Activity. An exception thrown here counts as false.
     */
    public boolean shouldInterceptUrl(String url, Map<String, String> headers) {
        return false;
    }

    /**
     * Called first in initWebView, before the shared settings, so any of those same settings
     * changed here are overwritten afterwards.
     */
    public abstract void initSettings();

    /**
     * Called before ChromeClient is installed, so a WebChromeClient set here is replaced.
     */
    public abstract void initClients();

    /**
     * Returns the tracker to the pool and nulls the field; later use needs ensureVelocityTracker
     * or obtainVelocityTracker first.
     */
    public final void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /**
     * The bar starts hidden; updateProgress shows it until progress reaches 100.
     */
    public void setProgressBar(ProgressBar progressBar) {
        this.progressBar = progressBar;
        if (progressBar != null) {
            progressBar.setVisibility(GONE);
        }
    }

    /**
     * Starts or stops the non-touch nested scroll that accompanies a fling, then schedules a
     * redraw on the next animation frame.
     */
    public final void updateNestedScrollState(boolean isFling) {
        if (isFling) {
            startNestedScroll(SCROLL_AXIS_VERTICAL, TYPE_NON_TOUCH);
        } else {
            stopNestedScroll(TYPE_NON_TOUCH);
        }
        ViewCompat.postInvalidateOnAnimation(this);
    }

    public void setPhotoPick(PhotoPicker puhotoPicker) {
        this.photoPicker = puhotoPicker;
    }

    /**
     * Receives the boolean answer of registerCloseCallback.
     */
    public interface BoolCallback {
        void onBoolResult(boolean result);
    }

    /**
     * Always stores the share data; the listener is told only when isJSVisit is true and a
     * listener is set. The stored label is used by onActivityResult after a share completes.
     */
    public void setJsShareInfo(ShareParams jsShareInfo, boolean isJSVisit) {
        this.jsShareInfo = jsShareInfo;
        if (isJSVisit && this.shareListener != null) {
            shareListener.onShareRequested(jsShareInfo);
        }
    }

    public ShareParams getJsShareInfo() {
        return jsShareInfo;
    }

    /**
     * Reply from the page for callback id cb. The pending timeout is cancelled and the callback
     * removed before it runs, so a reply after the timeout, or a second reply for the same id,
     * finds nothing and is ignored.
     */
    @Override
    public void onDateReturned(String cb, String rs, boolean finished) {
        if (timeoutTasks != null) {
            removeCallbacks(timeoutTasks.remove(cb));
        }
        if (callbacks != null) {
            JsResultCallback callback = callbacks.remove(cb);
            if (callback != null) {
                callback.onJsResult(cb, rs, finished);
            }
        }
    }

    /**
     * Both stop methods end the scroller and the non-touch nested scroll, only in different order;
     * flinger is created in initScrollConfig, so neither works before initWebView.
     */
    public void cancelFling() {
        stopNestedScroll(TYPE_NON_TOUCH);
        flinger.stopScroll();
    }

    public final void stopFling() {
        flinger.stopScroll();
        stopNestedScroll(TYPE_NON_TOUCH);
    }

    @Override
    public void destroy() {
        // The WebView is destroyed first; lifecycle listeners receive onPageEnd afterwards.
        super.destroy();

        //通知页面销毁
        for (WebViewLifecycleListener listener : lifecycleListeners) {
            listener.onPageEnd(this);
        }
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return nestedHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return nestedHelper.dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        // The legacy four- and five-argument forms route to the typed versions with TYPE_TOUCH.
        return dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, TYPE_TOUCH);
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed,
                                        int dyUnconsumed, int[] offsetInWindow) {
        return dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed,
            offsetInWindow, TYPE_TOUCH);
    }

    public AbstractEmptyView getEmptyView() {
        return emptyView;
    }

    /**
     * Vertical content range used as the scroll bound by nested drags and flings.
     */
    public int getScrollRange() {
        return computeVerticalScrollRange();
    }

    public String getWebUrl() {
        return webUrl;
    }

    @Override
    public boolean hasNestedScrollingParent(int type) {
        return nestedHelper.hasNestedScrollingParent(type);
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return nestedHelper.isNestedScrollingEnabled();
    }

    /**
     * Loads a url unless shouldInterceptUrl returns true, in which case the hosting Activity is
     * finished and webUrl is left unchanged. A non-empty url runs onPageStart then the real load,
     * whose exceptions are printed and swallowed; an empty or null url runs clearPage instead.
     * webUrl is set last, so for loadUrl(null) the blanking script briefly becomes webUrl and is
     * then replaced by null.
     */
    @Override
    public void loadUrl(String url) {
        boolean intercept = false;
        try {
            intercept = shouldInterceptUrl(url, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (intercept) { //被拦截
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        } else {
            if (!TextUtils.isEmpty(url)) {
                onPageStart();
                try {
                    super.loadUrl(url);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                clearPage();
            }
            webUrl = url;
        }
    }

    /**
     * Asks the page to run CLOSE_CALLBACK_EVENT and reports true only for the exact reply true.
     * Without a reply within 500 ms TimeoutTask answers with null, which gives false. callback
     * must not be null, since it is called inside the result. The posted argument text is null
     * because args is null.
     */
    public void registerCloseCallback(BoolCallback callback) {
        postJsCall(CLOSE_CALLBACK_EVENT, new JsResultCallback() {
            @Override
            public void onJsResult(String cb, String rs, boolean finished) {
                callback.onBoolResult("true".equals(rs));
            }
        }, null);
    }

    /**
     * Decided once per attach from up to 11 ancestors (depth 10 down to 0). Any ancestor
     * scrollable on either axis, or one that is a NestedScrollingChild, enables the custom touch handling.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        hasScrollParent = findScrollParentStrict(this, 10) != null;
    }

    /**
     * With a scroll parent, decides whether to take the gesture from child views. Down resets
     * state and starts a touch nested scroll; moves mark horizontal drags, where horizontal travel
     * is over twice the vertical, e.g. 40 px across against 15 px down; up and cancel clear
     * everything. Returning isNestedDragging means that once a drag begins, its moves go to
     * onTouchEvent.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!hasScrollParent) {
            return super.onInterceptTouchEvent(ev);
        }

        final int action = ev.getAction();
        // Once dragging, every move is claimed without further checks.
        if (action == MotionEvent.ACTION_MOVE && isNestedDragging) {
            return true;
        }
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_MOVE: {
                final int activePointerId = this.activePointerId;
                if (activePointerId == INVALID_ID) {
                    // If we don't have a valid id, the touch down wasn't on
                    // content.
                    break;
                }

                final int pointerIndex = ev.findPointerIndex(activePointerId);
                if (pointerIndex == -1) {
                    Log.e(TAG, "Invalid pointerId=" + activePointerId
                        + " in onInterceptTouchEvent");
                    break;
                }

                final int x = (int) ev.getX(pointerIndex);
                final int y = (int) ev.getY(pointerIndex);
                final int deltaX = Math.abs(x - lastTouchX);
                final int yDiff = Math.abs(y - lastTouchY);

                if (!isNestedDragging && deltaX > touchSlop) {
                    if (deltaX * 0.5f > yDiff) {
                        isHorizontalDrag = true;
                    }
                }

                if (yDiff > touchSlop && (getNestedScrollAxes() & SCROLL_AXIS_VERTICAL) == ViewCompat.SCROLL_AXIS_NONE) {
                    isNestedDragging = true;
                    lastTouchY = y;
                    ensureVelocityTracker();
                    velocityTracker.addMovement(ev);
                    nestedOffset = 0;

                    final ViewParent parent = getParent();
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                }
                break;
            }
            case MotionEvent.ACTION_DOWN: {
                // Remember where the motion event started
                lastTouchX = (int) ev.getX();
                lastTouchY = (int) ev.getY();
                activePointerId = ev.getPointerId(0);
                isHorizontalDrag = false;
                obtainVelocityTracker();
                velocityTracker.addMovement(ev);
                // A new touch stops any running fling so the finger takes over.
                flinger.stopScroll();
                isNestedDragging = false;
                startNestedScroll(SCROLL_AXIS_VERTICAL);
                break;
            }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                isNestedDragging = false;
                isHorizontalDrag = false;
                activePointerId = INVALID_ID;
                recycleVelocityTracker();
                stopNestedScroll(TYPE_TOUCH);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                handlePointerUp(ev);
                break;
        }
        return isNestedDragging;
    }

    @Override
    public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        // A horizontal clamp means the page cannot scroll further sideways, so scrollParent is
        // allowed to intercept again and can take the horizontal gesture.
        if (clampedX) {
            requestParentNoIntercept(false);
        }
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    }

    @Override
    public void onPause() {
        // The WebView's own handling runs first; lifecycle listeners then get onSessionStart here
        // and onDetached on resume.
        super.onPause();
        // 暂停页面
        for (WebViewLifecycleListener listener : lifecycleListeners) {
            listener.onSessionStart(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 重启页面
        for (WebViewLifecycleListener listener : lifecycleListeners) {
            listener.onDetached(this);
        }
    }

    /**
     * With a scroll parent, runs its own vertical drag handling and still passes every event to
     * WebView afterwards. Each move is offered to the nested parent first, the remainder scrolls
     * the page through overScrollInternal, and what the page cannot take goes back to the parent.
     * On up, a fast enough vertical fling is offered to the parent and otherwise run by
     * FlingRunnable.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!hasScrollParent) {
            return super.onTouchEvent(ev);
        }
        // The tracker receives a copy shifted by nestedOffset so parent-caused movement of this
        // view is not counted as finger speed; the copy is recycled at the end.
        ensureVelocityTracker();
        MotionEvent touchMotionEvent = null;
        touchMotionEvent = MotionEvent.obtain(ev);
        final int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            nestedOffset = 0;
        }

        touchMotionEvent.offsetLocation(0, nestedOffset);
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                // Tells the horizontally scrollable ancestor not to intercept, until a horizontal
                // clamp releases it in onOverScrolled.
                requestParentNoIntercept(true);
                flinger.stopScroll();
                isNestedDragging = false;
                lastTouchX = (int) ev.getX();
                lastTouchY = (int) ev.getY();
                isHorizontalDrag = false;
                activePointerId = ev.getPointerId(0);
                startNestedScroll(SCROLL_AXIS_VERTICAL, TYPE_TOUCH);
                break;
            }
            // A new finger becomes the tracked pointer and its position the new reference.
            case MotionEvent.ACTION_POINTER_DOWN: {
                final int index = ev.getActionIndex();
                lastTouchX = (int) ev.getX(index);
                lastTouchY = (int) ev.getY(index);
                activePointerId = ev.getPointerId(index);
                break;
            }
            case MotionEvent.ACTION_MOVE:
                final int activeIndex = ev.findPointerIndex(activePointerId);
                if (activeIndex == -1) {
                    Log.e(TAG, "Invalid pointerId=" + activePointerId + " in onTouchEvent");
                    break;
                }
                final int x = (int) ev.getX(activeIndex);
                final int y = (int) ev.getY(activeIndex);
                // Deltas are previous minus current, so a finger moving up gives positive deltaY
                // and scrolls content down.
                int deltaX = lastTouchX - x;
                int deltaY = lastTouchY - y;
                if (!isNestedDragging && Math.abs(deltaX) > touchSlop) {
                    if (Math.abs(deltaX * 0.5f) > Math.abs(deltaY)) {
                        isHorizontalDrag = true;
                    }
                }
                // The parent may consume part of the move before the page scrolls and may shift
                // this view; that shift is added to nestedOffset.
                if (dispatchNestedPreScroll(deltaX, deltaY, nestedScrollConsumed, nestedScrollOffset, TYPE_TOUCH)) {
                    deltaX -= nestedScrollConsumed[0];
                    deltaY -= nestedScrollConsumed[1];
                    nestedOffset += nestedScrollOffset[1];
                }
                // The first vertical move beyond touchSlop starts the drag and loses the slop,
                // e.g. deltaY 20 with slop 8 scrolls 12, so the content does not jump by the slop
                // distance.
                if (!isNestedDragging && Math.abs(deltaY) > touchSlop) {
                    final ViewParent parent = getParent();
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                    isNestedDragging = true;
                    if (deltaY > 0) {
                        deltaY -= touchSlop;
                    } else {
                        deltaY += touchSlop;
                    }
                }
                if (isNestedDragging) {
                    lastTouchX = x;
                    lastTouchY = y - nestedScrollOffset[1];
                    final int oldY = getScrollY();
                    final int oldRange = getScrollRange();
                    // Scrolls the page by deltaY with no over-scroll margin; when it clamps at an
                    // edge and no touch nested parent exists, the velocity history is cleared.
                    final boolean canOverscroll = overScrollInternal(0, deltaY, 0, oldY, 0, oldRange, 0, 0, true);
                    if (canOverscroll && !hasNestedScrollingParent(TYPE_TOUCH)) {
                        velocityTracker.clear();
                    }
                    // What the page actually moved is reported as consumed and the rest as
                    // unconsumed, so the parent can scroll the leftover; e.g. 30 requested with 10
                    // px of room left reports 10 and 20.
                    final int scrolledDeltaY = getScrollY() - oldY;
                    final int unconsumedY = deltaY - scrolledDeltaY;
                    nestedScrollConsumed[1] = 0;
                    dispatchNestedScroll(0, scrolledDeltaY, 0, unconsumedY, nestedScrollOffset, TYPE_TOUCH, nestedScrollConsumed);
                    lastTouchY -= nestedScrollOffset[1];
                    nestedOffset += nestedScrollOffset[1];
                }
                break;
            case MotionEvent.ACTION_UP:
                final VelocityTracker velocityTracker = this.velocityTracker;
                // Velocity in pixels per second, capped at maxFlingVelocity.
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                final int initialVelocity = (int) velocityTracker.getYVelocity(activePointerId);
                // Horizontal drags never fling. The parent gets the pre-fling first; only when it
                // declines is the fling reported and run here, with the sign flipped because an
                // upward finger has negative velocity and must scroll content down, e.g. -3000
                // becomes 3000.
                if (Math.abs(initialVelocity) > minFlingVelocity && !isHorizontalDrag) {
                    if (!dispatchNestedPreFling(0, -initialVelocity)) {
                        dispatchNestedFling(0, -initialVelocity, true);
                        startFling(-initialVelocity);
                    }
                }
                activePointerId = INVALID_ID;
                resetTouchState();
                break;

            case MotionEvent.ACTION_CANCEL:
                activePointerId = INVALID_ID;
                resetTouchState();
                break;

            case MotionEvent.ACTION_POINTER_UP:
                handlePointerUp(ev);
                lastTouchX = (int) ev.getX(ev.findPointerIndex(activePointerId));
                lastTouchY = (int) ev.getY(ev.findPointerIndex(activePointerId));
                break;
        }
        // After up or cancel resetTouchState has recycled the tracker, so this check skips the
        // final event.
        if (velocityTracker != null) {
            velocityTracker.addMovement(touchMotionEvent);
        }
        touchMotionEvent.recycle();
        // WebView still receives the original event; during a nested drag, calls it makes to
        // overScrollBy do not move the page.
        return super.onTouchEvent(ev);
    }

    /**
     * Applies scroll requests through overScrollInternal except during a nested drag, when
     * onTouchEvent has already scrolled. Reports true in every case.
     */
    @Override
    public boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        if (!isNestedDragging) {
            overScrollInternal(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);
        }
        return true;
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        // Disallowing interception also drops the velocity tracker.
        if (disallowIntercept) {
            recycleVelocityTracker();
        }
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }

    public final void ensureVelocityTracker() {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
    }

    /**
     * Unlike ensureVelocityTracker, an existing tracker is cleared so a new gesture starts without
     * old samples.
     */
    public final void obtainVelocityTracker() {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        } else {
            velocityTracker.clear();
        }
    }

    /**
     * Shared end-of-gesture cleanup for up and cancel.
     */
    public final void resetTouchState() {
        isNestedDragging = false;
        isHorizontalDrag = false;
        recycleVelocityTracker();
        stopNestedScroll(TYPE_TOUCH);
    }

    /**
     * Walks up at most depth plus one ancestors, returning the first that can scroll horizontally
     * in either direction; null at the root, at a non-ViewGroup parent, or when depth runs out.
     * With depth 10 that is up to 11 levels.
     */
    public final ViewGroup findScrollParent(View view, int depth) {
        if (depth < 0) {
            return null;
        }

        ViewParent parent = view.getParent();
        if (parent == null) {
            return null;
        } else if (parent instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) parent;
            boolean canScroll = viewGroup.canScrollHorizontally(1) || viewGroup.canScrollHorizontally(-1);
            if (canScroll) {
                return viewGroup;
            }
            return findScrollParent(viewGroup, --depth);
        } else {
            return null;
        }
    }

    /**
     * Same walk as findScrollParent but also accepting vertical scrolling and NestedScrollingChild
     * ancestors.
     */
    public final ViewGroup findScrollParentStrict(View view, int depth) {
        if (depth < 0) {
            return null;
        }

        ViewParent parent = view.getParent();
        if (parent == null) {
            return null;
        } else if (parent instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) parent;
            boolean canScroll = viewGroup instanceof NestedScrollingChild ||
                viewGroup.canScrollHorizontally(1) || viewGroup.canScrollHorizontally(-1) ||
                viewGroup.canScrollVertically(1) || viewGroup.canScrollVertically(-1);
            if (canScroll) {
                return viewGroup;
            }
            return findScrollParentStrict(viewGroup, --depth);
        } else {
            return null;
        }
    }

    public void setEmptyView(AbstractEmptyView emptyView) {
        this.emptyView = emptyView;
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        nestedHelper.setNestedScrollingEnabled(enabled);
    }

    /**
     * Flings content by velocityY pixels per second, positive scrolling down, and opens the
     * non-touch nested scroll that FlingRunnable reports into.
     */
    public final void startFling(int velocityY) {
        flinger.fling(0, velocityY);
        updateNestedScrollState(true);
    }

    /**
     * Runs from every constructor, and the order matters: initSettings, then the shared settings
     * that override it, the bridge, initJsEnvironment, initClients, the ChromeClient, the
     * over-scroll mode, the scroll configuration, and finally nestedHelper; a nested-scrolling
     * call before that last step would find nestedHelper null.
     */
    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public void initWebView() {
        initSettings();
        setBackgroundColor(Color.parseColor("#FFFFFFFF"));
        getSettings().setJavaScriptEnabled(true);
        getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        getSettings().setUseWideViewPort(true);
        getSettings().setLoadWithOverviewMode(true);
        getSettings().setAllowFileAccess(false);
        getSettings().setAllowFileAccessFromFileURLs(false);
        getSettings().setBlockNetworkImage(false);
        getSettings().setLoadsImagesAutomatically(true);
        getSettings().setSavePassword(false);
        getSettings().setDefaultTextEncodingName("utf-8");
        getSettings().setDomStorageEnabled(true);
        getSettings().setDatabaseEnabled(true);
        getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptThirdPartyCookies(this, true);
        removeJavascriptInterface("accessibility");
        removeJavascriptInterface("accessibilityTraversal");
        removeJavascriptInterface("searchBoxJavaBridge_");

        WebView.setWebContentsDebuggingEnabled(false);

        // 播放视频不需要手势
        getSettings().setMediaPlaybackRequiresUserGesture(false);

        // The bridge is given this view, which implements its BridgeCallback through
        // onDateReturned.
        JsCallbackBridge bridge = new JsCallbackBridge(this);
        addJavascriptInterface(bridge, JS_BRIDGE_NAME);
        initJsEnvironment();
        initClients();
        setWebChromeClient(new ChromeClient());
        setOverScrollMode(View.OVER_SCROLL_NEVER);
        initScrollConfig();
        // Created just before setNestedScrollingEnabled, which already delegates to it.
        nestedHelper = new NestedScrollingChildHelper(this);
        setNestedScrollingEnabled(true);
    }

    public void setNoDataPromptIcon(int icon) {
        noDataPromptIcon = icon;
    }

    public void setNoDataPromptStr(String noDataPromptStr) {
        this.noDataPromptStr = noDataPromptStr;
    }

    public void setShareListener(ShareListener shareListener) {
        this.shareListener = shareListener;
    }

    public abstract void initJsEnvironment();

    /**
     * Always vertical, the only axis this view nests on.
     */
    @Override
    public int getNestedScrollAxes() {
        return SCROLL_AXIS_VERTICAL;
    }

    @Override
    public boolean startNestedScroll(int axes) {
        return startNestedScroll(axes, TYPE_TOUCH);
    }

    /**
     * Creates the fling runner and reads the density-scaled touch slop and fling velocity limits.
     */
    public final void initScrollConfig() {
        flinger = new FlingRunnable();
        ViewConfiguration vc = ViewConfiguration.get(getContext());
        touchSlop = vc.getScaledTouchSlop();
        minFlingVelocity = vc.getScaledMinimumFlingVelocity();
        maxFlingVelocity = vc.getScaledMaximumFlingVelocity();
    }

    @Override
    public void stopNestedScroll() {
        stopNestedScroll(TYPE_TOUCH);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow, int type) {
        return nestedHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, type);
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow, int type) {
        return nestedHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type);
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return hasNestedScrollingParent(TYPE_TOUCH);
    }

    public void setShareRequestCode(int shareRequestCode) {
        this.shareRequestCode = shareRequestCode;
    }

    @Override
    public boolean startNestedScroll(int axes, int type) {
        return nestedHelper.startNestedScroll(axes, type);
    }

    @Override
    public void stopNestedScroll(int type) {
        nestedHelper.stopNestedScroll(type);
    }

    public interface ShareListener {
        void onShareRequested(ShareParams shareParams);
    }

    /**
     * Drives a fling one animation frame at a time with an OverScroller starting at 0, turning
     * position changes into deltas shared with the nested parent. running and pendingContinue keep
     * at most one frame queued: a continue requested inside run waits until run ends.
     */
    public class FlingRunnable implements Runnable {

        public OverScroller scroller;
        public int lastFlingX;
        public int lastFlingY;
        /**
         * Quintic ease-out, f(t) = (t - 1)^5 + 1: f(0) = 0, f(0.5) = 0.96875, f(1) = 1.
         */
        public Interpolator interpolator = input -> {
            input -= 1.0f;
            return input * input * input * input * input + 1.0f;
        };
        public boolean running = false;
        public boolean pendingContinue = false;

        FlingRunnable() {
            scroller = new OverScroller(getContext(), interpolator);
        }

        public void fling(int velocityX, int velocityY) {
            lastFlingX = lastFlingY = 0;
            // No bounds are given, so the fling is limited only by its velocity and by what the
            // page and parent consume.
            scroller.fling(0, 0, velocityX, velocityY, Integer.MIN_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MAX_VALUE);
            continueScroll();
        }

        public final void scheduleFrame() {
            // Any queued run is removed first, so only one frame is pending.
            removeCallbacks(this);
            ViewCompat.postOnAnimation(AbstractWebView.this, this);
        }

        public void continueScroll() {
            if (running) {
                pendingContinue = true;
            } else {
                scheduleFrame();
            }
        }

        public void stopScroll() {
            removeCallbacks(this);
            scroller.abortAnimation();
        }

        /**
         * Each frame offers the delta to the parent, scrolls the page by what remains, and passes
         * any leftover back to the parent. The fling continues only while the whole delta was
         * taken; once some remains, or the scroller finishes, no frame is scheduled and the
         * non-touch nested scroll stops. Example: a 50 px step, 0 taken before, 30 scrolled and 20
         * taken after leaves 0, so it continues.
         */
        @Override
        public void run() {
            pendingContinue = false;
            running = true;
            final OverScroller scroller = this.scroller;
            if (scroller.computeScrollOffset()) {
                final int x = scroller.getCurrX();
                final int y = scroller.getCurrY();
                int dy = y - lastFlingY;
                lastFlingX = x;
                lastFlingY = y;
                // Cleared so a value from an earlier dispatch is not counted again.
                nestedScrollConsumed[1] = 0;
                dispatchNestedPreScroll(0, dy, nestedScrollConsumed, null, TYPE_NON_TOUCH);
                dy -= nestedScrollConsumed[1];
                if (dy != 0) {
                    final int oldY = getScrollY();
                    overScrollInternal(0, dy, getScrollX(), oldY, 0, getScrollRange(), 0, 0, false);
                    final int scrolledDeltaY = getScrollY() - oldY;
                    final int unconsumedY = dy - scrolledDeltaY;
                    nestedScrollConsumed[1] = 0;
                    dispatchNestedScroll(0, scrolledDeltaY, 0, unconsumedY, nestedScrollOffset, TYPE_NON_TOUCH, nestedScrollConsumed);
                    dy = unconsumedY - nestedScrollConsumed[1];
                }
                if (dy == 0) {
                    continueScroll();
                }
            }
            // Only after running is cleared can a deferred continue be scheduled.
            running = false;
            if (pendingContinue) {
                scheduleFrame();
            } else {
                stopNestedScroll(TYPE_NON_TOUCH);
            }
        }
    }

    /**
     * Installed by initWebView: routes file choosing to launchFilePicker, progress to
     * updateProgress, titles to error detection, and fullscreen video into a container on the host
     * activity's root view.
     */
    public class ChromeClient extends WebChromeClient {

        public FrameLayout fullScreenContainer;

        /**
         * Keeps the array callback for onActivityResult. Mode 1 is multiple selection; accept
         * types are joined with commas, e.g. image/png and image/jpeg give image/png,image/jpeg.
         * Without params, multiple selection and any type are used. Returning true means the
         * callback will be answered.
         */
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            uploadCallbacks = filePathCallback;
            boolean multi = true;
            String accept = null;
            if (fileChooserParams != null) {
                StringBuilder acceptSb = new StringBuilder();
                multi = fileChooserParams.getMode() == 1;
                String[] acceptTypes = fileChooserParams.getAcceptTypes();
                for (int i = 0; acceptTypes != null && i < acceptTypes.length; i++) {
                    if (i > 0) {
                        acceptSb.append(",");
                    }
                    acceptSb.append(acceptTypes[i]);
                }
                accept = acceptSb.toString();
            }
            launchFilePicker(accept, multi);
            return true;
        }

        /**
         * Both single-Uri entry points store the callback and always allow multiple selection;
         * capture is not used.
         */
        public void openChooser(ValueCallback<Uri> valueCallback, String acceptType) {
            uploadCallback = valueCallback;
            launchFilePicker(acceptType, true);
        }

        public void openChooserLegacy(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
            uploadCallback = valueCallback;
            launchFilePicker(acceptType, true);
        }

        public final void launchFilePicker(String accept, boolean allowMultiple) {
            boolean imageOrVideoOnly = false;
            if (accept != null) {
                String[] acceptTypeValues = accept.split(",");
                for (String acceptValue : acceptTypeValues) {
                    imageOrVideoOnly = acceptValue.toLowerCase().startsWith("image") ||
                        acceptValue.toLowerCase().startsWith("video");
                    if (!imageOrVideoOnly) {
                        break;
                    }
                }
            } else {
                accept = "*/*";
            }

            Intent intent;
            if (imageOrVideoOnly && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent = new Intent(MediaStore.ACTION_PICK_IMAGES);
                intent.putExtra(MediaStore.EXTRA_PICK_IMAGES_MAX, 9);
            } else if (accept.toLowerCase().startsWith("image")) {
                intent = new Intent(Intent.ACTION_PICK);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            } else if (accept.toLowerCase().startsWith("video")) {
                intent = new Intent(Intent.ACTION_PICK);
                intent.setDataAndType(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/*");
            } else {
                intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType(accept);
            }

            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowMultiple);
            startActivityForResult(Intent.createChooser(intent, "请选择"), FILE_CHOOSER_REQUEST_CODE);
        }

        @SuppressLint("SourceLockedOrientationActivity")
        @Override
        public void onHideCustomView() {
            // Undoes onShowCustomView: empties and removes the container, sets a white status bar
            // and portrait orientation. The context must be a CommonActivity, or the cast throws.
            CommonActivity commonActvitity = ((CommonActivity) getContext());
            final ViewGroup root = commonActvitity.getRootView();
            if (root != null) {
                if (fullScreenContainer != null) {
                    fullScreenContainer.removeAllViews();
                    root.removeView(fullScreenContainer);
                }
                StatusBarUtil.setStatusBar(commonActvitity, Color.WHITE, true);
                commonActvitity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            super.onHideCustomView();
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // Progress goes to updateProgress after the default handling.
            updateProgress(newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Titles with a fixed error phrase, or a Tomcat title with 404, 500 or Error, show the
            // error page for webUrl. Every title, error or not, then goes to onErrorMessage on all
            // listeners.
            if (title != null) {
                if (title.contains("网页无法打开") ||
                    (title.contains("Apache Tomcat") &&
                        (title.contains("404") || title.contains("500") || title.contains("Error")))) {
                    showErrorPage(webUrl);
                }
            }

            for (WebViewCallbacks listener : pageListeners) {
                listener.onErrorMessage(title);
            }
        }

        @SuppressLint("SourceLockedOrientationActivity")
        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // Puts the video view into one reused full-size black container on the activity root
            // view, with a black status bar and landscape orientation; with a null root nothing is
            // shown, but super still runs.
            CommonActivity commonActvitity = ((CommonActivity) getContext());
            ViewGroup root = commonActvitity.getRootView();
            if (root != null) {
                if (this.fullScreenContainer == null) {
                    fullScreenContainer = new FrameLayout(getContext());
                }
                fullScreenContainer.removeAllViews();
                fullScreenContainer.addView(view);
                fullScreenContainer.setBackgroundColor(Color.BLACK);
                StatusBarUtil.setStatusBar(commonActvitity, Color.BLACK, false);
                root.addView(fullScreenContainer, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                commonActvitity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
            super.onShowCustomView(view, callback);
        }

    }

    /**
     * Runs 500 ms after postJsCall when the page has not replied: removes the pending entries and
     * answers the callback with a null result and finished false.
     */
    public static class TimeoutTask implements Runnable {

        public AbstractWebView owner;

        public String callbackId;

        public TimeoutTask(AbstractWebView owner, String callbackId) {
            this.owner = owner;
            this.callbackId = callbackId;
        }

        @Override
        public void run() {
            if (owner.timeoutTasks != null) {
                owner.timeoutTasks.remove(callbackId);
            }
            if (owner.callbacks != null) {
                JsResultCallback callback = owner.callbacks.remove(callbackId);
                if (callback != null) {
                    callback.onJsResult(callbackId, null, false);
                }
            }
        }
    }

    /**
     * rs is the page's reply text, or null with finished false when TimeoutTask fires first.
     */
    public interface JsResultCallback {
        void onJsResult(String cb, String rs, boolean finished);
    }

    /**
     * Same flow as the single-argument loadUrl, with headers passed to shouldInterceptUrl and
     * beforeLoadUrl. beforeLoadUrl runs after onPageStart and its exceptions are swallowed;
     * exceptions from the real load are not caught here.
     */
    @Override
    public void loadUrl(String url, Map<String, String> headers) {
        boolean intercept = false;
        try {
            intercept = shouldInterceptUrl(url, headers);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (intercept) { //被拦截
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        } else {
            if (!TextUtils.isEmpty(url)) {
                onPageStart();
                try {
                    beforeLoadUrl(url, headers);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                super.loadUrl(url, headers);
            } else {
                clearPage();
            }
            webUrl = url;
        }
    }

    /**
     * Empty hook for subclasses, called just before a load with headers.
     */
    public void beforeLoadUrl(String url, Map<String, String> headers) {

    }

    /**
     * 嵌套滚动
     */
    @Override
    public void dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed,
                                     @Nullable int[] offsetInWindow, int type,
                                     @NonNull int[] swapConsumedCumulatively) {
        // The helper adds the parent's consumption into swapConsumedCumulatively; callers here
        // clear index 1 first, and FlingRunnable reads it back to find the leftover.
        nestedHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type,
            swapConsumedCumulatively);
    }

}
