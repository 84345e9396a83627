/*
 * Animates a view opening or closing in its parent by scaling its layout height, vertical margins
 * and alpha with a ValueAnimator that runs 0→1 to expand and 1→0 to collapse. Every public entry
 * goes through toggleAnimated, which gets an animator from createAnimator. It starts that animator
 * at once, or in a posted callback when the parent has no size yet. createAnimator cancels any
 * running animator kept in the view's tag and installs a detach listener, plus a start/end
 * listener that shows or hides the view and then restores its original height, margins and alpha.
 * startExpandAnimation finds the full size, measuring through measureView when needed, and hands
 * each frame to applyAnimatorUpdate.
 */
package app.json;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.evrodor.doctor.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Consumer;

public class ExpandAnimUtils {
    
    /**
     * 主动管理的 ValueAnimator tag key
     */
    public static final int animatorTagKey = R.id.view_anim_animator;
    /**
     * Tag key holding the detach listener, so each attached view carries at most one.
     */
    public static final int attachListenerTagKey = R.id.view_anim_attach_listener;

    public static int getAnimatorTagKey() {
        return animatorTagKey;
    }

    public static int getAttachListenerTagKey() {
        return attachListenerTagKey;
    }

    public static final int DEFAULT_DURATION = 300;

    /**
     * Tag keys under which startExpandAnimation caches the last full width (sizeTagKey) and height
     * (marginTagKey); an expand compares them with the current size to decide whether to measure
     * again.
     */
    public static final int sizeTagKey = R.id.view_anim_width;
    public static final int marginTagKey = R.id.view_anim_height;

    public static void show(View target) {
        toggleAnimated(target, true, DEFAULT_DURATION, null, null, null);
    }

    /**
     * 展开
     */
    public static void showWithCallbacks(
            View target,
            long duration,
            @Nullable Runnable onStart,
            @Nullable Consumer<Float> onProgress,
            @Nullable Runnable onEnd) {
        toggleAnimated(target, true, duration, onStart, onProgress, onEnd);
    }

    public static void hide(View target) {
        toggleAnimated(target, false, DEFAULT_DURATION, null, null, null);
    }

    /**
     * 收起
     */
    public static void hideWithCallbacks(
            View target,
            long duration,
            @Nullable Runnable onStart,
            @Nullable Consumer<Float> onProgress,
            @Nullable Runnable onEnd) {
        toggleAnimated(target, false, duration, onStart, onProgress, onEnd);
    }

    public static void toggleAnimated(
            View target,
            boolean expand,
            long animDur,
            @Nullable Runnable onStart,
            @Nullable Consumer<Float> onProgress,
            @Nullable Runnable onEnd) {
        // Sizes come from the parent, so a view without one is left untouched.
        ViewGroup viewGroup = (ViewGroup) target.getParent();
        if (viewGroup == null) {
            return;
        }

        ValueAnimator animator = createAnimator(
                target, animDur, expand, onStart, onProgress, onEnd
        );

        // createAnimator returns null only when collapsing a view that is not VISIBLE, so there is
        // nothing to hide.
        if (animator == null) {
            return;
        }

        // A parent with zero width or height has not been laid out yet, and measuring now would
        // give wrong sizes, so the start waits for a post on the parent's queue.
        if (viewGroup.getWidth() == 0 || viewGroup.getHeight() == 0) {
            // 说明 ViewGroup 还没有测量好
            viewGroup.post(() -> {
                // A later toggle replaces the tagged animator; a superseded one is not started.
                if (target.getTag(getAnimatorTagKey()) == animator) {
                    startAfterLayout(target, viewGroup, expand, animator, onProgress);
                }
            });
        } else {
            startExpandAnimation(target, viewGroup, expand, animator, onProgress);
        }
    }

