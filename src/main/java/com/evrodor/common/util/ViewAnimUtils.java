/*
 * Animates a view in or out by scaling its alpha, height and vertical margins together between
 * zero and their measured values; a hide ends with the view GONE. animateVisibility calls
 * createVisibilityAnimator, which cancels any animator stored on the view and builds a new one
 * whose start and end callbacks save and restore the layout. startMeasuredAnimator then measures
 * the target size, attaches the per-frame update and starts the animator. State is shared through
 * view tags: the current animator, a detach listener, and the last measured width and height.
 * Creation must come before the start, since the start callback is what collapses a showing view
 * before its first frame.
 */
package com.evrodor.common.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Consumer;

import com.evrodor.doctor.R;

public class ViewAnimUtils {

    /**
     * Duration in milliseconds used by show and hide.
     */
    public static final int DEFAULT_DURATION = 300;

    /**
     * View tag holding the animator that currently owns the view; a posted start checks it to see
     * whether it was replaced.
     */
    public static final int ANIMATOR_TAG_KEY = R.id.view_anim_animator;

    /**
     * View tag holding the detach listener, so each view registers at most one.
     */
    public static final int LISTENER_TAG_KEY = R.id.view_anim_attach_listener;

    /**
     * This tag and the next cache the last measured width and height, which the next show compares
     * against to decide whether to measure again.
     */
    public static final int WIDTH_TAG_KEY = R.id.view_anim_width;

    public static final int HEIGHT_TAG_KEY = R.id.view_anim_height;

    public static int getAnimatorTagKey() {
        return ANIMATOR_TAG_KEY;
    }

    public static int getListenerTagKey() {
        return LISTENER_TAG_KEY;
    }

    /**
     * Same as setHeightAndMargins; the animation's start and end callbacks go through it.
     */
    public static void applyLayoutParams(View view, int height, int topMargin, int bottomMargin) {
        setHeightAndMargins(view, height, topMargin, bottomMargin);
    }

    /**
     * Turns a layout size into a measure spec. A positive size is exact, and -1 (MATCH_PARENT)
     * fills the available space exactly. Any other size, such as WRAP_CONTENT, gets the available
     * space with mode 0, which is UNSPECIFIED, and a zero result size also falls back to
     * UNSPECIFIED. Example: size 120 gives EXACTLY 120, and size -1 with 500 available gives
     * EXACTLY 500.
     */
    public static int calculateMeasureSpec(int size, int availableSize) {
        int actualSize;
        int mode;
        if (size > 0) {
            actualSize = size;
            mode = View.MeasureSpec.EXACTLY;
        } else if (size == -1) {
            actualSize = availableSize;
            mode = View.MeasureSpec.EXACTLY;
        } else {
            actualSize = availableSize;
            mode = 0;
        }
        return View.MeasureSpec.makeMeasureSpec(actualSize, actualSize == 0 ? 0 : mode);
    }

