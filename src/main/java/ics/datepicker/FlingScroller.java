/*
 * Scrolls or flings a pair of coordinates over time, and a caller reads the current position.
 * startScroll sets up a move of fixed length and duration. fling instead works out a duration and
 * a distance from a velocity and clamps the end point to the given bounds. Neither of them moves
 * anything on its own: the caller must call computeScrollOffset on each frame and then read
 * getCurrX/getCurrY. Both modes share the start, final, duration and finished fields, so starting
 * one mode replaces any motion already in progress.
 */
package ics.datepicker;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.util.MathUtils;
import android.view.ViewConfiguration;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

public class FlingScroller {

    /**
     * SCROLL_MODE or FLING_MODE; it picks the branch in computeScrollOffset and is set only by
     * startScroll and fling.
     */
    public int mMode;

    public int mStartX;
    public int mStartY;
    public int mFinalX;
    public int mFinalY;

    public int mMinX;
    public int mMaxX;
    public int mMinY;
    public int mMaxY;

    public int mCurrX;
    public int mCurrY;
    public long mStartTime;
    public int mDuration;
    /**
     * Cached 1/mDuration, so scroll mode can turn elapsed milliseconds into a 0..1 fraction by
     * multiplying.
     */
    public float mDurationReciprocal;
    public float mDeltaX;
    public float mDeltaY;
    public boolean mFinished;
    public Interpolator mInterpolator;
    /**
     * When true, a fling started during a motion in the same direction adds the current velocity
     * to the new one.
     */
    public boolean mFlywheel;

    public float mFlingFriction;
    /**
     * Display density times 160, fixed at construction; it scales every friction value passed to
     * computeDeceleration.
     */
    public final float mPhysicalCoeff;

    public static final int DEFAULT_DURATION = 250;
    public static final int SCROLL_MODE = 0;
    public static final int FLING_MODE = 1;

    public static float DECELERATION_RATE = (float) (Math.log(0.75) / Math.log(0.9));
    public static float REFERENCE_SPEED = 800.0f;
    public static float INFLEXION = 0.4f;
    public static float INFLEXION_COMPLEMENT = (1 - INFLEXION);

    /**
     * Speed given to the latest fling; getCurrentVelocity lowers it as time passes.
     */
    public float mCurrVelocity;

    /**
     * Distance fraction at each of the 101 evenly spaced time fractions from 0 to 1, read by fling
     * mode in computeScrollOffset.
     */
    public static final float[] SPLINE_POSITIONS = new float[100 + 1];

    public static float SPLINE_SCALE;
    public static float SPLINE_NORMALIZATION;

    public static final int SAMPLE_COUNT = 100;

    // Precomputes the spline used to interpolate fling progress.
    static {
        // startX is not reset between samples, so each search starts from the lower bound left by
        // the previous sample.
        float startX = 0.0f;
        for (int i = 0; i <= SAMPLE_COUNT; i++) {
            float x = i / (float) SAMPLE_COUNT;
            float xMax = 1.0f;

            while (true) {
                float guess = startX + (xMax - startX) / 2.0f;
                float coef = 3.0f * guess * (1.f - guess);
                float guessVal = (coef * ((1.f - guess) * INFLEXION + guess * INFLEXION_COMPLEMENT) + guess * guess * guess);
                // Bisection stops once the curve's time value is within 0.00001 of sample x, and
                // the position value for that parameter is stored.
                if (Math.abs(guessVal - x) < 0.00001) {

                    SPLINE_POSITIONS[i] = coef + guess * guess * guess;
                    break;
                } else if (guessVal > x) {
                    xMax = guess;
                } else {
                    startX = guess;
                }
            }
        }
        // The last entry is forced to exactly 1 so that interpolation near the end reaches the
        // full distance.
        SPLINE_POSITIONS[SAMPLE_COUNT] = 1.0f;
        SPLINE_SCALE = 8.0f;
        SPLINE_NORMALIZATION = 1.0f;
        // The normalization is set to 1 just before, so this call returns the raw value; its
        // reciprocal then makes viscousFluid(1) equal 1.
        SPLINE_NORMALIZATION = 1.0f / viscousFluid(1.0f);
    }

    /**
     * Eases a 0..1 fraction for scroll mode when there is no interpolator. After scaling by 8, the
     * first piece runs up to 1 and the second continues from e^-1 (0.36787945) toward 1, so the
     * curve is continuous where the pieces meet.
     */
    public static float viscousFluid(float x) {
        x *= SPLINE_SCALE;
        float result;
        if (x < 1.0f) {
            result = x - (1.0f - (float) Math.exp(-x));
        } else {
            float start = 1.0f - (float) Math.exp(1.0f - x);
            // 1 - 1/e and 1/e
            result = start * 0.63212055f + 0.36787945f;
        }
        result *= SPLINE_NORMALIZATION;
        return result;
    }