    /**
     * Returns a configured but unstarted animator and records it in the target's tag, which the
     * posted check in toggleAnimated and the detach listener both read.
     */
    @Nullable
    public static ValueAnimator createAnimator(
            View target,
            long animDur,
            boolean expand,
            @Nullable Runnable onStart,
            @Nullable Consumer<Float> onProgress,
            @Nullable Runnable onEnd) {
        ValueAnimator existedAnimator = (ValueAnimator) target.getTag(getAnimatorTagKey());
        // Cancelling a running animator fires its end listener, which restores that run's layout
        // values and clears the tag. This has to happen before the new animator is tagged, or the
        // old end listener would erase the new tag.
        if (existedAnimator != null && existedAnimator.isRunning()) {
            existedAnimator.cancel();
        }

        ValueAnimator animator = null;
        if (!expand) {
            if (target.getVisibility() != View.VISIBLE) {
                return null;
            }
            // Because of these directions, progress always equals the shown fraction of the full
            // size.
            animator = ValueAnimator.ofFloat(1f, 0f);
        } else {
            animator = ValueAnimator.ofFloat(0f, 1f);
        }

        if (animator != null) {
            View.OnAttachStateChangeListener existedAttachListener = (View.OnAttachStateChangeListener)
                    target.getTag(getAttachListenerTagKey());
            if (existedAttachListener == null) {
                View.OnAttachStateChangeListener newListener = new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(@NonNull View v) {

                    }

                    @Override
                    public void onViewDetachedFromWindow(@NonNull View v) {
                        // The tag is read when the detach happens, so this cancels whichever
                        // animator is current then, not the one that existed when the listener was
                        // made.
                        ValueAnimator existedAnimator = (ValueAnimator) target.getTag(getAnimatorTagKey());
                        if (existedAnimator != null && existedAnimator.isRunning()) {
                            // 如果有正在执行的动画，就直接取消
                            existedAnimator.cancel();
                        }

                        // Removing itself and clearing the tag lets the next createAnimator call
                        // after a reattach install a fresh listener.
                        v.setTag(getAttachListenerTagKey(), null);
                        v.removeOnAttachStateChangeListener(this);
                    }
                };

                target.setTag(getAttachListenerTagKey(), newListener);
                target.addOnAttachStateChangeListener(newListener);
            }

            target.setTag(getAnimatorTagKey(), animator);

            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.setDuration(animDur);

            animator.addListener(new AnimatorListenerAdapter() {
                // These values are captured at start and written back at the end. originalHeight
                // stays WRAP_CONTENT when the view has no layout params, and the margins stay 0
                // for params without margins.
                int originalHeight = ViewGroup.LayoutParams.WRAP_CONTENT;

                int startTopMargin;
                int startBottomMargin;

                float startAlpha = 1f;

                @Override
                public void onAnimationStart(Animator animation) {
                    ViewGroup.LayoutParams params = target.getLayoutParams();
                    if (params != null) {
                        originalHeight = params.height;

                        if (params instanceof ViewGroup.MarginLayoutParams) {
                            startTopMargin = ((ViewGroup.MarginLayoutParams) params).topMargin;
                            startBottomMargin = ((ViewGroup.MarginLayoutParams) params).bottomMargin;
                        }
                    }

                    // Read before an expand forces alpha to 0, so the end can put back the
                    // original alpha.
                    startAlpha = target.getAlpha();

                    if (onStart != null) {
                        onStart.run();
                    }

                    // An expanding view is made VISIBLE at zero height and zero alpha, so the
                    // first frame grows from nothing.
                    if (expand) {
                        target.setAlpha(0f);
                        target.setVisibility(View.VISIBLE);
                        // 设置高度为 0
                        setLayoutParamsSize(target, 0, 0, 0);

                        if (onProgress != null) {
                            onProgress.accept(0f);
                        }
                    }
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // onAnimationEnd also runs after a cancel, so an interrupted collapse still
                    // ends GONE and an interrupted expand still reports progress 1.
                    if (!expand) {
                        target.setVisibility(View.GONE);

                        if (onProgress != null) {
                            onProgress.accept(0f);
                        }
                    } else {
                        if (onProgress != null) {
                            onProgress.accept(1f);
                        }
                    }

                    // Restoring the captured height (for example WRAP_CONTENT) instead of the last
                    // animated pixel value lets the view follow its content afterwards. After a
                    // collapse the view is GONE, so the restored height takes no space.
                    target.setAlpha(startAlpha);
                    setLayoutParamsSize(target, originalHeight, startTopMargin, startBottomMargin);

                    target.setTag(getAnimatorTagKey(), null);

                    if (onEnd != null) {
                        onEnd.run();
                    }
                }
            });
        }
        return animator;
    }


    public static void setLayoutParamsSize(View target, int height, int topMargin, int bottomMargin) {
        setLayoutHeight(target, height, topMargin, bottomMargin);
    }

    /**
     * A width/height pair whose setters keep the aspect ratio. Starting from 200×100,
     * setHeight(50) scales the width to 200×0.5 = 100, and setWidth(400) then gives a height of
     * 50×4 = 200.
     */
    public static class Size2 {
        public Size2(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int width;
        public int height;


        public void setHeight(int height) {
            if (this.height != height) {
                width = (int) (width * ((float) height / this.height));
                this.height = height;
            }
        }

        public void setWidth(int width) {
            if (this.width != width) {
                this.height = (int) (height * ((float) width / this.width));
                this.width = width;
            }
        }
    }

    /**
     * Runs from the callback that toggleAnimated posts once the parent has had a layout pass, and
     * starts the animation the same way as the direct path.
     */
    public static void startAfterLayout(
            final View target,
            final ViewGroup group,
            boolean expand,
            final ValueAnimator animator,
            final Consumer<Float> onProgress
    ) {
        startExpandAnimation(target, group, expand, animator, onProgress);
    }

    public static void startExpandAnimation(
            final View target,
            ViewGroup group,
            boolean expand,
            final ValueAnimator animator,
            @Nullable final Consumer<Float> onProgress
    ) {
        // A zero-sized target is always measured, and a collapse otherwise shrinks from its
        // current size. An expanding target that already has a size is measured again when it
        // differs from the cache: an expand that interrupts a collapse may see a height of 80
        // against a cached 120, and then measures the full height.
        boolean needMeasure = target.getHeight() == 0 || target.getWidth() == 0;
        if (!needMeasure && expand) {
            Object measuredMarginHeightObj = target.getTag(marginTagKey);
            if (measuredMarginHeightObj instanceof Integer) {
                needMeasure = target.getHeight() != ((int) measuredMarginHeightObj);
            }

            if (!needMeasure) {
                Object measuredWidthObj = target.getTag(sizeTagKey);
                if (measuredWidthObj instanceof Integer) {
                    needMeasure = target.getWidth() != ((int) measuredWidthObj);
                }
            }
        }

        final ViewGroup.LayoutParams targetLP = target.getLayoutParams();

        int targetHeight = target.getHeight();
        int targetWidth = target.getWidth();

        if (needMeasure) {
            Size2 targetSize = measureView(target, group);
            targetWidth = targetSize.width;
            targetHeight = targetSize.height;
        }

        final int fTargetHeight = targetHeight;
        final int fTargetWidth = targetWidth;
        final int startTopMargin;
        final int startBottomMargin;

        // The sizes are cached before the start so that the next expand has something to compare
        // against.
        target.setTag(sizeTagKey, fTargetWidth);
        target.setTag(marginTagKey, fTargetHeight);

        if (targetLP instanceof ViewGroup.MarginLayoutParams) {
            startTopMargin = ((ViewGroup.MarginLayoutParams) targetLP).topMargin;
            startBottomMargin = ((ViewGroup.MarginLayoutParams) targetLP).bottomMargin;
        } else {
            startTopMargin = 0;
            startBottomMargin = 0;
        }

        // Read before start(), because the start listener zeroes alpha for an expand; each frame
        // scales this value, so the view fades back to its original alpha.
        final float startAlpha = target.getAlpha();

        animator.addUpdateListener(a -> {
            applyAnimatorUpdate(
                    target,
                    startAlpha,
                    fTargetHeight,
                    startTopMargin,
                    startBottomMargin,
                    onProgress,
                    a
            );
        });

        animator.start();
    }

    public static void applyAnimatorUpdate(
            View target,
            float startAlpha,
            int fTargetHeight,
            int startTopMargin,
            int startBottomMargin,
            Consumer<Float> onProgress,
            ValueAnimator a
    ) {
        // Each frame rounds to the nearest pixel: with a full height of 200 and progress 0.333,
        // the height is (int)(66.6 + 0.5) = 67.
        float progress = (float) a.getAnimatedValue();

        target.setAlpha(startAlpha * progress);

        setLayoutHeight(
                target,
                (int) (fTargetHeight * progress + 0.5f),
                (int) (startTopMargin * progress + 0.5f),
                (int) (startBottomMargin * progress + 0.5f)
        );

        if (onProgress != null) {
            onProgress.accept(progress);
        }
    }

    public static Size2 measureView(View target, ViewGroup group) {
        View toMeasure = target;
        ViewGroup.LayoutParams layoutParams = toMeasure.getLayoutParams();

        // A view with no layout params borrows the parent's default params by adding and then
        // removing a temporary ViewStub. It falls back to WRAP_CONTENT on both axes and keeps the
        // params, so measurement has sizes to read.
        if (layoutParams == null) {
            Context context = toMeasure.getContext();
            ViewStub viewStub = new ViewStub(context);
            group.addView(viewStub);
            layoutParams = viewStub.getLayoutParams();
            group.removeView(viewStub);
            if (layoutParams == null) {
                layoutParams = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
            }
            toMeasure.setLayoutParams(layoutParams);
        }
        int offerWidth = group.getWidth();
        int offerHeight = group.getHeight();

        // -1 marks a spec that is not chosen yet. The specs built here are UNSPECIFIED or EXACTLY,
        // and these are never negative, so the checks below cannot mistake a real spec for the
        // marker.
        int widthSpec = -1;
        int heightSpec = -1;

        // 父布局为 WRAP_CONTENT 时不限制子 View 的尺寸
        ViewGroup.LayoutParams parentLp = group.getLayoutParams();
        if (parentLp != null) {
            if (parentLp.width == ViewGroup.LayoutParams.WRAP_CONTENT) {
                widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            }
            if (parentLp.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            }
        }

        int hMargin = 0;
        int vMargin = 0;

        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) layoutParams;
            hMargin = lp.getMarginStart() + lp.getMarginEnd();
            vMargin = lp.topMargin + lp.bottomMargin;
        }

        // The available room is the parent's size minus its padding and the child's margins,
        // floored at 0; a 360-wide parent with 16 padding per side and 8 total margin leaves 320.
        if (widthSpec < 0) {
            int availableWidth = Math.max(0, offerWidth - group.getPaddingLeft() - group.getPaddingRight() - hMargin);
            widthSpec = toMeasureSpec(layoutParams.width, availableWidth);
        }
        if (heightSpec < 0) {
            int availableHeight = Math.max(0, offerHeight - group.getPaddingTop() - group.getPaddingBottom() - vMargin);
            heightSpec = toMeasureSpec(layoutParams.height, availableHeight);
        }

        // 进行测量
        toMeasure.measure(widthSpec, heightSpec);

        int targetWidth = toMeasure.getMeasuredWidth();
        int targetHeight = toMeasure.getMeasuredHeight();
        return new Size2(targetWidth, targetHeight);
    }

    /**
     * Writes the height and vertical margins through setLayoutParams, which also requests a new
     * layout so the change shows on screen.
     */
    public static void setLayoutHeight(View target, int height, int topMargin, int bottomMargin) {
        ViewGroup.LayoutParams params = target.getLayoutParams();
        // With no params, a plain MATCH_PARENT-wide LayoutParams is built; it has no margins, so
        // the margin values are dropped in that case.
        if (params == null) {
            // deduce layoutParams by current height
            params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    height
            );
        } else {
            params.height = height;
        }

        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).topMargin = topMargin;
            ((ViewGroup.MarginLayoutParams) params).bottomMargin = bottomMargin;
        }

        target.setLayoutParams(params);
    }

    /**
     * A positive length becomes EXACTLY that size, and MATCH_PARENT becomes EXACTLY the available
     * room. Any other non-positive value (WRAP_CONTENT or 0) becomes UNSPECIFIED with the room as
     * a hint. A size of 0 always becomes UNSPECIFIED, so MATCH_PARENT with 0 room measures
     * unbounded.
     */
    public static int toMeasureSpec(int paramsLen, int availableLen) {
        int specSize = 0;
        int specMode = 0;

        if (paramsLen <= 0) {
            if (paramsLen == ViewGroup.LayoutParams.MATCH_PARENT) {
                specSize = availableLen;
                specMode = View.MeasureSpec.EXACTLY;
            } else {
                specSize = availableLen;
                specMode = View.MeasureSpec.UNSPECIFIED;
            }
        } else {
            specSize = paramsLen;
            specMode = View.MeasureSpec.EXACTLY;
        }

        // 尺寸为 0 时不做限制
        return View.MeasureSpec.makeMeasureSpec(specSize, specSize != 0 ? specMode : View.MeasureSpec.UNSPECIFIED);
    }
}
