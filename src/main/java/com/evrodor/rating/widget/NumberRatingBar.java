/*
 * Draws a row of numbered rounded cells, minRating to maxRating (1 to 10 by default), with
 * optional captions above it. The user picks a score by tapping or dragging horizontally. The
 * choice is kept as a progress percentage from 0 to 100, and each cell covers 100/starCount of it.
 * getCheckedIndex and onDraw turn progress back into a cell count with ceil. Touches map x to
 * progress and notify the listener: onRatingMoved during drags and onRatingSelected on taps.
 * onSizeChanged records the bar bounds used for hit testing, and SavedState carries progress
 * across state saves.
 */
package com.evrodor.rating.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.evrodor.doctor.R;

import dm.ScreenUtil;

import app.json.ThemeDrawables;

/**
 * 带数字的分数选择器
 */
public class NumberRatingBar extends View {

    /**
     * Percentage from 0 to 100, clamped by setProgress.
     */
    public float progress;

    public final int fontIconUnCheckedColor;
    public final int fontIconCheckedColor;

    /**
     * Read from the checkedCellColor attribute and used in onDraw as the fill of checked cells;
     * uncheckedStarColor fills every cell first.
     */
    public final int uncheckedStarBackgroundColor;
    public final int uncheckedStarColor;
    public final boolean interactive;

    public float starHeight;
    public float starWidth;

    /**
     * setRange resets this to max - min + 1, overriding any starCount attribute.
     */
    public int starCount;
    /**
     * 星星之间的间隔
     */
    public float starSpacing;
    public final boolean fitSize;

    public int minRating;

    public int maxRating;
    /**
     * Vertical space reserved above the cells for the captions; it is 0 unless both captions are
     * non-empty.
     */
    public float labelHeight;
    public final boolean disableScrollDispatch;
    public OnRatingChangeListener listener;

    public String leftLabel,rightLabel;
    public float labelBaseline;
    public float rightLabelWidth;
    public float downX = 0;
    public float downY = 0;
    public RectF barBounds, cellRect;

    /**
     * The distance that separates a tap from a drag in onTouchEvent.
     */
    public final int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();

    public NumberRatingBar(Context context) {
        this(context,null);
    }

