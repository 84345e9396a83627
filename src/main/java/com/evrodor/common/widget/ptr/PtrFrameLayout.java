/*
 * Shifts a header and a content view together by one position kept in indicator, and drives the
 * status machine INIT, PREPARE, LOADING, COMPLETE back to INIT. dispatchTouchEvent takes vertical
 * drags from the children, feeds onPulled, then calls onRelease on lift. autoRefresh and
 * refreshComplete enter the same machine from code. Animated moves go through animateTo, which
 * steps a Scroller once per frame via scrollStep into moveTo and ends in onScrollFinished.
 */
package com.evrodor.common.widget.ptr;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import ptr.handler.PtrHandler;
import ptr.handler.PtrIndicator;
import ptr.handler.PtrUIHandler;
import ptr.handler.PtrUIHandlerHolder;

/**
 * Pull-to-refresh layout: a header above one content view. Pulling the content down past the
 * keep-header line (header height times resistance) and letting go starts a refresh through the
 * PtrHandler; refreshComplete() hides the header again. Each stage is told to the PtrUIHandlers.
 */
public class PtrFrameLayout extends ViewGroup {

    /**
     * Status goes from INIT to PREPARE on the first pull below the start or on autoRefresh, then
     * to LOADING in startRefresh and to COMPLETE in refreshComplete. It returns to INIT in
     * onScrollFinished once the header is back at the start. A PREPARE pull released short of the
     * line goes straight back to INIT.
     */
    public static final byte PTR_STATUS_INIT = 1;
    public static final byte PTR_STATUS_PREPARE = 2;
    public static final byte PTR_STATUS_LOADING = 3;
    public static final byte PTR_STATUS_COMPLETE = 4;

    /**
     * currentPos is how far header and content are shifted down, in pixels. onLayout reads it too,
     * so a relayout puts the views where moveTo left them.
     */
    public final PtrIndicator indicator = new PtrIndicator();
    public final PtrUIHandlerHolder uiHandlers = PtrUIHandlerHolder.create();
    public PtrHandler ptrHandler;
    public View headerView;
    public View contentView;
    public byte status = PTR_STATUS_INIT;
    public int durationToClose = 200;
    public int durationToCloseHeader = 1000;

    private final Scroller scroller;
    private final int touchSlop;
    private float lastY;
    private float downY;
    private boolean dragging;

    /**
     * Advances the Scroller one frame per run and reposts itself. animateTo and ACTION_DOWN remove
     * it before anything new starts.
     */
    private final Runnable scrollStep = new Runnable() {
        @Override
        public void run() {
            if (scroller.computeScrollOffset()) {
                moveTo(scroller.getCurrY());
                postOnAnimation(this);
            } else {
                onScrollFinished();
            }
        }
    };

    public PtrFrameLayout(Context context) {
        this(context, null);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        int count = getChildCount();
        // With one child, that child becomes the content and no header is set, so
        // dispatchTouchEvent passes touches straight through. With more, the first child is the
        // header unless setHeaderView already chose one, and the last is the content. Children in
        // between are neither measured nor laid out here.
        if (count == 1) {
            contentView = getChildAt(0);
        } else if (count >= 2) {
            if (headerView == null) {
                headerView = getChildAt(0);
            }
            contentView = getChildAt(count - 1);
        }
        if (headerView != null) {
            // Moves the header to the end of the child list so it draws above the content.
            // contentView is already held by reference, so the reorder does not change it.
            headerView.bringToFront();
        }
    }

