/*
 * Draws five stars and maps a progress value from 0 to 100 onto a rating from 0 to 5, with each
 * star covering 20 points. Empty stars are drawn one by one. Then a rectangle as wide as the
 * covered stars is filled with a tiled bitmap of the selected-star image for the current rating,
 * so all lit stars share that one image. Touches turn a horizontal drag or a tap inside the view
 * into a progress value, reported through onRatingMoved for drags and onRatingSelected for taps.
 * Progress survives state restoration through SavedState.
 */
package com.evrodor.rating.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.evrodor.doctor.R;

/**
 * 五星评分控件，支持点击和拖动选择评分。
 */
public class StarRatingBar extends View {
    /**
     * Space between stars and the edge length of each square star, both in pixels.
     */
    public final float gap;
    public final float starSize;
    /**
     * One drawable per star position. Every empty image is drawn, but only the filled image for
     * the current rating is used.
     */
    public final int[] emptyStarIds = new int[]{
            R.drawable.star_normal_1,
            R.drawable.star_normal_2,
            R.drawable.star_normal_3,
            R.drawable.star_normal_4,
            R.drawable.star_normal_5
    };
    public final int[] filledStarIds = new int[]{
            R.drawable.star_selected_1,
            R.drawable.star_selected_2,
            R.drawable.star_selected_3,
            R.drawable.star_selected_4,
            R.drawable.star_selected_5
    };
    public final Paint bgPaint;
    public final Paint fgPaint;
    public final int starCount = 5;
    /**
     * Kept within 0 to 100 by setProgress.
     */
    public float progress = 0;
    public RatingChangeListener listener;
    public final boolean tapEnabled;
    public final boolean dragEnabled;
    /**
     * Field initializers run after the super constructor, so getContext() is already available
     * here.
     */
    public final int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    /**
     * Position of the last ACTION_DOWN, used to tell taps from drags.
     */
    public float downX = 0, downY = 0;

    public StarRatingBar(Context context) {
        this(context, null);
    }