    /**
     * Returns null only when hiding a view that is not VISIBLE. The animator is not started here
     * and has no update listener yet; startMeasuredAnimator adds both. An animator stored on the
     * view, running or still waiting for its start, is cancelled first. Cancelling a running one
     * runs its onAnimationEnd, which restores layout, clears the tag and runs that call's
     * endRunnable.
     */
    @Nullable
    public static ValueAnimator createVisibilityAnimator(View view, long duration, boolean visible
            , @Nullable Runnable startRunnable, @Nullable Consumer<Float> progressListener, @Nullable Runnable endRunnable) {
        ValueAnimator animator;

        int animatorTagKey = getAnimatorTagKey();
        ValueAnimator tagAnimator = (ValueAnimator) view.getTag(animatorTagKey);

        //取消上一个动画
        if (tagAnimator != null) {
            tagAnimator.cancel();
            // Also cleared here because cancelling an animator that never started fires no end
            // callback.
            view.setTag(animatorTagKey, null);
        }
        if (!visible) {
            if (view.getVisibility() == View.VISIBLE) {
                animator = ValueAnimator.ofFloat(1f, 0f);
            } else {
                animator = null;
            }
        } else {
            // Showing always builds an animator, even for a view that is already VISIBLE, so the
            // animation replays from zero.
            animator = ValueAnimator.ofFloat(0f, 1f);
        }
        if (animator != null) {
            int listenerTagKey = getListenerTagKey();
            View.OnAttachStateChangeListener listener = (View.OnAttachStateChangeListener) view.getTag(listenerTagKey);
            // Registered once per view. On detach it cancels a running animator, whose end
            // callback then restores the layout. It then unregisters itself and clears its tag, so
            // the next animation registers a new one.
            if (listener == null) {
                listener = new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewDetachedFromWindow(@NonNull View v) {

                        int tag = getAnimatorTagKey();
                        ValueAnimator valueAnimator = (ValueAnimator) view.getTag(tag);
                        if (valueAnimator != null && valueAnimator.isRunning()) {
                            valueAnimator.cancel();
                        }
                        v.setTag(getListenerTagKey(), null);
                        v.removeOnAttachStateChangeListener(this);
                    }

                    @Override
                    public void onViewAttachedToWindow(@NonNull View v) {

                    }
                };
                view.setTag(listenerTagKey, listener);
                view.addOnAttachStateChangeListener(listener);
            }

            final View handleView = view;

            // Stored before the start so that a later call can find and cancel it.
            view.setTag(animatorTagKey, animator);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.setDuration(duration);
            animator.addListener(new AnimatorListenerAdapter() {
                // These defaults are used when the view has no layout params at start. The saved
                // values are put back at the end, so the view keeps its real height rule, such as
                // WRAP_CONTENT, rather than the last animated pixel height.
                private int originalHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
                private int topMargin = 0;
                private int bottomMargin = 0;
                private float originalAlpha = 1f;

                @Override
                public void onAnimationStart(Animator animation) {

                    ViewGroup.LayoutParams layoutParams = handleView.getLayoutParams();
                    if (layoutParams != null) {
                        originalHeight = layoutParams.height;
                        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                            topMargin = marginLayoutParams.topMargin;
                            bottomMargin = marginLayoutParams.bottomMargin;
                        }
                    }
                    originalAlpha = handleView.getAlpha();

                    // startRunnable runs after the layout is saved but before a showing view is
                    // made visible and collapsed.
                    if (startRunnable != null) {
                        startRunnable.run();
                    }

                    // A showing view becomes visible at zero alpha, height and margins, so it does
                    // not flash at full size before the first frame.
                    if (visible) {
                        handleView.setAlpha(0f);
                        handleView.setVisibility(View.VISIBLE);
                        applyLayoutParams(handleView, 0, 0, 0);

                        if (progressListener != null) {
                            progressListener.accept(0f);
                        }
                    }
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Also runs when the animator is cancelled, so a cancelled hide still ends
                    // GONE and a cancelled show still reports progress 1.
                    if (!visible) {
                        handleView.setVisibility(View.GONE);
                        if (progressListener != null) {
                            progressListener.accept(0f);
                        }
                    } else {
                        if (progressListener != null) {
                            progressListener.accept(1f);
                        }
                    }
                    // For a hide, the layout is restored only after GONE is set, so the view takes
                    // no space yet keeps its original height rule for the next show.
                    handleView.setAlpha(originalAlpha);
                    applyLayoutParams(handleView, originalHeight, topMargin, bottomMargin);
                    handleView.setTag(getAnimatorTagKey(), null);

                    if (endRunnable != null) {
                        endRunnable.run();
                    }
                }
            });
        }
        return animator;
    }

    public static void applyAnimationFrame(View view, float originalAlpha,
                                           int measuredHeight, int measuredTopMargin, int measuredBottomMargin,
                                           Consumer<Float> progressListener, ValueAnimator animation) {
        float value = (float) animation.getAnimatedValue();
        // Alpha is scaled from the value read before the start callback, so a show that zeroed
        // alpha still returns to the view's earlier opacity.
        view.setAlpha(value * originalAlpha);
        // Adding 0.5 rounds to the nearest pixel: height 200 at 0.25 gives 50, and margin 10 at
        // 0.33 gives 3.
        setHeightAndMargins(view, (int) ((measuredHeight * value) + 0.5f)
                , (int) ((measuredTopMargin * value) + 0.5f)
                , (int) ((measuredBottomMargin * value) + 0.5f));
        if (progressListener != null) {
            progressListener.accept(value);
        }
    }

    /**
     * Delegates to startMeasuredAnimator; animateVisibility uses it for the start it posts.
     */
    public static void startAnimatorDeferred(View view, ViewGroup parent, boolean visible,
                                             ValueAnimator animator, Consumer<Float> progressListener) {
        startMeasuredAnimator(view, parent, visible, animator, progressListener);
    }

    public static AspectSize measureView(View measureView, ViewGroup parent) {
        ViewGroup.LayoutParams layoutParams = measureView.getLayoutParams();
        // Without layout params, the view borrows the parent's default params by briefly adding a
        // ViewStub, which receives them from addView. If there are still none, WRAP_CONTENT on
        // both axes is used, and the params are kept on the view.
        if (layoutParams == null) {
            ViewStub viewStub = new ViewStub(measureView.getContext());
            parent.addView(viewStub);
            layoutParams = viewStub.getLayoutParams();
            parent.removeView(viewStub);
            if (layoutParams == null) {
                layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT
                        , ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            measureView.setLayoutParams(layoutParams);
        }

        int width = parent.getWidth();
        int height = parent.getHeight();

        int paddingWidth = 0;
        int paddingHeight = 0;

        // -1 marks a spec not yet chosen; the only specs built here are UNSPECIFIED or EXACTLY,
        // and neither is negative.
        int widthMeasureSpec = -1;
        int heightMeasureSpec = -1;
        ViewGroup.LayoutParams parentLayoutParams = parent.getLayoutParams();
        if (parentLayoutParams != null) {
            // A parent that wraps its content on an axis gives no bound, so that axis is measured
            // unspecified.
            if (parentLayoutParams.width == ViewGroup.LayoutParams.WRAP_CONTENT) {
                widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            }
            if (parentLayoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            }
        }
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            paddingWidth = marginLayoutParams.getMarginStart() + marginLayoutParams.getMarginEnd();
            paddingHeight = marginLayoutParams.topMargin + marginLayoutParams.bottomMargin;
        }

        if (widthMeasureSpec < 0) {
            // The available space is the parent size minus its padding and the view's margins,
            // floored at 0. Example: width 1080 with padding 16 and 16 and margins 20 and 20
            // leaves 1008, which MATCH_PARENT takes exactly.
            int availableWidth = Math.max(0, width - parent.getPaddingLeft() - parent.getPaddingRight() - paddingWidth);
            widthMeasureSpec = ViewAnimUtils.calculateMeasureSpec(layoutParams.width, availableWidth);
        }
        if (heightMeasureSpec < 0) {
            int availableHeight = Math.max(0, height - parent.getPaddingTop() - parent.getPaddingBottom() - paddingHeight);
            heightMeasureSpec = ViewAnimUtils.calculateMeasureSpec(layoutParams.height, availableHeight);
        }

        measureView.measure(widthMeasureSpec, heightMeasureSpec);
        int measuredWidth = measureView.getMeasuredWidth();
        int measuredHeight = measureView.getMeasuredHeight();
        return new AspectSize(measuredWidth, measuredHeight);
    }

    public static void startMeasuredAnimator(View view, ViewGroup parent, boolean visible,
                                             ValueAnimator animator, @Nullable Consumer<Float> progressListener) {
        int width = view.getWidth();
        int height = view.getHeight();

        // A zero size, as for a GONE or never laid-out view, needs measuring. For a show, a
        // current size that differs from the cached tags is also measured again.
        boolean needMeasure = height == 0 || width == 0;
        if (!needMeasure && visible) {
            Object heightObject = view.getTag(HEIGHT_TAG_KEY);
            if (heightObject instanceof Integer) {
                needMeasure = height != (int) heightObject;
            }
            if (!needMeasure) {
                Object widthObject = view.getTag(WIDTH_TAG_KEY);
                if (widthObject instanceof Integer) {
                    needMeasure = width != (int) widthObject;
                }
            }
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();

        if (needMeasure) {
            AspectSize aspectSize = measureView(view, parent);

            width = aspectSize.width;
            height = aspectSize.height;
        }

        int topMargin = 0;
        int bottomMargin = 0;

        int measuredHeight = height;

        view.setTag(WIDTH_TAG_KEY, width);
        view.setTag(HEIGHT_TAG_KEY, measuredHeight);

        // Margins are read before start(). Any earlier running animation was cancelled in
        // createVisibilityAnimator, and its end callback already restored them, so these are the
        // real margins rather than a partial frame.
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            topMargin = marginLayoutParams.topMargin;
            bottomMargin = marginLayoutParams.bottomMargin;

        }

        // Read before start(), since a show's start callback sets alpha to 0.
        float originalAlpha = view.getAlpha();

        int measuredTopMargin = topMargin;
        int measuredBottomMargin = bottomMargin;
        animator.addUpdateListener(animation -> applyAnimationFrame(view, originalAlpha
                , measuredHeight
                , measuredTopMargin
                , measuredBottomMargin
                , progressListener, animation));
        // start() runs the start callback before any frame, so a showing view is collapsed first.
        animator.start();
    }

    /**
     * Does nothing for a view without a parent, since there is nothing to measure against. The
     * parent must be a ViewGroup. If the parent has no width or height yet, the start is posted to
     * its queue instead of being measured now, and is skipped if a later call replaced the animator.
     */
    public static void animateVisibility(View view, boolean visible, long duration
            , @Nullable Runnable startRunnable, @Nullable Consumer<Float> progressListener, @Nullable Runnable endRunnable) {
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent == null) {
            return;
        }
        ValueAnimator animator = createVisibilityAnimator(view, duration, visible, startRunnable, progressListener, endRunnable);
        if (animator != null) {
            // With a zero-sized parent the available space would be 0, so the start waits for a
            // layout pass.
            if (parent.getWidth() != 0 && parent.getHeight() != 0) {
                startMeasuredAnimator(view, parent, visible, animator, progressListener);
            } else {
                parent.post(() -> {
                    if (view.getTag(getAnimatorTagKey()) == animator) {
                        startAnimatorDeferred(view, parent, visible, animator, progressListener);
                    }
                });
            }
        }
    }

    /**
     * Hiding a view that is not VISIBLE does nothing, since no animator is created.
     */
    public static void hide(View view) {
        animateVisibility(view, false, DEFAULT_DURATION, null, null, null);
    }

    public static void hideWithDuration(View view, long duration, @Nullable Runnable startRunnable, @Nullable Consumer<Float> progressListener, @Nullable Runnable endRunnable) {
        animateVisibility(view, false, duration, startRunnable, progressListener, endRunnable);
    }

    /**
     * Fades and expands the view over DEFAULT_DURATION with no callbacks.
     */
    public static void show(View view) {
        animateVisibility(view, true, DEFAULT_DURATION, null, null, null);
    }

    public static void showWithDuration(View view, long duration, @Nullable Runnable startRunnable, @Nullable Consumer<Float> progressListener, @Nullable Runnable endRunnable) {
        animateVisibility(view, true, duration, startRunnable, progressListener, endRunnable);
    }


    /**
     * Without layout params, a plain MATCH_PARENT-wide one is created; it has no margins, so
     * topMargin and bottomMargin are dropped. setLayoutParams then requests a new layout.
     */
    public static void setHeightAndMargins(View handleView, int height, int topMargin, int bottomMargin) {
        ViewGroup.LayoutParams layoutParams = handleView.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                    , height);
        } else {
            layoutParams.height = height;
        }
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            marginLayoutParams.topMargin = topMargin;
            marginLayoutParams.bottomMargin = bottomMargin;
        }
        handleView.setLayoutParams(layoutParams);
    }
}
