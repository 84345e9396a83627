/*
 * Draws a set of items as icon bubbles with centred, wrapped labels placed around a measured
 * centre point, makes them bob up and down, and animates a removed item toward that centre while
 * it fades out. Data comes in through setScoreList or setPeasList into peasByIndex, keyed by list
 * position. Points come lazily from PeasLayout through getPosition and are cached per item in
 * positionCache, which onMeasure clears when the centre moves. onDraw paints live items first,
 * then exiting ones. Touches go to PeasTouchHelper, whose callbacks use findPeasAt.
 * Nested-scrolling calls are forwarded to a lazily built NestedScrollingChildHelper.
 */
package com.evrodor.doctor.module.cynelin.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.evrodor.common.util.ResUtils;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.service.cynelin.model.UserAbilityValueModel;

import app.drarania.ObmetixBuriedPoint;
import androidx.annotation.Nullable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.NestedScrollingChild2;

public class PeasView extends View implements NestedScrollingChild2 {

    public final RectF bounds = new RectF();
    public final List<String> textLines = new ArrayList<>();

    /**
     * Set in onMeasure to the horizontal middle and to the vertical middle of the area below a
     * dp_40 top band; layoutHelper places items around it and exiting items fly to it.
     */
    public final PeasLayout.Point2 origin = new PeasLayout.Point2();

    /**
     * Keys are positions in the list last passed to setPeasList. removePeasByCode leaves a gap
     * rather than renumbering, so the remaining items keep the layout slot of their original
     * index.
     */
    public final Map<Integer, Peas> peasByIndex = new HashMap<>();
    /**
     * An item removed by code stays here under its old index, with its own moving point in
     * exitingPositions, until its move animation ends or is cancelled.
     */
    public final Map<Integer, Peas> exitingPeas = new HashMap<>();
    public final Map<Peas, PeasLayout.Point2> exitingPositions = new HashMap<>();
    /**
     * Keyed through Peas.equals/hashCode, so items with the same label, code, state, url and type
     * share one point. onDraw also writes the bob into these points, so a cached point is not a
     * fixed base.
     */
    public final Map<Peas, PeasLayout.Point2> positionCache = new HashMap<>();

    /**
     * lastAnimatedValue is the last value seen from floatAnimator; animatedDelta is the bob
     * gathered since the previous draw.
     */
    public float lastAnimatedValue;
    public float animatedDelta;

    public final PeasLayout layoutHelper = new PeasLayout();
    public final Paint paint;
    public final ValueAnimator floatAnimator;
    /**
     * Holds only the most recently started move animation, which onDetachedFromWindow cancels if
     * it is running.
     */
    public ValueAnimator moveAnimator;
    public final Bitmap doneIcon, waitIcon;
    public final TextPaint textPaint;

    public NestedScrollingChildHelper scrollingChildHelper;

    /**
     * Radii are half-widths of the drawn icon square; the done values apply to items in STATE_DONE
     * and the normal ones to every other state.
     */
    public final int normalRadius, doneRadius, normalTextColor, doneTextColor, normalTextSize, doneTextSize, spacing;
    public final float textOffset;
    public final PeasTouchHelper touchHelper;

    public PeasClickListener onPeasClickListener;

    public interface PeasClickListener {
        void onPeasClick(Peas peas);
    }

    public PeasView(Context context) {
        this(context, null);
    }