    public StarRatingBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, R.attr.starRatingBarStyle);
    }

    public StarRatingBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.fgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StarRatingBar, defStyleAttr, 0);
        try {
            // Sizes fall back to dimension resources and both touch modes default to true; recycle
            // runs in finally so the TypedArray is released even if reading throws.
            gap = a.getDimension(R.styleable.StarRatingBar_starGap, getDimensionPixels(R.dimen.star_rating_gap));
            starSize = a.getDimension(R.styleable.StarRatingBar_starSize, getDimensionPixels(R.dimen.star_rating_size));
            tapEnabled = a.getBoolean(R.styleable.StarRatingBar_tapEnabled, true);
            dragEnabled = a.getBoolean(R.styleable.StarRatingBar_dragEnabled, true);
        } finally {
            a.recycle();
        }
    }

    /**
     * Picks one filled image from the rating. Progress 35 gives 35 / 20 = 1.75, ceil 2, index 1,
     * so every lit star uses the second selected image. Progress 0 clamps to index 0.
     */
    private Bitmap getBitmapByProgress() {
        float starIndex = progress / getProgressPerStar();
        int i = (int) Math.ceil(starIndex);
        int filledStarIndex = Math.max(0, i - 1);
        return createStarBitmap(filledStarIds[filledStarIndex]);
    }

    /**
     * Width of the lit stars plus the gaps between them. Progress 35 gives 1.75, floor 1 and ceil
     * 2, so 2 stars and 1 gap. At exact multiples such as 40 the trailing gap is included, and it
     * is blank in the tile. The result is capped at the measured width.
     */
    private float getStarProgressWidth() {
        float starIndex = progress / getProgressPerStar();
        int previousStarCount = (int) starIndex;
        int currentStarWidth = (int) Math.ceil(starIndex);
        float currentStarProgress = currentStarWidth * starSize;
        float gapWidth = previousStarCount * gap;
        return Math.min((int) (currentStarProgress + gapWidth), getMeasuredWidth());
    }

    public final void drawProgress(Canvas canvas) {
        Bitmap progressBitmap = getBitmapByProgress();
        // REPEAT tiles the gap-padded star bitmap every starSize + gap pixels from the left,
        // lining each tile up with an empty star drawn by drawEmptyStars.
        BitmapShader fgShader = new BitmapShader(progressBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        fgPaint.setShader(fgShader);
        float width = getStarProgressWidth();
        canvas.drawRect(0, 0, width, getHeight(), fgPaint);
    }

    public final void drawEmptyStars(Canvas canvas) {
        for (int i = 0; i < emptyStarIds.length; i++) {
            // Star i starts at i * (starSize + gap); with size 30 and gap 10 that is 0, 40, 80,
            // 120 and 160.
            float left = i * (starSize + gap);
            Bitmap starBitmap = createStarBitmap(emptyStarIds[i]);
            canvas.drawBitmap(starBitmap, left, 0, bgPaint);
        }
    }

    public final Bitmap createStarBitmap(int starResId) {
        // The bitmap is one gap wider than the star and the drawable fills only its left square,
        // leaving a transparent strip that becomes the gap when tiled. A new bitmap is created on
        // every call.
        Bitmap bitmap = Bitmap.createBitmap((int) (gap + starSize), (int) starSize, Bitmap.Config.ARGB_8888);
        Canvas starCanvas = new Canvas(bitmap);
        Drawable starDrawable = androidx.core.content.ContextCompat.getDrawable(getContext(), starResId);
        starDrawable.setBounds(0, 0, (int) starSize, (int) starSize);
        starDrawable.draw(starCanvas);
        return bitmap;
    }

    private float getProgressPerStar() {
        // 100 / 5 = 20 progress points per star.
        return 100 * 1.0f / starCount;
    }

    public final int getDimensionPixels(int resId) {
        return getContext().getResources().getDimensionPixelSize(resId);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // draw empty stars
        drawEmptyStars(canvas);
        // The filled stars are drawn into a separate layer, which restoreToCount composites over
        // the empty ones.
        int save = canvas.saveLayer(null, null);
        // draw progress stars
        drawProgress(canvas);

        canvas.restoreToCount(save);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Size ignores the measure specs: five stars and four gaps wide and one star tall, e.g. 5
        // * 30 + 4 * 10 = 190 by 30.
        int w = (int) (emptyStarIds.length * starSize + (emptyStarIds.length - 1) * gap);
        setMeasuredDimension(w, (int) starSize);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // With tap and drag both disabled the view handles no events, so they stay with the
        // parent.
        if (tapEnabled || dragEnabled) {
            return super.dispatchTouchEvent(event);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // A drag needs horizontal movement to exceed vertical movement by at least the
                // touch slop, so mostly vertical gestures are left to a scrolling parent.
                boolean draggable = (Math.abs(event.getX() - downX) - Math.abs(event.getY() - downY)) >= touchSlop;
                if (dragEnabled && draggable && this.containsPoint(event.getX(), event.getY())) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                    // Maps touch x to progress. The +1 keeps a touch at x = 0 above zero: on a 190
                    // px view x = 0 gives about 0.53 and rating 1, and x = 75 gives 40 and rating
                    // 2.
                    setProgress((event.getX() + 1) / getWidth() * 100);
                    if (listener != null) {
                        listener.onRatingMoved(getRating());
                    }
                } else {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
            case MotionEvent.ACTION_UP:
                // A tap is an UP inside the bounds and within the slop of the DOWN on both axes. A
                // drag that ends away from its start fails this, so onRatingSelected is not sent
                // then.
                if (tapEnabled && (Math.abs(event.getY() - downY) <= touchSlop) && Math.abs(event.getX() - downX) <= touchSlop && this.containsPoint(event.getX(), event.getY())) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                    setProgress((event.getX() + 1) / getWidth() * 100);
                    if (listener != null) {
                        listener.onRatingSelected(getRating());
                    }
                } else {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
            default:
                break;
        }
        // Always true, so the view keeps receiving the MOVE and UP events of a gesture whose DOWN
        // it saw.
        return true;
    }

    public final boolean containsPoint(float x, float y) {
        // Bounds in the view's own coordinates, matching MotionEvent.getX and getY.
        return new RectF(0, 0, getWidth(), getHeight()).contains(x, y);
    }

    @Nullable
    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState state = new SavedState(superState);
        state.progress = getProgress();
        return state;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Assumes the state came from onSaveInstanceState above. Restoring sets progress directly
        // and does not notify the listener.
        SavedState newState = (SavedState) state;
        super.onRestoreInstanceState(newState.getSuperState());
        setProgress(newState.progress);
        requestLayout();
    }


    /**
     * @return 0 - 100
     */
    public float getProgress() {
        return progress;
    }

    /**
     * 0 - 100
     */
    public void setProgress(float newProgress) {
        // Clamps to 0 to 100; postInvalidate schedules a redraw and may be called from any thread.
        this.progress = newProgress <= 0 ? 0 : newProgress > 100 ? 100 : newProgress;
        this.postInvalidate();
    }

    public int getRating() {
        // Ceil counts any progress into a star as that star: 0 gives 0, 0.5 gives 1, 20 gives 1,
        // 20.1 gives 2, and 100 gives 5.
        float starIndex = getProgress() / getProgressPerStar();
        return (int) Math.ceil(starIndex);
    }

    public void setStarRatingBarListener(RatingChangeListener listener) {
        this.listener = listener;
    }

    public interface RatingChangeListener {
        /**
         * 拖动的结果，若不需要根据拖动过程而频繁变化的回调，可不需要关心该值、
         *
         * @param rating 1 - starCount 依次增大
         */
        void onRatingMoved(int rating);

        /**
         * 选定的结果，一般外链是选定之后进行的回调
         *
         * @param rating 1 - starCount 依次增大
         */
        void onRatingSelected(int rating);
    }

    public static class SavedState extends BaseSavedState {
        public float progress;

        public SavedState(Parcelable state) {
            super(state);
        }

        public SavedState(Parcel in) {
            super(in);
            // Reads in the order writeToParcel writes: superclass data first, then the boxed
            // float.
            progress = (float) in.readValue(Float.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeValue(progress);
        }

        @NonNull
        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel source) {
                return new SavedState(source);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }
}