    public FlingScroller(Context context) {
        this(context, null);
    }

    public FlingScroller(Context context, Interpolator interpolator) {
        this(context, interpolator, true);
    }

    public FlingScroller(Context context, Interpolator interpolator, boolean flywheel) {
        mFinished = true;
        mInterpolator = interpolator;
        mPhysicalCoeff = context.getResources().getDisplayMetrics().density * 160.0f;
        mFlywheel = flywheel;

        mFlingFriction = computeDeceleration(ViewConfiguration.getScrollFriction());
    }

    public final float computeDeceleration(float friction) {
        // With density 2 and friction 0.015 this gives 320 * 386.0878 * 0.015, about 1853.2.
        return mPhysicalCoeff * 386.0878f * friction;
    }

    public final void setFriction(float friction) {
        mFlingFriction = computeDeceleration(friction);
    }

    public final boolean isFinished() {
        return mFinished;
    }

    public final void setFinished(boolean finished) {
        mFinished = finished;
    }

    /**
     * Sets the remaining time to extend from now, because the new duration counts from the
     * original start time; the reciprocal is updated for scroll mode.
     */
    public void extendDuration(int extend) {
        int passed = timePassed();
        mDuration = passed + extend;
        mDurationReciprocal = 1.0f / (float) mDuration;
        mFinished = false;
    }

    public final int getStartX() {
        return mStartX;
    }

    public final int getStartY() {
        return mStartY;
    }

    public final int getFinalX() {
        return mFinalX;
    }

    public final int getFinalY() {
        return mFinalY;
    }

    public final int getCurrX() {
        return mCurrX;
    }

    public final int getCurrY() {
        return mCurrY;
    }

    public float getCurrentVelocity() {
        // Falls linearly with elapsed milliseconds at the rate set by mFlingFriction.
        return mCurrVelocity
                - mFlingFriction * timePassed() / 2000.0f;
    }

    public final int getDuration() {
        return mDuration;
    }

    public void setFinalX(int newX) {
        mFinalX = newX;
        // Scroll mode uses mDeltaX, so it has to follow the new end point.
        mDeltaX = mFinalX - mStartX;
        mFinished = false;
    }

    public void setFinalY(int newY) {
        mFinalY = newY;
        mDeltaY = mFinalY - mStartY;
        mFinished = false;
    }

    /**
     * Returns false only if the motion had already finished before the call. The call that reaches
     * the end snaps to the final point, sets finished and still returns true.
     */
    public boolean computeScrollOffset() {
        if (mFinished) {
            return false;
        }

        int timePassed = (int) (AnimationUtils.currentAnimationTimeMillis() - mStartTime);

        if (timePassed < mDuration) {
            switch (mMode) {
            case SCROLL_MODE:
                // With 125 ms elapsed out of 250, the fraction is 0.5 before easing.
                float sc = mInterpolator == null ? viscousFluid(timePassed * mDurationReciprocal)
                        : mInterpolator.getInterpolation(timePassed * mDurationReciprocal);

                mCurrX = mStartX + Math.round(sc * mDeltaX);
                mCurrY = mStartY + Math.round(sc * mDeltaY);
                break;
            case FLING_MODE:
                final float t = (float) timePassed / mDuration;
                // t is below 1 in this branch, so index is at most 99 and index + 1 stays inside
                // the table.
                final int index = (int) (SAMPLE_COUNT * t);

                final float t_inf = (float) index / SAMPLE_COUNT;
                final float t_sup = (float) (index + 1) / SAMPLE_COUNT;
                final float d_inf = SPLINE_POSITIONS[index];
                final float d_sup = SPLINE_POSITIONS[index + 1];

                // Linear interpolation between neighbouring samples: with t = 0.374, index is 37
                // and the result is 40% of the way from entry 37 to entry 38.
                final float distanceCoef = d_inf + (t - t_inf) / (t_sup - t_inf) * (d_sup - d_inf);

                mCurrX = mStartX + Math.round(distanceCoef * (mFinalX - mStartX));
                // Pin to mMinX <= mCurrX <= mMaxX
                mCurrX = Math.min(mCurrX, mMaxX);
                mCurrX = Math.max(mCurrX, mMinX);

                mCurrY = mStartY + Math.round(distanceCoef * (mFinalY - mStartY));
                // Pin to mMinY <= mCurrY <= mMaxY
                mCurrY = Math.min(mCurrY, mMaxY);
                mCurrY = Math.max(mCurrY, mMinY);

                // A fling can finish before its duration runs out once both axes reach their final
                // values.
                if (mCurrX == mFinalX && mCurrY == mFinalY) {
                    mFinished = true;
                }

                break;
            }
        } else {
            mCurrX = mFinalX;
            mCurrY = mFinalY;
            mFinished = true;
        }
        return true;
    }