    public PeasView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PeasView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.RED);

        // Bob goes 0 → dp_10 px → 0 over 3 s linearly and restarts forever, so each cycle begins
        // and ends at 0 and its per-frame deltas net to zero.
        floatAnimator = ValueAnimator.ofFloat(0, getResources().getDimensionPixelSize(R.dimen.dp_10), 0);
        floatAnimator.addUpdateListener(this::onWobbleUpdate);
        floatAnimator.setInterpolator(new LinearInterpolator());
        floatAnimator.setDuration(3000);
        floatAnimator.setStartDelay(100);
        floatAnimator.setRepeatMode(ValueAnimator.RESTART);
        floatAnimator.setRepeatCount(ValueAnimator.INFINITE);

        doneIcon = BitmapFactory.decodeResource(getResources(), R.drawable.energy_bubble_ball_done_icon);
        waitIcon = BitmapFactory.decodeResource(getResources(), R.drawable.energy_bubble_ball_wait_icon);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

        // Works even in the constructor because getScrollingChildHelper builds the helper on first
        // use.
        setNestedScrollingEnabled(true);
        touchHelper = new PeasTouchHelper(this);
        // hitTest reports whether a point is on a live item. onTap looks the item up again and
        // passes it on only if both the item and a listener exist.
        touchHelper.setTouchCallback(new PeasTouchHelper.TouchCallback() {
            @Override
            public boolean hitTest(float x, float y) {
                return findPeasAt(x, y) != null;
            }

            @Override
            public void onTap(float x, float y) {
                Peas peas = findPeasAt(x, y);
                if (peas != null && onPeasClickListener != null) {
                    onPeasClickListener.onPeasClick(peas);
                }
            }
        });

        normalRadius = ResUtils.getDimenPixelSize(R.dimen.dp_47);
        doneRadius = ResUtils.getDimenPixelSize(R.dimen.dp_40);
        normalTextColor = Color.parseColor("#46BB8E");
        doneTextColor = Color.parseColor("#738DC7");
        normalTextSize = ResUtils.getDimenPixelSize(R.dimen.dp_22);
        doneTextSize = ResUtils.getDimenPixelSize(R.dimen.dp_20);
        // textOffset lifts every label upward by this amount relative to the icon centre.
        textOffset = ResUtils.getDimenPixelSize(R.dimen.dp_4);
        spacing = ResUtils.getDimenPixelSize(R.dimen.dp_12);
    }

    /**
     * 设置事件处理监听
     */
    public void setOnPeasClickListener(PeasClickListener onPeasClickListener) {
        this.onPeasClickListener = onPeasClickListener;
    }

    /**
     * Every converted item is visible with full alpha. A null list becomes an empty one, which
     * clears the view, whereas setPeasList(null) leaves the current items untouched.
     */
    public void setScoreList(List<UserAbilityValueModel.ScoreItem> scoreList) {
        List<Peas> peasList = new ArrayList<>();
        if (scoreList != null) {
            for (int i = 0; i < scoreList.size(); i++) {
                UserAbilityValueModel.ScoreItem scoreItem = scoreList.get(i);
                Peas peas = new Peas();
                peas.label = scoreItem.itemName;
                peas.code = scoreItem.itemCode;
                peas.state = scoreItem.itemState;
                peas.url = scoreItem.itemUrl;
                peas.type = scoreItem.itemType;
                peas.visible = true;
                peasList.add(peas);
            }
        }
        setPeasList(peasList);
    }

    /**
     * 设置豆子数据
     */
    public void setPeasList(List<Peas> peasList) {
        // positionCache is not cleared here, so a new item equal to an old one reuses the old
        // cached point.
        if (peasList == null) {
            return;
        }
        peasByIndex.clear();
        for (int i = 0; i < peasList.size(); i++) {
            peasByIndex.put(i, peasList.get(i));
        }
        // Exposure tracking receives the whole new list on each call, including an empty one.
        ObmetixBuriedPoint.trackPeasExposure(this, peasList);
        invalidate();
    }

    /**
     * Removes the first item whose code matches and returns it, or returns null. The loop breaks
     * right after remove, so iteration never continues over the changed map. With no match, index
     * stays -1 and startMoveAnimation does nothing for the null item.
     */
    public Peas removePeasByCode(String code) {
        if (code == null) {
            return null;
        }
        Set<Integer> keys = peasByIndex.keySet();
        int index = -1;
        Peas removePeas = null;
        for (Integer key : keys) {
            Peas peas = peasByIndex.get(key);
            if (peas != null) {
                if (code.equals(peas.code)) {
                    removePeas = peas;
                    index = key;
                    peasByIndex.remove(key);
                    break;
                }
            }
        }
        // When detached, the item is simply dropped with no exit animation.
        if (!isAttachedToWindow()) {
            return removePeas;
        }
        startMoveAnimation(index, removePeas);
        return removePeas;
    }

    /**
     * The point is cloned, so the flight never moves the cached entry. The path is the straight
     * line to origin. Example: origin (540, 600), item at (340, 400): speed = 200/200 = 1 and dis
     * = 200. Halfway, at x = 440, y = 600 − 1·100 = 500 and alpha = 100/200·255 = 127. At x = 540,
     * alpha reaches 0.
     */
    public final void startMoveAnimation(final int index, final Peas peas) {
        // 沿直线移动到原点并逐渐淡出
        if (peas != null) {
            exitingPeas.put(index, peas);
            final PeasLayout.Point2 position = getPosition(index, peas).clone();
            exitingPositions.put(peas, position);

            final float speed = (origin.posY - position.posY) / (origin.posX - position.posX);
            // Stored on the item because onMoveUpdate reads the slope from it on every frame.
            peas.speed = speed;
            final float dis = origin.posX - position.posX;
            ValueAnimator moveAnimator = ValueAnimator.ofFloat(position.posX, origin.posX);
            moveAnimator.addUpdateListener((ValueAnimator animation) -> onMoveUpdate(position, peas, dis, animation));
            // Both end and cancel drop the item from the exiting maps, so it stops being drawn
            // either way.
            moveAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationCancel(Animator animation) {
                    exitingPeas.remove(index);
                    exitingPositions.remove(peas);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    exitingPeas.remove(index);
                    exitingPositions.remove(peas);
                }
            });
            moveAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            moveAnimator.setDuration(1000);
            moveAnimator.start();
            this.moveAnimator = moveAnimator;
        }
    }

    private void onMoveUpdate(PeasLayout.Point2 position, Peas peas, float dis, ValueAnimator valueAnimator) {
        float value = (float) valueAnimator.getAnimatedValue();
        position.posX = value;
        // y is derived from x on the line through origin, truncated to whole pixels by the int
        // cast.
        position.posY = (int) (origin.posY - peas.speed * (origin.posX - value));
        // Alpha is the share of the horizontal distance still left, scaled to 0–255.
        peas.alpha = (int) ((origin.posX - value) / dis * 255);
        invalidate();
    }

    private void onWobbleUpdate(ValueAnimator valueAnimator) {
        final float value = (float) valueAnimator.getAnimatedValue();
        // This is the wobble since the last draw, not an absolute offset; onDraw adds it to the
        // positions once and resets it.
        animatedDelta += value - lastAnimatedValue;
        // Several animator updates between two draws simply add up, so no part of the bob is lost.
        lastAnimatedValue = value;
        invalidate();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The bob starts on each attach and runs until detach cancels it.
        floatAnimator.start();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (floatAnimator != null && floatAnimator.isRunning()) {
            floatAnimator.cancel();
        }
        if (moveAnimator != null && moveAnimator.isRunning()) {
            moveAnimator.cancel();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int originHeight = ResUtils.getDimenPixelSize(R.dimen.dp_150);
        final float oldOriginX = origin.posX;
        final float oldOriginY = origin.posY;
        // Worked example: width 1080 and height 1000 with topMargin 100 give origin (540, (900 >>
        // 1) + 100 = 550).
        origin.posX = getMeasuredWidth() >> 1;
        final int topMargin = ResUtils.getDimenPixelSize(R.dimen.dp_40);
        origin.posY = ((getMeasuredHeight() - topMargin) >> 1) + topMargin;
        // Cached points depend on the centre, so moving it forces every item to be placed again by
        // layoutHelper.
        if (origin.posX != oldOriginX || origin.posY != oldOriginY) {
            positionCache.clear();
            layoutHelper.placedPeas.clear();
        }
        layoutHelper.setWidth(getMeasuredWidth());
        layoutHelper.setHeight(getMeasuredHeight());
        layoutHelper.setMargin(spacing);
        layoutHelper.setPeasRadius(normalRadius);
        // The centre keep-out radius is half of dp_150.
        layoutHelper.setCenterRadius(originHeight >> 1);
        layoutHelper.setCenterPoint(origin);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Set<Integer> keys = peasByIndex.keySet();
        for (Integer index : keys) {
            Peas peas = peasByIndex.get(index);
            if (peas != null && peas.visible) {
                // getPosition may create the point here on first draw, after onMeasure has
                // configured layoutHelper.
                PeasLayout.Point2 position = getPosition(index, peas);
                // Each draw adds the wobble gathered since the previous draw into the cached point,
                // so the bob is stored in the position rather than added to a fixed base. Over one
                // wobble cycle the deltas sum to zero: 0→5→10→5→0 gives +5, +5, −5, −5.
                float y = position.posY + animatedDelta;
                position.posY = y;
                drawPeas(canvas, peas, position.posX, position.posY);
            }
        }
        // Reset after the loop rather than per item, so every live item gets the same delta
        // exactly once per frame.
        animatedDelta = 0;
        // Exiting items are painted after live ones, on top of them, at their flight point and
        // without bob.
        for (Integer index : exitingPeas.keySet()) {
            Peas peas = exitingPeas.get(index);
            if (peas != null && peas.visible) {
                PeasLayout.Point2 position = exitingPositions.get(peas);
                if (position == null) {
                    continue;
                }
                drawPeas(canvas, peas, position.posX, position.posY);
            }
        }
    }

    /**
     * Asks layoutHelper only on a cache miss; later calls return the same mutable object.
     */
    public final PeasLayout.Point2 getPosition(int index, Peas peas) {
        PeasLayout.Point2 position = positionCache.get(peas);
        if (position == null) {
            position = layoutHelper.getPeasPosition(index);
            positionCache.put(peas, position);
        }
        return position;
    }

    public final void drawPeas(Canvas canvas, Peas peas, float x, float y) {
        // Both paints are reset so colour and text settings from the previously drawn item do not
        // carry over; alpha is then reapplied for fading.
        paint.reset();
        textPaint.reset();
        textPaint.setAlpha(peas.alpha);
        paint.setAlpha(peas.alpha);
        drawIcon(canvas, peas, x, y);
        drawLabel(canvas, peas, x, y);
    }

    public final void drawIcon(Canvas canvas, Peas peas, float x, float y) {
        int halfWidth = peas.state == Peas.STATE_DONE ? doneRadius : normalRadius;
        Bitmap icon = peas.state == Peas.STATE_DONE ? doneIcon : waitIcon;
        bounds.set(x - halfWidth, y - halfWidth, x + halfWidth, y + halfWidth);
        // The bitmap is scaled into a square of side 2·radius centred on (x, y).
        canvas.drawBitmap(icon, null, bounds, paint);
    }

    public final void drawLabel(Canvas canvas, Peas peas, float x, float y) {
        String label = peas.label;
        if (TextUtils.isEmpty(label)) {
            return;
        }
        // The label may use up to 90% of the icon diameter on one line. Example: radius 47 px
        // gives diameter 94, single-line limit 84.6 and wrap width 94·0.62 = 58.28.
        float peasSize = (peas.state == Peas.STATE_DONE ? doneRadius : normalRadius) * 2;
        float textPadding = peasSize * 0.1f;
        float textMaxWidth = peasSize - textPadding;

        int textSize = peas.state == Peas.STATE_DONE ? doneTextSize : normalTextSize;
        int textColor = peas.state == Peas.STATE_DONE ? doneTextColor : normalTextColor;
        textPaint.setColor(textColor);
        textPaint.setAlpha(peas.alpha);
        textPaint.setTextSize(textSize);
        textPaint.setFakeBoldText(true);

        float labelWidth = textPaint.measureText(label);
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        float runLineHeight = fontMetrics.descent - fontMetrics.ascent;

        //重置
        textLines.clear();
        if (labelWidth > textMaxWidth) {
            final float textDrawMaxWidth = peasSize * 0.62f;
            int left = 0, lineIndex = 0, runWidth = 0;
            // Wraps character by character. The loop stops before the last character, so that
            // character is never measured and always joins the final line. runWidth is an int, so
            // each += truncates the running width to whole pixels.
            for (int i = 0; i < label.length() - 1; i++) {
                float wordWidth = textPaint.measureText(peas.label, i, i + 1);
                if (runWidth + wordWidth > textDrawMaxWidth) {
                    textLines.add(label.substring(left, i));
                    lineIndex++;
                    left = i;
                    runWidth = 0;
                }
                runWidth += wordWidth;
            }

            textLines.add(label.substring(left));
            lineIndex++;

            // Centres the block vertically. drawY is advanced before each draw, so the first
            // baseline is one line height below startY. With two lines of height 30, the baselines
            // fall at y − offset and y + 30 − offset.
            final float startY = y - lineIndex * runLineHeight / 2 - textOffset;
            float drawY = startY;
            for (int i = 0; i < lineIndex; i++) {
                final String line = textLines.get(i);
                float lineWidth = textPaint.measureText(line);
                float lineLeft = x - lineWidth / 2;
                drawY += runLineHeight;
                canvas.drawText(line, lineLeft, drawY, textPaint);
            }
        } else {
            float left = x - labelWidth / 2;
            // A single line puts its baseline half a line height below the centre, then lifts it
            // by textOffset.
            float baseline = y + runLineHeight / 2 - textOffset;
            canvas.drawText(label, left, baseline, textPaint);
        }
    }

    /**
     * Returns the first live item whose icon square contains the point, using half-open bounds.
     * Exiting items are never hit. Items hidden by visible=false are still tested. With overlaps,
     * which item wins follows HashMap iteration order.
     */
    public final Peas findPeasAt(float x, float y) {
        Set<Integer> keys = peasByIndex.keySet();
        for (Integer index : keys) {
            Peas peas = peasByIndex.get(index);
            if (peas != null) {
                final PeasLayout.Point2 position = getPosition(index, peas);
                final int halfSize = peas.state == Peas.STATE_DONE ? doneRadius : normalRadius;
                final float left = position.posX - halfSize;
                final float top = position.posY - halfSize;
                final float right = position.posX + halfSize;
                final float bottom = position.posY + halfSize;
                final boolean intersects = left < right && top < bottom;
                if (intersects && left <= x && x < right && top <= y && y < bottom) {
                    return peas;
                }
            }
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The helper decides whether the event is consumed; taps come back through the callback
        // set in the constructor.
        return touchHelper.handleTouchEvent(event);
    }

    /**
     * This and the following nested-scrolling overrides only forward to the helper.
     */
    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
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
    public void stopNestedScroll() {
        getScrollingChildHelper().stopNestedScroll();
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return getScrollingChildHelper().hasNestedScrollingParent();
    }

    @Override
    public boolean dispatchNestedPreScroll(int x, int y, int[] consumed, int[] offset) {
        return getScrollingChildHelper().dispatchNestedPreScroll(x, y, consumed, offset);
    }

    @Override
    public boolean dispatchNestedScroll(int x0, int y0, int x1, int y1, int[] offsetPt) {
        return getScrollingChildHelper().dispatchNestedScroll(x0, y0, x1, y1, offsetPt);
    }

    @Override
    public boolean dispatchNestedFling(float x, float y, boolean consumed) {
        return getScrollingChildHelper().dispatchNestedFling(x, y, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float x, float y) {
        return getScrollingChildHelper().dispatchNestedPreFling(x, y);
    }

    @Override
    public boolean startNestedScroll(int axes, int type) {
        return getScrollingChildHelper().startNestedScroll(axes, type);
    }

    @Override
    public void stopNestedScroll(int type) {
        getScrollingChildHelper().stopNestedScroll(type);
    }

    @Override
    public boolean hasNestedScrollingParent(int type) {
        return getScrollingChildHelper().hasNestedScrollingParent(type);
    }

    @Override
    public boolean dispatchNestedScroll(int x0, int y0, int x1, int y1, int[] offsetPt, int type) {
        return getScrollingChildHelper().dispatchNestedScroll(x0, y0, x1, y1, offsetPt, type);
    }

    @Override
    public boolean dispatchNestedPreScroll(int x, int y, int[] consumed, int[] offsetPt, int type) {
        return getScrollingChildHelper().dispatchNestedPreScroll(x, y, consumed, offsetPt, type);
    }

    /**
     * Created on first use and enabled straight away, so any nested-scrolling call finds a ready
     * helper.
     */
    private NestedScrollingChildHelper getScrollingChildHelper() {
        if (scrollingChildHelper == null) {
            scrollingChildHelper = new NestedScrollingChildHelper(this);
            scrollingChildHelper.setNestedScrollingEnabled(true);
        }
        return scrollingChildHelper;
    }

    /**
     * One bubble: display data plus the animation fields speed and alpha, and visible, which
     * onDraw checks.
     */
    public static class Peas {
        /**
         * 完成的
         */
        public static final int STATE_DONE = 2;

        /**
         * 没完成的
         */
        public static final int STATE_WAIT = 1;

        /**
         * Slope dy/dx of the flight to origin, set by startMoveAnimation.
         */
        public float speed;

        /**
         * 255 is fully opaque; onMoveUpdate lowers it toward 0 during the exit flight.
         */
        public int alpha = 255;

        public String label;

        public String code;

        public int state;

        public String url;
        public int type;

        public boolean visible;

        /**
         * Compares label, code, state, url and type but not speed, alpha or visible, so the fields
         * changed during animation never change an item's identity as a map key.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (obj == null || getClass() != obj.getClass()) return false;
            Peas peas = (Peas) obj;
            if (state != peas.state) return false;
            if (type != peas.type) return false;
            if (label == null) {
                if (peas.label != null) {
                    return false;
                }
            } else {
                if (!Objects.equals(label, peas.label)) {
                    return false;
                }
            }
            if (code == null) {
                if (peas.code != null) {
                    return false;
                }
            } else {
                if (!Objects.equals(code, peas.code)) {
                    return false;
                }
            }
            return Objects.equals(url, peas.url);
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = 31 * result + (label != null ? label.hashCode() : 0);
            result = 31 * result + (code != null ? code.hashCode() : 0);
            result = 31 * result + state;
            result = 31 * result + (url != null ? url.hashCode() : 0);
            result = 31 * result + type;
            return result;
        }
    }
}
