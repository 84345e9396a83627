/*
 * Propagates an exposed or hidden state from this container down to descendant TrackerViews, to
 * RecyclerViews whose adapter is an ExposureAdapter, and to ParallaxScrollViews, while nested
 * roots are left to run their own pass. setExposed schedules run() on a handler with a delay, or
 * marks it pending until the first pre-draw; run() checks that the root is on screen and walks the
 * tree with dispatchExposure. Scroll listeners re-run the pass when a scroll view or list settles,
 * and a list inside a scrolling parent root waits for that parent's scroll view to go idle.
 * Per-list visible ranges and the previous set of parallax trackers let each pass notify only the
 * items whose state changed.
 */
package com.evrodor.common.widget;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.evrodor.common.widget.list.LazyListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TackerRootView extends FrameLayout implements Expandable, Runnable {

    public boolean exposed;

    /**
     * When false, getParentTackerRootView never searches ancestors and keeps returning the cached
     * value.
     */
    public boolean hasParent = true;

    /**
     * Cached result of the ancestor search; stays null if no root was found, so the search repeats
     * on the next call.
     */
    public TackerRootView parentRootView;

    /**
     * True while this root's ParallaxScrollView is not idle; lists under it defer their own idle
     * handling until it settles.
     */
    public boolean scrolling;

    public ParallaxScrollView parallaxView;

    /**
     * A list that went idle while the parallax view was still scrolling; scrollListener dispatches
     * it once scrolling stops.
     */
    public RecyclerView activeRecyclerView;

    /**
     * Set after each run(); scheduleExposure only posts a new pass while it is true, so bursts of
     * requests collapse into one.
     */
    public boolean idle;

    public boolean laidOut;

    /**
     * Records a state change made before the first pre-draw, so registerPreDraw can post the pass
     * once layout exists.
     */
    public boolean pendingRun;

    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * constructs the view.
     */
    public final Handler handler = new Handler();

    /**
     * Only the first state change after layout gets the 300 ms delay, even when it is a hide.
     */
    public boolean firstDelay = true;

    public TackerRootView(@NonNull Context context) {
        super(context);
        registerPreDraw();
    }

    public TackerRootView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        registerPreDraw();
    }

    public TackerRootView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        registerPreDraw();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public TackerRootView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        registerPreDraw();
    }

    /**
     * Lookup is lazy because the parent chain is only complete once the view is attached.
     */
    public TackerRootView getParentTackerRootView() {
        if (hasParent && parentRootView == null) {
            parentRootView = findParentRoot(getParent());
        }
        return parentRootView;
    }

    @Override
    public void setExposed(boolean exposed) {
        // Repeated calls with the same value are ignored, unlike TrackerView which notifies every
        // time.
        if (this.exposed != exposed) {
            this.exposed = exposed;
            if (laidOut) {
                // Any pending pass is cancelled first, so only the latest state change reaches
                // run().
                handler.removeCallbacks(this);
                if (firstDelay) {
                    firstDelay = false;
                    handler.postDelayed(this, 300);
                } else if (exposed){
                    handler.postDelayed(this, 200);
                } else {
                    // Hiding after the first change runs at once, while exposing waits 200 ms for
                    // the layout to settle.
                    run();
                }
            } else {
                pendingRun = true;
            }
        }
    }

    public final void dispatchExposure(ViewGroup parent, boolean isVisible) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            // A visible pass only enters children that are on screen and not nested roots; a
            // hidden pass enters every child except nested roots, so nested roots are never
            // touched here.
            if (isVisible ? isExposable(child) : !(child instanceof TackerRootView)) {
                if (child instanceof TrackerView) {
                    TrackerView trackerView = (TrackerView) child;
                    // Failures in one tracker are printed and swallowed so the rest of the tree is
                    // still walked.
                    try {
                        trackerView.setExposed(isVisible);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if (child instanceof RecyclerView) {
                    RecyclerView recyclerView = (RecyclerView) child;
                    RecyclerView.Adapter adapter = recyclerView.getAdapter();
                    if (adapter instanceof LazyListView.AdapterWrapper) {
                        adapter = ((LazyListView.AdapterWrapper) adapter).getWrappedAdapter();
                    }
                    if (adapter instanceof ExposureAdapter) {
                        // Removing before adding keeps the shared listener registered once per
                        // list across repeated passes.
                        recyclerView.removeOnScrollListener(recyclerScrollListener);
                        recyclerView.addOnScrollListener(recyclerScrollListener);
                        dispatchRecyclerExposure(recyclerView, isVisible);
                    }
                } else if (child instanceof ParallaxScrollView) {
                    ParallaxScrollView parallaxView = (ParallaxScrollView) child;
                    // Stored so nested roots can read its scrolling state through
                    // getParentTackerRootView.
                    TackerRootView.this.parallaxView = parallaxView;
                    dispatchParallax(parallaxView, isVisible);
                } else if (child instanceof ViewGroup) {
                    dispatchExposure((ViewGroup) child, isVisible);
                }
            }
        }
    }

    /**
     * Trackers seen on screen in the last visible parallax pass; the next pass diffs against it.
     */
    public final List<TrackerView> previousViews = new ArrayList<>();
    public final List<TrackerView> currentViews = new ArrayList<>();

    public final void dispatchParallax(ParallaxScrollView parallaxScrollView, boolean isVisible) {
        // Re-added on each pass so the listener is registered once.
        parallaxScrollView.removeOnScrollListener(scrollListener);
        parallaxScrollView.addOnScrollListener(scrollListener);

        currentViews.clear();
        collectTrackers(currentViews, parallaxScrollView, isVisible);

        if (!isVisible) {
            // A hidden pass hides every collected tracker and forgets the previous set, so the
            // next visible pass exposes them all again.
            for (TrackerView trackerView : currentViews) {
                try {
                    trackerView.setExposed(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            previousViews.clear();
        } else {
            // Example: previous {A, B} and current {B, C} exposes C, hides A and leaves B
            // untouched; the current set then becomes the previous one.
            for (TrackerView trackerView : currentViews) {
                if (!previousViews.contains(trackerView)) {
                    try {
                        trackerView.setExposed(true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            for (TrackerView trackerView : previousViews) {
                if (!currentViews.contains(trackerView)) {
                    try {
                        trackerView.setExposed(false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            previousViews.clear();
            previousViews.addAll(currentViews);
        }
    }

    /**
     * Collects on-screen TrackerViews, or all of them on a hidden pass, without notifying them.
     * RecyclerViews and nested roots are dispatched directly instead of collected, and a nested
     * root counts as exposed only if the pass is visible and it is on screen.
     */
    public final void collectTrackers(List<TrackerView> cache, ViewGroup parent, boolean isVisible) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            if (child instanceof TrackerView) {
                if (!isVisible || isExposable(child)) {
                    cache.add((TrackerView) child);
                }
            } else if (child instanceof RecyclerView) {
                if (!isVisible || isExposable(child)) {
                    RecyclerView recyclerView = (RecyclerView) child;
                    RecyclerView.Adapter adapter = recyclerView.getAdapter();
                    if (adapter instanceof LazyListView.AdapterWrapper) {
                        adapter = ((LazyListView.AdapterWrapper) adapter).getWrappedAdapter();
                    }
                    if (adapter instanceof ExposureAdapter) {
                        dispatchRecyclerExposure(recyclerView, isVisible);
                    }
                }
            } else if (child instanceof TackerRootView) {
                if (isVisible) {
                    ((TackerRootView) child).setExposed(isVisibleOnScreen(child));
                } else {
                    ((TackerRootView) child).setExposed(false);
                }
            } else if (child instanceof ViewGroup) {
                // Nested roots are not entered; they run their own dispatch once setExposed
                // reaches them.
                collectTrackers(cache, (ViewGroup) child, isVisible);
            }
        }
    }

    public final ParallaxScrollView.OnScrollListener scrollListener = new ParallaxScrollView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(ParallaxScrollView scrollView, int newState) {
            // On settle the parallax diff is redone, since scrolling may have moved trackers on or
            // off screen.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                scrolling = false;
                dispatchParallax(scrollView, true);
                // a list that settled while this view was scrolling is handled now
                if (activeRecyclerView != null) {
                    RecyclerView saved = activeRecyclerView;
                    activeRecyclerView = null;
                    dispatchRecyclerExposure(saved, true);
                }
            } else {
                // Any non-idle state marks scrolling so lists below defer their dispatch to the
                // idle branch above.
                scrolling = true;
            }
        }

        @Override
        public void onScrolled(ParallaxScrollView scrollView, int dx, int dy, int scrollY) {

        }
    };

    /**
     * Wrapper-adapter positions of the first and last items shown in the last pass; -1 for both
     * means nothing shown yet.
     */
    public static class VisibleRange {
        public int first = -1;
        public int last = -1;
    }

    /**
     * One range per list, keyed by the RecyclerView instance; visibleRect is a scratch rect reused
     * by every visibility check.
     */
    public final Map<RecyclerView, VisibleRange> visibleRanges = new HashMap<>();
    public final Rect visibleRect = new Rect();

    /**
     * Notifies an ExposureAdapter only about items whose on-screen state changed since the last
     * pass for this list. A hidden pass leaves the found range at -1 so every item in the stored
     * range is hidden. Positions are those of the outer adapter, and are mapped past a leading
     * spacer and header before reaching setItemExposed.
     */
    public final void dispatchRecyclerExposure(final RecyclerView recyclerView, boolean isVisible) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // Taken from the outer adapter before unwrapping, so the footer test below compares
        // wrapper positions.
        int lastIndex = adapter != null ?
                adapter.getItemCount() - 1 : 0;
        boolean leadingSpacer = false;
        boolean hasHeader = false;
        boolean hasFooter = false;
        
        ExposureAdapter exposureAdapter = null;

        if (adapter instanceof LazyListView.AdapterWrapper) {
            LazyListView.AdapterWrapper wrapper = (LazyListView.AdapterWrapper) adapter;
            if (wrapper.getWrappedAdapter() != null) {
                adapter = wrapper.getWrappedAdapter();
                leadingSpacer = wrapper.hasLeadingSpacer();
                hasHeader = wrapper.hasHeader();
                hasFooter = wrapper.shouldShowFooter();
            }
        }

        if (adapter instanceof ExposureAdapter) {
            exposureAdapter = (ExposureAdapter) adapter;
        }

        if (exposureAdapter == null) {
            return;
        }

        final ExposureAdapter dataAdapter = exposureAdapter;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

        try {
            int visibleFirst = -1;
            int visibleLast = -1;
            if (layoutManager instanceof StaggeredGridLayoutManager) {
                StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                
                if (isVisible) {
                    int spanCount = staggeredGridLayoutManager.getSpanCount();
                    int[] positions = new int[spanCount];
                    // The first visible item is the smallest non-negative start across spans and
                    // the last is the largest end; e.g. starts [3, 2] and ends [7, 8] give 2 to 8.
                    for (int p : staggeredGridLayoutManager.findFirstVisibleItemPositions(positions)) {
                        if (p >= 0 && (visibleFirst < 0 || p < visibleFirst)) {
                            visibleFirst = p;
                        }
                    }
                    for (int p : staggeredGridLayoutManager.findLastVisibleItemPositions(positions)) {
                        visibleLast = Math.max(visibleLast, p);
                    }
                }
            } else if (layoutManager instanceof LinearLayoutManager) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                
                if (isVisible) {
                    visibleFirst = linearLayoutManager.findFirstVisibleItemPosition();
                    visibleLast = linearLayoutManager.findLastVisibleItemPosition();
                }
            } else {
                // Layout managers other than these two are not tracked at all.
                return;
            }

            VisibleRange visibleRange = visibleRanges.get(recyclerView);

            // narrow the layout manager's range to items really shown on screen
            int shownFirst = -1;
            int shownLast = -1;
            // The layout manager counts items inside the list's bounds, which can still be clipped
            // by an outer scroll view; getGlobalVisibleRect keeps only items with some part on
            // screen, and the result is the span from the first to the last such item.
            if (visibleFirst >= 0 && visibleLast >= 0) {
                for (int index = visibleFirst; index <= visibleLast; index++) {
                    View child = layoutManager.findViewByPosition(index);
                    if (child != null) {
                        if (child.getGlobalVisibleRect(visibleRect)) {
                            if (shownFirst == -1) {
                                shownFirst = index;
                            }
                            shownLast = Math.max(shownLast, index);
                        }
                    }
                }
            }

            if (visibleRange == null) {
                visibleRange = new VisibleRange();
                visibleRanges.put(recyclerView, visibleRange);
            }

            // Nothing is notified when the range is unchanged, so a settle without movement sends
            // no repeats.
            if (shownFirst == visibleRange.first && shownLast == visibleRange.last) {
                return;
            }

            for (int index = shownFirst; index <= shownLast; index++) {
                // An item is new if it lies outside the stored range; with a stored range of -1 to
                // -1 only the second test matters, and every index from 0 up counts as new.
                if (index < visibleRange.first || (index > visibleRange.last && index >= 0)) {
                    RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(index);
                    if (viewHolder != null) {
                        // map the wrapper's position to the data adapter's position
                        int vIndex = index;
                        // Example with a spacer and a header: wrapper index 0 is the spacer and is
                        // skipped, 1 becomes vIndex 0 and is the header, 2 becomes vIndex 1 and
                        // then data item 0.
                        if (leadingSpacer) {
                            if (index == 0) {
                                continue;
                            }
                            vIndex = index - 1;
                        }

                        if (hasHeader && vIndex == 0) {
                            dataAdapter.setHeaderExposed(viewHolder, true);
                        } else if (hasFooter && index == lastIndex) {
                            dataAdapter.setFooterExposed(viewHolder, true);
                        } else {
                            if (hasHeader) {
                                vIndex--;
                            }
                            dataAdapter.setItemExposed(viewHolder, vIndex, true);
                        }
                    }
                }
            }

            // Items in the old range but outside the new one are hidden; the index >= 0 test keeps
            // a stored -1 from being looked up.
            for (int index = visibleRange.first; index <= visibleRange.last; index++) {
                if ((index < shownFirst || index > shownLast) && index >= 0) {
                    RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(index);
                    if (viewHolder != null) {
                        int vIndex = index;
                        if (leadingSpacer) {
                            if (index == 0) {
                                continue;
                            }
                            vIndex = index - 1;
                        }

                        if (hasHeader && vIndex == 0) {
                            dataAdapter.setHeaderExposed(viewHolder, false);
                        } else if (hasFooter && index == lastIndex) {
                            dataAdapter.setFooterExposed(viewHolder, false);
                        } else {
                            if (hasHeader) {
                                vIndex--;
                            }
                            dataAdapter.setItemExposed(viewHolder, vIndex, false);
                        }
                    }
                }
            }

            // Saved only after both loops, so a failure inside them leaves the old range and the
            // next pass retries the difference.
            visibleRange.first = shownFirst;
            visibleRange.last = shownLast;

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * One instance is shared by every list under this root; onScrolled receives zero deltas after
     * a layout pass, which is used to trigger the first exposure before any real scroll happens.
     */
    public final RecyclerView.OnScrollListener recyclerScrollListener = new RecyclerView.OnScrollListener() {
        public boolean stateChanged = false;

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            stateChanged = true;
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // This root's scroll view is still moving, so the list is parked for
                // scrollListener to handle when it settles.
                if (scrolling) {
                    activeRecyclerView = recyclerView;
                } else {
                    activeRecyclerView = null;
                    TackerRootView parentTackerRootView = getParentTackerRootView();
                    if (parentTackerRootView != null) {
                        if (parentTackerRootView.parallaxView != null && parentTackerRootView.scrolling) {
                            // wait for the parent's scroll view to settle first
                            TackerRootView finalParentTackerRootView = parentTackerRootView;
                            // A one-shot listener that dispatches when the parent's scroll view
                            // goes idle and then removes itself.
                            parentTackerRootView.parallaxView.addOnScrollListener(new ParallaxScrollView.OnScrollListener() {
                                @Override
                                public void onScrollStateChanged(ParallaxScrollView scrollView, int newState) {
                                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                        dispatchRecyclerExposure(recyclerView, true);
                                        finalParentTackerRootView.parallaxView.removeOnScrollListener(this);
                                    }
                                }

                                @Override
                                public void onScrolled(ParallaxScrollView scrollView, int dx, int dy, int scrollY) {

                                }
                            });
                        } else {
                            dispatchRecyclerExposure(recyclerView, true);
                        }
                    } else {
                        dispatchRecyclerExposure(recyclerView, true);
                    }
                }
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            // Once any real scroll state change has been seen, stateChanged stays true and
            // zero-delta calls no longer trigger a dispatch; until then each one is treated as a
            // settle.
            if (!stateChanged && dx == 0 && dy == 0) {
                onScrollStateChanged(recyclerView, RecyclerView.SCROLL_STATE_IDLE);
                stateChanged = false;
            }
        }
    };

    @Override
    public void addOnLayoutChangeListener(View.OnLayoutChangeListener listener) {
        super.addOnLayoutChangeListener(listener);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Starts from the given parent, so this view itself never matches; returns the nearest root up
     * the chain.
     */
    public final TackerRootView findParentRoot(ViewParent parent) {
        if (parent == null) {
            return null;
        }
        if (parent instanceof TackerRootView) {
            return (TackerRootView) parent;
        }
        return findParentRoot(parent.getParent());
    }

    public final void registerPreDraw() {
        // Runs once, on the first pre-draw, then unregisters; returning true lets that frame draw.
        getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                getViewTreeObserver().removeOnPreDrawListener(this);
                laidOut = true;
                if (pendingRun) {
                    // A state change that arrived before layout is applied 100 ms after the first
                    // frame is prepared.
                    handler.postDelayed(TackerRootView.this, 100);
                }
                return true;
            }
        });
    }

    public boolean getHasParent() {
        return hasParent;
    }

    public void setHasParent(boolean hasParent) {
        this.hasParent = hasParent;
    }

    /**
     * Nested roots are never counted exposable here, because they dispatch to their own subtree.
     */
    public final boolean isExposable(View child) {
        if (child instanceof TackerRootView) {
            return false;
        }
        return isVisibleOnScreen(child);
    }

    public final boolean isVisibleOnScreen(View child) {
        // Only ViewGroups with VISIBLE set and a positive measured size can pass; getVisibility
        // reads this view's flag only, not its ancestors'.
        if (!(child instanceof ViewGroup) || child.getVisibility() != View.VISIBLE
                || child.getMeasuredWidth() <= 0 || child.getMeasuredHeight() <= 0) {
            return false;
        }
        return child.getGlobalVisibleRect(visibleRect);
    }

    /**
     * Called from TrackerView.onAttachedToWindow; while a pass is already pending, idle is false
     * and further calls are dropped.
     */
    public void scheduleExposure() {
        if (idle) {
            idle = false;
            handler.removeCallbacks(this);
            handler.postDelayed(this, 300);
        }
    }

    @Override
    public void run() {
        // Clears any delayed copy so a direct call from setExposed does not run twice.
        handler.removeCallbacks(this);

        if (exposed) {
            if (isVisibleOnScreen(this)) {
                dispatchExposure(this, exposed);
            } else {
                // A root asked to expose but no longer on screen drops its flag without
                // dispatching, so a later setExposed(true) counts as a change again.
                exposed = false;
            }
        } else {
            dispatchExposure(this, exposed);
        }
        idle = true;
    }
}