    public void startScroll(int startX, int startY, int dx, int dy) {
        startScroll(startX, startY, dx, dy, DEFAULT_DURATION);
    }

    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        mMode = SCROLL_MODE;
        mFinished = false;
        mDuration = duration;
        mStartTime = AnimationUtils.currentAnimationTimeMillis();
        mStartX = startX;
        mStartY = startY;
        mFinalX = startX + dx;
        mFinalY = startY + dy;
        mDeltaX = dx;
        mDeltaY = dy;
        mDurationReciprocal = 1.0f / (float) mDuration;
    }

    public void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX,
            int minY, int maxY) {
        int velX = velocityX;
        int velY = velocityY;
        // Continue a scroll or fling in progress
        if (mFlywheel && !mFinished) {
            float oldVelocity = getCurrentVelocity();

            // The old velocity is split along the direction of the previous motion and is added
            // only when both axes point the same way as the new fling.
            float dx = (float) (mFinalX - mStartX);
            float dy = (float) (mFinalY - mStartY);
            float hyp = MathUtils.sqrt(dx * dx + dy * dy);

            float oldVelocityX = dx / hyp * oldVelocity;
            float oldVelocityY = dy / hyp * oldVelocity;
            if (Math.signum(velX) == Math.signum(oldVelocityX)
                    && Math.signum(velY) == Math.signum(oldVelocityY)) {
                velX += oldVelocityX;
                velY += oldVelocityY;
            }
        }
        mMode = FLING_MODE;
        mFinished = false;

        float velocity = MathUtils.sqrt(velX * velX + velY * velY);
        mCurrVelocity = velocity;

        double l = Math.log(INFLEXION * velocity / REFERENCE_SPEED);

        // DECELERATION_RATE is about 2.73. For velocity 2000, l = log(0.4 * 2000 / 800) = 0, which
        // gives a duration of 1000 ms and a totalDistance of 800.
        mDuration = (int) (Math.exp(l / (DECELERATION_RATE - 1.0)) * 1000.0);
        mStartTime = AnimationUtils.currentAnimationTimeMillis();
        mStartX = startX;
        mStartY = startY;

        // The unit direction of the velocity splits totalDistance between the axes; for velX 2000
        // and velY 0, the end point is startX + 800 before clamping.
        float coeffX = velocity == 0 ? 1.0f : velX / velocity;
        float coeffY = velocity == 0 ? 1.0f : velY / velocity;

        int totalDistance = (int) (REFERENCE_SPEED * Math.exp(DECELERATION_RATE / (DECELERATION_RATE - 1.0) * l));

        mMinX = minX;
        mMaxX = maxX;
        mMinY = minY;
        mMaxY = maxY;

        mFinalX = startX + Math.round((float) totalDistance * coeffX);
        // Pin to mMinX <= mFinalX <= mMaxX
        mFinalX = Math.min(mFinalX, mMaxX);
        mFinalX = Math.max(mFinalX, mMinX);

        mFinalY = startY + Math.round((float) totalDistance * coeffY);
        // Pin to mMinY <= mFinalY <= mMaxY
        mFinalY = Math.min(mFinalY, mMaxY);
        mFinalY = Math.max(mFinalY, mMinY);
    }

    /**
     * Jumps straight to the end point, so the next computeScrollOffset call returns false.
     */
    public void abortAnimation() {
        mCurrX = mFinalX;
        mCurrY = mFinalY;
        mFinished = true;
    }

    /**
     * True only while moving, and only when each given velocity has the same sign as that axis's
     * total displacement.
     */
    public boolean isScrollingInDirection(float xvel, float yvel) {
        return !mFinished && Math.signum(xvel) == Math.signum(mFinalX - mStartX)
                && Math.signum(yvel) == Math.signum(mFinalY - mStartY);
    }

    public int timePassed() {
        final long time = AnimationUtils.currentAnimationTimeMillis();
        return (int) (time - mStartTime);
    }
}
