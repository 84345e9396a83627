/*
 * Draws a grid of pill-shaped text items, supplied by a FlagAdapter, in a fixed number of columns.
 * When there are more rows than collapsedRows, the grid can collapse to those rows, with its last
 * cell given to an arrow that toggles expansion. onMeasure animates the height between the
 * collapsed and full grid using expandFraction, and onDraw places the cells through getItemRect.
 * onTouchEvent turns a short touch into item selection or an expand toggle, and passes drags and
 * flings to a nested scrolling parent. onDraw must run before taps can hit the arrow, because it
 * stores the arrow cell in selectedRect.
 */
package com.evrodor.doctor.module.creation.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.core.view.NestedScrollingChild2;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.ViewCompat;

import com.evrodor.doctor.R;
import com.evrodor.doctor.ResourceIds;
import com.evrodor.doctor.common.util.ScreenUtils;

/**
 * All nested scrolling methods delegate to a NestedScrollingChildHelper, so a parent that supports
 * nested scrolling can react to drags that start on this view.
 */
public class FlagLayout extends View implements ValueAnimator.AnimatorUpdateListener, NestedScrollingChild2 {

    /**
     * Starts as activePointerId's value until the first ACTION_DOWN sets a real pointer id.
     */
    private static final int NO_SELECTION = -1;
    private int columns;
    /**
     * Rows kept when collapsed; with 0 or with no more rows than this, there is no arrow and every
     * item is drawn.
     */
    private int collapsedRows;
    private int itemWidth;
    private int itemHeight;
    private int textSize;
    private Paint textPaint;
    private int strokeWidth;
    private int textColor;
    private boolean expanded;
    private int itemColor;
    private int selectedTextColor;
    private int selectedColor;
    /**
     * Vertical gap between rows; rows - 1 gaps go into the height, and one goes above each row
     * after the first in getItemRect.
     */
    private int rowSpacing;
    private Path arrowPath;
    private int arrowWidth;
    private int arrowHeight;
    private int arrowColor;
    private Paint arrowPaint;

    /**
     * Squared slop, so the tap check compares dx*dx + dy*dy to it and needs no square root.
     */
    private int touchSlopSquare;
    private int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    private VelocityTracker velocityTracker;
    /**
     * Filled in by the parent during pre-scroll; only the window offset in scrollOffset is read
     * back.
     */
    private final int[] scrollConsumed = new int[2];
    private int activePointerId = NO_SELECTION;
    /**
     * Total distance the view has moved in the window during the current gesture; it is added to
     * each copied event so the velocity tracker sees coordinates that do not shift with the view.
     */
    private final int[] nestedOffset = new int[2];
    private boolean canScrollHorizontal = false;
    /**
     * Only the vertical axis is offered to the parent by default, and a fling is sent only when
     * vertical velocity is non-zero.
     */
    private boolean canScrollVertical = true;
    /**
     * Rounded coordinates of the active pointer; while a gesture is still a tap they stay at the
     * touch start.
     */
    private int lastTouchX;
    private int lastTouchY;
    private NestedScrollingChildHelper childHelper;


    public FlagLayout(Context context) {
        this(context, null);
    }

    public FlagLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlagLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Styleable indices 0 to 4 are read as collapsed rows, columns, item height, text size and
        // item width, with dimension resources as fallbacks.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, ResourceIds.Styleable.FlagLayout, 0, 0);
        try {
            collapsedRows = a.getInt(0, 2);
            itemWidth = a.getDimensionPixelOffset(4, ScreenUtils.getDimensionPixelSize(R.dimen.ey));
            itemHeight = a.getDimensionPixelOffset(2, ScreenUtils.getDimensionPixelSize(R.dimen.fb));
            textSize = a.getDimensionPixelOffset(3, ScreenUtils.getDimensionPixelSize(R.dimen.f5));
            columns = a.getInt(1, 4);
        } catch (Exception e) {
            collapsedRows = 2;
            itemWidth = ScreenUtils.getDimensionPixelSize(R.dimen.ey);
            itemHeight = ScreenUtils.getDimensionPixelSize(R.dimen.fb);
            textSize = ScreenUtils.getDimensionPixelSize(R.dimen.f5);
            columns = 4;
        } finally {
            // Recycled in finally so the TypedArray goes back to the pool on both paths.
            a.recycle();
        }

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        strokeWidth = ScreenUtils.getDimensionPixelSize(R.dimen.f2);
        textColor = getResources().getColor(R.color.hw);
        itemColor = getResources().getColor(R.color.dt);
        selectedTextColor = getResources().getColor(R.color.ho);
        selectedColor = getResources().getColor(R.color.ho);
        rowSpacing = ScreenUtils.getDimensionPixelSize(R.dimen.f5);