    public void setHeaderView(View header) {
        if (headerView == header) {
            return;
        }
        if (headerView != null) {
            removeView(headerView);
        }
        headerView = header;
        if (header == null) {
            return;
        }
        if (header.getLayoutParams() == null) {
            header.setLayoutParams(new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        addView(header);
    }

    public View getHeaderView() {
        return headerView;
    }

    public View getContentView() {
        return contentView;
    }

    public void setPtrHandler(PtrHandler handler) {
        ptrHandler = handler;
    }

    public void addPtrUIHandler(PtrUIHandler handler) {
        PtrUIHandlerHolder.add(uiHandlers, handler);
    }

    public void removePtrUIHandler(PtrUIHandler handler) {
        PtrUIHandlerHolder.remove(uiHandlers, handler);
    }

    public boolean isRefreshing() {
        return status == PTR_STATUS_LOADING;
    }

    public void setResistance(float resistance) {
        indicator.setResistance(resistance);
    }

    public void setDurationToClose(int duration) {
        durationToClose = duration;
    }

    public void setDurationToCloseHeader(int duration) {
        durationToCloseHeader = duration;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (headerView != null) {
            // An UNSPECIFIED height lets the header take its natural height, which the indicator
            // keeps as the refresh target.
            measureChild(headerView, widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            indicator.setHeaderHeight(headerView.getMeasuredHeight());
        }
        if (contentView != null) {
            // Content fills the padded area exactly. For example, 1080 by 1920 with 20 px padding
            // on each side gives 1040 by 1880.
            int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
            int height = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
            contentView.measure(MeasureSpec.makeMeasureSpec(Math.max(0, width), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(Math.max(0, height), MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                            ? MeasureSpec.UNSPECIFIED : MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int offset = indicator.getCurrentPos();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        if (headerView != null) {
            // The header sits directly above the content. With no padding and a 150 px header,
            // offset 0 puts its top at -150, off screen. At offset 150 it spans 0 to 150, and the
            // content starts at 150.
            int headerTop = top + offset - headerView.getMeasuredHeight();
            headerView.layout(left, headerTop, left + headerView.getMeasuredWidth(), headerTop + headerView.getMeasuredHeight());
        }
        if (contentView != null) {
            contentView.layout(left, top + offset, left + contentView.getMeasuredWidth(), top + offset + contentView.getMeasuredHeight());
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        if (!isEnabled() || contentView == null || headerView == null) {
            return super.dispatchTouchEvent(e);
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch stops any running animation, so the finger takes over from the
                // current position. Returning true keeps the rest of the gesture coming here even
                // if no child wants it.
                scroller.forceFinished(true);
                removeCallbacks(scrollStep);
                downY = lastY = e.getY();
                dragging = false;
                indicator.onPress(e.getX(), e.getY());
                super.dispatchTouchEvent(e);
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = e.getY() - lastY;
                lastY = e.getY();
                if (!dragging) {
                    // The pull is measured from the down point, so a slow pull still crosses the
                    // slop. A null ptrHandler allows a refresh. Once indicator.isAboveStart()
                    // holds, dragging starts without the slop or handler check.
                    boolean pullDown = e.getY() - downY > touchSlop;
                    boolean canRefresh = ptrHandler == null
                            || ptrHandler.checkCanDoRefresh(this, contentView, headerView);
                    if ((pullDown && canRefresh) || indicator.isAboveStart()) {
                        dragging = true;
                        // Children get a CANCEL so they drop the gesture they began on
                        // ACTION_DOWN.
                        MotionEvent cancel = MotionEvent.obtain(e);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                    }
                }
                if (dragging) {
                    // Finger movement is divided by resistance, truncated to int, and kept at or
                    // above 0. For example, resistance 2 and dy 45 gives a move of 22 px.
                    int to = Math.max(0, indicator.getCurrentPos() + (int) (dy / indicator.getResistance()));
                    onPulled(to);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                indicator.onRelease();
                if (dragging) {
                    dragging = false;
                    onRelease();
                    return true;
                }
                // A lift without a drag still settles a header that is out. A tap during loading
                // snaps it back to header height, and a lift after refreshComplete ran while
                // pressed closes it to 0.
                if (status != PTR_STATUS_INIT) {
                    onRelease();
                }
                break;
        }
        return super.dispatchTouchEvent(e);
    }

    private void onPulled(int to) {
        if (status == PTR_STATUS_INIT && to > 0) {
            status = PTR_STATUS_PREPARE;
            uiHandlers.onUIRefreshPrepare(this);
        }
        moveTo(to);
    }

    private void onRelease() {
        indicator.recordReleasePos();
        // While loading, the header stays at full height. A PREPARE pull past the keep line starts
        // the refresh and settles there. Anything else closes to 0, after which onScrollFinished
        // resets the status.
        if (status == PTR_STATUS_LOADING) {
            animateTo(indicator.getHeaderHeight(), durationToClose);
        } else if (status == PTR_STATUS_PREPARE && indicator.isOverKeepHeaderOffset()) {
            startRefresh();
            animateTo(indicator.getHeaderHeight(), durationToClose);
        } else {
            animateTo(0, durationToClose);
        }
    }

    /**
     * Shows the header and starts a refresh as if the user had pulled: the handler hears of it on
     * the next frame, as it would once a pulled header is in place, so one set just after this
     * call gets it.
     */
    public void autoRefresh() {
        if (status != PTR_STATUS_INIT) {
            return;
        }
        status = PTR_STATUS_PREPARE;
        uiHandlers.onUIRefreshPrepare(this);
        // Status stays PREPARE until the posted call runs, so a second autoRefresh in that gap is
        // rejected by the INIT check.
        post(this::startRefresh);
        animateTo(indicator.getHeaderHeight(), durationToClose);
    }

    private void startRefresh() {
        status = PTR_STATUS_LOADING;
        uiHandlers.onUIRefreshBegin(this);
        if (ptrHandler != null) {
            ptrHandler.onRefreshBegin(this);
        }
    }

    /**
     * Ends the refresh: the header reports completion and slides away.
     */
    public void refreshComplete() {
        // Only a LOADING refresh reports completion. While a finger is down the header stays, and
        // the lift's onRelease closes it using durationToClose.
        if (status == PTR_STATUS_LOADING) {
            status = PTR_STATUS_COMPLETE;
            uiHandlers.onUIRefreshComplete(this);
        }
        if (!indicator.isPressed()) {
            animateTo(0, durationToCloseHeader);
        }
    }

    private void animateTo(int to, int duration) {
        scroller.forceFinished(true);
        removeCallbacks(scrollStep);
        int from = indicator.getCurrentPos();
        if (from == to) {
            onScrollFinished();
            return;
        }
        scroller.startScroll(0, from, 0, to - from, duration);
        postOnAnimation(scrollStep);
    }

    private void onScrollFinished() {
        // The INIT check keeps the reset to one firing, even though both moveTo and scrollStep can
        // reach here at the start position.
        if (indicator.isInStartPos() && status != PTR_STATUS_LOADING && status != PTR_STATUS_INIT) {
            status = PTR_STATUS_INIT;
            uiHandlers.onUIReset(this);
        }
    }

    private void moveTo(int to) {
        if (to == indicator.getCurrentPos()) {
            return;
        }
        int change = to - indicator.getCurrentPos();
        indicator.setCurrentPos(to);
        headerView.offsetTopAndBottom(change);
        contentView.offsetTopAndBottom(change);
        invalidate();
        uiHandlers.onUIPositionChange(this, indicator.isPressed(), status, indicator);
        // A release that reaches 0 resets here, before the Scroller's final step.
        if (indicator.isInStartPos() && !indicator.isPressed()) {
            onScrollFinished();
        }
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }
}