    public NumberRatingBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, R.attr.numberRatingBarStyle);
    }

    public NumberRatingBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        cellRect = new RectF();
        labelBaseline = 0;
        labelHeight = 0;
        rightLabelWidth = 0;
        minRating = 1;
        maxRating = 10;
        starCount = maxRating - minRating + 1;
        labelPaint.setTextSize(toPixels(R.dimen.rating_label_text_size));
        labelPaint.setColor(ContextCompat.getColor(context,R.color.theme_text_descr_color));
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NumberRatingBar, defStyleAttr, 0);
        try {
            // The attribute can change the cell count while minRating and maxRating stay 1 and 10;
            // the cells are still numbered minRating + i.
            starCount = a.getInteger(R.styleable.NumberRatingBar_starCount,starCount);
            starSpacing = a.getDimension(R.styleable.NumberRatingBar_starSpacing, toPixels(R.dimen.dp_4));
            starWidth = a.getDimension(R.styleable.NumberRatingBar_starWidth, toPixels(R.dimen.dp_28));
            fitSize = a.getBoolean(R.styleable.NumberRatingBar_fitSize, true);
            starHeight = a.getDimension(R.styleable.NumberRatingBar_starHeight, toPixels(R.dimen.dp_36));
            fontIconUnCheckedColor = a.getColor(R.styleable.NumberRatingBar_uncheckedTextColor, ContextCompat.getColor(getContext(), R.color.theme_text_color));
            fontIconCheckedColor = a.getColor(R.styleable.NumberRatingBar_checkedTextColor, ThemeDrawables.getPrimaryColor(getContext()));
            uncheckedStarColor = a.getColor(R.styleable.NumberRatingBar_uncheckedCellColor, ContextCompat.getColor(getContext(), R.color.gray_F3F4F6));
            uncheckedStarBackgroundColor = a.getColor(R.styleable.NumberRatingBar_checkedCellColor, ThemeDrawables.getPrimaryColorTranslucent(getContext()));
            disableScrollDispatch = a.getBoolean(R.styleable.NumberRatingBar_disableScrollDispatch,true);
            interactive = a.getBoolean(R.styleable.NumberRatingBar_interactive,true);
        } finally {
            a.recycle();
        }
    }

    public interface OnRatingChangeListener {
        void onRatingSelected(int rating);
        void onRatingMoved(int rating);
    }

    private float getProgress() {
        return progress;
    }

    private float getProgressPerStar() {
        // For example, 10 cells give 10 percent per cell.
        return 100.0F / (float) this.starCount;
    }

    public void setRange(int min,int max){
        // Negative values and min >= max fall back to the range 1 to 10 without throwing, so a
        // valid range always has at least two cells.
        if (min<0||max<0||min>=max){
            minRating = 1;
            maxRating = 10;
        } else {
            this.minRating = min;
            this.maxRating = max;
        }
        this.starCount = maxRating - minRating + 1;
        requestLayout();
        invalidate();
    }

    public int getCheckedIndex(){
        // Example with 10 percent per cell: progress 35 gives ceil(3.5) - 1 = 3, so the rating is
        // 4 when minRating is 1. Progress 0 gives -1, meaning no cell is checked, and
        // getCheckedRating then returns minRating - 1.
        return (int) Math.ceil(getProgress()/ getProgressPerStar()) - 1;
    }

    public int getCheckedRating(){
        return getCheckedIndex() + minRating;
    }

    public void setLabels(String leftLabel,String rightLabel){
        this.leftLabel = leftLabel;
        this.rightLabel = rightLabel;

        if (TextUtils.isEmpty(leftLabel)||TextUtils.isEmpty(rightLabel)){

            labelBaseline = 0;
            labelHeight = 0;
            rightLabelWidth = 0;
        } else {
            final Paint.FontMetrics fontMetrics = labelPaint.getFontMetrics();
            // A baseline of -top puts the tallest glyph's top at y = 0; the height adds the
            // descent below the baseline and an 8dp gap.
            labelBaseline = -fontMetrics.top;
            labelHeight = labelBaseline + fontMetrics.bottom + toPixels(R.dimen.dp_8);
            rightLabelWidth = labelPaint.measureText(rightLabel);
        }

        requestLayout();
    }

    private void setProgress(float progress) {
        if (progress < 0.0F) {
            progress = 0.0F;
        }
        if (progress > 100.0F) {
            progress = 100.0F;
        }
        this.progress = progress;
        // postInvalidate also works from threads other than the UI thread.
        postInvalidate();
    }

    public final TextPaint starTextPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG | TextPaint.DITHER_FLAG);
    public final Paint starPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG | TextPaint.DITHER_FLAG);
    public final TextPaint labelPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG | TextPaint.DITHER_FLAG);
    
    public final void drawStars(Canvas canvas, @ColorInt int color, @ColorInt int textColor,int starNumber) {
        // reset clears the settings of the previous pass, so only the color and style set here
        // apply.
        starPaint.reset();
        starPaint.setColor(color);
        starPaint.setStyle(Paint.Style.FILL);
        starTextPaint.reset();
        starTextPaint.setColor(textColor);
        starTextPaint.setTextSize(toPixels(R.dimen.rating_text_size));
        // Draws cells 0 to starNumber - 1 from the left; onDraw calls this twice, and the second
        // pass paints over the checked cells.
        for (int i = 0; i < starNumber; i++) {
            drawStar(canvas, i);
            drawStarText(canvas,String.valueOf(minRating+i), i);
        }
    }

    public final void drawStar(Canvas canvas, int position) {
        // Example: width 28 and spacing 4 put cell 3 at x = 96.
        float left = (starWidth + starSpacing) * position;
        float radius = toPixels(R.dimen.dp_4);
        cellRect.set(left, 0, left + starWidth, starHeight);
        canvas.drawRoundRect(cellRect,radius,radius,starPaint);
    }

    public final void drawStarText(Canvas  canvas,String text, int position){
        float left = (starWidth + starSpacing) * position;
        canvas.save();
        final float texMeasureX = (left + (left + starWidth)) / 2;
        // onDraw has already translated the canvas by labelHeight, so the text centers on the
        // middle of the area below the captions.
        canvas.translate(texMeasureX, (getHeight() - labelHeight) / 2);
        final float textWidth = starTextPaint.measureText(text);
        final Paint.FontMetricsInt paint = starTextPaint.getFontMetricsInt();
        final float translateX = -textWidth / 2;
        // Baseline offset that centers the text vertically around the origin
        final float translateY = (paint.bottom - paint.top) / 2.0F - paint.bottom;
        canvas.drawText(text, translateX, translateY, starTextPaint);
        canvas.restore();
    }

    public final void drawLabels(Canvas canvas){
        if (rightLabelWidth >0){
            canvas.drawText(leftLabel, 0 ,labelBaseline, labelPaint);
            canvas.drawText(rightLabel,getWidth() - rightLabelWidth , labelBaseline, labelPaint );
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The defaults are both true. When both flags are false, the view receives no touch events
        // at all.
        if (disableScrollDispatch||interactive){
            return super.dispatchTouchEvent(event);
        } else {
            return false;
        }

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawLabels(canvas);
        canvas.save();
        canvas.translate(0,labelHeight);
        drawStars(canvas, uncheckedStarColor, fontIconUnCheckedColor,starCount );
        // Uses the same ceil as getCheckedIndex, so this count equals the checked index plus one.
        int countOfStars = (int) Math.ceil(this.progress / getProgressPerStar());
        drawStars(canvas, uncheckedStarBackgroundColor, fontIconCheckedColor, countOfStars);
        canvas.restore();
    }

    public final int toPixels(int dp) {
        return ScreenUtil.getPixelSize(dp);
    }

    @Override
    public void onMeasure(final int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (this.fitSize && MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // Example: an exact width of 328, spacing 4 and 10 cells give (328 - 36) / 10 = 29.2
            // per cell. The height is the cells plus the captions, rounded.
            starWidth = ((width - starSpacing * (starCount - 1)) / starCount * 1.0F);
            setMeasuredDimension(widthMeasureSpec,(int) (starHeight + labelHeight+0.5F));
        } else {
            // Otherwise the width follows the cell size; for example, 10 * 28 + 9 * 4 = 316.
            int newWidth = (int) (starCount * starWidth + (starCount - 1) * starSpacing+0.5F);
            setMeasuredDimension(newWidth,(int) (starHeight + labelHeight+0.5F));
        }
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // The cast expects the state produced by onSaveInstanceState.
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        setProgress(savedState.progress);
        requestLayout();
    }

    @Nullable
    @Override
    public Parcelable onSaveInstanceState(){
        Parcelable superState = super.onSaveInstanceState();
        SavedState savedState = new SavedState(superState);
        savedState.progress = getProgress();
        return savedState;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The bounds exclude the caption strip, so touches on the captions do not change the
        // rating.
        barBounds = new RectF(0, labelHeight, getWidth(), getHeight());
    }

    public final boolean isTouchInBar(float x, float y) {

        return barBounds != null && barBounds.contains(x, y);

    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                downX = event.getX();
                downY = event.getY();
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // Horizontal movement must exceed vertical movement by at least slop. Example:
                // with slop 8, dx 20 and dy 10 give 10 >= 8, which counts as a drag.
                boolean movedHorizontally = Math.abs(event.getX() - downX) - Math.abs(event.getY() - downY) >= slop;

                if (interactive && movedHorizontally && isTouchInBar(event.getX(), event.getY())) {
                    // Stops the parent from intercepting the gesture, for example to scroll, while
                    // the drag sets the rating.
                    this.getParent().requestDisallowInterceptTouchEvent(true);
                    // x is mapped against the full width; the +1 keeps a touch at x = 0 above
                    // progress 0. Example: width 320 and x 100 give 101 / 320 * 100 ≈ 31.6, so
                    // index 3.
                    setProgress((event.getX() + 1) / getWidth() * 100);
                    if (listener != null) {
                        listener.onRatingMoved(getCheckedRating());
                    }
                } else {
                    this.getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                // A tap requires both the x and y movement to stay within slop.
                if (interactive
                        && Math.abs(event.getY() - downY) <= slop
                        && Math.abs(event.getX() - downX) <= slop
                        && isTouchInBar(event.getX(), event.getY())) {
                    this.getParent().requestDisallowInterceptTouchEvent(true);
                    setProgress((event.getX()+1) / getWidth() * 100);
                    if (listener != null) {
                        listener.onRatingSelected(getCheckedRating());
                    }
                } else {
                    this.getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
            }
                default:{
                    break;
                }
        }
        // Always returning true claims ACTION_DOWN, so the later MOVE and UP events reach this
        // view.
        return true;
    }

    public void setCheckedIndex(int position){
        // Example: position 3 with 10 cells gives progress 40, and getCheckedIndex returns 3
        // again. Out-of-range positions are clamped to 0 or 100 by setProgress.
        setProgress((position+1)*getProgressPerStar());
    }

    public void setCheckedRating(int position){
        // Converts a rating to an index by subtracting minRating.
        setCheckedIndex(position - minRating);
    }

    public static class SavedState extends BaseSavedState {

        public float progress;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        public SavedState(Parcel in) {
            super(in);
            // Reads the boxed Float in the same order writeToParcel writes it with writeValue.
            progress = (Float) in.readValue(Float.class.getClassLoader());
        }

        @Override
        public void writeToParcel(@NonNull Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeValue(progress);
        }

        @NonNull
        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }

    public void setNumberRatingBarListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }
}