        arrowPath = new Path();
        arrowWidth = ScreenUtils.getDimensionPixelSize(R.dimen.f4);
        arrowHeight = ScreenUtils.getDimensionPixelSize(R.dimen.f1);
        arrowColor = getResources().getColor(R.color.hw);

        arrowPaint = new Paint();
        arrowPaint.setColor(arrowColor);
        arrowPaint.setAntiAlias(true);
        // Rounds the corners of the triangle drawn from arrowPath with an 8-pixel radius.
        arrowPaint.setPathEffect(new CornerPathEffect(8));

        // Goes through getScrollingChildHelper, which creates the helper on first use.
        setNestedScrollingEnabled(true);

        final ViewConfiguration vc = ViewConfiguration.get(getContext());
        touchSlop = vc.getScaledTouchSlop();
        // For example, a slop of 8 px gives 64, the squared radius a tap may move within.
        touchSlopSquare = touchSlop * touchSlop;
        minFlingVelocity = vc.getScaledMinimumFlingVelocity();
        maxFlingVelocity = vc.getScaledMaximumFlingVelocity();
    }

    /**
     * Starts at 0, so the first item is highlighted until another index is set; an index with no
     * item highlights nothing.
     */
    private int selectedIndex;
    private FlagAdapter adapter;

    /**
     * A null adapter is ignored and the previous one kept; a new adapter triggers a re-measure
     * because row count sets the height.
     */
    public void setFlagAdapter(FlagAdapter adapter) {
        if (adapter != null) {
            this.adapter = adapter;
            requestLayout();
        }
    }

    /**
     * Only redraws; no size changes and the adapter is not notified, unlike a tap in onTouchEvent.
     */
    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
        invalidate();
    }

    /**
     * Sets the target state at once and restarts one shared animator, whose updates move
     * expandFraction and re-measure each frame.
     */
    public void setExpand(boolean expand) {
        this.expanded = expand;
        if (expandAnimator != null) {
            expandAnimator.cancel();
        }

        if (expandAnimator == null) {
            // The update listener is added only once, when the animator is created;
            // removeAllListeners below clears lifecycle listeners, not update listeners, so it
            // stays attached.
            expandAnimator = ValueAnimator.ofFloat(1);
            expandAnimator.addUpdateListener(this);
            expandAnimator.setDuration(250);
        }
        expandAnimator.removeAllListeners();
        expandAnimator.setFloatValues(1);
        expandAnimator.start();
    }

    public boolean isExpanded() {
        return expanded;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measured size from the base class is replaced by the setMeasuredDimension call at
        // the end.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        switch (widthMode) {
            case MeasureSpec.AT_MOST:
            case MeasureSpec.UNSPECIFIED:
                // A wrapped width is exactly the columns with no gaps; for example 4 columns of 80
                // px with no padding give 320.
                widthSize = getPaddingLeft() + getPaddingRight() + columns * itemWidth;
                break;
            case MeasureSpec.EXACTLY:
                break;
            default:
                widthSize = 0;
                break;
        }


        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        switch (heightMode) {
            case MeasureSpec.AT_MOST:
            case MeasureSpec.UNSPECIFIED:
                if (adapter != null) {
                    int expandHeight = getExpandHeight();
                    int collapseHeight = getMinHeight();
                    // With padding 0, itemHeight 30, rowSpacing 10, 10 items in 4 columns and 2
                    // collapsed rows, expandHeight is 110 and collapseHeight 70; expanding at
                    // fraction 0.5 gives 70 + 40 * 0.5 = 90, and collapsing at 0.5 gives 110 - 20
                    // = 90.
                    if (expanded) {
                        heightSize = (int) (collapseHeight + (expandHeight - collapseHeight) * expandFraction);
                    } else {
                        heightSize = (int) (expandHeight - (expandHeight - collapseHeight) * expandFraction);
                    }
                } else {
                    heightSize = 0;
                }
                break;
            case MeasureSpec.EXACTLY:
                break;
            default:
                heightSize = 0;
                break;
        }
        // Clamped so a measured height is never negative.
        heightSize = heightSize < 0 ? 0 : heightSize;
        setMeasuredDimension(widthSize, heightSize);
    }

    private ValueAnimator expandAnimator;
    /**
     * Starts at 1 so, before any toggle, the height is fully at the current state, the collapsed
     * one since expanded starts false.
     */
    private float expandFraction = 1;

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Each frame stores the progress and re-measures, and onMeasure turns it into the
        // in-between height.
        expandFraction = (float) expandAnimator.getAnimatedValue();
        requestLayout();
    }

    /**
     * Full grid height including the arrow; for 12 items in 4 columns with 2 collapsed rows, rows
     * becomes 4, so with itemHeight 30 and rowSpacing 10 the result is 4 * 30 + 3 * 10 = 150 plus
     * padding.
     */
    private int getExpandHeight() {
        int rows = getRow();
        if (collapsedRows > 0 && rows > collapsedRows && getItemCount() % columns == 0) {
            // A full last row leaves no cell for the arrow, so it gets a row of its own.
            rows++;
        }
        if (rows > 0) {
            return getPaddingTop() + getPaddingBottom() + itemHeight * rows + (rows - 1) * rowSpacing;
        } else {
            return 0;
        }
    }

    /**
     * Height of at most collapsedRows rows; with fewer rows than that it equals the full height,
     * so expanding changes nothing.
     */
    private int getMinHeight() {
        int rows = Math.min(getRow(), collapsedRows);
        if (rows > 0) {
            return getPaddingTop() + getPaddingBottom() + itemHeight * rows + (rows - 1) * rowSpacing;
        } else {
            return 0;
        }
    }

    private int getItemCount() {
        int itemCount = 0;
        if (adapter != null) {
            itemCount = adapter.getCount();
        }
        return itemCount;
    }

    public int getRow() {
        final int itemCount = getItemCount();
        // Ceiling division: 10 items in 4 columns give 2 + 1 = 3 rows, 8 items give exactly 2.
        int rows = itemCount / columns + (itemCount % columns == 0 ? 0 : 1);
        return rows;
    }

    public int getColumn() {
        return columns;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        int itemCount = getItemCount();
        int rows = getRow();
        boolean drawArrow = false;
        // The arrow appears only when rows exceed collapsedRows; for 10 items, 4 columns and 2
        // collapsed rows, collapsed drawing shows 2 * 4 - 1 = 7 items over 2 rows.
        if (collapsedRows > 0 && rows > collapsedRows) {
            drawArrow = true;
            if (!expanded) {
                // Leave the last cell of the collapsed rows free for the toggle arrow
                itemCount = collapsedRows * columns - 1;
                rows = collapsedRows;
            }
        }

        for (int i = 0; i < itemCount; i++) {
            RectF rectF = getItemRect(i);
            if (this.selectedIndex == i) {
                // The selected pill is filled with a colour derived from selectedColor at 0.2,
                // then outlined with strokeWidth in selectedColor, and its text uses
                // selectedTextColor.
                textPaint.setColor(com.rey.material.util.ColorUtil.getColor(selectedColor, 0.2f));
                textPaint.setStyle(Paint.Style.FILL);
                canvas.drawRoundRect(rectF, rectF.height() / 2, rectF.height() / 2, textPaint);
                textPaint.setStyle(Paint.Style.STROKE);
                textPaint.setStrokeWidth(strokeWidth);
                textPaint.setColor(selectedColor);
                canvas.drawRoundRect(rectF, rectF.height() / 2, rectF.height() / 2, textPaint);
                textPaint.setStyle(Paint.Style.FILL);
                textPaint.setColor(selectedTextColor);
            } else {
                textPaint.setStyle(Paint.Style.FILL);
                textPaint.setColor(itemColor);
                canvas.drawRoundRect(rectF, rectF.height() / 2, rectF.height() / 2, textPaint);
                textPaint.setColor(textColor);
            }
            textPaint.setTextSize(textSize);
            textPaint.setTextAlign(Paint.Align.CENTER);
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            // Offset from the centre line to the baseline, so text drawn at centerY() plus this is
            // centred vertically in the pill.
            float baseLine = -(fm.ascent + fm.descent) / 2f;
            String itemText = adapter.getItemText(i);
            if (itemText != null) {
                // Text longer than 4 characters is cut to its first 4 before drawing.
                if (itemText.length() > 4) {
                    itemText = itemText.substring(0, 4);
                }
                canvas.drawText(itemText, rectF.centerX(), rectF.centerY() + baseLine, textPaint);
            }
        }
        // With 10 items expanded, 10 % 4 is 2, so the arrow goes to row 2, column 3, after the
        // last item at column 1; with 12 items it goes to row 3, below a full row; collapsed, it
        // takes row 1, column 3.
        if (drawArrow) {
            // When expanded, the arrow goes in the last column of the last row, or of a row of its
            // own when the items fill the last row.
            RectF rectF = getItemRect(expanded && itemCount % columns == 0 ? rows : rows - 1, columns - 1);
            arrowPaint.setStyle(Paint.Style.FILL);
            arrowPaint.setColor(itemColor);
            canvas.drawRoundRect(rectF, rectF.height() / 2, rectF.height() / 2, arrowPaint);
            // Collapsed draws a triangle with its point at the bottom; expanded flips it so the
            // point is at the top.
            if (!expanded) {
                arrowPath.reset();
                arrowPath.moveTo(rectF.centerX() - (arrowWidth >> 1), rectF.centerY() - (arrowHeight >> 1));
                arrowPath.lineTo(rectF.centerX() + (arrowWidth >> 1), rectF.centerY() - (arrowHeight >> 1));
                arrowPath.lineTo(rectF.centerX(), rectF.centerY() + (arrowHeight >> 1));
                arrowPath.close();
            } else {
                arrowPath.reset();
                arrowPath.moveTo(rectF.centerX() - (arrowWidth >> 1), rectF.centerY() + (arrowHeight >> 1));
                arrowPath.lineTo(rectF.centerX() + (arrowWidth >> 1), rectF.centerY() + (arrowHeight >> 1));
                arrowPath.lineTo(rectF.centerX(), rectF.centerY() - (arrowHeight >> 1));
                arrowPath.close();
            }
            // Stores the arrow cell so onTouchEvent can tell a tap on the arrow from a tap on an
            // item.
            selectedRect.set(rectF);
            arrowPaint.setColor(arrowColor);
            canvas.drawPath(arrowPath, arrowPaint);
        }
    }


    /**
     * Stays empty until the arrow is first drawn, so before that no tap matches it.
     */
    private RectF selectedRect = new RectF();
    private RectF itemRect = new RectF();

    /**
     * Returns the shared itemRect, overwritten by every call, so callers must use it before asking
     * for another cell.
     */
    private RectF getItemRect(int index) {
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();
        // Leftover width is spread evenly between columns; width 400, itemWidth 80 and 4 columns
        // give (400 - 320) / 3 = 26 px, and index 6 then sits at column 2, row 1, left edge 160 +
        // 52 = 212.
        int innerSpace = columns <= 1 ? 0 : (getMeasuredWidth() - paddingLeft - paddingRight - itemWidth * columns) / (columns - 1);
        int xIndex = index % columns;
        int yIndex = index / columns;
        int cursorLeft = paddingLeft + itemWidth * xIndex + xIndex * innerSpace;
        int cursorRight = cursorLeft + itemWidth;
        int cursorTop = paddingTop + itemHeight * yIndex + yIndex * rowSpacing;
        int cursorBottom = cursorTop + itemHeight;
        itemRect.set(cursorLeft, cursorTop, cursorRight, cursorBottom);
        return itemRect;
    }

    /**
     * Same layout as the index overload but takes row and column directly, so it can address a
     * cell past the last item, such as a row added only for the arrow.
     */
    private RectF getItemRect(int yIndex, int xIndex) {
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();
        int innerSpace = columns <= 1 ? 0 : (getMeasuredWidth() - paddingLeft - paddingRight - itemWidth * columns) / (columns - 1);
        int cursorLeft = paddingLeft + itemWidth * xIndex + xIndex * innerSpace;
        int cursorRight = cursorLeft + itemWidth;
        int cursorTop = paddingTop + itemHeight * yIndex + yIndex * rowSpacing;
        int cursorBottom = cursorTop + itemHeight;
        itemRect.set(cursorLeft, cursorTop, cursorRight, cursorBottom);
        return itemRect;
    }

    private boolean isTap;

    private void onPointerUp(MotionEvent e) {
        final int action = e.getActionIndex();

        // Only when the lifted pointer is the one being tracked does tracking move to the other of
        // the first two pointers, with its position as the new start.
        if (e.getPointerId(action) == activePointerId) {
            // Pick a new pointer to pick up the slack.
            final int newIndex = action == 0 ? 1 : 0;
            activePointerId = e.getPointerId(newIndex);
            lastTouchX = (int) (e.getX(newIndex) + 0.5f);
            lastTouchY = (int) (e.getY(newIndex) + 0.5f);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // One tracker is kept across gestures and cleared, not released, in resetTouch.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        boolean eventAddedToVelocityTracker = false;
        // A copy is offset and fed to the tracker so the original event is left unchanged; it is
        // recycled at the end of every path except the early return in ACTION_MOVE.
        final MotionEvent vtev = MotionEvent.obtain(e);

        final int action = e.getActionMasked();
        final int actionIndex = e.getActionIndex();

        if (action == MotionEvent.ACTION_DOWN) {
            // The offset must be cleared before the copy is shifted below, or a new gesture would
            // start with the previous gesture's offset.
            nestedOffset[1] = nestedOffset[0] = 0;
        }
        vtev.offsetLocation(nestedOffset[0], nestedOffset[1]);
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                activePointerId = e.getPointerId(0);
                lastTouchX = (int) (e.getX() + 0.5f);
                lastTouchY = (int) (e.getY() + 0.5f);
                // Builds the axes from the two flags; by default only vertical is offered to a
                // nested parent.
                int nestedScrollAxis = ViewCompat.SCROLL_AXIS_NONE;
                if (canScrollHorizontal) {
                    nestedScrollAxis |= ViewCompat.SCROLL_AXIS_HORIZONTAL;
                }
                if (canScrollVertical) {
                    nestedScrollAxis |= ViewCompat.SCROLL_AXIS_VERTICAL;
                }
                // Every touch starts as a possible tap until it leaves the slop radius.
                startNestedScroll(nestedScrollAxis, ViewCompat.TYPE_TOUCH);
                isTap = true;
                break;
            }

            case MotionEvent.ACTION_POINTER_DOWN: {
                // A newly added finger becomes the tracked pointer and its position becomes the
                // reference for later moves.
                activePointerId = e.getPointerId(actionIndex);
                lastTouchX = (int) (e.getX(actionIndex) + 0.5f);
                lastTouchY = (int) (e.getY(actionIndex) + 0.5f);
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                // If the tracked pointer is no longer in the event, the move is ignored and false
                // is returned.
                final int index = e.findPointerIndex(activePointerId);
                if (index < 0) {
                    return false;
                }

                final int x = (int) (e.getX(index) + 0.5f);
                final int y = (int) (e.getY(index) + 0.5f);
                // Deltas are previous minus current, so moving the finger up gives a positive dy,
                // the scroll direction the parent expects.
                int dx = lastTouchX - x;
                int dy = lastTouchY - y;

                // lastTouchX and lastTouchY stay at the touch start while the gesture may still be
                // a tap, so this distance is from the touch start and a tap is lost once the finger
                // leaves the slop radius.
                if (dx * dx + dy * dy > touchSlopSquare) {
                    isTap = false;
                }

                if (!isTap) {
                    lastTouchX = x;
                    lastTouchY = y;
                    // Once a drag, every move is offered to the parent before this view, which
                    // scrolls nothing itself.
                    if (dispatchNestedPreScroll(dx, dy, scrollConsumed, scrollOffset, ViewCompat.TYPE_TOUCH)) {
                        vtev.offsetLocation(scrollOffset[0], scrollOffset[1]);
                        nestedOffset[0] += scrollOffset[0];
                        nestedOffset[1] += scrollOffset[1];
                        // If the parent moved this view in the window, the reference point is
                        // shifted the same way so the next delta is not inflated by that move.
                        lastTouchX -= scrollOffset[0];
                        lastTouchY -= scrollOffset[1];
                    }
                }

                break;
            }

            case MotionEvent.ACTION_POINTER_UP: {
                onPointerUp(e);
                break;
            }

            case MotionEvent.ACTION_UP: {
                // The up event is added before computing velocity so the last movement is counted,
                // and the flag stops it from being added twice.
                velocityTracker.addMovement(vtev);
                eventAddedToVelocityTracker = true;
                // Velocity in pixels per second, capped at maxFlingVelocity, then negated below to
                // match the scroll direction.
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                final float vX = canScrollHorizontal
                        ? -velocityTracker.getXVelocity(activePointerId) : 0f;
                final float vY = canScrollVertical
                        ? -velocityTracker.getYVelocity(activePointerId) : 0f;

                if (isTap) {
                    // The arrow cell is checked first; when collapsed it covers the cell of the
                    // item at index collapsedRows * columns - 1, so a tap there toggles instead of
                    // selecting that item.
                    if (!selectedRect.contains(e.getX(), e.getY())) {
                        int itemCount = getItemCount();
                        for (int i = 0; i < itemCount; i++) {
                            RectF rectF = getItemRect(i);
                            if (rectF.contains(e.getX(), e.getY())) {
                                setSelectedIndex(i);
                                if (adapter != null) {
                                    adapter.onItemSelected(i);
                                }
                                break;
                            }
                        }
                    } else {
                        // Toggling only starts the animation; the new height and arrow position
                        // appear as frames re-measure and redraw.
                        setExpand(!expanded);
                    }
                }

                // A fling is passed on only with vertical velocity and only if the parent did not
                // already take it in pre-fling.
                if (vY != 0 && !dispatchNestedPreFling(vX, vY)) {
                    final boolean canScroll = canScrollHorizontal
                            || canScrollVertical;
                    dispatchNestedFling(vX, vY, canScroll);
                    if (canScroll) {
                        int nestedScrollAxis = ViewCompat.SCROLL_AXIS_NONE;
                        if (canScrollHorizontal) {
                            nestedScrollAxis |= ViewCompat.SCROLL_AXIS_HORIZONTAL;
                        }
                        if (canScrollVertical) {
                            nestedScrollAxis |= ViewCompat.SCROLL_AXIS_VERTICAL;
                        }
                        startNestedScroll(nestedScrollAxis, ViewCompat.TYPE_NON_TOUCH);
                        // No fling runs in this view, so the non-touch scroll ends at once.
                        stopNestedScroll(ViewCompat.TYPE_NON_TOUCH);
                    }
                }
                // Runs after the tap and fling handling so those steps still see the tracker's
                // data and an active nested scroll.
                resetTouch();
            }
            break;

            case MotionEvent.ACTION_CANCEL: {
                cancelTouch();
            }
            break;
        }
        // Every event except the up, already added above, is added once here.
        if (!eventAddedToVelocityTracker) {
            velocityTracker.addMovement(vtev);
        }
        vtev.recycle();

        // Always true, so this view keeps receiving every event of a gesture it gets the down for.
        return true;
    }

    /**
     * Clears tracked movement and ends the touch nested scroll; cancel uses the same path without
     * selecting or flinging.
     */
    private void resetTouch() {
        if (velocityTracker != null) {
            velocityTracker.clear();
        }
        stopNestedScroll(ViewCompat.TYPE_TOUCH);
    }

    private void cancelTouch() {
        resetTouch();
    }


    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        // Goes through getScrollingChildHelper, so the helper exists even on the first call.
        getScrollingChildHelper().setNestedScrollingEnabled(enabled);
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return getScrollingChildHelper().isNestedScrollingEnabled();
    }

    @Override
    public boolean startNestedScroll(int axes) {
        return getScrollingChildHelper().startNestedScroll(axes);
    }

    @Override
    public boolean startNestedScroll(int axes, int type) {
        return getScrollingChildHelper().startNestedScroll(axes, type);
    }

    @Override
    public void stopNestedScroll() {
        getScrollingChildHelper().stopNestedScroll();
    }

    @Override
    public void stopNestedScroll(int type) {
        getScrollingChildHelper().stopNestedScroll(type);
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return getScrollingChildHelper().hasNestedScrollingParent();
    }

    @Override
    public boolean hasNestedScrollingParent(int type) {
        return getScrollingChildHelper().hasNestedScrollingParent(type);
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed,
                                        int dyUnconsumed, int[] offsetInWindow) {
        return getScrollingChildHelper().dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed,
                offsetInWindow);
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed,
                                        int dyUnconsumed, int[] offsetInWindow, int type) {
        return getScrollingChildHelper().dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed,
                offsetInWindow, type);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return getScrollingChildHelper().dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow,
                                           int type) {
        return getScrollingChildHelper().dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, type);
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return getScrollingChildHelper().dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return getScrollingChildHelper().dispatchNestedPreFling(velocityX, velocityY);
    }

    /**
     * The helper is created lazily and enabled right away, so any nested scrolling call finds one
     * ready.
     */
    private NestedScrollingChildHelper getScrollingChildHelper() {
        if (childHelper == null) {
            childHelper = new NestedScrollingChildHelper(this);
            childHelper.setNestedScrollingEnabled(true);
        }
        return childHelper;
    }

    /**
     * Supplies the item count and texts for drawing, and is told the index of an item picked by a
     * tap.
     */
    public interface FlagAdapter {
        int getCount();

        void onItemSelected(int index);

        String getItemText(int position);
    }

    /**
     * Receives from the parent how far this view moved in the window during a pre-scroll; read in
     * ACTION_MOVE.
     */
    private final int[] scrollOffset = new int[2];

}
